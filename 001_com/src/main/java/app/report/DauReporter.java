/*
 * Reports daily activity to the server at most once per local calendar day, as long as reports
 * succeed. The time of the last accepted report is kept in CacheStore under "keyDauTime".
 * reportDauIfNeeded compares that time with now using isSameDay and calls sendDau only when no
 * time is stored or the day has changed. sendDau writes the new time only when the reply carries
 * code 2000, so a failed or rejected report is sent again on the next check.
 */
package app.report;

import app.config2.CacheStore;

import android.text.TextUtils;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.AdApi;
import com.garbefen.topflowengine.callback.TextCallback;
import com.garbefen.topflowengine.error.AdError;
import com.garbefen.topflowengine.log.TopFlowLog;

/**
 * 介绍: 日活
 */
public class DauReporter {

    public static volatile DauReporter instance;

    /**
     * 单例初始化
     */
    public static DauReporter getInstance() {
        //初始化
        if (instance == null) {
            synchronized (DauReporter.class) {
                if (instance == null) {
                    instance = new DauReporter();
                }
            }
        }
        return instance;
    }

    public void reportDauIfNeeded(String appId){
        long dauTime = CacheStore.getInstance().getLong("keyDauTime");
        TopFlowLog.info("dauTime:" +  dauTime);
        // A stored value of 0 sends the report at once, with no date comparison.
        if (dauTime == 0) {
            sendDau(appId);
        } else {
            // Example: last report at 23:50 and a check at 00:10 the next day give different
            // DAY_OF_YEAR values, so the report is sent again.
            boolean isToday = isSameDay(System.currentTimeMillis(), dauTime);
            TopFlowLog.info("isToday:" + isToday);
            if (!isToday) {
                sendDau(appId);
            }
        }
    }

    public final void sendDau(final String appId){
        AdApi.getInstance().uploadDailyLife(appId, new TextCallback() {
            @Override
            public void onSuccess(String jsonStr) {
                // An empty reply leaves the stored time unchanged, so the next check sends the
                // report again.
                if (!TextUtils.isEmpty(jsonStr)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        int code = jsonObject.optInt("code");
                        // optInt returns 0 when "code" is missing, so a reply without it does not
                        // count as accepted.
                        if (code == 2000) {
                            CacheStore.getInstance().putLong("keyDauTime", System.currentTimeMillis());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(AdError error) {

            }
        });
    }

    public final boolean isSameDay(long time, long otherTime){
        // Calendar.getInstance uses the device's default time zone, so day boundaries follow local
        // time. The year is compared as well because the same day of the year recurs in every
        // year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(otherTime);
        return year == calendar.get(Calendar.YEAR) && day == calendar.get(Calendar.DAY_OF_YEAR);
    }

}
