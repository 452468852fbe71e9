package com.mob.adpush;

/**
 * Layout resource ids for in-app and notification message styles, each with a no-padding variant
 * where listed.
 */
public final class R$layout {
    public static final int adpush_in_app_icon=0x7f0b001e;
    public static final int adpush_in_app_msg_banner=0x7f0b001f;
    public static final int adpush_in_app_msg_card=0x7f0b0020;
    public static final int adpush_in_app_msg_nativ=0x7f0b0021;
    public static final int adpush_in_app_msg_pure=0x7f0b0022;
    public static final int adpush_notify_banner=0x7f0b0023;
    public static final int adpush_notify_banner_no_padding=0x7f0b0024;
    public static final int adpush_notify_base_card=0x7f0b0025;
    public static final int adpush_notify_base_card_no_padding=0x7f0b0026;
    public static final int adpush_notify_card=0x7f0b0027;
    public static final int adpush_notify_card_no_padding=0x7f0b0028;
    public static final int adpush_notify_nativ=0x7f0b0029;
    public static final int adpush_notify_nativ_no_padding=0x7f0b002a;
    public static final int adpush_notify_pure=0x7f0b002b;
    public static final int adpush_notify_pure_no_padding=0x7f0b002c;

    private R$layout() {}
}
