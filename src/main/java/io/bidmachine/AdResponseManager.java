/*
 * Keeps a process-wide list of bid responses, guarded by a lock, and hands them out for reuse.
 * Callers can read the prices and ids of matching responses, list the best Idle ones, or take one.
 * Taking marks a response Busy and cached and moves it to the end of the list, while
 * removeResponse drops it and clears its cached flag. A per-ads-type control, looked up by name in
 * controlsByName, caps how many Idle responses are listed and how many Busy ones may pile up
 * before the earliest is reclaimed. Two is the fallback when no positive cap is set. Every access
 * to the list in these methods holds lock.
 */
package io.bidmachine;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.protobuf.AdCachePlacementControl;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.ErrorLogger;
import cache.ResponseCache;
import sorting.SelectorComparator;

public final class AdResponseManager implements ResponseCache {

    /**
     * Read here to find the max retain count for a type; a missing entry means the fallback of two
     * applies.
     */
    public final static ConcurrentHashMap<String, AdCachePlacementControl> controlsByName = new ConcurrentHashMap<>();

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile AdResponseManager instance;
    /**
     * Monitor guarding responses; hold it for any read or change of the list.
     */
    public final Object lock = new Object();
    /**
     * Order matters: takeCachedResponse moves each taken response to the end, so earlier entries
     * were taken less recently.
     */
    public final ArrayList<AdResponse> responses = new ArrayList<>();

    @NonNull
    public static AdResponseManager getInstance() {
        AdResponseManager localInstance = instance;
        if (localInstance == null) {
            synchronized (AdResponseManager.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new AdResponseManager();
                }
            }
        }
        return localInstance;
    }

    public AdResponseManager() {
    }

    /**
     * Lists the price and id of every response whose parameters match, whatever its status or
     * shown state; the pairs are new objects built under the lock.
     */
    @NonNull
    public ArrayList<Pair<Double, String>> getPriceAndIdList(@NonNull AdRequestParameters parameters) {
        ArrayList<Pair<Double, String>> result = new ArrayList<>();
        synchronized (lock) {
            for (AdResponse item : responses) {
                if (!parameters.isParametersMatched(item.getAdRequestParameters())) {
                    continue;
                }
                Pair<Double, String> pair = new Pair<>(item.getPrice(), item.responseId);
                result.add(pair);
            }
        }
        return result;
    }

    /**
     * Returns the matching Idle responses, sorted by SelectorComparator(12) and cut to the retain
     * count. Example: with no control for the type and five matches, the first two after sorting
     * come back; with a cap of 4 and three matches, all three come back. The result is a subList
     * view of a fresh local list, not of responses.
     */
    @NonNull
    public List<AdResponse> getIdleResponses(@NonNull AdRequestParameters parameters) {
        ArrayList<AdResponse> result = new ArrayList<>();
        synchronized (lock) {
            for (AdResponse adResponse : responses) {
                if (adResponse.getStatus() != AdResponseStatus.Idle
                    || !parameters.isParametersMatched(adResponse.getAdRequestParameters())) {
                    continue;
                }
                result.add(adResponse);
            }
            if (!result.isEmpty()) {
                Collections.sort(result, new SelectorComparator(12));
                AdsType adsType = parameters.getAdsType();
                AdCachePlacementControl control = controlsByName.get(adsType.getName());
                int retainCount = control != null ? control.getMaxRetainCount() : 0;
                final int MIN_RETAIN_COUNT = 2;
                // A missing control or a cap of zero or less falls back to MIN_RETAIN_COUNT.
                if (retainCount <= 0) {
                    retainCount = MIN_RETAIN_COUNT;
                }
                return result.subList(0, Math.min(retainCount, result.size()));
            }
        }
        return result;
    }

    /**
     * Idle candidates compete on price, and the earlier one is kept on a tie. Busy ones are
     * counted; once the count reaches the retain count, the first Busy one met is expired, cleared
     * and reset to Idle so it can compete too, winning ties. Example with a retain count of 2:
     * Busy A then Busy B reclaims A at B, and a third Busy C reclaims A again.
     */
    @Nullable
    public AdResponse takeCachedResponse(@NonNull AdRequestParameters parameters) {
        AdResponse selectedResponse = null;
        AdResponse firstBusyResponse = null;
        synchronized (lock) {
            AdsType adsType = parameters.getAdsType();
            int busyResponseLimit = 0;
            AdCachePlacementControl control = controlsByName.get(adsType.getName());
            int maxRetainCount = control != null ? control.getMaxRetainCount() : 0;
            final int MIN_RETAIN_COUNT = 2;
            int retainCount = maxRetainCount <= 0 ? MIN_RETAIN_COUNT : maxRetainCount;
            for (AdResponse currentResponse : responses) {
                // Shown responses and those for other parameters are never candidates.
                if (currentResponse.wasShown()
                    || !parameters.isParametersMatched(currentResponse.getAdRequestParameters())) {
                    continue;
                }
                if (currentResponse.getStatus() == AdResponseStatus.Idle) {
                    if (selectedResponse == null || currentResponse.getPrice() > selectedResponse.getPrice()) {
                        selectedResponse = currentResponse;
                    }
                } else if (currentResponse.getStatus() == AdResponseStatus.Busy) {
                    busyResponseLimit++;
                    if (firstBusyResponse == null) {
                        firstBusyResponse = currentResponse;
                    }
                    if (busyResponseLimit < retainCount) {
                        continue;
                    }
                    firstBusyResponse.expireAdRequests(null);
                    firstBusyResponse.clearAdRequestList();
                    firstBusyResponse.setStatus(AdResponseStatus.Idle);
                    if (selectedResponse == null || firstBusyResponse.getPrice() >= selectedResponse.getPrice()) {
                        selectedResponse = firstBusyResponse;
                    }
                }
            }
            // The winner must still clear the price floor; if it doesn't, nothing is taken, though
            // a reclaimed Busy response stays Idle.
            if (selectedResponse != null && parameters.isPricePassedByPriceFloor(selectedResponse.getPrice())) {
                selectedResponse.setCached(true);
                selectedResponse.setStatus(AdResponseStatus.Busy);
                ErrorLogger.logLazy("AdResponseManager", new AdResponseSupplier(16, selectedResponse));

                // Moving the taken response to the end keeps the list in take order, so the first
                // Busy response met in a later walk is the one taken earliest.
                this.responses.remove(selectedResponse);
                this.responses.add(selectedResponse);
            } else {
                selectedResponse = null;
            }
        }
        return selectedResponse;
    }

    /**
     * The cached flag is cleared before removal, outside lock.
     */
    public final void removeResponse(@NonNull AdResponse response) {
        ErrorLogger.logLazy("AdResponseManager", new AdResponseSupplier(17, response));
        response.setCached(false);
        synchronized (lock) {
            responses.remove(response);
        }
    }

}
