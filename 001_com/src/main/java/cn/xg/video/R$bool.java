/*
 * Holds int identifiers, 2130968576 to 2130968581 in name order, for six boolean resources; each
 * field identifies a boolean and is not the boolean itself.
 */
package cn.xg.video;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 2130968576;

  public static final int abc_config_actionMenuItemAllCaps = 2130968577;

  public static final int enable_system_alarm_service_default = 2130968578;

  public static final int enable_system_foreground_service_default = 2130968579;

  public static final int enable_system_job_service_default = 2130968580;

  public static final int workmanager_test_configuration = 2130968581;

  private R$bool() {
  }
}
