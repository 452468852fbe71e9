package com.qq.e.comm.constants;

/**
 * Stand-in for the GDT ad SDK's ad kinds. The stand-in's ads are text ads, of kind 0.
 */
public class AdPatternType {
    public static final int NATIVE_VIDEO = 2;
}
