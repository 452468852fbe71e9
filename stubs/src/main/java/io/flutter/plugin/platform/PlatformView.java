package io.flutter.plugin.platform;

import android.view.View;

/**
 * Stand-in for the Flutter embedding's native view shown inside the Flutter UI.
 */
public interface PlatformView {
    View getView();

    void dispose();
}
