package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter embedding's messenger between Dart and the platform: it carries method
 * calls on named channels, from Dart to the channel's handler and back.
 */
public interface BinaryMessenger {

    /**
     * Registers the platform side of the channel; null removes it.
     */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /**
     * A call from the platform side to Dart.
     */
    void invokeOnDart(String channel, String method, Object arguments);
}
