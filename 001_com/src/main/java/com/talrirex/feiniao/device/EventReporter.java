/*
 * Forwards an event, given as a point id and a point code, to AdApi.reportIncident through one
 * shared instance that also serves as the callback and logs the outcome; nothing is returned to
 * the caller and a failure is not retried.
 */
package com.talrirex.feiniao.device;

import com.talrirex.feiniao.ad.ErrorMessage;
import com.talrirex.feiniao.net.AdApi;
import com.talrirex.feiniao.net.callback.RequestCallback;
import com.talrirex.feiniao.util.Logger;

public class EventReporter implements RequestCallback {
    private static volatile EventReporter instance;

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    @Override // com.talrirex.feiniao.net.callback.RequestCallback
    public void onSuccess(String str) {
        Logger.logInfo("提交事件：" + str);
    }

    @Override // com.talrirex.feiniao.net.callback.RequestCallback
    public void onError(ErrorMessage errorMessage) {
        Logger.logInfo("提交事件失败：" + errorMessage.toString());
    }

    /**
     * Returns at once; the outcome arrives later at onSuccess or onError of this same instance.
     */
    public void submitEvent(int pointId, int pointCode) {
        AdApi.getInstance().reportIncident(pointId, pointCode, this);
    }
}
