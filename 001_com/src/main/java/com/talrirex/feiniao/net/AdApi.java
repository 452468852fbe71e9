/*
 * Turns each server request into one NetworkClient call, whose result reaches the RequestCallback
 * on the main thread. For the GET requests, appParams supplies the app key and device fields, and
 * each method appends its own parameters. baseUrl is read at call time, so changing it affects
 * only later requests. The play report is built without appParams, so it carries appKey but none
 * of the device fields.
 */
package com.talrirex.feiniao.net;

import com.talrirex.feiniao.device.DeviceInfo;
import com.talrirex.feiniao.model.AdTrackingState;
import com.talrirex.feiniao.net.callback.RequestCallback;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The SDK's server API. Requests name the app (appKey, set at init) and the device.
 * <ul>
 * <li>GET /feiniao/init?appId=…: the app's format switches.</li>
 * <li>GET /feiniao/ad/opening, /feiniao/ad/stimulate: one splash or reward video ad.</li>
 * <li>GET /feiniao/event?pointId=…&amp;pointCode=…: an ad event.</li>
 * <li>POST /feiniao/play: a play report, a JSON object of its 28 values.</li>
 * </ul>
 */
public class AdApi {
    /**
     * Base URL of the SDK's server. A setting: a run points it at the server it uses.
     */
    public static String baseUrl = "http://sdk.feiniao.example:8089";

    /**
     * Volatile so that a thread seeing a non-null instance also sees it fully constructed under
     * double-checked locking.
     */
    private static volatile AdApi instance;

    private AdApi() {
    }

    public static AdApi getInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the lock,
        // keeps two racing threads from creating two instances.
        if (instance == null) {
            synchronized (AdApi.class) {
                if (instance == null) {
                    instance = new AdApi();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new LinkedHashMap on each call, so callers may add to it and the query keeps a
     * fixed order. For example:
     * ?appKey=…&deviceId=…&packageName=…&osType=…&osSdkVersion=…&model=…&networkType=…. A null
     * appKey is sent as "null".
     */
    private static Map<String, Object> appParams() {
        DeviceInfo device = DeviceInfo.getInstance();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("appKey", AdTrackingState.appKey);
        params.put("deviceId", device.hashedDeviceId);
        params.put("packageName", device.packageName);
        params.put("osType", device.osType);
        params.put("osSdkVersion", device.osSdkVersion);
        params.put("model", device.deviceModel);
        params.put("networkType", device.networkType);
        return params;
    }

    public void initialize(String appId, RequestCallback callback) {
        Map<String, Object> params = appParams();
        // Added last, so the query ends with &appId=<appId>.
        params.put("appId", appId);
        NetworkClient.get(baseUrl + "/feiniao/init", params, callback);
    }

    public void fetchOpeningAd(RequestCallback callback) {
        NetworkClient.get(baseUrl + "/feiniao/ad/opening", appParams(), callback);
    }

    public void fetchStimulateAd(RequestCallback callback) {
        NetworkClient.get(baseUrl + "/feiniao/ad/stimulate", appParams(), callback);
    }

    public void reportIncident(int pointId, int pointCode, RequestCallback callback) {
        Map<String, Object> params = appParams();
        params.put("pointId", pointId);
        // For example, pointId 3 and pointCode 7 append &pointId=3&pointCode=7 after the device
        // fields.
        params.put("pointCode", pointCode);
        NetworkClient.get(baseUrl + "/feiniao/event", params, callback);
    }

    public void reportPlayEvent(long timeStamp, long crPoint, int opType, int crPoid, int adid, int userId, float adObfsGid, float adObfsLabel, float adPreemptGid, float adPreemptLabel, float win, float sup, float am, float res, float initDur, float showDur, float repDur, float validDur, int actionType, float adJdata, float adClickRate, float diffClick, float diffRep, long priceTimeStamp, long pidTimeStamp, int cacheStatus, String srtbParam, float eValue, RequestCallback callback) {
        // appKey is taken from AdTrackingState at call time. The other 28 values come straight
        // from the arguments under their own names.
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("appKey", AdTrackingState.appKey);
        report.put("timeStamp", timeStamp);
        report.put("crPoint", crPoint);
        report.put("opType", opType);
        report.put("crPoid", crPoid);
        report.put("adid", adid);
        report.put("userId", userId);
        report.put("adObfsGid", adObfsGid);
        report.put("adObfsLabel", adObfsLabel);
        report.put("adPreemptGid", adPreemptGid);
        report.put("adPreemptLabel", adPreemptLabel);
        report.put("win", win);
        report.put("sup", sup);
        report.put("am", am);
        report.put("res", res);
        report.put("initDur", initDur);
        report.put("showDur", showDur);
        report.put("repDur", repDur);
        report.put("validDur", validDur);
        report.put("actionType", actionType);
        report.put("adJdata", adJdata);
        report.put("adClickRate", adClickRate);
        report.put("diffClick", diffClick);
        report.put("diffRep", diffRep);
        report.put("priceTimeStamp", priceTimeStamp);
        report.put("pidTimeStamp", pidTimeStamp);
        report.put("cacheStatus", cacheStatus);
        report.put("srtbParam", srtbParam);
        report.put("eValue", eValue);
        // Unlike the GET methods, this sends its values as a JSON request body.
        NetworkClient.post(baseUrl + "/feiniao/play", new JSONObject(report), callback);
    }

    /**
     * Saves the file in the app's temporary folder.
     */
    public void download(String url, String fileName, NetworkClient.ResultCallback callback) {
        // fileName becomes a child path of java.io.tmpdir. NetworkClient.download writes it with a
        // FileOutputStream, which replaces any existing file of that name.
        NetworkClient.download(url, new File(System.getProperty("java.io.tmpdir"), fileName), callback);
    }
}
