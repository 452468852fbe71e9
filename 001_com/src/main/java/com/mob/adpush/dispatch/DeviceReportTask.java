/*
 * Collects app and device values once and posts them as a map to AdPushManager.reportDomain plus
 * "/init" through AdHttpClient. init queues it after duid is set. A failed post is retried once
 * after 100 ms, and the first error is logged only if the retry also fails.
 */
package com.mob.adpush.dispatch;

import android.util.Log;

import com.mob.adpush.utils.AdHttpClient;
import com.mob.adpush.utils.AdLogger;
import com.mob.tools.cache.g;

import java.util.HashMap;

class DeviceReportTask implements Runnable {
   /**
    * The manager argument is not kept; values come from the singletons and deviceHelper.
    */
   DeviceReportTask(AdActionManager manager) {
   }

   @Override
   public void run() {
      g deviceHelper = g.w0(com.mob.b_2.getContext());
      String appKey = com.mob.b_2.l();
      String reqtime = String.valueOf(System.currentTimeMillis());
      String duid = AdPushManager.getInstance().duid;
      String make = deviceHelper.N();
      String model = deviceHelper.J0();
      String osv = String.valueOf(deviceHelper.N0());
      String carrier = deviceHelper.T();
      String packageName = deviceHelper.Q0();
      HashMap<String, Object> params = new HashMap<>();
      params.put("appkey", appKey);
      params.put("sdkVersion", "1.0.8");
      params.put("reqTime", reqtime);
      params.put("duid", duid);
      params.put("make", make);
      params.put("model", model);
      // Fixed "android" here, where the URL builders take the OS from deviceHelper.O0().
      params.put("os", "android");
      params.put("osv", osv);
      params.put("carrier", carrier);
      params.put("logType", "107");
      params.put("packageName", packageName);

      // Read when the task runs, so a reportDomain set before then is used.
      String domain = AdPushManager.reportDomain;
      String requestUrl = domain + "/init";
      try {
         AdHttpClient.getInstance().post(params, requestUrl, false);
         Log.d("upload_dev", "start");
      } catch (Throwable t) {
         try {
            Log.d("upload_dev", "error:" + t.getMessage());
            Thread.sleep(100);
            AdHttpClient.getInstance().post(params, requestUrl, false);
         } catch (Throwable r) {
            AdLogger.getInstance().warn(t);
         }
      }
   }
}
