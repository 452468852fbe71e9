/*
 * Holds integer identifiers for seven animator resources, numbered 2130837504 to 2130837510 in
 * name order, in a class whose private constructor prevents instances.
 */
package cn.xg.video;

public final class R$animator {
  public static final int fragment_close_enter = 2130837504;

  public static final int fragment_close_exit = 2130837505;

  public static final int fragment_fade_enter = 2130837506;

  public static final int fragment_fade_exit = 2130837507;

  public static final int fragment_open_enter = 2130837508;

  public static final int fragment_open_exit = 2130837509;

  public static final int ksad_design_appbar_state_list_animator = 2130837510;

  private R$animator() {
  }
}
