/*
 * Keeps static per-placement SDK state: the placements registered for each ad type, placement
 * states and data by ad index, callback objects, flags, and latches that let one task wait until
 * another releases a placement. ANY_INDEX works as a wildcard. A lookup for a specific index falls
 * back to the ANY_INDEX entry, while a lookup with ANY_INDEX takes whichever entry the map
 * iterates first. getDefaultPlacement returns the first id in a type's HashSet, or "" when the
 * type has none.
 */
package mobi.oneway.sdk.core;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.sdk.OnewayPlacementState;
import mobi.oneway.sdk.ads.InitAdTask;
import mobi.oneway.sdk.ads.ReloadAdHelper;
import mobi.oneway.sdk.ads.SdkExecutor;
import mobi.oneway.sdk.ads.SdkFacade;
import mobi.oneway.sdk.common.helper.Logger;
import mobi.oneway.sdk.data.PlacementData;
import mobi.oneway.sdk.utils.AdCallbacks;

public class PlacementRegistry {
    /**
     * The outer map is concurrent. Its inner HashMaps are created under setState's class lock.
     */
    private static final Map<String, Map<Integer, OnewayPlacementState>> statePlacements = new ConcurrentHashMap<>();
    private static final Map<AdType, Set<String>> placementsByType = new ConcurrentHashMap<>();
    /**
     * Plain HashMaps; the methods that create entries in the flag and latch maps are synchronized.
     */
    private static final Map<AdType, Object> objectByType = new HashMap<>();
    private static final Map<String, Map<Integer, Object>> objectsByPlacement = new HashMap<>();
    private static final Map<AdType, Map<String, AtomicBoolean>> flagsByType = new HashMap<>();
    private static final Map<String, Map<Integer, PlacementData>> dataByPlacement = new HashMap<>();
    private static final Map<String, CountDownLatch> latchByPlacement = new HashMap<>();
    public final static Integer ANY_INDEX = -1;

    /**
     * Builds the set on first use; adding an id that is already registered leaves the set
     * unchanged.
     */
    public static synchronized void addPlacement(Integer adType, String placementId) {
        AdType type = AdType.valueOf(adType);
        Set<String> placements = placementsByType.get(type);
        if (placements == null) {
            placements = new HashSet<>();
        }
        placements.add(placementId);
        placementsByType.put(type, placements);
    }

    /**
     * Not synchronized, unlike setState; it creates the index map for a placement on first use.
     */
    public static void setData(String placementId, Integer index, PlacementData placementData) {
        Map<Integer, PlacementData> map = dataByPlacement.get(placementId);
        if (map == null) {
            map = new HashMap<>();
            dataByPlacement.put(placementId, map);
        }
        map.put(index, placementData);
    }

    public static synchronized void setState(String placementId, String state, Integer index) {
        Map<Integer, OnewayPlacementState> map = statePlacements.get(placementId);
        if (map == null) {
            map = new HashMap<>();
            statePlacements.put(placementId, map);
        }
        // state must name an OnewayPlacementState constant, because valueOf throws on any other
        // string.
        map.put(index, OnewayPlacementState.valueOf(state));
    }

    /**
     * Passes a null index, so the lookup tries the null key and then falls back to ANY_INDEX. A
     * missing state reads as NOT_AVAILABLE.
     */
    public static OnewayPlacementState getPlacementState(AdType adType) {
        String placementId = getDefaultPlacement(adType);
        OnewayPlacementState state = getState(placementId, null);
        if (state == null) {
            state = OnewayPlacementState.NOT_AVAILABLE;
        }
        return state;
    }

    /**
     * When the SDK is not configured, only the callback is told and nothing is queued or stored.
     */
    public static void initPlacement(AdType adType, String placementId, Object callback, Integer adIndex) {
        if (!SdkFacade.checkConfigured()) {
            if (callback != null) {
                AdCallbacks.notifyError(callback, OnewaySdkError.NOT_CONFIGURED, "The OnewaySdk has not been configured.");
            }
        } else {
            SdkExecutor.execute(new InitAdTask(adType, placementId, adIndex));
            setObject(adType, placementId, callback, adIndex);
            Logger.log("Init adType: " + adType);
        }
    }

    /**
     * Example: with an expiry time of 1000 and a current time of 1500, the data counts as expired,
     * a reload is requested, and false is returned even if the state is READY.
     */
    public static boolean isReady(AdType adType, String placementId, Integer index) {
        if (placementId == null) {
            placementId = getDefaultPlacement(adType);
        }
        PlacementData placementData = getData(placementId, index);

        // An expiry time of -1 means the data never expires; expired data triggers a reload
        boolean expired = placementData != null && placementData.getExpireTime() != -1 && System.currentTimeMillis() > placementData.getExpireTime();
        if (expired) {
            ReloadAdHelper.reloadAd(placementId, index);
        }
        return (getState(placementId, index) == OnewayPlacementState.READY) && !expired;
    }

    public static Object getObject(String placementId, Integer index) {
        return getObject(placementId, getAdTypeOf(placementId), index);
    }

    public static String getDefaultPlacement(AdType adType) {
        Set<String> placements = placementsByType.get(adType);
        return placements != null && placements.size() > 0 ? placements.iterator().next() : "";
    }

