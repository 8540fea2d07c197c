/*
 * Creates and tracks expiring MisaDex tokens for header bidding. createToken builds an ad request
 * for the placement's format, collects its display and video placement extensions, and merges
 * their header-bidding ad units. Only when at least one unit is found does it register a token in
 * the shared map, start its expiration, and write the placement and token id into the payload
 * builder. removeToken reverses the registration.
 */
package io.bidmachine;

import android.content.Context;

import ads.ErrorLogger;

import com.explorestack.protobuf.Any;
import com.explorestack.protobuf.Message;
import com.explorestack.protobuf.adcom.Placement;

import app.ads2.CompositeCallbacks;

import banner.BannerRequestBuilder;

import interstitial.InterstitialRequestBuilder;

import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.protobuf.TokenConfiguration;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement;

import java.util.concurrent.ConcurrentHashMap;

import java.util.List;

import nativead.NativeRequestBuilder;

import rewarded.RewardedRequestBuilder;

public abstract class MisaDexManager {

    /**
     * Maps token id to MisaDex; createToken adds entries and removeToken removes them.
     */
    public final static ConcurrentHashMap tokens = new ConcurrentHashMap<>();

    public final static ConcurrentHashMap tokenConfigurations = new ConcurrentHashMap<>();

    public final static BidMachineTrackingObject trackingObject = new BidMachineTrackingObject();

    /**
     * Returns the removed token, or null when no token has that id; a found token has its
     * expiration stopped.
     */
    public static MisaDex removeToken(String tokenHashed) {
        MisaDex token = (MisaDex) tokens.remove(tokenHashed);
        if (token != null) token.stopExpiration();
        return token;
    }

    public static void createToken(
            Context context,
            RequestTokenPayload.Builder builder,
            AdPlacementConfig config
    ) {
        try {
            AdRequest.AdRequestBuilderImpl builderImpl = null;
            AdRequest request;
            // Only the four known formats produce a builder; any other format, or a builder
            // returning null, ends the call with no token and the payload untouched.
            AdFormat adFormat = config.getAdFormat();
            if (adFormat instanceof AdFormat.Banner) {
                builderImpl = new BannerRequestBuilder(config);
            } else if (adFormat instanceof AdFormat.Interstitial) {
                builderImpl = new InterstitialRequestBuilder(config);
            } else if (adFormat instanceof AdFormat.Rewarded) {
                builderImpl = new RewardedRequestBuilder(config);
            } else if (adFormat instanceof AdFormat.Native) {
                builderImpl = new NativeRequestBuilder(config);
            }
            request = builderImpl == null ? null : builderImpl.build();
            if (request == null) {
                return;
            }
            NetworkRegistry.registerAndInitializeCoreNetworks(context);

            AdFormat format = config.getAdFormat();
            TokenConfiguration tokenConfiguration = format == null ? null
                    : (TokenConfiguration) tokenConfigurations
                            .get(format);
            // With no configuration stored for this format, a default is used with expiration time
            // 300 and an empty ad network list.
            if (tokenConfiguration == null) {
                tokenConfiguration = TokenConfiguration.newBuilder()
                        .setExpirationTime(300)
                        .build();
            }
            HeaderBiddingPlacement.Builder hbPlacementBuilder = HeaderBiddingPlacement.newBuilder();
            List<Message.Builder> placements =
                    request.collectPlacementFormats(
                            context,
                            tokenConfiguration.getAdNetworksList(),
                            null
                    );
            // Only display and video placement builders are inspected; other placement types add
            // no ad units.
            for (Message.Builder placement : placements) {
                if (placement instanceof Placement.DisplayPlacement.Builder) {
                    Placement.DisplayPlacement.Builder displayPlacementBuilder =
                            (Placement.DisplayPlacement.Builder) placement;
                    addAdUnits(hbPlacementBuilder, displayPlacementBuilder.getExtProtoList());
                } else if (placement instanceof Placement.VideoPlacement.Builder) {
                    Placement.VideoPlacement.Builder videoPlacementBuilder =
                            (Placement.VideoPlacement.Builder) placement;
                    addAdUnits(hbPlacementBuilder, videoPlacementBuilder.getExtProtoList());
                }
            }

            // With no ad units, no token is created and the payload is left as it was.
            if (!hbPlacementBuilder.getAdUnitsList().isEmpty()) {
                MisaDex token = new MisaDex(request, tokenConfiguration.getExpirationTime(),
                        new CompositeCallbacks(
                                26)
                );
                // The token is stored before its id is written into the payload, so the id written
                // out refers to a registered token.
                tokens.put(token.getId(), token);
                token.startExpiration();

                builder.getPlacementBuilder()
                        .setHbPlacement(hbPlacementBuilder);
                builder.setTokenHashValue(token.getId());

                ErrorLogger.log("MisaDexManager", new MisaDexLogMessage(token, 0));
            }
        } catch (Throwable e) {
            // Any failure removes the token whose id the payload already holds, which undoes the
            // registration if the failure came after the id was written; the exception itself is
            // swallowed.
            removeToken(builder.getTokenHashValue());
            return;
        }
    }

    /**
     * Unpacks each Any as a HeaderBiddingPlacement and appends its ad units, so units from several
     * extensions accumulate in order; entries of another type fail to unpack and are skipped.
     */
    public static void addAdUnits(HeaderBiddingPlacement.Builder hbPlacementBuilder,
                                  List anyList) {
        for (Any any : (List<Any>) anyList) {
            try {
                Message message = any.unpack(HeaderBiddingPlacement.class);
                HeaderBiddingPlacement hbPlacement = (HeaderBiddingPlacement) message;
                hbPlacementBuilder.addAllAdUnits(hbPlacement.getAdUnitsList());
            } catch (Throwable throwable) {
                // entries that do not unpack are skipped
            }
        }
    }

}
