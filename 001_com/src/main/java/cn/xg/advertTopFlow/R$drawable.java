/*
 * Maps drawable resource names to fixed int IDs, so other code can refer to images, backgrounds
 * and animation frames through a named compile-time constant instead of a bare number. Every value
 * here starts with the bytes 0x7f07, and the low 16 bits run upward from 0x0000 in the same order
 * as the field names are listed. The class has no state and no behavior beyond its 737 constants
 * and a private constructor, so callers only read its fields and never call into it. Each field is
 * a static final int set from a literal, so the Java compiler copies the value into any class that
 * reads it, and those classes must be recompiled to see a changed value.
 */
package cn.xg.advertTopFlow;

/**
 * Declared final, and paired with the private constructor at the end, so the type can be neither
 * subclassed nor instantiated from elsewhere and acts purely as a namespace for constants. All
 * fields are plain int, so the compiler cannot tell a drawable ID from any other int. Passing one
 * of these where a different kind of ID or an ordinary number is expected still compiles, and the
 * mistake only shows up when the value is used at run time.
 */
public final class R$drawable {
  /**
   * Android resource IDs pack a package byte, a type byte and a 16-bit entry index, and this first
   * value splits as 0x7f, 0x07 and entry 0x0000. Every constant below shares 0x7f07, so only the
   * low 16 bits tell them apart. For example, ad_logo further down is 0x7f07004f, which is entry
   * 0x4f, or 79 in decimal.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070000;

  public static final int abc_action_bar_item_background_material = 0x7f070001;

  public static final int abc_btn_borderless_material = 0x7f070002;

  public static final int abc_btn_check_material = 0x7f070003;

  public static final int abc_btn_check_material_anim = 0x7f070004;

  /**
   * The suffixes 000 and 015 read like numbers, but the two IDs are adjacent (0x05 and 0x06)
   * because values follow the position of each name in the list and not the digits in it. No
   * constant in the list stands for the values between those suffixes.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070005;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070006;

  public static final int abc_btn_colored_material = 0x7f070007;

  public static final int abc_btn_default_mtrl_shape = 0x7f070008;

  public static final int abc_btn_radio_material = 0x7f070009;

  public static final int abc_btn_radio_material_anim = 0x7f07000a;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07000c;

  /**
   * Same pattern with five-digit suffixes: 00001 and 00012 get the consecutive entries 0x0d and
   * 0x0e. Code that steps through frames must name each field it needs rather than add the suffix
   * difference to a base ID.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07000d;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07000e;

  public static final int abc_cab_background_internal_bg = 0x7f07000f;

  public static final int abc_cab_background_top_material = 0x7f070010;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070011;

  public static final int abc_control_background_material = 0x7f070012;

  public static final int abc_dialog_material_background = 0x7f070013;

  public static final int abc_edit_text_material = 0x7f070014;

  public static final int abc_ic_ab_back_material = 0x7f070015;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070016;

  public static final int abc_ic_clear_material = 0x7f070017;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070018;

  public static final int abc_ic_go_search_api_material = 0x7f070019;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001a;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001b;

  public static final int abc_ic_menu_overflow_material = 0x7f07001c;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07001d;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07001f;

  public static final int abc_ic_search_api_material = 0x7f070020;

  public static final int abc_ic_voice_search_api_material = 0x7f070021;

  public static final int abc_item_background_holo_dark = 0x7f070022;

  public static final int abc_item_background_holo_light = 0x7f070023;

  public static final int abc_list_divider_material = 0x7f070024;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070025;

  public static final int abc_list_focused_holo = 0x7f070026;

  public static final int abc_list_longpressed_holo = 0x7f070027;

  public static final int abc_list_pressed_holo_dark = 0x7f070028;

  public static final int abc_list_pressed_holo_light = 0x7f070029;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f07002a;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f07002b;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f07002c;

  public static final int abc_list_selector_disabled_holo_light = 0x7f07002d;

  public static final int abc_list_selector_holo_dark = 0x7f07002e;

  public static final int abc_list_selector_holo_light = 0x7f07002f;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070030;

  public static final int abc_popup_background_mtrl_mult = 0x7f070031;

  public static final int abc_ratingbar_indicator_material = 0x7f070032;

  public static final int abc_ratingbar_material = 0x7f070033;

  public static final int abc_ratingbar_small_material = 0x7f070034;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070035;

  /**
   * The 000 and 005 suffixes again map to neighbouring IDs, 0x36 and 0x37. Adding 5 to the first
   * value would land on abc_seekbar_thumb_material's neighbourhood (0x3b is
   * abc_seekbar_tick_mark_material), not on the 005 entry.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070036;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070037;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070038;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070039;

  public static final int abc_seekbar_thumb_material = 0x7f07003a;

  public static final int abc_seekbar_tick_mark_material = 0x7f07003b;

  public static final int abc_seekbar_track_material = 0x7f07003c;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f07003d;

  public static final int abc_spinner_textfield_background_material = 0x7f07003e;

  public static final int abc_star_black_48dp = 0x7f07003f;

  public static final int abc_star_half_black_48dp = 0x7f070040;

  public static final int abc_switch_thumb_material = 0x7f070041;

  public static final int abc_switch_track_mtrl_alpha = 0x7f070042;

  public static final int abc_tab_indicator_material = 0x7f070043;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f070044;

  public static final int abc_text_cursor_material = 0x7f070045;

  public static final int abc_text_select_handle_left_mtrl = 0x7f070046;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f070047;

  public static final int abc_text_select_handle_right_mtrl = 0x7f070048;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070049;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f07004a;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07004b;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07004c;

  public static final int abc_textfield_search_material = 0x7f07004d;

  /**
   * Last of the abc_ block, which spans entries 0x00 through 0x4e, 79 constants in all, counting
   * from abc_ab_share_pack_mtrl_alpha at 0x00.
   */
  public static final int abc_vector_test = 0x7f07004e;

  /**
   * Sits right after the abc_ block because, comparing character by character, "ad" follows "ab".
   * Its entry 0x4f therefore equals the abc_ count of 79.
   */
  public static final int ad_logo = 0x7f07004f;

  /**
   * The adpush_ group holds five entries, 0x50 to 0x54. adpush_close_white (0x51) and
   * adpush_white_close (0x54) use the same words in a different order and are separate constants
   * with different values. Swapping one for the other still compiles because both are ints.
   */
  public static final int adpush_close = 0x7f070050;

  public static final int adpush_close_white = 0x7f070051;

  public static final int adpush_gray_bg = 0x7f070052;

  public static final int adpush_msg_bg = 0x7f070053;

  public static final int adpush_white_close = 0x7f070054;

  /**
   * Eight btn_ constants occupy 0x55 through 0x5c, alternating a still state and its _animation
   * counterpart as the names sort. For example, btn_checkbox_checked_mtrl is 0x55 and
   * btn_checkbox_checked_to_unchecked_mtrl_animation is 0x56.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070055;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070056;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070057;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070058;

  public static final int btn_radio_off_mtrl = 0x7f070059;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07005a;

  public static final int btn_radio_on_mtrl = 0x7f07005b;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07005c;

  /**
   * The gdt_ group runs from 0x5d to 0x78, 28 constants. Plain, express_ and native_ forms of the
   * same idea are distinct values. For example, gdt_ic_volume_off is 0x77,
   * gdt_ic_express_volume_off is 0x67 and gdt_ic_native_volume_off is 0x6e, so each call site must
   * pick the exact field it means.
   */
  public static final int gdt_ic_back = 0x7f07005d;

