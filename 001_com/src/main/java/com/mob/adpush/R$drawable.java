package com.mob.adpush;

/**
 * Drawable resource ids used by the adpush views.
 */
public final class R$drawable {
    public static final int adpush_close=0x7f070050;
    public static final int adpush_close_white=0x7f070051;
    public static final int adpush_gray_bg=0x7f070052;
    public static final int adpush_msg_bg=0x7f070053;
    public static final int adpush_white_close=0x7f070054;

    private R$drawable() {}
}
