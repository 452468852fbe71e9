package com.qq.e.ads.cfg;

/**
 * Stand-in for the GDT ad SDK's switch for apps that run it in several processes.
 */
public class MultiProcessFlag {
    private static volatile boolean multiProcess;

    public static void setMultiProcess(boolean enabled) {
        multiProcess = enabled;
    }
}
