/*
 * Static dispatchers that turn a loosely typed listener from the placement registry into AdMonitor
 * calls. WebBridge.sendAdEvent picks one of them by event name and runs it on the main thread. The
 * listener is passed as Object, so a single registry can hold every ad kind.
 */
package mobi.oneway.sdk.utils;

import mobi.oneway.export.AdListener.AdMonitor;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

/**
 * Delivers ad events to a registered listener. Every listener kind the registry holds is an
 * {@link AdMonitor}; anything else, or null, gets nothing.
 */
public class AdCallbacks {

    /**
     * instanceof is false for null, so a null or non-AdMonitor listener drops the error silently
     * and the caller gets no exception.
     */
    public static void onSdkError(Object listener, OnewaySdkError error, String message) {
        if (listener instanceof AdMonitor) {
            ((AdMonitor) listener).onSdkError(error, message);
        }
    }

    /**
     * Only an alias that forwards to onSdkError, so both names deliver an error in exactly the
     * same way.
     */
    public static void notifyError(Object listener, OnewaySdkError error, String message) {
        onSdkError(listener, error, message);
    }

    public static void onAdReady(Object listener) {
        if (listener instanceof AdMonitor) {
            ((AdMonitor) listener).onAdReady();
        }
    }

    public static void onAdShow(Object listener, String tag) {
        if (listener instanceof AdMonitor) {
            ((AdMonitor) listener).onAdShow(tag);
        }
    }

    public static void onAdClick(Object listener, String tag) {
        if (listener instanceof AdMonitor) {
            ((AdMonitor) listener).onAdClick(tag);
        }
    }

    /**
     * type is null when the web app sent no close type; it reaches the listener unchecked.
     */
    public static void onAdFinish(Object listener, String tag, OnewayAdCloseType type, String sessionId) {
        if (listener instanceof AdMonitor) {
            ((AdMonitor) listener).onAdFinish(tag, type, sessionId);
        }
    }

    public static void onAdClose(Object listener, String tag, OnewayAdCloseType type) {
        if (listener instanceof AdMonitor) {
            ((AdMonitor) listener).onAdClose(tag, type);
        }
    }
}
