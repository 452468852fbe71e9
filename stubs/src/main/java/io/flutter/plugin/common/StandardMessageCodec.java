package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter embedding's standard encoding of maps, lists, strings and numbers.
 */
public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
