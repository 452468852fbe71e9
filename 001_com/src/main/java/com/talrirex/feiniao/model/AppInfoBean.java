/*
 * Plain mutable holder: fields stay unset until a caller assigns them.
 */
package com.talrirex.feiniao.model;

/**
 * One installed app.
 */
public class AppInfoBean {
    public String appPackageName;
    public String appVersionName;
    public String appName;
    public int appVersionCode;
}