  public static final int gdt_ic_browse = 0x7f07005e;

  public static final int gdt_ic_download = 0x7f07005f;

  public static final int gdt_ic_enter_fullscreen = 0x7f070060;

  public static final int gdt_ic_exit_fullscreen = 0x7f070061;

  public static final int gdt_ic_express_back_to_port = 0x7f070062;

  public static final int gdt_ic_express_close = 0x7f070063;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f070064;

  public static final int gdt_ic_express_pause = 0x7f070065;

  public static final int gdt_ic_express_play = 0x7f070066;

  public static final int gdt_ic_express_volume_off = 0x7f070067;

  public static final int gdt_ic_express_volume_on = 0x7f070068;

  public static final int gdt_ic_gesture_arrow_down = 0x7f070069;

  public static final int gdt_ic_gesture_arrow_right = 0x7f07006a;

  public static final int gdt_ic_gesture_hand = 0x7f07006b;

  public static final int gdt_ic_native_back = 0x7f07006c;

  public static final int gdt_ic_native_download = 0x7f07006d;

  public static final int gdt_ic_native_volume_off = 0x7f07006e;

  public static final int gdt_ic_native_volume_on = 0x7f07006f;

  /**
   * gdt_ic_pause (0x70) and gdt_ic_play (0x71) are adjacent, but the express_ pair sits at 0x65
   * and 0x66, so neither pair can be derived from the other by a fixed offset.
   */
  public static final int gdt_ic_pause = 0x7f070070;

  public static final int gdt_ic_play = 0x7f070071;

  public static final int gdt_ic_progress_thumb_normal = 0x7f070072;

  public static final int gdt_ic_replay = 0x7f070073;

  public static final int gdt_ic_seekbar_background = 0x7f070074;

  public static final int gdt_ic_seekbar_progress = 0x7f070075;

  public static final int gdt_ic_video_detail_close = 0x7f070076;

  public static final int gdt_ic_volume_off = 0x7f070077;

  public static final int gdt_ic_volume_on = 0x7f070078;

  /**
   * Five img_ entries take 0x79 through 0x7d, between the gdt_ and kasd_ groups, because "i" sorts
   * between "g" and "k".
   */
  public static final int img_back = 0x7f070079;

  public static final int img_bottom_arrow = 0x7f07007a;

  public static final int img_close = 0x7f07007b;

  public static final int img_loading = 0x7f07007c;

  public static final int img_logo = 0x7f07007d;

  /**
   * The two kasd_ names sort ahead of every ksad_ name, since "ka" precedes "ks". So they take
   * 0x7e and 0x7f and sit outside the larger ksad_ block that follows.
   */
  public static final int kasd_news_detail_expand_icon = 0x7f07007e;

  public static final int kasd_news_more_icon = 0x7f07007f;

  /**
   * Start of the ksad_ block, which runs from 0x80 to 0x2bb, 572 constants, the largest share of
   * this class. A value here is tied to the field's place in this ordered list. Code that stores,
   * compares or logs these IDs should therefore go through the field names rather than carry
   * copies of the hex literals.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f070080;

  public static final int ksad_ad_dislike_gray = 0x7f070081;

  public static final int ksad_ad_dislike_white = 0x7f070082;

  public static final int ksad_app_score_gray = 0x7f070083;

  public static final int ksad_app_score_half = 0x7f070084;

  public static final int ksad_app_score_yellow = 0x7f070085;

  public static final int ksad_arrow_left = 0x7f070086;

  public static final int ksad_author_icon_bg = 0x7f070087;

  public static final int ksad_author_live_tip = 0x7f070088;

  public static final int ksad_blur_def_bg = 0x7f070089;

  public static final int ksad_bottom_ad_tag_icon = 0x7f07008a;

  public static final int ksad_bottom_adtag_bg = 0x7f07008b;

  public static final int ksad_btn_arrow_gray = 0x7f07008c;

  public static final int ksad_btn_arrow_light = 0x7f07008d;

  public static final int ksad_comment_bottom_ad_bg = 0x7f07008e;

  /**
   * Day and night variants are separate constants: ksad_comment_bottom_ad_bg is 0x8e and this one
   * is 0x8f. Nothing in this class chooses between them, so any switch on display mode has to
   * select the field itself.
   */
  public static final int ksad_comment_bottom_ad_night_bg = 0x7f07008f;

  public static final int ksad_comment_bottom_ad_panel_close_img = 0x7f070090;

  public static final int ksad_comment_bottom_ad_panel_close_img_night = 0x7f070091;

  public static final int ksad_comment_bottom_link_btn_bg = 0x7f070092;

  public static final int ksad_compliance_view_bg = 0x7f070093;

  public static final int ksad_content_ad_dislike_bottom = 0x7f070094;

  public static final int ksad_content_alliance_detail_bottom_bg = 0x7f070095;

  public static final int ksad_content_bottom_bg = 0x7f070096;

  public static final int ksad_content_bottom_ec_red = 0x7f070097;

  public static final int ksad_content_detail_wallpaper_enter_bg = 0x7f070098;

  public static final int ksad_content_draw_force_look_icon = 0x7f070099;

  public static final int ksad_content_feed_home_item_bg = 0x7f07009a;

  public static final int ksad_content_feed_item_close = 0x7f07009b;

  public static final int ksad_content_feed_item_close_night = 0x7f07009c;

  public static final int ksad_content_feed_item_video_bottom_bg = 0x7f07009d;

  public static final int ksad_content_feed_item_video_dislike_img = 0x7f07009e;

  public static final int ksad_content_feed_item_video_play_img = 0x7f07009f;

  public static final int ksad_content_feed_item_video_title_bg = 0x7f0700a0;

  public static final int ksad_content_feed_play = 0x7f0700a1;

  public static final int ksad_content_feed_right_arrow = 0x7f0700a2;

  public static final int ksad_content_logo_bg = 0x7f0700a3;

  public static final int ksad_content_more_report_dislike_content_item_bg = 0x7f0700a4;

  public static final int ksad_content_more_report_dislike_content_item_bg_night = 0x7f0700a5;

  public static final int ksad_content_navi_back = 0x7f0700a6;

  public static final int ksad_content_network_error = 0x7f0700a7;

  public static final int ksad_convert_app_icon_blank = 0x7f0700a8;

  public static final int ksad_convert_app_icon_white = 0x7f0700a9;

  public static final int ksad_convert_app_small_icon_blue = 0x7f0700aa;

  public static final int ksad_convert_h5_icon_blank = 0x7f0700ab;

  public static final int ksad_convert_h5_icon_white = 0x7f0700ac;

  public static final int ksad_convert_h5_small_icon_blue = 0x7f0700ad;

  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f0700ae;

  public static final int ksad_coupon_dialog_bg = 0x7f0700af;

  public static final int ksad_coupon_entry_close_img = 0x7f0700b0;

  public static final int ksad_default_ad_author_icon = 0x7f0700b1;

  public static final int ksad_default_app_icon = 0x7f0700b2;

  public static final int ksad_dialog_left_button_bg = 0x7f0700b3;

  public static final int ksad_dialog_panel_bg = 0x7f0700b4;

  public static final int ksad_dialog_right_button_bg = 0x7f0700b5;

  public static final int ksad_download_progress_mask_bg = 0x7f0700b6;

  public static final int ksad_draw_bottom_bg = 0x7f0700b7;

