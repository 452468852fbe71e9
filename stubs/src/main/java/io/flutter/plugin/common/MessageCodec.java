package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter embedding's message encoding; the stand-in passes messages as objects.
 */
public interface MessageCodec<T> {
}
