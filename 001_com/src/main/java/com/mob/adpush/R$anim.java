package com.mob.adpush;

/**
 * Animation resource ids for the adpush dialogs; values must match the app's packaged resources.
 */
public final class R$anim {
    public static final int adpush_dialog_down=0x7f01000c;
    public static final int adpush_dialog_enter_gradient=0x7f01000d;
    public static final int adpush_dialog_enter_left=0x7f01000e;
    public static final int adpush_dialog_enter_right=0x7f01000f;
    public static final int adpush_dialog_exit_gradient=0x7f010010;
    public static final int adpush_dialog_exit_left=0x7f010011;
    public static final int adpush_dialog_exit_right=0x7f010012;
    public static final int adpush_dialog_up=0x7f010013;

    private R$anim() {}
}