  public static final int ksad_draw_card_close = 0x7f0700b8;

  public static final int ksad_draw_card_white_bg = 0x7f0700b9;

  public static final int ksad_draw_concert_light_bg = 0x7f0700ba;

  public static final int ksad_draw_convert_light_press = 0x7f0700bb;

  public static final int ksad_draw_convert_light_unpress = 0x7f0700bc;

  public static final int ksad_draw_convert_normal_bg = 0x7f0700bd;

  public static final int ksad_draw_download_progress = 0x7f0700be;

  public static final int ksad_draw_force_look_bg = 0x7f0700bf;

  public static final int ksad_edittext_background = 0x7f0700c0;

  public static final int ksad_emotion_loading = 0x7f0700c1;

  public static final int ksad_enter_5_like = 0x7f0700c2;

  public static final int ksad_entry_5_video_bg = 0x7f0700c3;

  public static final int ksad_entry_arrow = 0x7f0700c4;

  public static final int ksad_entry_bg_ad_bottom = 0x7f0700c5;

  public static final int ksad_entry_bg_black = 0x7f0700c6;

  public static final int ksad_entry_bg_black_pressed = 0x7f0700c7;

  /**
   * Triples such as ksad_entry_bg_black (0xc6), its _pressed form (0xc7) and this _selector form
   * (0xc8) come out consecutive because both suffixes sort after the bare name and "pressed" sorts
   * before "selector".
   */
  public static final int ksad_entry_bg_black_selector = 0x7f0700c8;

  public static final int ksad_entry_bg_gray = 0x7f0700c9;

  public static final int ksad_entry_bg_gray_pressed = 0x7f0700ca;

  public static final int ksad_entry_bg_gray_selector = 0x7f0700cb;

  public static final int ksad_entry_duration_bg = 0x7f0700cc;

  public static final int ksad_entry_item_ad_button_bg = 0x7f0700cd;

  public static final int ksad_entry_item_ad_button_bg_selector = 0x7f0700ce;

  public static final int ksad_entry_item_ad_button_focus_bg = 0x7f0700cf;

  public static final int ksad_entry_item_ad_button_focus_pressed_bg = 0x7f0700d0;

  public static final int ksad_entry_like = 0x7f0700d1;

  public static final int ksad_entry_lookmore_black_bg = 0x7f0700d2;

  public static final int ksad_entry_play = 0x7f0700d3;

  public static final int ksad_entry_play_pressed = 0x7f0700d4;

  public static final int ksad_entry_play_selector = 0x7f0700d5;

  public static final int ksad_entry_video_countdown_bg = 0x7f0700d6;

  public static final int ksad_entry_video_mute = 0x7f0700d7;

  public static final int ksad_entrybig_play = 0x7f0700d8;

  public static final int ksad_entrybig_play_pressed = 0x7f0700d9;

  public static final int ksad_entrybig_play_selector = 0x7f0700da;

  /**
   * ksad_entryitem4_play (0xdb) and ksad_entryitem5_play (0xdc) happen to differ by one, matching
   * their digits, but that only holds because no other name sorts between them.
   */
  public static final int ksad_entryitem4_play = 0x7f0700db;

  public static final int ksad_entryitem5_play = 0x7f0700dc;

  public static final int ksad_entryitem_top_bg = 0x7f0700dd;

  public static final int ksad_entrytitle_arrow = 0x7f0700de;

  public static final int ksad_entrytitle_arrow_night = 0x7f0700df;

  public static final int ksad_feed_app_download_before_bg = 0x7f0700e0;

  public static final int ksad_feed_download_progress = 0x7f0700e1;

  public static final int ksad_feed_immerse_image_bg = 0x7f0700e2;

  public static final int ksad_feed_item_cover_bg = 0x7f0700e3;

  public static final int ksad_feed_item_cover_bg_night = 0x7f0700e4;

  public static final int ksad_feed_item_cover_large_bg = 0x7f0700e5;

  public static final int ksad_feed_item_cover_large_bg_night = 0x7f0700e6;

  public static final int ksad_feed_item_cover_small_bg = 0x7f0700e7;

  public static final int ksad_feed_item_cover_small_bg_night = 0x7f0700e8;

  public static final int ksad_feed_item_covert_btn_finish_bg = 0x7f0700e9;

  public static final int ksad_feed_item_covert_btn_finish_normal_bg = 0x7f0700ea;

  public static final int ksad_feed_item_covert_btn_finish_selected_bg = 0x7f0700eb;

  /**
   * The idle button backgrounds interleave with their night forms as the names sort. idle_bg is
   * 0xec and idle_bg_night is 0xed, then idle_normal_bg is 0xee and its night form 0xef, then
   * idle_selected_bg is 0xf0 and its night form 0xf1. The night ID is one above the day ID within
   * each pair, but that offset is a product of this ordering.
   */
  public static final int ksad_feed_item_covert_btn_idle_bg = 0x7f0700ec;

  public static final int ksad_feed_item_covert_btn_idle_bg_night = 0x7f0700ed;

  public static final int ksad_feed_item_covert_btn_idle_normal_bg = 0x7f0700ee;

  public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 0x7f0700ef;

  public static final int ksad_feed_item_covert_btn_idle_selected_bg = 0x7f0700f0;

  public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 0x7f0700f1;

  public static final int ksad_feed_item_single_large_covert_btn_bg = 0x7f0700f2;

  public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 0x7f0700f3;

  public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 0x7f0700f4;

  public static final int ksad_feed_wallpaper_like_selected = 0x7f0700f5;

  public static final int ksad_feed_wallpaper_like_unselected = 0x7f0700f6;

  public static final int ksad_feed_wallpaper_video_like_item = 0x7f0700f7;

  public static final int ksad_feedback_submit_btn_gb = 0x7f0700f8;

  public static final int ksad_feedback_submit_btn_gb_pressed = 0x7f0700f9;

  public static final int ksad_feedback_submit_btn_gb_selector = 0x7f0700fa;

  public static final int ksad_front_page_close = 0x7f0700fb;

  public static final int ksad_front_page_float_close = 0x7f0700fc;

  public static final int ksad_func_button_media_share = 0x7f0700fd;

  public static final int ksad_func_button_media_share_night = 0x7f0700fe;

  public static final int ksad_func_button_photo_author_shield = 0x7f0700ff;

  public static final int ksad_func_button_photo_author_shield_night = 0x7f070100;

  public static final int ksad_func_button_photo_report_dislike = 0x7f070101;

  public static final int ksad_func_button_photo_report_dislike_night = 0x7f070102;

  public static final int ksad_func_button_photo_report_dislike_panel_close = 0x7f070103;

  public static final int ksad_func_button_photo_report_dislike_panel_close_night = 0x7f070104;

  /**
   * ksad_func_button_photo_share_2 (0x105) is followed directly by
   * ksad_func_button_photo_share_night (0x106), because "2" sorts before "n".
   */
  public static final int ksad_func_button_photo_share_2 = 0x7f070105;

  public static final int ksad_func_button_photo_share_night = 0x7f070106;

  public static final int ksad_home_banner_ad_link_btn = 0x7f070107;

  public static final int ksad_home_banner_bg = 0x7f070108;

  public static final int ksad_home_banner_close_img = 0x7f070109;

  public static final int ksad_home_feed_item_like_icon = 0x7f07010a;

  public static final int ksad_home_tab_color = 0x7f07010b;

  public static final int ksad_horizontal_back_btn = 0x7f07010c;