    /**
     * An object stored per type, with a null placement, overrides every per-placement entry. A
     * specific index has no ANY_INDEX fallback here, unlike getState and getData.
     */
    public static Object getObject(String placementId, AdType adType, Integer fallbackIndex) {
        Object obj = objectByType.get(adType);
        if (obj == null) {
            Map<Integer, Object> map = objectsByPlacement.get(placementId);
            if (map != null) {
                if (fallbackIndex != ANY_INDEX) {
                    obj = map.get(fallbackIndex);
                } else {
                    Iterator<Map.Entry<Integer, Object>> it = map.entrySet().iterator();
                    if (it.hasNext()) {
                        obj = it.next().getValue();
                    }
                }
            }
        }
        return obj;
    }

    /**
     * Example: for the map {-1: READY}, a lookup of index 2 finds no entry and falls back to
     * READY.
     */
    private static OnewayPlacementState getState(String placementId, Integer adIndex) {
        Map<Integer, OnewayPlacementState> map = statePlacements.get(placementId);
        if (map != null) {
            if (adIndex != ANY_INDEX) {
                final OnewayPlacementState state = map.get(adIndex);
                if (state != null) {
                    return state;
                }
                return map.get(ANY_INDEX);
            } else {
                Iterator<Map.Entry<Integer, OnewayPlacementState>> it = map.entrySet().iterator();
                if (it.hasNext()) {
                    return it.next().getValue();
                }
            }
        }
        return null;
    }

    /**
     * Creates flags lazily under the class lock, so every caller for the same type and placement
     * shares a single AtomicBoolean.
     */
    public static synchronized AtomicBoolean getFlag(AdType adType, String placementId) {
        Map<String, AtomicBoolean> flags = flagsByType.get(adType);
        if (flags == null) {
            flags = new HashMap<>();
            flagsByType.put(adType, flags);
        }
        AtomicBoolean flag = flags.get(placementId);
        if (flag == null) {
            flag = new AtomicBoolean(false);
            flags.put(placementId, flag);
        }
        return flag;
    }

    /**
     * Scans every type's set in turn. A null or empty id, or one that is not registered, gives
     * unknown.
     */
    public static AdType getAdTypeOf(String placementId) {
        if (!TextUtils.isEmpty(placementId)) {
            for (Map.Entry<AdType, Set<String>> entry : placementsByType.entrySet()) {
                // If the placement found in the set, return the adType.
                for (String placement : entry.getValue()) {
                    if (placement.equals(placementId)) {
                        return entry.getKey();
                    }
                }
            }
        }
        return AdType.unknown;
    }

    /**
     * An existing latch is kept even if it has already been counted down, so this never re-arms a
     * placement.
     */
    public static synchronized void createLatch(AdType adType, String placementId) {
        if (placementId == null) {
            placementId = getDefaultPlacement(adType);
        }
        CountDownLatch existedLatch = latchByPlacement.get(placementId);
        if(existedLatch == null){
            CountDownLatch latch = new CountDownLatch(1);
            latchByPlacement.put(placementId, latch);
        }
    }

    /**
     * A null placement stores the object per type. A null object removes the index entry instead
     * of storing null.
     */
    public static void setObject(AdType adType, String placementId, Object object, Integer index) {
        if(placementId != null){
            Map<Integer, Object> objectMap = objectsByPlacement.get(placementId);
            if(objectMap == null){
                objectMap = new HashMap<>();
                objectsByPlacement.put(placementId, objectMap);
            }
            if(object == null){
                objectMap.remove(index);
            } else {
                objectMap.put(index, object);
            }
        } else {
            objectByType.put(adType, object);
        }
    }

    /**
     * Creates the latch on demand, just as createLatch does, so a waiter that arrives before
     * creation and a later releaser share the same count-1 latch.
     */
    public static synchronized CountDownLatch getLatch(AdType adType, String placementId) {
        if (placementId == null) {
            placementId = getDefaultPlacement(adType);
        }
        CountDownLatch latch = latchByPlacement.get(placementId);
        if(latch == null){
            latch = new CountDownLatch(1);
            latchByPlacement.put(placementId, latch);
        }
        return latch;
    }

    /**
     * Uses the same lookup as getState: the exact index first, then ANY_INDEX, or the first entry
     * when ANY_INDEX itself is asked for.
     */
    private static PlacementData getData(String placementId, Integer adIndex) {
        Map<Integer, PlacementData> dataMap = dataByPlacement.get(placementId);
        if (dataMap != null) {
            if (adIndex != ANY_INDEX) {
                final PlacementData data = dataMap.get(adIndex);
                if (data != null) {
                    return data;
                }
                return dataMap.get(ANY_INDEX);
            } else {
                Iterator<Map.Entry<Integer, PlacementData>> it = dataMap.entrySet().iterator();
                if (it.hasNext()) {
                    return it.next().getValue();
                }
            }
        }
        return null;
    }

    /**
     * With a count of 1, a single countDown opens the latch for all waiters. Because the latch is
     * never replaced, later awaits on this placement return at once.
     */
    public static void releaseLatch(AdType adType, String placementId) {
        CountDownLatch latch = getLatch(adType, placementId);
        if (latch != null) {
            latch.countDown();
        }
    }
}
