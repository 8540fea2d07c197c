/*
 * Compares two values by one of many fixed orderings, chosen by the kind given at construction.
 * Each call casts both arguments to the types that kind expects, so arguments of other types throw
 * ClassCastException. Several kinds sort in descending order by swapping the arguments or negating
 * the result. The list kinds use this class or RenditionComparator as inner comparators to find
 * each list's best element before comparing. A kind that no branch matches uses the same Int
 * ordering as kind 10.
 */
package comparators

import ordering.ActiveCompareChain
import ordering.CompareChain
import ordering.Order
import scoring.ScoredEntry
import bids.BidResult
import bids.BidOffer
import com.applovin.impl.e8
import com.applovin.impl.f8_2
import com.chartboost.sdk.impl.w6_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.I_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w_2
import app.ads3.PricedItem
import auction.AuctionBid
import percentile.PercentileSample
import ranking.RankedName
import renditions.PrimaryRendition
import renditions.RankedRendition
import renditions.RenditionCandidate
import renditions.RenditionComparator
import renditions.ScoredRendition
import tracks.CandidateTrack
import tracks.PrimaryTrack
import tracks.RankedTrack
import tracks.ScoredTrack
import tracks.TrackOrders
import waterfall.WaterfallEntry
import io.bidmachine.protobuf.Waterfall
import java.io.File
import java.util.Collections
import java.util.Comparator

// Comparator whose ordering is selected by kind.
class MultiComparator : Comparator<Any?> {
    @JvmField
    val kind: Int

