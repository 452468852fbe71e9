/*
 * Turns JSON response strings into model objects for three cases: a splash ad config, app-level
 * init switches and reward-video ad data. Each method reads fields with opt getters, so absent
 * keys become 0 or "" instead of failing. A malformed body is reported as error 1007 through the
 * listener passed in. The two ad parsers read the same shape: a top-level object whose "data"
 * object carries picture URLs, timing, action, link and download-app fields. Both fill in
 * placeholders in the deep link before storing it.
 */
package com.talrirex.feiniao.parser;

import com.talrirex.feiniao.ad.ErrorMessage;
import com.talrirex.feiniao.ad.listener.CountdownListener;
import com.talrirex.feiniao.ad.listener.InitListener;
import com.talrirex.feiniao.ad.listener.SplashListener;
import com.talrirex.feiniao.model.ad.AdConfigResponse;
import com.talrirex.feiniao.model.ad.AdResponse;
import com.talrirex.feiniao.model.ad.AppConfigResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdResponseParser {

  /**
   * On failure the listener gets 1007 and a response is still returned, but its config is null
   * because the assignment below is skipped. Without a "data" object, the config is an empty
   * AdConfig.
   */
  public static AdConfigResponse parseAdResponse(String result, SplashListener splashListener) {
    AdConfigResponse adConfigResponse = new AdConfigResponse();
    try {
      JSONObject jsonObj = new JSONObject(result);
      boolean flag = jsonObj.optBoolean("flag");
      int code_ = jsonObj.optInt("code");
      String message = jsonObj.optString("message");
      int count = jsonObj.optInt("count");

      AdConfigResponse.AdConfig adConfig = new AdConfigResponse.AdConfig();
      JSONObject jsonObject = jsonObj.optJSONObject("data");
      if (jsonObject != null) {
        List<String> pictureUrls = new ArrayList<>();
        JSONArray picArr = jsonObject.optJSONArray("pictureUrls");
        if (picArr != null && picArr.length() > 0) {
          for (int i = 0; i < picArr.length(); i++) {
            // The cast throws ClassCastException for a non-string element. That is caught below
            // and turns the whole parse into error 1007.
            pictureUrls.add((String) picArr.get(i));
          }
        }
        // Keys missing from "data" read as 0 or "". No range is checked, so a negative
        // countdownTime passes through unchanged.
        int countdownTime = jsonObject.optInt("countdownTime");
        int materialType = jsonObject.optInt("materialType");
        String videoUrl = jsonObject.optString("videoUrl");
        int videoTime = jsonObject.optInt("videoTime");
        String videoPic = jsonObject.optString("videoPicture");
        int actionType = jsonObject.optInt("actionType");
        String deepLink = jsonObject.optString("deepLink");
        String h5Url = jsonObject.optString("h5Url");

        AdConfigResponse.AdConfig.AdConfigExtra adConfigExtra = new AdConfigResponse.AdConfig.AdConfigExtra();
        JSONObject appObj = jsonObject.optJSONObject("downloadApps");
        // Without "downloadApps", the extra is still attached but its app name and package stay
        // unset.
        if (appObj != null) {
          String appIcon = appObj.optString("appIcon");
          String appName = appObj.optString("appName");
          String appPackName = appObj.optString("appPackName");
          String appBrief = appObj.optString("appBrief");
          String appURL = appObj.optString("appURL");

          adConfigExtra.appName = appName;
          adConfigExtra.packageName = appPackName;
        }
        String flyerLOGO = jsonObject.optString("flyerLOGO");
        int type = jsonObject.optInt("type");
        String uuid = jsonObject.optString("uuid");
        String logo = jsonObject.optString("logo");
        int isPlayClick = jsonObject.optInt("isPlayClick");
        int delayPlay = jsonObject.optInt("delayPlay");
        int isAutoRouse = jsonObject.optInt("isAutoRouse");
        int isOpenDpH5 = jsonObject.optInt("isOpenDpH5");
        int isCloseGuide = jsonObject.optInt("isCloseGuide");

        adConfig.extra = adConfigExtra;//download data
        adConfig.pictureUrls = pictureUrls;
        adConfig.countdownTime = countdownTime;
        adConfig.actionType = actionType;
        adConfig.h5Url = h5Url;
        adConfig.isOpenDpH5 = isOpenDpH5;
        // Click-coordinate placeholders become -999 and time placeholders the current time. For
        // example, "...&ts=__MS_EVENT_SEC__" at 1700000000123 ms becomes "...&ts=1700000000".
        // replaceAll takes a regex, which works here because the placeholders contain no special
        // characters.
        String deep = deepLink.replaceAll("__DOWN_Y__", "-999")
          .replaceAll("__DOWN_X__", "-999")
          .replaceAll("__UP_X__", "-999")
          .replaceAll("__UP_Y__", "-999")
          .replaceAll("__MS_EVENT_SEC__", String.valueOf(System.currentTimeMillis() / 1000))
          .replaceAll("__MS_EVENT_MSEC__", String.valueOf(System.currentTimeMillis()));
        adConfig.deepLink = deep;

        adConfig.flyerLogo = flyerLOGO;
        adConfig.type = type;
        adConfig.uuid = uuid;
      }
      adConfigResponse.config = adConfig;

    } catch (Exception e) {
      if (splashListener != null) {
        splashListener.onError(new ErrorMessage(1007, "full json error"));
      }
    }
    return adConfigResponse;
  }

  /**
   * Parses the app-level switches from the init JSON. Keys that are missing read as 0. On a parse
   * failure the init listener receives error 1007 and null is returned.
   */
  public static AppConfigResponse parseInitResponse(String result, InitListener splashListener) {
    AppConfigResponse appConfigResponse = new AppConfigResponse();
    try {
      JSONObject jsonObj = new JSONObject(result);
      int id = jsonObj.optInt("id");
      String appId = jsonObj.optString("appId");
      int banner = jsonObj.optInt("banner");
      int informationFlow = jsonObj.optInt("informationFlow");
      int insideLog = jsonObj.optInt("insideLog");
      int isUploadEvent = jsonObj.optInt("isUploadEvent");
      int log = jsonObj.optInt("log");
      int mediaId = jsonObj.optInt("mediaId");
      int rewardedVideo = jsonObj.optInt("rewardedVideo");
      int screen = jsonObj.optInt("screen");
      int tablePlaque = jsonObj.optInt("tablePlaque");

      // Only these eight switches are stored. optInt also yields 0 for a value it can't read as a
      // number, such as "yes".
      appConfigResponse.banner = banner;
      appConfigResponse.informationFlow = informationFlow;
      appConfigResponse.insideLog = insideLog;
      appConfigResponse.isUploadEvent = isUploadEvent;
      appConfigResponse.log = log;
      appConfigResponse.rewardedVideo = rewardedVideo;
      appConfigResponse.screen = screen;
      appConfigResponse.tablePlaque = tablePlaque;

    } catch (Exception e) {
      if (splashListener != null) {
        splashListener.onInitFail(new ErrorMessage(1007, "init json error"));
      }
      return null;
    }
    return appConfigResponse;
  }

  /**
   * Same JSON shape as parseAdResponse, read into an AdResponse.AdData.
   */
  public static AdResponse parseRewardVideoResponse(String rewardVideo, CountdownListener listener) {
    // As with the splash parser, a failure still returns the response object, with data left null.
    AdResponse adResponse = new AdResponse();
    try {
      JSONObject jsonObj = new JSONObject(rewardVideo);
      boolean flag = jsonObj.optBoolean("flag");
      int code_ = jsonObj.optInt("code");
      String message = jsonObj.optString("message");
      int count = jsonObj.optInt("count");

      AdResponse.AdData adData = new AdResponse.AdData();
      JSONObject jsonObject = jsonObj.optJSONObject("data");
      if (jsonObject != null) {
        List<String> pictureUrls = new ArrayList<>();
        JSONArray picArr = jsonObject.optJSONArray("pictureUrls");
        if (picArr != null && picArr.length() > 0) {
          for (int i = 0; i < picArr.length(); i++) {
            pictureUrls.add((String) picArr.get(i));
          }
        }
        int countdownTime = jsonObject.optInt("countdownTime");
        int materialType = jsonObject.optInt("materialType");
        String videoUrl = jsonObject.optString("videoUrl");
        int videoTime = jsonObject.optInt("videoTime");
        String videoPic = jsonObject.optString("videoPicture");
        int actionType = jsonObject.optInt("actionType");
        String deepLink = jsonObject.optString("deepLink");
        String h5Url = jsonObject.optString("h5Url");

        // Unlike the splash extra, the material keeps icon, name, package and brief from
        // downloadApps. Without that object, all four stay unset.
        AdResponse.AdData.AdMaterial adMaterial = new AdResponse.AdData.AdMaterial();
        JSONObject appObj = jsonObject.optJSONObject("downloadApps");
        if (appObj != null) {
          String appIcon = appObj.optString("appIcon");
          String appName = appObj.optString("appName");
          String appPackName = appObj.optString("appPackName");
          String appBrief = appObj.optString("appBrief");
          String appURL = appObj.optString("appURL");

          adMaterial.appIcon = appIcon;
          adMaterial.appName = appName;
          adMaterial.appPackName = appPackName;
          adMaterial.appBrief = appBrief;
        }
        String flyerLOGO = jsonObject.optString("flyerLOGO");
        int type = jsonObject.optInt("type");
        String uuid = jsonObject.optString("uuid");
        String logo = jsonObject.optString("logo");
        int isPlayClick = jsonObject.optInt("isPlayClick");
        int delayPlay = jsonObject.optInt("delayPlay");
        int isAutoRouse = jsonObject.optInt("isAutoRouse");
        int isOpenDpH5 = jsonObject.optInt("isOpenDpH5");
        int isCloseGuide = jsonObject.optInt("isCloseGuide");

        // This variant also stores the video URL, length and cover picture, plus isPlayClick and
        // isAutoRouse, none of which the splash config keeps.
        adData.isPlayClick = isPlayClick;
        adData.isAutoRouse = isAutoRouse;
        adData.material = adMaterial;
        adData.countdownTime = countdownTime;
        adData.videoUrl = videoUrl;
        adData.videoTime = videoTime;
        adData.videoPicture = videoPic;
        adData.actionType = actionType;
        adData.h5Url = h5Url;
        adData.isOpenDpH5 = isOpenDpH5;
        // Uses the same placeholder substitution as parseAdResponse, so the time values come from
        // the moment of parsing.
        String deep = deepLink.replaceAll("__DOWN_Y__", "-999")
          .replaceAll("__DOWN_X__", "-999")
          .replaceAll("__UP_X__", "-999")
          .replaceAll("__UP_Y__", "-999")
          .replaceAll("__MS_EVENT_SEC__", String.valueOf(System.currentTimeMillis() / 1000))
          .replaceAll("__MS_EVENT_MSEC__", String.valueOf(System.currentTimeMillis()));
        adData.deepLink = deep;

        adData.flyerLogo = flyerLOGO;
        adData.type = type;
        adData.uuid = uuid;
      }
      adResponse.data = adData;

    } catch (Exception e) {
      if (listener != null) {
        listener.onError(new ErrorMessage(1007, "rewardVideo json error"));
      }
    }
    return adResponse;
  }
}