  public static final int ksad_horizontal_detail_ad_close = 0x7f07010d;

  public static final int ksad_horizontal_detail_bottom_bg = 0x7f07010e;

  public static final int ksad_horizontal_detail_item_video_watch_item = 0x7f07010f;

  public static final int ksad_horizontal_detail_kuaikandian_water_mark = 0x7f070110;

  public static final int ksad_horizontal_detail_related_cover_bg = 0x7f070111;

  public static final int ksad_horizontal_detail_top_bg = 0x7f070112;

  public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 0x7f070113;

  public static final int ksad_horizontal_detail_video_error_btn_bg = 0x7f070114;

  public static final int ksad_horizontal_detail_video_feed_divider_bg = 0x7f070115;

  public static final int ksad_horizontal_detail_video_pause_img = 0x7f070116;

  public static final int ksad_horizontal_detail_video_play_img = 0x7f070117;

  public static final int ksad_horizontal_detail_video_progress_bg = 0x7f070118;

  public static final int ksad_horizontal_detail_video_related_arrow = 0x7f070119;

  public static final int ksad_horizontal_detail_video_related_divider_bg = 0x7f07011a;

  public static final int ksad_horizontal_detail_video_replay_img = 0x7f07011b;

  public static final int ksad_horizontal_feed_item_video_like_item_like = 0x7f07011c;

  public static final int ksad_horizontal_feed_item_video_like_item_unlike = 0x7f07011d;

  public static final int ksad_horizontal_feed_item_video_watch_item = 0x7f07011e;

  public static final int ksad_horizontal_feed_news_divider_bg = 0x7f07011f;

  public static final int ksad_horizontal_feed_video_pause_img = 0x7f070120;

  public static final int ksad_horizontal_feed_video_play_img = 0x7f070121;

  public static final int ksad_horizontal_video_like_item = 0x7f070122;

  public static final int ksad_ic_ad_logo_weak = 0x7f070123;

  public static final int ksad_ic_arrow_right = 0x7f070124;

  public static final int ksad_ic_fire = 0x7f070125;

  public static final int ksad_ic_reflux_recommend = 0x7f070126;

  public static final int ksad_ic_relate_vide_play = 0x7f070127;

  public static final int ksad_ic_shake_hand = 0x7f070128;

  public static final int ksad_ic_shake_phone = 0x7f070129;

  public static final int ksad_ic_shopping = 0x7f07012a;

  public static final int ksad_icon_ad_logo = 0x7f07012b;

  public static final int ksad_icon_auto_close = 0x7f07012c;

  public static final int ksad_install_tips_bg = 0x7f07012d;

  public static final int ksad_install_tips_btn_install_bg = 0x7f07012e;

  public static final int ksad_install_tips_ic_close = 0x7f07012f;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7f070130;

  public static final int ksad_interstitial_btn_bg = 0x7f070131;

  public static final int ksad_interstitial_btn_voice = 0x7f070132;

  public static final int ksad_interstitial_close = 0x7f070133;

  public static final int ksad_interstitial_mute = 0x7f070134;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f070135;

  public static final int ksad_interstitial_toast_bg = 0x7f070136;

  public static final int ksad_interstitial_toast_logo = 0x7f070137;

  public static final int ksad_interstitial_unmute = 0x7f070138;

  public static final int ksad_interstitial_video_play = 0x7f070139;

  /**
   * The doubled ksad_ksad_ prefix is part of the field name and must be written as it stands. It
   * sorts after ksad_interstitial_ and before ksad_kwai_, giving entries 0x13a and 0x13b.
   */
  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f07013a;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f07013b;

  public static final int ksad_kwai_loading_view_gradient = 0x7f07013c;

  public static final int ksad_kwai_loading_view_gray = 0x7f07013d;

  public static final int ksad_kwai_loading_view_live = 0x7f07013e;

  public static final int ksad_kwai_loading_view_white = 0x7f07013f;

  public static final int ksad_live_top_back = 0x7f070140;

  public static final int ksad_loading_btn_bg = 0x7f070141;

  public static final int ksad_loading_btn_rect_bg = 0x7f070142;

  public static final int ksad_loading_entry = 0x7f070143;

  public static final int ksad_login_back = 0x7f070144;

  public static final int ksad_logo_gray = 0x7f070145;

  public static final int ksad_logo_white = 0x7f070146;

  public static final int ksad_look_related_close_btn = 0x7f070147;

  public static final int ksad_message_toast_2_bg = 0x7f070148;

  public static final int ksad_message_toast_bg = 0x7f070149;

  public static final int ksad_native_video_duration_bg = 0x7f07014a;

  public static final int ksad_nav_btn_back_white_normal = 0x7f07014b;

  public static final int ksad_nav_btn_back_white_shadow = 0x7f07014c;

  public static final int ksad_nav_btn_more_white_normal = 0x7f07014d;

  public static final int ksad_nav_btn_more_white_shadow = 0x7f07014e;

  public static final int ksad_navi_back_selector = 0x7f07014f;

  public static final int ksad_navi_close_selector = 0x7f070150;

  public static final int ksad_navigation_back = 0x7f070151;

  public static final int ksad_navigation_back_pressed = 0x7f070152;

  public static final int ksad_navigation_close = 0x7f070153;

  public static final int ksad_navigation_close_pressed = 0x7f070154;

  public static final int ksad_new_goods_discount_bg = 0x7f070155;

  public static final int ksad_news_back_icon = 0x7f070156;

  public static final int ksad_news_detail_expand_bg = 0x7f070157;

  public static final int ksad_news_web_expand_bg = 0x7f070158;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f070159;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f07015a;

  public static final int ksad_notification_default_icon = 0x7f07015b;

  public static final int ksad_notification_install_bg = 0x7f07015c;

  public static final int ksad_notification_progress = 0x7f07015d;

  public static final int ksad_notification_small_icon = 0x7f07015e;

  public static final int ksad_page_close = 0x7f07015f;

  public static final int ksad_page_loading_error_retry_dark_bg = 0x7f070160;

  public static final int ksad_page_loading_error_retry_light_bg = 0x7f070161;

  public static final int ksad_page_loading_network_error = 0x7f070162;

  public static final int ksad_patch_ad_actionbar_bg = 0x7f070163;

  public static final int ksad_patch_ad_close_btn = 0x7f070164;

  public static final int ksad_patch_goods_source_jd = 0x7f070165;

  public static final int ksad_patch_goods_source_kwai = 0x7f070166;

  public static final int ksad_patch_goods_source_tb = 0x7f070167;

  public static final int ksad_photo_bottom_ec_text_bg = 0x7f070168;

  public static final int ksad_photo_bottom_panel_bg = 0x7f070169;

  public static final int ksad_photo_bottom_panel_night_bg = 0x7f07016a;

  public static final int ksad_photo_comment_ad_item_link_img = 0x7f07016b;

  public static final int ksad_photo_comment_ad_item_link_img_night = 0x7f07016c;

  public static final int ksad_photo_comment_button_2 = 0x7f07016d;

  public static final int ksad_photo_comment_button_normal = 0x7f07016e;

  public static final int ksad_photo_comment_button_pressed = 0x7f07016f;

  public static final int ksad_photo_comment_item_self = 0x7f070170;

  public static final int ksad_photo_comment_like_button_2_normal = 0x7f070171;

  public static final int ksad_photo_comment_like_button_2_selected = 0x7f070172;

