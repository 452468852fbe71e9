/*
 * Builds income reports for a range of action types and sends each one through
 * AdApi.reportPlayEvent, with this single shared instance as the callback that logs success or
 * failure. Each public reportIncomeType method calls the private report with a fixed action type
 * equal to the number in its name, and fills every field that the type does not take with a
 * placeholder. Type 2 carries the fullest set of metrics; most other types carry only crpoid,
 * adid, cacheStatus, srtbParam and eValue. Callers get no result back, since the outcome is only
 * logged.
 */
package com.talrirex.feiniao.device;

import com.talrirex.feiniao.ad.ErrorMessage;
import com.talrirex.feiniao.net.AdApi;
import com.talrirex.feiniao.net.callback.RequestCallback;
import com.talrirex.feiniao.util.Logger;

public class IncomeReporter implements RequestCallback {
    /**
     * Created lazily by getInstance; volatile means a thread that reads a non-null value also sees
     * a fully built object under the double-checked locking below.
     */
    private static volatile IncomeReporter instance;

    private IncomeReporter() {
    }

    // Values of -999 fill the fields that the given action type does not use.
    private void report(long timeStamp, long crPoint, int opType, int crPoid, int adid, int userId, float adObfsGid, float adObfsLabel, float adPreemptGid, float adPreemptLabel, float win, float sup, float am, float res, float initDur, float showDur, float repDur, float validDur, int actionType, float adJdata, float adClickRate, float diffClick, float diffRep, long priceTimeStamp, long pidTimeStamp, int cacheStatus, String srtbParam, float eValue) {
        // The argument order must match reportPlayEvent exactly: many neighbouring parameters are
        // floats, so swapping two of them would still compile and would send wrong values
        // silently.
        AdApi.getInstance().reportPlayEvent(timeStamp, crPoint, opType, crPoid, adid, userId, adObfsGid, adObfsLabel, adPreemptGid, adPreemptLabel, win, sup, am, res, initDur, showDur, repDur, validDur, actionType, adJdata, adClickRate, diffClick, diffRep, priceTimeStamp, pidTimeStamp, cacheStatus, srtbParam, eValue, this);
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner check, made inside
     * the lock, stops two threads that both saw null from creating two instances.
     */
    public static IncomeReporter getInstance() {
        if (instance == null) {
            synchronized (IncomeReporter.class) {
                if (instance == null) {
                    instance = new IncomeReporter();
                }
            }
        }
        return instance;
    }

    @Override // com.talrirex.feiniao.net.callback.RequestCallback
    public void onSuccess(String str) {
        // The server reply is only written to the log; no caller is told that the report went
        // through.
        Logger.logError("收益上报成功：" + str);
    }

    @Override // com.talrirex.feiniao.net.callback.RequestCallback
    public void onError(ErrorMessage errorMessage) {
        // A failed report is logged and then dropped; it is not queued or sent again.
        Logger.logError("收益上报失败：" + errorMessage.toString());
    }

    /**
     * Passes userId through as given, whereas the types whose methods take no userId send 0 in
     * that slot; timeStamp is -999 here.
     */
    public void reportIncomeType1(int crpoid, int adid, int userId, int cacheStatus, String srtbParam, float eValue) {
        report(-999L, -999L, -999, crpoid, adid, userId, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 1, -999.0f, -999.0f, -999.0f, -999.0f, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    /**
     * Only this type takes opType together with the durations, the win, sup, am and res values and
     * the click figures; crPoint and the three timestamps are still sent as -999.
     */
    public void reportIncomeType2(int opType, int crpoid, int adid, int userId, float adObfsGid, float adObfsLabel, float adPreemptGid, float adPreemptLabel, float win, float sup, float am, float res, float initDur, float showDur, float repDur, float validDur, float adJdata, float adClickRate, float diffClick, float diffRep, int cacheStatus, String srtbParam, float eValue) {
        report(-999L, -999L, opType, crpoid, adid, userId, adObfsGid, adObfsLabel, adPreemptGid, adPreemptLabel, win, sup, am, res, initDur, showDur, repDur, validDur, 2, adJdata, adClickRate, diffClick, diffRep, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    /**
     * diffRep is the first parameter here but lands in the diffRep slot near the end of report.
     * timeStamp is sent as 0 rather than -999, and userId is sent as 0.
     */
    public void reportIncomeType35(float diffRep, int crpoid, int adid, int cacheStatus, String srtbParam, float eValue) {
        report(0L, -999L, -999, crpoid, adid, 0, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 35, -999.0f, -999.0f, -999.0f, diffRep, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    /**
     * Example: reportIncomeType4(12, 7, 1, "p", 0.5f) sends crPoid 12, adid 7, userId 0, opType
     * -999, actionType 4, cacheStatus 1, srtbParam "p" and eValue 0.5, with every other field at
     * -999.
     */
    public void reportIncomeType4(int crpoid, int adid, int cacheStatus, String srtbParam, float eValue) {
        report(-999L, -999L, -999, crpoid, adid, 0, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 4, -999.0f, -999.0f, -999.0f, -999.0f, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    /**
     * Same layout as type 4; only the action type differs.
     */
    public void reportIncomeType5(int crpoid, int adid, int cacheStatus, String srtbParam, float eValue) {
        report(-999L, -999L, -999, crpoid, adid, 0, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 5, -999.0f, -999.0f, -999.0f, -999.0f, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    public void reportIncomeType6(int crpoid, int adid, int cacheStatus, String srtbParam, float eValue) {
        report(-999L, -999L, -999, crpoid, adid, 0, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 6, -999.0f, -999.0f, -999.0f, -999.0f, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    /**
     * Types 39, 40, 45 and 49 also share the type 4 layout. Adding a type means copying this call
     * and changing only the action type argument.
     */
    public void reportIncomeType39(int crpoid, int adid, int cacheStatus, String srtbParam, float eValue) {
        report(-999L, -999L, -999, crpoid, adid, 0, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 39, -999.0f, -999.0f, -999.0f, -999.0f, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    public void reportIncomeType40(int crpoid, int adid, int cacheStatus, String srtbParam, float eValue) {
        report(-999L, -999L, -999, crpoid, adid, 0, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 40, -999.0f, -999.0f, -999.0f, -999.0f, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    public void reportIncomeType45(int crpoid, int adid, int cacheStatus, String srtbParam, float eValue) {
        report(-999L, -999L, -999, crpoid, adid, 0, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 45, -999.0f, -999.0f, -999.0f, -999.0f, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    public void reportIncomeType49(int crpoid, int adid, int cacheStatus, String srtbParam, float eValue) {
        report(-999L, -999L, -999, crpoid, adid, 0, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 49, -999.0f, -999.0f, -999.0f, -999.0f, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    /**
     * Types 7, 8, 9, 16 and 17 follow the same layout, so a change to one of them usually has to
     * be repeated in the others to stay consistent.
     */
    public void reportIncomeType7(int crpoid, int adid, int cacheStatus, String srtbParam, float eValue) {
        report(-999L, -999L, -999, crpoid, adid, 0, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 7, -999.0f, -999.0f, -999.0f, -999.0f, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    public void reportIncomeType8(int crpoid, int adid, int cacheStatus, String srtbParam, float eValue) {
        report(-999L, -999L, -999, crpoid, adid, 0, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 8, -999.0f, -999.0f, -999.0f, -999.0f, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    public void reportIncomeType9(int crpoid, int adid, int cacheStatus, String srtbParam, float eValue) {
        report(-999L, -999L, -999, crpoid, adid, 0, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 9, -999.0f, -999.0f, -999.0f, -999.0f, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    public void reportIncomeType16(int crpoid, int adid, int cacheStatus, String srtbParam, float eValue) {
        report(-999L, -999L, -999, crpoid, adid, 0, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 16, -999.0f, -999.0f, -999.0f, -999.0f, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    public void reportIncomeType17(int crpoid, int adid, int cacheStatus, String srtbParam, float eValue) {
        report(-999L, -999L, -999, crpoid, adid, 0, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 17, -999.0f, -999.0f, -999.0f, -999.0f, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    /**
     * Declared after type 17 but sends action type 3. It keeps timeStamp at -999, unlike types 31
     * to 34 below.
     */
    public void reportIncomeType3(int crpoid, int adid, int cacheStatus, String srtbParam, float eValue) {
        report(-999L, -999L, -999, crpoid, adid, 0, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 3, -999.0f, -999.0f, -999.0f, -999.0f, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    /**
     * Types 31 to 34 differ from type 4 only in sending timeStamp 0 instead of -999; userId is
     * still 0.
     */
    public void reportIncomeType31(int crpoid, int adid, int cacheStatus, String srtbParam, float eValue) {
        report(0L, -999L, -999, crpoid, adid, 0, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 31, -999.0f, -999.0f, -999.0f, -999.0f, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    public void reportIncomeType32(int crpoid, int adid, int cacheStatus, String srtbParam, float eValue) {
        report(0L, -999L, -999, crpoid, adid, 0, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 32, -999.0f, -999.0f, -999.0f, -999.0f, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    public void reportIncomeType33(int crpoid, int adid, int cacheStatus, String srtbParam, float eValue) {
        report(0L, -999L, -999, crpoid, adid, 0, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 33, -999.0f, -999.0f, -999.0f, -999.0f, -999L, -999L, cacheStatus, srtbParam, eValue);
    }

    public void reportIncomeType34(int crpoid, int adid, int cacheStatus, String srtbParam, float eValue) {
        // Last of the fixed-shape types. Like the others, it returns before the server answers.
        report(0L, -999L, -999, crpoid, adid, 0, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, -999.0f, 34, -999.0f, -999.0f, -999.0f, -999.0f, -999L, -999L, cacheStatus, srtbParam, eValue);
    }
}
