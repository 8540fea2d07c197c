/*
 * Immutable key for a media period made of a uid, an ad group index, an ad position, a window
 * sequence number and a next ad group index. A value of -1 marks an unset field. The shorter
 * constructors fill -1 for both ad indices, and the one-argument form also sets the window
 * sequence number to -1. equals and hashCode cover all five fields.
 */
package app.media;

public final class PeriodId {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long windowSequenceNumber;
    public final int nextAdGroupIndex;

    public PeriodId(Object periodUid) {
        this(periodUid, -1L);
    }

    public PeriodId(Object periodUid, long windowSequenceNumber) {
        this(periodUid, -1, -1, windowSequenceNumber, -1);
    }

    public PeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
        this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
    }

    /**
     * Returns this when the uid is already equal, which avoids allocating. Otherwise it copies
     * every other field onto the new uid.
     */
    public final PeriodId withPeriodUid(Object obj) {
        return this.periodUid.equals(obj) ? this : new PeriodId(obj, this.adGroupIndex, this.adIndexInAdGroup, this.windowSequenceNumber, this.nextAdGroupIndex);
    }

    public final boolean isAd() {
        // Only adGroupIndex decides this. The convenience constructors set it to -1, so ids built
        // with them never count as ads.
        return this.adGroupIndex != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PeriodId)) {
            return false;
        } else {
            PeriodId other = (PeriodId) obj;
            return this.periodUid.equals(other.periodUid) && this.adGroupIndex == other.adGroupIndex && this.adIndexInAdGroup == other.adIndexInAdGroup && this.windowSequenceNumber == other.windowSequenceNumber && this.nextAdGroupIndex == other.nextAdGroupIndex;
        }
    }

    @Override
    public final int hashCode() {
        // windowSequenceNumber is cast to int, which keeps only its low 32 bits. Ids that differ
        // only in the high bits share a hash but still differ under equals.
        return ((((((((this.periodUid.hashCode() + 527) * 31) + this.adGroupIndex) * 31) + this.adIndexInAdGroup) * 31) + ((int) this.windowSequenceNumber)) * 31) + this.nextAdGroupIndex;
    }

    public PeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }
}
