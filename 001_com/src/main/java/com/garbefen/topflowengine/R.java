package com.garbefen.topflowengine;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int abc_fade_in = 2130771968;
        public static final int abc_fade_out = 2130771969;
        public static final int abc_grow_fade_in_from_bottom = 2130771970;
        public static final int abc_popup_enter = 2130771971;
        public static final int abc_popup_exit = 2130771972;
        public static final int abc_shrink_fade_out_from_bottom = 2130771973;
        public static final int abc_slide_in_bottom = 2130771974;
        public static final int abc_slide_in_top = 2130771975;
        public static final int abc_slide_out_bottom = 2130771976;
        public static final int abc_slide_out_top = 2130771977;
        public static final int abc_tooltip_enter = 2130771978;
        public static final int abc_tooltip_exit = 2130771979;
        public static final int adpush_dialog_down = 2130771980;
        public static final int adpush_dialog_enter_gradient = 2130771981;
        public static final int adpush_dialog_enter_left = 2130771982;
        public static final int adpush_dialog_enter_right = 2130771983;
        public static final int adpush_dialog_exit_gradient = 2130771984;
        public static final int adpush_dialog_exit_left = 2130771985;
        public static final int adpush_dialog_exit_right = 2130771986;
        public static final int adpush_dialog_up = 2130771987;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771988;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771989;
        public static final int btn_checkbox_to_checked_icon_null_animation = 2130771990;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771991;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771992;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771993;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771994;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771995;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771996;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771997;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771998;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771999;
        public static final int fragment_fast_out_extra_slow_in = 2130772000;
        public static final int sigmob_dialog_slide_in_bottom = 2130772001;
        public static final int sigmob_dialog_slide_out_bottom = 2130772002;
        public static final int slide_right_in = 2130772003;
        public static final int slide_up = 2130772004;

        private anim() {
        }
    }

    public static final class animator {
        public static final int fragment_close_enter = 2130837504;
        public static final int fragment_close_exit = 2130837505;
        public static final int fragment_fade_enter = 2130837506;
        public static final int fragment_fade_exit = 2130837507;
        public static final int fragment_open_enter = 2130837508;
        public static final int fragment_open_exit = 2130837509;
        public static final int ksad_design_appbar_state_list_animator = 2130837510;

        private animator() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
        public static final int abc_config_actionMenuItemAllCaps = 2130968577;

        private bool() {
        }
    }

    public static final class color {
        public static final int ColorMain = 2131034112;
        public static final int abc_background_cache_hint_selector_material_dark = 2131034113;
        public static final int abc_background_cache_hint_selector_material_light = 2131034114;
        public static final int abc_btn_colored_borderless_text_material = 2131034115;
        public static final int abc_btn_colored_text_material = 2131034116;
        public static final int abc_color_highlight_material = 2131034117;
        public static final int abc_decor_view_status_guard = 2131034118;
        public static final int abc_decor_view_status_guard_light = 2131034119;
        public static final int abc_hint_foreground_material_dark = 2131034120;
        public static final int abc_hint_foreground_material_light = 2131034121;
        public static final int abc_primary_text_disable_only_material_dark = 2131034122;
        public static final int abc_primary_text_disable_only_material_light = 2131034123;
        public static final int abc_primary_text_material_dark = 2131034124;
        public static final int abc_primary_text_material_light = 2131034125;
        public static final int abc_search_url_text = 2131034126;
        public static final int abc_search_url_text_normal = 2131034127;
        public static final int abc_search_url_text_pressed = 2131034128;
        public static final int abc_search_url_text_selected = 2131034129;
        public static final int abc_secondary_text_material_dark = 2131034130;
        public static final int abc_secondary_text_material_light = 2131034131;
        public static final int abc_tint_btn_checkable = 2131034132;
        public static final int abc_tint_default = 2131034133;
        public static final int abc_tint_edittext = 2131034134;
        public static final int abc_tint_seek_thumb = 2131034135;
        public static final int abc_tint_spinner = 2131034136;
        public static final int abc_tint_switch_track = 2131034137;
        public static final int accent_material_dark = 2131034138;
        public static final int accent_material_light = 2131034139;
        public static final int androidx_core_ripple_material_light = 2131034140;
        public static final int androidx_core_secondary_text_default_material_light = 2131034141;
        public static final int background_floating_material_dark = 2131034142;
        public static final int background_floating_material_light = 2131034143;
        public static final int background_material_dark = 2131034144;
        public static final int background_material_light = 2131034145;
        public static final int background_pressed = 2131034146;
        public static final int bright_foreground_disabled_material_dark = 2131034147;
        public static final int bright_foreground_disabled_material_light = 2131034148;
        public static final int bright_foreground_inverse_material_dark = 2131034149;
        public static final int bright_foreground_inverse_material_light = 2131034150;
        public static final int bright_foreground_material_dark = 2131034151;
        public static final int bright_foreground_material_light = 2131034152;
        public static final int button_material_dark = 2131034153;
        public static final int button_material_light = 2131034154;
        public static final int colorGreen = 2131034155;
        public static final int dim_foreground_disabled_material_dark = 2131034156;
        public static final int dim_foreground_disabled_material_light = 2131034157;
        public static final int dim_foreground_material_dark = 2131034158;
        public static final int dim_foreground_material_light = 2131034159;
        public static final int edit_orange = 2131034160;
        public static final int error_color_material_dark = 2131034161;
        public static final int error_color_material_light = 2131034162;
        public static final int foreground_material_dark = 2131034163;
        public static final int foreground_material_light = 2131034164;
        public static final int highlighted_text_material_dark = 2131034165;
        public static final int highlighted_text_material_light = 2131034166;
        public static final int ksad_black_alpha20 = 2131034167;
        public static final int ksad_black_alpha50 = 2131034168;
        public static final int ksad_comment_bottom_ad_btn_color = 2131034169;
        public static final int ksad_comment_bottom_ad_btn_color_2 = 2131034170;
        public static final int ksad_content_more_report_dislike_content_item_color = 2131034171;
        public static final int ksad_content_more_report_dislike_content_item_color_night = 2131034172;
        public static final int ksad_default_bg_color = 2131034173;
        public static final int ksad_default_dialog_bg_color = 2131034174;
        public static final int ksad_default_img_bg_color = 2131034175;
        public static final int ksad_default_img_color = 2131034176;
        public static final int ksad_default_privacy_link_color = 2131034177;
        public static final int ksad_feed_covert_finish = 2131034178;
        public static final int ksad_hale_page_loading_error_title_dark_color = 2131034179;
        public static final int ksad_hale_page_loading_error_title_light_color = 2131034180;
        public static final int ksad_horizontal_video_like_count_color = 2131034181;
        public static final int ksad_main_color_orange = 2131034182;
        public static final int ksad_no_title_common_dialog_negativebtn_color = 2131034183;
        public static final int ksad_no_title_common_dialog_positivebtn_color = 2131034184;
        public static final int ksad_page_loading_error_container_dark_color = 2131034185;
        public static final int ksad_page_loading_error_container_light_color = 2131034186;
        public static final int ksad_page_loading_error_retry_dark_color = 2131034187;
        public static final int ksad_page_loading_error_retry_light_color = 2131034188;
        public static final int ksad_page_loading_error_sub_title_dark_color = 2131034189;
        public static final int ksad_page_loading_error_sub_title_light_color = 2131034190;
        public static final int ksad_page_loading_error_title_dark_color = 2131034191;
        public static final int ksad_page_loading_error_title_light_color = 2131034192;
        public static final int ksad_photo_hot_text = 2131034193;
        public static final int ksad_profile_home_bg = 2131034194;
        public static final int ksad_reward_main_color = 2131034195;
        public static final int ksad_reward_main_color_orange = 2131034196;
        public static final int ksad_reward_original_price = 2131034197;
        public static final int ksad_reward_undone_color = 2131034198;
        public static final int ksad_translucent = 2131034199;
        public static final int ksad_tube_enter_text = 2131034200;
        public static final int ksad_tube_episode_title = 2131034201;
        public static final int ksad_tube_pannel_bg = 2131034202;
        public static final int ksad_tube_pannel_bottom_text = 2131034203;
        public static final int ksad_tube_pannel_divider = 2131034204;
        public static final int ksad_tube_pannel_enter_bg = 2131034205;
        public static final int ksad_tube_pannel_enter_text = 2131034206;
        public static final int ksad_tube_pannel_item_bg = 2131034207;
        public static final int ksad_tube_pannel_item_choose_bg = 2131034208;
        public static final int ksad_tube_pannel_item_desc = 2131034209;
        public static final int ksad_tube_pannel_item_like = 2131034210;
        public static final int ksad_tube_pannel_item_time = 2131034211;
        public static final int ksad_tube_pannel_tab_color = 2131034212;
        public static final int ksad_tube_pannel_tab_color_dark = 2131034213;
        public static final int ksad_tube_pannel_title_text = 2131034214;
        public static final int loading_title_color = 2131034215;
        public static final int material_blue_grey_800 = 2131034216;
        public static final int material_blue_grey_900 = 2131034217;
        public static final int material_blue_grey_950 = 2131034218;
        public static final int material_deep_teal_200 = 2131034219;
        public static final int material_deep_teal_500 = 2131034220;
        public static final int material_grey_100 = 2131034221;
        public static final int material_grey_300 = 2131034222;
        public static final int material_grey_50 = 2131034223;
        public static final int material_grey_600 = 2131034224;
        public static final int material_grey_800 = 2131034225;
        public static final int material_grey_850 = 2131034226;
        public static final int material_grey_900 = 2131034227;
        public static final int notification_action_color_filter = 2131034228;
        public static final int notification_icon_bg_color = 2131034229;
        public static final int p_color_orange = 2131034230;
        public static final int popup_window_toast_bubble_background = 2131034231;
        public static final int primary_dark_material_dark = 2131034232;
        public static final int primary_dark_material_light = 2131034233;
        public static final int primary_material_dark = 2131034234;
        public static final int primary_material_light = 2131034235;
        public static final int primary_text_default_material_dark = 2131034236;
        public static final int primary_text_default_material_light = 2131034237;
        public static final int primary_text_disabled_material_dark = 2131034238;
        public static final int primary_text_disabled_material_light = 2131034239;
        public static final int ripple_material_dark = 2131034240;
        public static final int ripple_material_light = 2131034241;
        public static final int secondary_text_default_material_dark = 2131034242;
        public static final int secondary_text_default_material_light = 2131034243;
        public static final int secondary_text_disabled_material_dark = 2131034244;
        public static final int secondary_text_disabled_material_light = 2131034245;
        public static final int switch_thumb_disabled_material_dark = 2131034246;
        public static final int switch_thumb_disabled_material_light = 2131034247;
        public static final int switch_thumb_material_dark = 2131034248;
        public static final int switch_thumb_material_light = 2131034249;
        public static final int switch_thumb_normal_material_dark = 2131034250;
        public static final int switch_thumb_normal_material_light = 2131034251;
        public static final int text_default_color = 2131034252;
        public static final int text_orange_color_2 = 2131034253;
        public static final int text_popup_window_toast_bubble_color = 2131034254;
        public static final int tooltip_background_dark = 2131034255;
        public static final int tooltip_background_light = 2131034256;
        public static final int tt_appdownloader_notification_material_background_color = 2131034257;
        public static final int tt_appdownloader_notification_title_color = 2131034258;
        public static final int tt_appdownloader_s1 = 2131034259;
        public static final int tt_appdownloader_s13 = 2131034260;
        public static final int tt_appdownloader_s18 = 2131034261;
        public static final int tt_appdownloader_s4 = 2131034262;
        public static final int tt_appdownloader_s8 = 2131034263;
        public static final int ttdownloader_transparent = 2131034264;

        private color() {
        }
    }
}
