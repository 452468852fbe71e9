package anetwork.channel.aidl;

/**
 * Stand-in for the "anet" networking library's session type; only its name is used.
 */
public interface a_2 {
}
