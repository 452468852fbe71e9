package anet.channel.bytes;

/**
 * Stand-in for the "anet" networking library's byte buffer type; only its name is used.
 */
public class ByteArray {
}
