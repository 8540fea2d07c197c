/*
 * Turns renderer options into a native ad. It reads text, media URLs, label and privacy sheet,
 * checks the required ones, builds a NativeAdData and hands it to the load context's
 * NativeAdProcessor. Failures found before the ad is built go to nativeLoadContext.onLoadFailed;
 * later ones go to the AdProcessCallback's processLoadFail. The casts of adContext, requestParams
 * and the context's callback mean other types fail with a ClassCastException.
 */
package app.nativead2;

import ad.renderer.AdObjectContext;
import ad.renderer.AdUnitLoader;
import ad.renderer.RendererOptions;
import ad.renderer.RequestParams;

import nativead.AdRequestHolder;
import nativead.NativeAdProcessor;
import nativead.NativeAdRequestInfo;
import nativead.NativeAdRequestParams;
import nativead.NativeLoadContext;

import ads.ErrorLogger;
import ads.VisibilitySource;

import errors.ErrorFactory;

import work.DelegatingHandler;
import work.LogTag;

import android.text.TextUtils;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.ContextProvider;
import io.bidmachine.ImageDataImpl;
import io.bidmachine.LabelData;
import io.bidmachine.MediaAssetType;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.PrivacySheetData;

public final class NativeAdLoader extends AdUnitLoader {

    @Override
    public final void load(final ContextProvider contextProvider, final AdObjectContext adContext, RequestParams requestParams, RendererOptions option, final NetworkAdUnit configuration) {
        NativeLoadContext nativeLoadContext = (NativeLoadContext) adContext;
        NativeAdRequestInfo requestData = (NativeAdRequestInfo) requestParams;
        String title = option.getString("title");
        String description = option.getString("description");
        String cta = option.getString("cta");
        ((DelegatingHandler) option.handler).toFloat(option.getValue("rating", null));
        String iconUrl = option.getString("iconUrl");
        String imageUrl = option.getString("imageUrl");
        String videoUrl = option.getString("videoUrl");
        String videoAdm = option.getString("videoAdm");
        String clickUrl = option.getString("clickUrl");
        LabelData adLabel = null;
        // Any exception, including a ClassCastException for a value that is not a LabelData, is
        // swallowed and leaves adLabel null, so the ad still loads without a label.
        try {
            Object obj = option.getValue("adLabel", null);
            if (obj != null) {
                adLabel = (LabelData) obj;
            }
        } catch (Exception ignored) { }

        // Read with the same tolerance as adLabel: a missing or wrongly typed value just leaves
        // the privacy sheet null.
        PrivacySheetData privacySheet = null;
        try {
            Object obj = option.getValue("privacySheet", null);
            if (obj != null) {
                privacySheet = (PrivacySheetData) obj;
            }
        } catch (Exception ignored) { }

        // Title and cta are required whether or not asset validation is on. Only the first missing
        // one is reported: with both empty, the failure names "title".
        if (TextUtils.isEmpty(title)) {
            nativeLoadContext.onLoadFailed(ErrorFactory.missingAsset("title"));
        } else if (TextUtils.isEmpty(cta)) {
            nativeLoadContext.onLoadFailed(ErrorFactory.missingAsset("cta"));
        } else {
            // Media assets requested by the ad request must be present
            NativeAdRequestParams params = requestData.getRequestParams();
            // Media checks run only with validateAssets set, and each only for an asset type the
            // request asked for. For example, a request for Video with an empty videoUrl but a
            // non-empty videoAdm passes.
            if (params.validateAssets && params.hasAssetType(MediaAssetType.Icon) && TextUtils.isEmpty(iconUrl)) {
                nativeLoadContext.onLoadFailed(ErrorFactory.missingAsset("iconUrl"));
            } else if (params.validateAssets && params.hasAssetType(MediaAssetType.Image) && TextUtils.isEmpty(imageUrl)) {
                nativeLoadContext.onLoadFailed(ErrorFactory.missingAsset("imageUrl"));
            } else if (params.validateAssets && params.hasAssetType(MediaAssetType.Video) && TextUtils.isEmpty(videoAdm) && TextUtils.isEmpty(videoUrl)) {
                nativeLoadContext.onLoadFailed(ErrorFactory.missingAsset("videoAdm or videoUrl"));
            } else {
                // The visibility source is set on the callback before the processor sees the ad.
                VisibilitySource visibilitySource = VisibilitySource.BidMachine;
                ((AdProcessCallback) nativeLoadContext.callback).setVisibilitySource(visibilitySource);
                NativeAdData nativeAd = new NativeAdData();
                nativeAd.ready = true;
                nativeAd.title = title;
                nativeAd.description = description;
                nativeAd.cta = cta;
                // Image wrappers are built even from empty or null URLs, e.g. when the request did
                // not ask for an icon or image.
                nativeAd.icon = new ImageDataImpl(iconUrl);
                nativeAd.image = new ImageDataImpl(imageUrl);
                nativeAd.videoUrl = videoUrl;
                nativeAd.videoAdm = videoAdm;
                nativeAd.clickUrl = clickUrl;
                nativeAd.ready = false;
                nativeAd.adLabel = adLabel;
                nativeAd.privacySheet = privacySheet;
                AdProcessCallback callback = (AdProcessCallback) nativeLoadContext.callback;
                NativeAdProcessor processor = nativeLoadContext.processor;
                try {
                    processor.adData = nativeAd;
                    processor.icon = new ImageDataImpl(nativeAd.icon);
                    processor.image = new ImageDataImpl(nativeAd.image);
                    // This second check uses the validateAssets flag of the processor's own ad
                    // request, not requestData. It also requires a description. Title and cta
                    // already passed above, so here an empty description is what fails. Example:
                    // validateAssets set, description "" gives "Native ad does not contain all
                    // required assets".
                    if (((NativeAdRequestParams) ((AdRequestHolder) processor.getAdRequest()).getAdRequestParameters()).validateAssets
                            && (TextUtils.isEmpty(nativeAd.title) || TextUtils.isEmpty(nativeAd.description) || TextUtils.isEmpty(nativeAd.cta))) {
                        callback.processLoadFail(ErrorFactory.withMessage("Native ad does not contain all required assets"));
                    } else if (nativeAd.ready) {
                        callback.processLoadSuccess();
                    } else {
                        // Runs when the ad is not marked ready. It loads the ad's assets through
                        // the processor with the application context.
                        NativeAdProcessor.loadAssets(processor, processor.getApplicationContext(), nativeAd);
                    }
                } catch (Exception e) {
                    // Any exception while handing the ad to the processor is logged under the
                    // processor's tag and turned into a load failure, so nothing from this block
                    // reaches the caller.
                    LogTag logTag = processor.logTag;
                    ErrorLogger.INSTANCE.log(logTag, e);
                    callback.processLoadFail(ErrorFactory.withException("Exception loading native ad assets", e));
                }
            }
        }
    }

}
