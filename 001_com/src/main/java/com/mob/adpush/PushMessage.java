/*
 * Turns a pushed JSON payload into a flat message object. parse reads three layers: the top-level
 * fields, then an extras map with hook strings, a per-app-key percent list, a close time and a
 * server time, then a content string that is itself JSON and is parsed again. Missing or wrongly
 * typed values fall back to defaults through the two typed getters. Any exception that escapes is
 * logged, and parse returns null.
 */
package com.mob.adpush;

import com.mob.adpush.utils.AdLogger;
import com.mob.tools.cache.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 推送消息(行为推送、应用内通知消息)
 */
public class PushMessage implements Serializable {

    /** 唯一推送ID */
    public long uniqueId;
    /** 推送的标题 */
    public String title;
    /** 推送任务id */
    public String workId;
    /** 推送类型 */
    public int type;
    public int adForm;
    /** 广告实例id */
    public int advId;
    /** 类型风格 */
    public int adStyle;
    /** 消息内容 */
    public String content;
    /** 推送小图标 */
    public String littleIcon;
    /** 推送图片 */
    public String largeIcon;
    /** 点击后跳转的应用内路径 */
    public String deepLink;
    /** 点击后跳转的H5路径 */
    public String landingLink;
    /** 应用内消息的显示时长 */
    public int showTime;
    /** 图片位置 */
    public int photoLocation;
    /** 消息打开方式 */
    public int openType;
    /** 时间展示形式 */
    public int timeShowType;
    /** 消息关闭方式 */
    public int closeType;
    /** 服务器系统时间 */
    public long serverSysTime;
    /** 应用名称是否显示 */
    public int appNameShowType;
    /** 应用名称 */
    public String appName;
    /** 展示Hook */
    public String showHook;
    /** 点击Hook */
    public String clickHook;
    /** 到达hook */
    public String clientArriveHook;
    /** hook的key */
    public String hookKey;
    /** 按appkey配置的比例 */
    public float percent = 1.0f;
    /** 客户端自动关闭广告时间 */
    public long clientCloseTime = 0L;

    /**
     * workId is stored as given rather than read from the JSON; the result is either a fully built
     * message or null, never a half-filled one.
     */
    public static PushMessage parse(String json, String workId) {
        try {
            // 第一层
            JsonHelper jh = new JsonHelper();
            HashMap<String, Object> data = jh.fromJson(json);
            PushMessage message = new PushMessage();
            message.workId = workId;
            // uniqueId is taken only when the parser produced a Long; an Integer or string value
            // leaves it at 0.
            message.uniqueId = (data != null && data.containsKey("uniqueId") && data.get("uniqueId") instanceof Long)
                    ? (long) data.get("uniqueId")
                    : 0;
            message.type = getInt(data, "type", 0);

            // 第二层 extras
            HashMap<String, Object> extras;
            try {
                // A missing or non-map extras value gives an empty map, so the hook fields below
                // become empty strings rather than null.
                extras = data != null && data.containsKey("extras") && data.get("extras") instanceof HashMap
                        ? (HashMap<String, Object>) data.get("extras")
                        : new HashMap<String, Object>();
            } catch (Throwable t) {
                extras = new HashMap<>();
            }
            message.clickHook = getString(extras, "click_hook");
            message.showHook = getString(extras, "show_hook");
            message.clientArriveHook = getString(extras, "client_arrive_hook");
            message.hookKey = getString(extras, "hook_key");
            String jsonArray;
            ArrayList<HashMap<String, Object>> percentConfig;
            try {
                // percent_config arrives as a JSON string holding an array and is parsed a second
                // time; if it is absent or that parse throws, the list is empty and percent keeps
                // its default of 1.0.
                jsonArray = extras != null && extras.containsKey("percent_config") && extras.get("percent_config") instanceof String
                        ? (String) extras.get("percent_config")
                        : null;
                if (jsonArray != null) {
                    JsonHelper arrayHelper = new JsonHelper();
                    percentConfig = (ArrayList<HashMap<String, Object>>) arrayHelper.fromJson(jsonArray, ArrayList.class);
                } else {
                    percentConfig = new ArrayList<>();
                }
            } catch (Throwable t) {
                percentConfig = new ArrayList<>();

            }
            // As with uniqueId, the close time is accepted only as a Long and otherwise stays 0.
            long clientCloseTime = extras != null && extras.containsKey("clientCloseTime_config") && extras.get("clientCloseTime_config") instanceof Long
                    ? (long) extras.get("clientCloseTime_config")
                    : 0;
            message.clientCloseTime = clientCloseTime;
            // Each entry's appkey is compared with the current app key, and the last match wins; a
            // value of 50 gives a percent of 0.5, while a non-Integer value throws and makes parse
            // return null.
            for (HashMap<String, Object> percentItem : percentConfig) {
                if (com.mob.b_2.l().equals(percentItem.get("appkey"))) {
                    message.percent = (int) percentItem.get("percent") / 100.0f;
                }
            }
            // A missing server time comes back as an empty string, which Long.parseLong rejects;
            // that exception is swallowed, so serverSysTime stays 0.
            String serverTime = getString(extras, "server_sys_time");
            try {
                message.serverSysTime = Long.parseLong(serverTime);
            } catch (Throwable ignored) {
            }

            // 第二层 content
            HashMap<String, Object> content = jh.fromJson(getString(data, "content"));
            // appNameShowType defaults to 1 when absent, while every other integer read from
            // content defaults to 0.
            message.appNameShowType = getInt(content, "appNameShowType", 1);
            message.appName = getString(content, "appName");
            message.advId = getInt(content, "advId", 0);
            message.adForm = getInt(content, "adForm", 0);
            message.adStyle = getInt(content, "adStyle", 0);
            message.content = getString(content, "content");
            message.title = getString(content, "title");
            message.littleIcon = getString(content, "littleIcon");
            message.largeIcon = getString(content, "largeIcon");
            message.deepLink = getString(content, "deepLink");
            message.landingLink = getString(content, "landingLink");
            message.photoLocation = getInt(content, "photoLocation", 0);
            message.openType = getInt(content, "openType", 0);
            message.timeShowType = getInt(content, "timeShowType", 0);
            message.showTime = getInt(content, "showTime", 0);
            message.closeType = getInt(content, "closeType", 0);

            return message;
        } catch (Throwable t) {
            AdLogger.getInstance().error(t);
        }
        return null;
    }

    /**
     * Returns the value only when it is a String; a null map, a missing key or another type all
     * give an empty string.
     */
    private static String getString(HashMap<String, Object> sourceMap, String key) {
        return sourceMap != null && sourceMap.containsKey(key) && sourceMap.get(key) instanceof String ? (String) sourceMap.get(key) : "";
    }

    /**
     * Accepts only Integer values, so a Long or Double under the key returns defaultValue just as
     * a missing key does.
     */
    private static int getInt(HashMap<String, Object> sourceMap, String key, int defaultValue) {
        return sourceMap != null && sourceMap.containsKey(key) && sourceMap.get(key) instanceof Integer ? (int) sourceMap.get(key) : defaultValue;
    }

    @Override
    public String toString() {
        return "PushMessage{" +
                "title='" + title + '\'' +
                ", workId='" + workId + '\'' +
                ", type=" + type +
                ", advId=" + advId +
                ", uniqueId=" + uniqueId +
                '}';
    }
}