  public static final int ksad_photo_comment_list_panel_close_btn_night = 0x7f070173;

  public static final int ksad_photo_comment_list_panel_close_btn_normal = 0x7f070174;

  public static final int ksad_photo_default_author_icon = 0x7f070175;

  public static final int ksad_photo_default_author_icon_2 = 0x7f070176;

  public static final int ksad_photo_detail_bottom_mask_bg = 0x7f070177;

  public static final int ksad_photo_detail_top_mask_bg = 0x7f070178;

  public static final int ksad_photo_hot_enter_label = 0x7f070179;

  public static final int ksad_photo_like_button_2_normal = 0x7f07017a;

  public static final int ksad_photo_like_button_2_selected = 0x7f07017b;

  public static final int ksad_photo_look_related_bottom_button = 0x7f07017c;

  public static final int ksad_photo_more_button_2_bg = 0x7f07017d;

  public static final int ksad_photo_more_button_normal = 0x7f07017e;

  public static final int ksad_photo_more_button_pressed = 0x7f07017f;

  /**
   * ksad_photo_related_cover_bg (0x180) and ksad_realted_video_cover_bg (0x18d) are two different
   * constants with different values. A lookup must use the exact spelling of the field it wants.
   */
  public static final int ksad_photo_related_cover_bg = 0x7f070180;

  public static final int ksad_photo_video_play_icon = 0x7f070181;

  public static final int ksad_photo_video_play_icon_2 = 0x7f070182;

  public static final int ksad_profile_author_icon = 0x7f070183;

  public static final int ksad_profile_author_shield_image = 0x7f070184;

  public static final int ksad_profile_like_icon = 0x7f070185;

  public static final int ksad_profile_nav_btn_back_shadow = 0x7f070186;

  public static final int ksad_profile_nav_btn_back_white = 0x7f070187;

  public static final int ksad_profile_nav_btn_more_shadow = 0x7f070188;

  public static final int ksad_profile_nav_btn_more_white = 0x7f070189;

  public static final int ksad_profile_shield_relief_btn_bg = 0x7f07018a;

  public static final int ksad_profile_watched_icon = 0x7f07018b;

  public static final int ksad_progress_panel_bg = 0x7f07018c;

  public static final int ksad_realted_video_cover_bg = 0x7f07018d;

  public static final int ksad_reflux_actionbar_bg = 0x7f07018e;

  public static final int ksad_reflux_card_cover = 0x7f07018f;

  public static final int ksad_reflux_card_divider = 0x7f070190;

  public static final int ksad_reflux_left_app_download_before_bg = 0x7f070191;

  public static final int ksad_reflux_left_download_progress = 0x7f070192;

  public static final int ksad_reflux_title_bg = 0x7f070193;

  public static final int ksad_reflux_top_app_download_before_bg = 0x7f070194;

  public static final int ksad_reflux_top_download_progress = 0x7f070195;

  /**
   * First of 40 refresh_gradient frames, 000 through 039, at 0x196 through 0x1bd with no gaps.
   * Within this set, frame n is 0x7f070196 + n. For example, frame 017 is 0x196 + 0x11 = 0x1a7,
   * which matches the field below. Going past 039 leaves the set: 0x196 + 40 = 0x1be is
   * refresh_grey_000.
   */
  public static final int ksad_refresh_gradient_000 = 0x7f070196;

  public static final int ksad_refresh_gradient_001 = 0x7f070197;

  public static final int ksad_refresh_gradient_002 = 0x7f070198;

  public static final int ksad_refresh_gradient_003 = 0x7f070199;

  public static final int ksad_refresh_gradient_004 = 0x7f07019a;

  public static final int ksad_refresh_gradient_005 = 0x7f07019b;

  public static final int ksad_refresh_gradient_006 = 0x7f07019c;

  public static final int ksad_refresh_gradient_007 = 0x7f07019d;

  public static final int ksad_refresh_gradient_008 = 0x7f07019e;

  public static final int ksad_refresh_gradient_009 = 0x7f07019f;

  public static final int ksad_refresh_gradient_010 = 0x7f0701a0;

  public static final int ksad_refresh_gradient_011 = 0x7f0701a1;

  public static final int ksad_refresh_gradient_012 = 0x7f0701a2;

  public static final int ksad_refresh_gradient_013 = 0x7f0701a3;

  public static final int ksad_refresh_gradient_014 = 0x7f0701a4;

  public static final int ksad_refresh_gradient_015 = 0x7f0701a5;

  public static final int ksad_refresh_gradient_016 = 0x7f0701a6;

  public static final int ksad_refresh_gradient_017 = 0x7f0701a7;

  public static final int ksad_refresh_gradient_018 = 0x7f0701a8;

  public static final int ksad_refresh_gradient_019 = 0x7f0701a9;

  public static final int ksad_refresh_gradient_020 = 0x7f0701aa;

  public static final int ksad_refresh_gradient_021 = 0x7f0701ab;

  public static final int ksad_refresh_gradient_022 = 0x7f0701ac;

  public static final int ksad_refresh_gradient_023 = 0x7f0701ad;

  public static final int ksad_refresh_gradient_024 = 0x7f0701ae;

  public static final int ksad_refresh_gradient_025 = 0x7f0701af;

  public static final int ksad_refresh_gradient_026 = 0x7f0701b0;

  public static final int ksad_refresh_gradient_027 = 0x7f0701b1;

  public static final int ksad_refresh_gradient_028 = 0x7f0701b2;

  public static final int ksad_refresh_gradient_029 = 0x7f0701b3;

  public static final int ksad_refresh_gradient_030 = 0x7f0701b4;

  public static final int ksad_refresh_gradient_031 = 0x7f0701b5;

  public static final int ksad_refresh_gradient_032 = 0x7f0701b6;

  public static final int ksad_refresh_gradient_033 = 0x7f0701b7;

  public static final int ksad_refresh_gradient_034 = 0x7f0701b8;

  public static final int ksad_refresh_gradient_035 = 0x7f0701b9;

  public static final int ksad_refresh_gradient_036 = 0x7f0701ba;

  public static final int ksad_refresh_gradient_037 = 0x7f0701bb;

  public static final int ksad_refresh_gradient_038 = 0x7f0701bc;

  public static final int ksad_refresh_gradient_039 = 0x7f0701bd;

  /**
   * The grey frames follow straight on, 40 entries from 0x1be to 0x1e5. So frame n is 0x7f0701be +
   * n, and for example grey_010 works out to 0x1be + 10 = 0x1c8.
   */
  public static final int ksad_refresh_grey_000 = 0x7f0701be;

  public static final int ksad_refresh_grey_001 = 0x7f0701bf;

  public static final int ksad_refresh_grey_002 = 0x7f0701c0;

  public static final int ksad_refresh_grey_003 = 0x7f0701c1;

  public static final int ksad_refresh_grey_004 = 0x7f0701c2;

  public static final int ksad_refresh_grey_005 = 0x7f0701c3;

  public static final int ksad_refresh_grey_006 = 0x7f0701c4;

  public static final int ksad_refresh_grey_007 = 0x7f0701c5;

  public static final int ksad_refresh_grey_008 = 0x7f0701c6;

  public static final int ksad_refresh_grey_009 = 0x7f0701c7;

  public static final int ksad_refresh_grey_010 = 0x7f0701c8;

  public static final int ksad_refresh_grey_011 = 0x7f0701c9;

  public static final int ksad_refresh_grey_012 = 0x7f0701ca;

