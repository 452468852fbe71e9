/*
 * Holds integer identifiers for animation resources, one public static final int per name, in a
 * class that cannot be instantiated. Here declaration order matches alphabetical name order, and
 * the values rise by one along it, from 2130771968 for abc_fade_in to 2130772004 for slide_up.
 * Callers read the constants directly, so the numbers end up in their compiled code.
 */
package cn.xg.video;

/**
 * 动画
 * */
public final class R$anim {
  /**
   * As a compile-time constant this value is inlined wherever it is read, so changing it here
   * leaves callers that were already built holding the old number.
   */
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

  /**
   * Every id in the class is distinct: the 37 names map onto the 37 consecutive values from
   * 2130771968 to 2130772004.
   */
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

  /**
   * fragment_fast_out_extra_slow_in sits at 2130772000, so this entry continues the one-step
   * sequence at 2130772001.
   */
  public static final int sigmob_dialog_slide_in_bottom = 2130772001;

  public static final int sigmob_dialog_slide_out_bottom = 2130772002;

  public static final int slide_right_in = 2130772003;

  public static final int slide_up = 2130772004;

  /**
   * The private constructor blocks instances; only the static fields are reachable.
   */
  private R$anim() {
  }
}