    /**
     * kind is set once here and read on every compare call; values outside 0 to 28 are accepted
     * and select the fallback branch.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    override fun compare(p0: Any?, p1: Any?): Int {
        return when (kind) {
            0 -> {
                val v1 = p0 as RankedName
                val v2 = p1 as RankedName
                // Ascending by rank, with ties broken by ascending name.
                var c = v1.rank.compareTo(v2.rank)
                if (c == 0) c = v1.name.compareTo(v2.name) else Unit
                c
            }
            1 -> {
                val v1 = p0 as ScoredEntry
                val v2 = p1 as ScoredEntry
                // The arguments are swapped, so a higher secondaryScore sorts first; ties fall
                // back to ascending firstKey, then ascending secondKey.
                var c = v2.secondaryScore.compareTo(v1.secondaryScore)
                if (c == 0) {
                    c = v1.firstKey.compareTo(v2.firstKey)
                    if (c == 0) {
                        c = v1.secondKey.compareTo(v2.secondKey)
                    } else Unit
                } else Unit
                c
            }
            2 -> {
                val v1 = p0 as ScoredEntry
                val v2 = p1 as ScoredEntry
                // Every key is compared with the arguments swapped, so primaryScore, firstKey and
                // secondKey are all in descending order.
                var c = v2.primaryScore.compareTo(v1.primaryScore)
                if (c == 0) {
                    c = v2.firstKey.compareTo(v1.firstKey)
                    if (c == 0) {
                        c = v2.secondKey.compareTo(v1.secondKey)
                    } else Unit
                } else Unit
                c
            }
            // Negating Float.compare gives descending price; for example, prices 2.0 and 5.0
            // return 1, which places 5.0 first.
            3 -> -java.lang.Float.compare(
                (p0 as BidResult).bid.price,
                ((p1 as BidResult) as BidResult).bid.price,
            )
            4 -> -java.lang.Float.compare(
                ((p0 as BidOffer)).price,
                ((p1 as BidOffer) as BidOffer).price,
            )
            // The order is whatever comparePrice defines on the two price values.
            5 -> (p0 as PricedItem).price.comparePrice((p1 as PricedItem).price)
            6 -> return e8.b(p0 as f8_2, p1 as f8_2)
            7 -> {
                val v1 = p0 as I_2
                val v2 = p1 as I_2
                // The w_2.i results are compared with the arguments swapped, which gives
                // descending order.
                w_2.i(v2).compareTo(w_2.i(v1))
            }
            8 -> {
                val first = (p0 as q_2).h
                val second = (p1 as q_2).h
                // The !! operator throws NullPointerException when either h is null; the
                // comparison is descending, as in kind 7.
                w_2.i(second!!).compareTo(w_2.i(first!!))
            }
            9 -> {
                val v1 = p0 as androidx.media3.common.b_2
                val v2 = p1 as androidx.media3.common.b_2
                // Subtracting v1 from v2 gives descending order by i.
                v2.i - v1.i
            }
            10 -> {
                // -1 sorts before every other value.
                val first = p0 as Int
                val second = p1 as Int
                val missing = -1
                if (first == missing) {
                    if (second == missing) {
                        return 0
                    }
                    return -1
                } else if (second == missing) {
                    return 1
                }
                // Neither value is -1 here; the subtraction orders them ascending, so 3 and 1 give
                // 2 and 1 comes first.
                first - second
            }
            // Only the first element of each list is compared; an empty list throws
            // IndexOutOfBoundsException.
            11 -> ((p0 as List<*>)[0] as ScoredTrack).score.compareTo(((p1 as List<*>)[0] as ScoredTrack).score)
            // Collections.max uses RankedTrack's natural ordering to pick each list's best track;
            // an empty list throws NoSuchElementException.
            12 -> (Collections.max(p0 as List<RankedTrack>) as RankedTrack).compareTrack(
                Collections.max(p1 as List<RankedTrack>),
            )
            13 -> {
                val first = p0 as List<*>
                val second = p1 as List<*>
                // The chained keys are: the best candidate under kind 15 preferences, then list
                // size, then the best candidate under the kind 16 ordering.
                CompareChain.fromResult(CandidateTrack.comparePreferences(
                    Collections.max(first, MultiComparator(15)) as CandidateTrack,
                    Collections.max(second, MultiComparator(15)) as CandidateTrack,
                )).compareInts(
                    first.size,
                    second.size,
                ).compareWith(
                    Collections.max(first, MultiComparator(16)) as CandidateTrack,
                    Collections.max(second, MultiComparator(16)) as CandidateTrack,
                    MultiComparator(16),
                ).result()
            }
            14 -> ((p0 as List<*>)[0] as PrimaryTrack).compareTrack((p1 as List<*>)[0] as PrimaryTrack)
            15 -> CandidateTrack.comparePreferences(
                p0 as CandidateTrack,
                p1 as CandidateTrack,
            )
            16 -> {
                val first = p0 as CandidateTrack
                val second = p1 as CandidateTrack
                // The order depends only on first's flags. If first is within constraints and
                // supported, VALUE_ORDER is used; otherwise its reverse is used. That single order
                // applies to both pixelCount and bitrate.
                val ord: Order = if ((first.withinConstraints) && (first.supported)) TrackOrders.VALUE_ORDER else TrackOrders.VALUE_ORDER.reverse()
                first.parameters.javaClass
                ActiveCompareChain.START.compareWith(
                    first.pixelCount,
                    second.pixelCount,
                    (ord),
                ).compareWith(
                    first.bitrate,
                    second.bitrate,
                    (ord),
                ).result()
            }
            17 -> w6_2.a((p0 as File) as File, (p1 as File))
            // Negation gives descending adUnit price.
            18 -> -((p0 as WaterfallEntry)).adUnit.price.compareTo(((p1 as WaterfallEntry) as WaterfallEntry).adUnit.price)
            19 -> (p0 as AuctionBid).price.comparePrice((p1 as AuctionBid).price)
            // Negation gives descending price, as in kind 18.
            20 -> -(p0 as Waterfall.Configuration.AdUnit).price.compareTo((p1 as Waterfall.Configuration.AdUnit).price)
            21 -> {
                val first = p0 as ByteArray
                val second = p1 as ByteArray
                // For arrays of equal length, the result is the difference of the first differing
                // bytes, so [1, 5] against [1, 3] gives 2; identical arrays give 0.
                if (first.size == second.size) {
                    return (first.indices).find { first[it] != second[it] }?.let { first[it] - second[it] } ?: 0
                }
                // Arrays of different lengths put the shorter one first, whatever their contents.
                first.size - second.size
            }
            // Kinds 22 and 23 order PercentileSample ascending, by index and by value
            // respectively.
            22 -> (p0 as PercentileSample).index - (p1 as PercentileSample).index
            23 -> (p0 as PercentileSample).value.compareTo((p1 as PercentileSample).value)
            24 -> {
                val v1 = p0 as io.bidmachine.media3.common.b_2
                val v2 = p1 as io.bidmachine.media3.common.b_2
                // Subtracting v1 from v2 gives descending order by j, as in kind 9.
                v2.j - v1.j
            }
            // Only the first elements are compared; an empty list throws
            // IndexOutOfBoundsException.
            25 -> ((p0 as List<*>)[0] as PrimaryRendition).compareRendition(
                (p1 as List<*>)[0] as PrimaryRendition,
            )
            26 -> {
                val first = p0 as List<*>
                val second = p1 as List<*>
                // Mirrors kind 13, with RenditionComparator kinds 0 and 1 in place of kinds 15 and
                // 16.
                CompareChain.fromResult(RenditionCandidate.comparePreferences(
                    Collections.max(first, RenditionComparator(0)) as RenditionCandidate,
                    Collections.max(second, RenditionComparator(0)) as RenditionCandidate,
                )).compareInts(
                    first.size,
                    second.size,
                ).compareWith(
                    Collections.max(first, RenditionComparator(1)) as RenditionCandidate,
                    Collections.max(second, RenditionComparator(1)) as RenditionCandidate,
                    RenditionComparator(1),
                ).result()
            }
            // Compares each list's best element under natural order, as in kind 12; an empty list
            // throws NoSuchElementException.
            27 -> (Collections.max(p0 as List<RankedRendition>) as RankedRendition).compareRendition(
                Collections.max(p1 as List<RankedRendition>),
            )
            28 -> ((p0 as List<*>)[0] as ScoredRendition).score.compareTo(((p1 as List<*>)[0] as ScoredRendition).score)
            else -> {
                // -1 sorts before every other value.
                val first = p0 as Int
                val second = p1 as Int
                val missing = -1
                if (first == missing) {
                    if (second == missing) {
                        return 0
                    }
                    return -1
                } else if (second == missing) {
                    return 1
                }
                first - second
            }
        }
    }
}