  public static final int ksad_refresh_grey_013 = 0x7f0701cb;

  public static final int ksad_refresh_grey_014 = 0x7f0701cc;

  public static final int ksad_refresh_grey_015 = 0x7f0701cd;

  public static final int ksad_refresh_grey_016 = 0x7f0701ce;

  public static final int ksad_refresh_grey_017 = 0x7f0701cf;

  public static final int ksad_refresh_grey_018 = 0x7f0701d0;

  public static final int ksad_refresh_grey_019 = 0x7f0701d1;

  public static final int ksad_refresh_grey_020 = 0x7f0701d2;

  public static final int ksad_refresh_grey_021 = 0x7f0701d3;

  public static final int ksad_refresh_grey_022 = 0x7f0701d4;

  public static final int ksad_refresh_grey_023 = 0x7f0701d5;

  public static final int ksad_refresh_grey_024 = 0x7f0701d6;

  public static final int ksad_refresh_grey_025 = 0x7f0701d7;

  public static final int ksad_refresh_grey_026 = 0x7f0701d8;

  public static final int ksad_refresh_grey_027 = 0x7f0701d9;

  public static final int ksad_refresh_grey_028 = 0x7f0701da;

  public static final int ksad_refresh_grey_029 = 0x7f0701db;

  public static final int ksad_refresh_grey_030 = 0x7f0701dc;

  public static final int ksad_refresh_grey_031 = 0x7f0701dd;

  public static final int ksad_refresh_grey_032 = 0x7f0701de;

  public static final int ksad_refresh_grey_033 = 0x7f0701df;

  public static final int ksad_refresh_grey_034 = 0x7f0701e0;

  public static final int ksad_refresh_grey_035 = 0x7f0701e1;

  public static final int ksad_refresh_grey_036 = 0x7f0701e2;

  public static final int ksad_refresh_grey_037 = 0x7f0701e3;

  public static final int ksad_refresh_grey_038 = 0x7f0701e4;

  public static final int ksad_refresh_grey_039 = 0x7f0701e5;

  /**
   * The live frames are another run of 40, starting at base 0x1e6 and ending at 0x20d. Frame n is
   * 0x7f0701e6 + n for n from 0 to 39.
   */
  public static final int ksad_refresh_live_000 = 0x7f0701e6;

  public static final int ksad_refresh_live_001 = 0x7f0701e7;

  public static final int ksad_refresh_live_002 = 0x7f0701e8;

  public static final int ksad_refresh_live_003 = 0x7f0701e9;

  public static final int ksad_refresh_live_004 = 0x7f0701ea;

  public static final int ksad_refresh_live_005 = 0x7f0701eb;

  public static final int ksad_refresh_live_006 = 0x7f0701ec;

  public static final int ksad_refresh_live_007 = 0x7f0701ed;

  public static final int ksad_refresh_live_008 = 0x7f0701ee;

  public static final int ksad_refresh_live_009 = 0x7f0701ef;

  public static final int ksad_refresh_live_010 = 0x7f0701f0;

  public static final int ksad_refresh_live_011 = 0x7f0701f1;

  public static final int ksad_refresh_live_012 = 0x7f0701f2;

  public static final int ksad_refresh_live_013 = 0x7f0701f3;

  public static final int ksad_refresh_live_014 = 0x7f0701f4;

  public static final int ksad_refresh_live_015 = 0x7f0701f5;

  public static final int ksad_refresh_live_016 = 0x7f0701f6;

  public static final int ksad_refresh_live_017 = 0x7f0701f7;

  public static final int ksad_refresh_live_018 = 0x7f0701f8;

  public static final int ksad_refresh_live_019 = 0x7f0701f9;

  public static final int ksad_refresh_live_020 = 0x7f0701fa;

  public static final int ksad_refresh_live_021 = 0x7f0701fb;

  public static final int ksad_refresh_live_022 = 0x7f0701fc;

  public static final int ksad_refresh_live_023 = 0x7f0701fd;

  public static final int ksad_refresh_live_024 = 0x7f0701fe;

  public static final int ksad_refresh_live_025 = 0x7f0701ff;

  /**
   * Here the low 16 bits go from 0x01ff (live_025) to 0x0200 (live_026). The carry stays inside
   * the entry field and leaves the 0x7f07 prefix unchanged, since the largest entry in this class,
   * 0x2e1, is far below the 16-bit limit.
   */
  public static final int ksad_refresh_live_026 = 0x7f070200;

  public static final int ksad_refresh_live_027 = 0x7f070201;

  public static final int ksad_refresh_live_028 = 0x7f070202;

  public static final int ksad_refresh_live_029 = 0x7f070203;

  public static final int ksad_refresh_live_030 = 0x7f070204;

  public static final int ksad_refresh_live_031 = 0x7f070205;

  public static final int ksad_refresh_live_032 = 0x7f070206;

  public static final int ksad_refresh_live_033 = 0x7f070207;

  public static final int ksad_refresh_live_034 = 0x7f070208;

  public static final int ksad_refresh_live_035 = 0x7f070209;

  public static final int ksad_refresh_live_036 = 0x7f07020a;

  public static final int ksad_refresh_live_037 = 0x7f07020b;

  public static final int ksad_refresh_live_038 = 0x7f07020c;

  public static final int ksad_refresh_live_039 = 0x7f07020d;

  /**
   * Last set of 40 frames, 0x20e to 0x235. Taken together the four frame sets fill 160 consecutive
   * IDs from 0x196 to 0x235. An offset added to any one base stays within its own set only for n
   * from 0 to 39.
   */
  public static final int ksad_refresh_white_000 = 0x7f07020e;

  public static final int ksad_refresh_white_001 = 0x7f07020f;

  public static final int ksad_refresh_white_002 = 0x7f070210;

  public static final int ksad_refresh_white_003 = 0x7f070211;

  public static final int ksad_refresh_white_004 = 0x7f070212;

  public static final int ksad_refresh_white_005 = 0x7f070213;

  public static final int ksad_refresh_white_006 = 0x7f070214;

  public static final int ksad_refresh_white_007 = 0x7f070215;

  public static final int ksad_refresh_white_008 = 0x7f070216;

  public static final int ksad_refresh_white_009 = 0x7f070217;

  public static final int ksad_refresh_white_010 = 0x7f070218;

  public static final int ksad_refresh_white_011 = 0x7f070219;

  public static final int ksad_refresh_white_012 = 0x7f07021a;

  public static final int ksad_refresh_white_013 = 0x7f07021b;

  public static final int ksad_refresh_white_014 = 0x7f07021c;

  public static final int ksad_refresh_white_015 = 0x7f07021d;

  public static final int ksad_refresh_white_016 = 0x7f07021e;

  public static final int ksad_refresh_white_017 = 0x7f07021f;

  public static final int ksad_refresh_white_018 = 0x7f070220;

  public static final int ksad_refresh_white_019 = 0x7f070221;

  public static final int ksad_refresh_white_020 = 0x7f070222;

  public static final int ksad_refresh_white_021 = 0x7f070223;

  public static final int ksad_refresh_white_022 = 0x7f070224;

  public static final int ksad_refresh_white_023 = 0x7f070225;

  public static final int ksad_refresh_white_024 = 0x7f070226;

  public static final int ksad_refresh_white_025 = 0x7f070227;

  public static final int ksad_refresh_white_026 = 0x7f070228;

  public static final int ksad_refresh_white_027 = 0x7f070229;

