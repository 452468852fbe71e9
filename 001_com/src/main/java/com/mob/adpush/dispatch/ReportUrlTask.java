/*
 * Sends one report for an ad that failed the proportion check: the URL comes from
 * AdActionManager.buildReportUrl and goes through the manager's requester and requestConfig, with
 * one retry after 100 ms on any Throwable.
 */
package com.mob.adpush.dispatch;

import android.content.Context;

import com.mob.adpush.PushMessage;
import com.mob.adpush.utils.AdLogger;

class ReportUrlTask implements Runnable {
   final PushMessage ad;
   final String adUrl;
   final Context context;
   final AdActionManager manager;

   ReportUrlTask(AdActionManager manager, Context context, String adUrl, PushMessage ad) {
      this.manager = manager;
      this.context = context;
      this.adUrl = adUrl;
      this.ad = ad;
   }

   @Override
   public void run() {
      String reportUrl = "";
      try {
         reportUrl = AdActionManager.buildReportUrl(manager, context, adUrl, ad);
         manager.requester.e(reportUrl, null, null, manager.requestConfig);
      } catch (Throwable t) {
         try {
            Thread.sleep(100);
            manager.requester.e(reportUrl, null, null, manager.requestConfig);
         } catch (Throwable r) {
            // Only the first failure is logged, and only when the retry fails as well.
            AdLogger.getInstance().warn(t);
         }
      }
   }
}
