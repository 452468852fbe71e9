/*
 * Turns a JSON config string into an AdConfig and keeps the raw string in CacheStore so it can be
 * read back and parsed later. Flat flags and keys are read with opt getters, so absent fields
 * become false, 0 or an empty string instead of failing. Then the integer array "mPlatform" and
 * the "platform" array of per-platform objects are read, each object becoming an AdInitParams with
 * its id lists. If either array is missing, the whole result is null. Saving and loading both go
 * through CacheStore, so its init must have run first.
 */
package app.config2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bean.AdConfig;
import com.garbefen.topflowengine.log.TopFlowLog;

/**
 * desc  : 数据获取帮助类
 */
public class ConfigParser {

    public static void saveKeyResult(String result) {
        // Empty or null results are not stored, so an earlier saved value is kept rather than
        // overwritten with nothing.
        if (!TextUtils.isEmpty(result)) {
            CacheStore.getInstance().putString("keyResultJson", result);
        }
    }

    public static String loadKeyResult() {
        // Returns the last non-empty string passed to saveKeyResult, or an empty string if none
        // was ever stored.
        return CacheStore.getInstance().getString("keyResultJson");
    }

    //解析keyResult
    public static AdConfig parseConfig(String jsonStr) {
        // Fields are filled one by one on this object, and it is returned only if both platform
        // arrays are present and no JSONException occurs.
        AdConfig config = new AdConfig();
        // Text that is not a JSON config, such as an empty saved result, gives null.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            //基础配置信息
            config.logEnabled = jsonObj.optBoolean("debug");
            // optBoolean yields false for a missing or non-boolean value, so any absent switch
            // counts as off.
            config.mat = jsonObj.optBoolean("mat");
            config.openFull = jsonObj.optBoolean("openFull");
            config.openInterstitial = jsonObj.optBoolean("openInterstitial");
            config.openBanner = jsonObj.optBoolean("openBanner");
            config.openFeed = jsonObj.optBoolean("openFeed");

            config.openVideo = jsonObj.optBoolean("openVideo");
            config.openDraw = jsonObj.optBoolean("openDraw");

            //Key
            config.um = jsonObj.optBoolean("um");
            // Missing string keys become empty strings through optString, not null.
            config.umengKey = jsonObj.optString("umKey");
            config.mob = jsonObj.optBoolean("mob");
            config.mobKey = jsonObj.optString("mobKey");
            config.mobSecret = jsonObj.optString("mobSecret");

            //自定义
            config.feedImg = jsonObj.optString("feedImg");
            config.feedDeepLink = jsonObj.optString("feedDeepLink");
            config.linkCopy = jsonObj.optString("linkCopy");
            config.openLinkCopy = jsonObj.optBoolean("openLinkCopy");

            //包名和签名
            config.appName = jsonObj.optString("appName");
            config.packageName = jsonObj.optString("packageName");
            config.sha1 = jsonObj.optString("sha1");

            //算法和重启次数
            config.algorithm = jsonObj.optInt("algorithm");
            // optInt gives 0 when the key is absent, as it does for algorithm above.
            config.reStartCount = jsonObj.optInt("reStartCount");

            JSONArray mPlatformArray = jsonObj.optJSONArray("mPlatform");
            // Without "mPlatform" the config is rejected outright, even though the flags above
            // were already read.
            if (mPlatformArray == null){
                return null;
            }
            List<Integer> mPlatformIds = new ArrayList<>();
            for (int i = 0; i < mPlatformArray.length(); i++) {
                // Each entry must be a JSON integer; any other type fails this cast with
                // ClassCastException, which the JSONException handler below does not catch.
                mPlatformIds.add((Integer)mPlatformArray.get(i));
            }
            config.platformIds = mPlatformIds;

            JSONArray plats = jsonObj.optJSONArray("platform");
            List<AdConfig.AdInitParams> list = new ArrayList<>();
            // A missing "platform" array also makes the whole parse return null.
            if (plats == null) {
                return null;
            }
            for (int i = 0; i < plats.length(); i++) {
                AdConfig.AdInitParams item = new AdConfig.AdInitParams();
                // Each element must be a JSON object; otherwise this cast throws
                // ClassCastException rather than JSONException.
                JSONObject obj = (JSONObject) plats.get(i);
                item.tag = obj.optInt("tag");
                item.appId = obj.optString("app_id");
                item.appKey = obj.optString("app_key");
                item.weight = obj.optInt("weight");

                JSONArray fullIds = null;
                // has() followed by optJSONArray leaves the local null both when the key is absent
                // and when its value is not an array, e.g. a plain string.
                if (obj.has("full_id")) {
                    fullIds = obj.optJSONArray("full_id");
                }
                JSONArray feedIds = null;
                if (obj.has("feed_id")) {
                    feedIds = obj.optJSONArray("feed_id");
                }
                JSONArray interstitialIds = null;
                if (obj.has("interstitial_id")) {
                    interstitialIds = obj.optJSONArray("interstitial_id");
                }
                JSONArray interstitialFullIds = null;
                if (obj.has("interstitial_id_full")) {
                    interstitialFullIds = obj.optJSONArray("interstitial_id_full");
                }
                JSONArray drawIds = null;
                if (obj.has("draw_id")) {
                    drawIds = obj.optJSONArray("draw_id");
                }
                JSONArray videoIds = null;
                if (obj.has("video_id")) {
                    videoIds = obj.optJSONArray("video_id");
                }
                JSONArray bannerIds = null;
                if (obj.has("banner_id")) {
                    bannerIds = obj.optJSONArray("banner_id");
                }
                JSONArray contentIds = null;
                if (obj.has("content_id")) {
                    contentIds = obj.optJSONArray("content_id");
                }

                // Fresh lists are built for each platform entry, so no two AdInitParams share a
                // list.
                List<String> fullIdsList = new ArrayList<>();
                List<String> feedIdsList = new ArrayList<>();
                List<String> interstitialIdsList = new ArrayList<>();
                List<String> interstitialFullIdsList = new ArrayList<>();
                List<String> drawIdsList = new ArrayList<>();
                List<String> videoIdsList = new ArrayList<>();
                List<String> bannerIdsList = new ArrayList<>();
                List<String> contentIdsList = new ArrayList<>();


                // A list is assigned only when its array has at least one element, so an empty or
                // missing array leaves the AdInitParams field at its default. AdIdProvider checks
                // the full-screen interstitial list for null or empty before falling back to the
                // plain interstitial list.
                if (fullIds != null && fullIds.length() != 0) {
                    for (int k = 0; k < fullIds.length(); k++) {
                        // Every id must be a JSON string; a numeric id fails this cast with
                        // ClassCastException.
                        fullIdsList.add((String) fullIds.get(k));
                    }
                    item.fullIds = fullIdsList;
                }

                if (feedIds != null && feedIds.length() != 0) {
                    for (int k = 0; k < feedIds.length(); k++) {
                        feedIdsList.add((String) feedIds.get(k));
                    }
                    item.feedIds = feedIdsList;
                }

                if (interstitialIds != null && interstitialIds.length() != 0) {
                    for (int k = 0; k < interstitialIds.length(); k++) {
                        interstitialIdsList.add((String) interstitialIds.get(k));
                    }
                    item.interstitialIds = interstitialIdsList;
                }

                // These ids feed the full-screen branch of AdIdProvider.pickIds.
                if (interstitialFullIds != null && interstitialFullIds.length() != 0) {
                    for (int k = 0; k < interstitialFullIds.length(); k++) {
                        interstitialFullIdsList.add((String) interstitialFullIds.get(k));
                    }
                    item.interstitialFullIds = interstitialFullIdsList;
                }

                if (drawIds != null && drawIds.length() != 0) {
                    for (int k = 0; k < drawIds.length(); k++) {
                        drawIdsList.add((String) drawIds.get(k));
                    }
                    item.drawIds = drawIdsList;
                }

                if (videoIds != null && videoIds.length() != 0) {
                    for (int k = 0; k < videoIds.length(); k++) {
                        videoIdsList.add((String) videoIds.get(k));
                    }
                    item.videoIds = videoIdsList;
                }

                if (bannerIds != null && bannerIds.length() != 0) {
                    for (int k = 0; k < bannerIds.length(); k++) {
                        bannerIdsList.add((String) bannerIds.get(k));
                    }
                    item.bannerIds = bannerIdsList;
                }

                if (contentIds != null && contentIds.length() != 0) {
                    for (int k = 0; k < contentIds.length(); k++) {
                        contentIdsList.add((String) contentIds.get(k));
                    }
                    item.contentIds = contentIdsList;
                }

                list.add(item);
            }
            config.platformParams = list;
        } catch (JSONException e) {
            // A JSON syntax or lookup error is logged through TopFlowLog and printed, and the
            // partly filled config is discarded by returning null.
            TopFlowLog.error("Json Error:" + e);
            e.printStackTrace();
            return null;
        }

        // Reached only when both arrays were present; platformParams then holds one entry per
        // element of "platform", in the same order.
        return config;
    }
}