  public static final int ksad_refresh_white_028 = 0x7f07022a;

  public static final int ksad_refresh_white_029 = 0x7f07022b;

  public static final int ksad_refresh_white_030 = 0x7f07022c;

  public static final int ksad_refresh_white_031 = 0x7f07022d;

  public static final int ksad_refresh_white_032 = 0x7f07022e;

  public static final int ksad_refresh_white_033 = 0x7f07022f;

  public static final int ksad_refresh_white_034 = 0x7f070230;

  public static final int ksad_refresh_white_035 = 0x7f070231;

  public static final int ksad_refresh_white_036 = 0x7f070232;

  public static final int ksad_refresh_white_037 = 0x7f070233;

  public static final int ksad_refresh_white_038 = 0x7f070234;

  public static final int ksad_refresh_white_039 = 0x7f070235;

  /**
   * Ordinary ksad_ names resume at 0x236, immediately after the final white frame.
   */
  public static final int ksad_related_item_bottom_bg = 0x7f070236;

  public static final int ksad_related_panel_bg = 0x7f070237;

  public static final int ksad_reward_apk_rating_bar = 0x7f070238;

  public static final int ksad_reward_apk_stars_divider = 0x7f070239;

  public static final int ksad_reward_apk_tags_divider = 0x7f07023a;

  public static final int ksad_reward_call_bg = 0x7f07023b;

  public static final int ksad_reward_card_bg = 0x7f07023c;

  public static final int ksad_reward_card_close = 0x7f07023d;

  public static final int ksad_reward_card_tag_bg = 0x7f07023e;

  public static final int ksad_reward_dialog_image = 0x7f07023f;

  public static final int ksad_reward_end_replay = 0x7f070240;

  public static final int ksad_reward_follow_add = 0x7f070241;

  public static final int ksad_reward_follow_arrow_down = 0x7f070242;

  public static final int ksad_reward_follow_arrow_down_orange = 0x7f070243;

  public static final int ksad_reward_icon_detail = 0x7f070244;

  public static final int ksad_reward_icon_end = 0x7f070245;

  public static final int ksad_reward_install_btn_bg = 0x7f070246;

  public static final int ksad_reward_open_land_page_time_bg = 0x7f070247;

  public static final int ksad_reward_order_card_coupon_divider = 0x7f070248;

  public static final int ksad_reward_reflux_recommand = 0x7f070249;

  public static final int ksad_reward_reflux_title_close = 0x7f07024a;

  public static final int ksad_reward_step_big_icon_forground = 0x7f07024b;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f07024c;

  public static final int ksad_reward_step_icon_checked = 0x7f07024d;

  public static final int ksad_reward_task_dialog_bg = 0x7f07024e;

  public static final int ksad_round_light = 0x7f07024f;

  public static final int ksad_sdk_logo = 0x7f070250;

  public static final int ksad_seekbar_btn_slider = 0x7f070251;

  public static final int ksad_seekbar_btn_slider_gray = 0x7f070252;

  public static final int ksad_shake_bg = 0x7f070253;

  public static final int ksad_shake_layout_bg = 0x7f070254;

  public static final int ksad_skip_view_bg = 0x7f070255;

  public static final int ksad_slide_profile_corner_left_bottom = 0x7f070256;

  public static final int ksad_slide_profile_corner_left_top = 0x7f070257;

  public static final int ksad_slide_profile_corner_right_bottom = 0x7f070258;

  public static final int ksad_slide_profile_corner_right_top = 0x7f070259;

  public static final int ksad_slide_profile_item_bg = 0x7f07025a;

  public static final int ksad_slide_profile_item_bg_normal = 0x7f07025b;

  public static final int ksad_slide_profile_item_bg_selected = 0x7f07025c;

  public static final int ksad_slide_profile_item_play_icon = 0x7f07025d;

  public static final int ksad_slide_profile_pause = 0x7f07025e;

  public static final int ksad_slide_profile_play = 0x7f07025f;

  /**
   * The splash sound constants do not group by meaning. ksad_splash_mute is 0x264 and its pressed
   * form 0x265, then ksad_splash_preload is 0x266, ksad_splash_sound_selector 0x267,
   * ksad_splash_unmute 0x268 and its pressed form 0x269. Sorting by name places the selector
   * between the mute and unmute pairs.
   */
  public static final int ksad_splash_actionbar_bg = 0x7f070260;

  public static final int ksad_splash_float_white_bg = 0x7f070261;

  public static final int ksad_splash_logo = 0x7f070262;

  public static final int ksad_splash_logo_bg = 0x7f070263;

  public static final int ksad_splash_mute = 0x7f070264;

  public static final int ksad_splash_mute_pressed = 0x7f070265;

  public static final int ksad_splash_preload = 0x7f070266;

  public static final int ksad_splash_sound_selector = 0x7f070267;

  public static final int ksad_splash_unmute = 0x7f070268;

  public static final int ksad_splash_unmute_pressed = 0x7f070269;

  public static final int ksad_splash_vplus_close = 0x7f07026a;

  public static final int ksad_star_checked = 0x7f07026b;

  public static final int ksad_star_unchecked = 0x7f07026c;

  public static final int ksad_stay_dialog_bg = 0x7f07026d;

  public static final int ksad_stay_dialog_close = 0x7f07026e;

  public static final int ksad_stay_dialog_header = 0x7f07026f;

  public static final int ksad_stay_dialog_positive_btn_bg = 0x7f070270;

  public static final int ksad_stay_dialog_right_arrow = 0x7f070271;

  public static final int ksad_toast_text = 0x7f070272;

  /**
   * The three trend list logos are consecutive, so logo k for k from 1 to 3 equals 0x7f070272 + k.
   * For example, logo_3 is 0x275. The next value, 0x276, is the panel background, not a fourth
   * logo.
   */
  public static final int ksad_trend_list_logo_1 = 0x7f070273;

  public static final int ksad_trend_list_logo_2 = 0x7f070274;

  public static final int ksad_trend_list_logo_3 = 0x7f070275;

  public static final int ksad_trend_list_panel_bg = 0x7f070276;

  public static final int ksad_trend_list_panel_close_button = 0x7f070277;

  public static final int ksad_trend_panel_item_cover_bg = 0x7f070278;

  public static final int ksad_trend_title_bg = 0x7f070279;

  public static final int ksad_trends_rolling_bg = 0x7f07027a;

  public static final int ksad_trends_rolling_up_arrow = 0x7f07027b;

  public static final int ksad_tube_channel_enter_icon = 0x7f07027c;

  /**
   * Plain and _dark tube variants sit side by side, for example 0x27c and 0x27d here. As with the
   * night variants, choosing between them is left to the calling code.
   */
  public static final int ksad_tube_channel_enter_icon_dark = 0x7f07027d;

  public static final int ksad_tube_cover_bg = 0x7f07027e;

  public static final int ksad_tube_detail_tag_bg = 0x7f07027f;

  public static final int ksad_tube_enter_bg = 0x7f070280;

  public static final int ksad_tube_enter_bg_dark = 0x7f070281;

  public static final int ksad_tube_enter_icon = 0x7f070282;

  public static final int ksad_tube_episode_cover_bg = 0x7f070283;

  public static final int ksad_tube_episode_more_button = 0x7f070284;

  public static final int ksad_tube_expand_arrow = 0x7f070285;

  public static final int ksad_tube_fragment_loading_masker = 0x7f070286;

