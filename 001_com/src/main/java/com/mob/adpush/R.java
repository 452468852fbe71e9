package com.mob.adpush;

/**
 * Resource ids of adpush, as the app packages its resources.
 */
public final class R {
    private R() {
    }

    /**
     * Animation resource ids for the adpush dialogs; values must match the app's packaged resources.
     * Anims are packaged as resource type 0x02, since Debian's aapt keeps type 0x01 for attr.
     */
    public static final class anim {
        public static final int adpush_dialog_down=0x7f02000c;
        public static final int adpush_dialog_enter_gradient=0x7f02000d;
        public static final int adpush_dialog_enter_left=0x7f02000e;
        public static final int adpush_dialog_enter_right=0x7f02000f;
        public static final int adpush_dialog_exit_gradient=0x7f020010;
        public static final int adpush_dialog_exit_left=0x7f020011;
        public static final int adpush_dialog_exit_right=0x7f020012;
        public static final int adpush_dialog_up=0x7f020013;

        private anim() {}
    }

    /**
     * Drawable resource ids used by the adpush views.
     */
    public static final class drawable {
        public static final int adpush_close=0x7f070050;
        public static final int adpush_close_white=0x7f070051;
        public static final int adpush_gray_bg=0x7f070052;
        public static final int adpush_msg_bg=0x7f070053;
        public static final int adpush_white_close=0x7f070054;

        private drawable() {}
    }

    /**
     * View ids looked up inside the adpush layouts.
     */
    public static final class id {
        public static final int ivClose=0x7f080086;
        public static final int ivIcon=0x7f080087;
        public static final int ivImg=0x7f080088;
        public static final int llLogo=0x7f0803f6;
        public static final int llView=0x7f0803f7;
        public static final int tvAppName=0x7f080480;
        public static final int tvContent=0x7f080481;
        public static final int tvTime=0x7f080482;
        public static final int tvTitle=0x7f080483;

        private id() {}
    }

    /**
     * Layout resource ids for in-app and notification message styles, each with a no-padding variant
     * where listed.
     */
    public static final class layout {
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

        private layout() {}
    }
}
