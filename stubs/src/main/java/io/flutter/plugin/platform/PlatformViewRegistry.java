package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Flutter embedding's registry of platform view types; the engine asks it for a
 * view when Dart places one.
 */
public class PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    public boolean registerViewFactory(String viewType, PlatformViewFactory factory) {
        return factories.put(viewType, factory) == null;
    }

    /**
     * Makes a view of the type, as the engine does when Dart places one; null for an unknown type.
     */
    public PlatformView createView(String viewType, Context context, int viewId, Object args) {
        PlatformViewFactory factory = factories.get(viewType);
        return factory == null ? null : factory.create(context, viewId, args);
    }
}