  public static final int ksad_tube_hot_episode_name_right_drawable = 0x7f070287;

  public static final int ksad_tube_icon_back_black = 0x7f070288;

  public static final int ksad_tube_item_cover_gradient = 0x7f070289;

  public static final int ksad_tube_navi_back = 0x7f07028a;

  public static final int ksad_tube_page_back_icon = 0x7f07028b;

  public static final int ksad_tube_page_back_icon_dark = 0x7f07028c;

  public static final int ksad_tube_pannel_bg = 0x7f07028d;

  public static final int ksad_tube_pannel_bg_dark = 0x7f07028e;

  public static final int ksad_tube_pannel_collapse_arrow = 0x7f07028f;

  public static final int ksad_tube_pannel_collapse_arrow_dark = 0x7f070290;

  public static final int ksad_tube_pannel_enter_bg = 0x7f070291;

  public static final int ksad_tube_pannel_item_view_count_icon = 0x7f070292;

  public static final int ksad_tube_pannel_item_view_count_icon_dark = 0x7f070293;

  public static final int ksad_tube_play_icon = 0x7f070294;

  public static final int ksad_tube_trend_episode_cover_marker_bg = 0x7f070295;

  public static final int ksad_tube_trend_title_drawable = 0x7f070296;

  public static final int ksad_universal_icon_closepanel_grey_s_normal = 0x7f070297;

  public static final int ksad_video_actionbar_app_progress = 0x7f070298;

  public static final int ksad_video_actionbar_cover_bg = 0x7f070299;

  public static final int ksad_video_actionbar_cover_normal = 0x7f07029a;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f07029b;

  public static final int ksad_video_actionbar_h5_bg = 0x7f07029c;

  /**
   * The sizes 12, 16 and 20 in these names map to 0x29d, 0x29e and 0x29f. That order matches the
   * numbers only because the digit strings also sort in that order.
   */
  public static final int ksad_video_app_12_bg = 0x7f07029d;

  public static final int ksad_video_app_16_bg = 0x7f07029e;

  public static final int ksad_video_app_20_bg = 0x7f07029f;

  public static final int ksad_video_btn_bg = 0x7f0702a0;

  public static final int ksad_video_closedialog_bg = 0x7f0702a1;

  public static final int ksad_video_install_bg = 0x7f0702a2;

  public static final int ksad_video_play = 0x7f0702a3;

  public static final int ksad_video_player_back_btn = 0x7f0702a4;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f0702a5;

  public static final int ksad_video_player_fullscreen_btn = 0x7f0702a6;

  public static final int ksad_video_player_pause_btn = 0x7f0702a7;

  public static final int ksad_video_player_pause_center = 0x7f0702a8;

  public static final int ksad_video_player_play_btn = 0x7f0702a9;

  public static final int ksad_video_player_play_center = 0x7f0702aa;

  public static final int ksad_video_progress = 0x7f0702ab;

  public static final int ksad_video_progress_normal = 0x7f0702ac;

  public static final int ksad_video_reward_icon = 0x7f0702ad;

  public static final int ksad_video_seek_line = 0x7f0702ae;

  public static final int ksad_video_skip_icon = 0x7f0702af;

  public static final int ksad_video_sound_close = 0x7f0702b0;

  public static final int ksad_video_sound_open = 0x7f0702b1;

  /**
   * ksad_video_sound_selector (0x2b2) follows ksad_video_sound_close (0x2b0) and
   * ksad_video_sound_open (0x2b1), because "selector" sorts after "close" and "open".
   */
  public static final int ksad_video_sound_selector = 0x7f0702b2;

  public static final int ksad_video_water_mark_icon = 0x7f0702b3;

  public static final int ksad_wallpaper_icon = 0x7f0702b4;

  public static final int ksad_water_logo = 0x7f0702b5;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f0702b6;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f0702b7;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f0702b8;

  public static final int ksad_web_tip_bar_close_button = 0x7f0702b9;

  public static final int ksad_webview_titlebar_back = 0x7f0702ba;

  /**
   * Last ksad_ constant, entry 0x2bb, which closes the unbroken run that began at 0x0000.
   */
  public static final int ksad_webview_titlebar_back_normal = 0x7f0702bb;

  /**
   * The value jumps from 0x2bb to 0x2bd here, and no field in this class holds 0x7f0702bc.
   * Deriving an ID by adding an offset to a neighbour is therefore unreliable across this step,
   * even though the entries on each side are contiguous.
   */
  public static final int notification_action_background = 0x7f0702bd;

  public static final int notification_bg = 0x7f0702be;

  public static final int notification_bg_low = 0x7f0702bf;

  public static final int notification_bg_low_normal = 0x7f0702c0;

  public static final int notification_bg_low_pressed = 0x7f0702c1;

  public static final int notification_bg_normal = 0x7f0702c2;

  public static final int notification_bg_normal_pressed = 0x7f0702c3;

  public static final int notification_icon_background = 0x7f0702c4;

  public static final int notification_template_icon_bg = 0x7f0702c5;

  public static final int notification_template_icon_low_bg = 0x7f0702c6;

  public static final int notification_tile_bg = 0x7f0702c7;

  /**
   * notify_panel_notification_icon_bg (0x2c8) comes after the eleven notification_ entries (0x2bd
   * to 0x2c7), because "notifi" sorts before "notify".
   */
  public static final int notify_panel_notification_icon_bg = 0x7f0702c8;

  /**
   * Five shape_ constants fill 0x2c9 through 0x2cd.
   */
  public static final int shape_btn_bg = 0x7f0702c9;

  public static final int shape_card_bg = 0x7f0702ca;

  public static final int shape_download_btn_bg = 0x7f0702cb;

  public static final int shape_full_skip_bg = 0x7f0702cc;

  public static final int shape_loading_bg = 0x7f0702cd;

  /**
   * tooltip_frame_dark (0x2ce) and tooltip_frame_light (0x2cf) are a plain pair with no pressed or
   * night forms.
   */
  public static final int tooltip_frame_dark = 0x7f0702ce;

  public static final int tooltip_frame_light = 0x7f0702cf;

  /**
   * The seven tt_appdownloader_ entries (0x2d0 to 0x2d6) come before the ttdownloader_ ones,
   * because the underscore character sorts before the letter d. The three
   * download_progress_bar_horizontal forms, plain, _new and _night, take 0x2d4, 0x2d5 and 0x2d6.
   */
  public static final int tt_appdownloader_action_bg = 0x7f0702d0;

  public static final int tt_appdownloader_action_new_bg = 0x7f0702d1;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0702d2;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f0702d3;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0702d4;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0702d5;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0702d6;

  /**
   * The ttdownloader_ group holds eleven constants from 0x2d7 to 0x2e1, and 0x2e1 is the highest
   * entry index in this class.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f0702d7;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0702d8;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f0702d9;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0702da;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0702db;

  public static final int ttdownloader_bg_transparent = 0x7f0702dc;

  public static final int ttdownloader_bg_white_corner = 0x7f0702dd;

  public static final int ttdownloader_dash_line = 0x7f0702de;

  public static final int ttdownloader_icon_back_arrow = 0x7f0702df;

  public static final int ttdownloader_icon_download = 0x7f0702e0;

  public static final int ttdownloader_icon_yes = 0x7f0702e1;

  /**
   * The private, empty constructor stops code in other classes from creating an instance. Only
   * code inside this class could call it, and none does, so the type is only ever used through its
   * static fields.
   */
  private R$drawable() {}
}
