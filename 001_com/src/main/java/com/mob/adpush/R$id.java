package com.mob.adpush;

/**
 * View ids looked up inside the adpush layouts.
 */
public final class R$id {
    public static final int ivClose=0x7f080086;
    public static final int ivIcon=0x7f080087;
    public static final int ivImg=0x7f080088;
    public static final int llLogo=0x7f0803f6;
    public static final int llView=0x7f0803f7;
    public static final int tvAppName=0x7f080480;
    public static final int tvContent=0x7f080481;
    public static final int tvTime=0x7f080482;
    public static final int tvTitle=0x7f080483;

    private R$id() {}
}
