/*
 * Handles one push message on a pool thread: it parses the text into a PushMessage, reports
 * arrival through clientArriveHook, then applies the proportion sample. Ads that fail the sample
 * are reported through ReportUrlTask on showHook. The rest are routed by adForm and
 * manager.cacheMode to sendAd, to an immediate dialog or icon, or into manager.cachedAds to wait
 * for processCachedAds.
 */
package com.mob.adpush.dispatch;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mob.adpush.PushMessage;
import com.mob.adpush.utils.AdLogger;

/**
 * 处理推送消息的任务
 */
class AdMessageTask implements Runnable {
   final String message;
   final String workId;
   final AdPushManager manager;

   AdMessageTask(AdPushManager manager, String message, String workId) {
      this.manager = manager;
      this.message = message;
      this.workId = workId;
   }

   @Override
   public void run() {
      try {
         if(!TextUtils.isEmpty(message)){
            // An empty message is skipped before parsing, and a null parse result ends the task
            // quietly.
            PushMessage ad = PushMessage.parse(message, workId);
            if (ad != null) {
               AdActionManager.getInstance().sendTrackingUrl(com.mob.b_2.getContext(), ad.clientArriveHook, ad);
               Log.d("AdActivity_", "广告到达" + workId);
               // Each arrival draws once, so with percent 0.3 roughly three in ten ads are shown.
               if (!AdPushManager.passesProportion(manager,ad.percent)) {
                  //不在消息的范围内，上报给服务器
                  AdActionManager actionManager = AdActionManager.getInstance();
                  Context context = com.mob.b_2.getContext();
                  String showHook = ad.showHook;
                  if (!TextUtils.isEmpty(showHook)) {
                     AdPushManager.executor.execute(new ReportUrlTask(actionManager, context, showHook, ad));
                  }
               } else {
                  //如果在消息范围内，展示对应的广告
                  if (ad.adForm == 1) {//系统通知栏
                     manager.sendAd(com.mob.b_2.getContext(), ad, workId);
                  } else if (manager.cacheMode.get() == -1) {
                     //默认缓存广告，判断是否启动页
                     if (AdPushManager.isLauncherActivity(manager)) {
                        // In the default cacheMode of -1, an ad arriving while the launcher
                        // activity is current waits in cachedAds; it is offered directly, without
                        // the workId check that queueAd makes.
                        Log.d("AdActivity_", "添加缓存" + workId);
                        manager.cachedAds.offer(manager.new CachedAd(workId, ad));
                     } else {//在其他页面展示广告
                        if (ad.adForm == 2) {//应用内悬浮弹框
                           AdPushManager.showAd(manager,ad,workId);
                        } else if (ad.adForm == 3) {
                           manager.showIconAd(ad,workId);
                        }
                     }
                  } else {
                     if (manager.cacheMode.get() == 0) {//广告加入缓存
                        Log.d("AdActivity_", "添加缓存" + workId);
                        manager.cachedAds.offer(manager.new CachedAd(workId, ad));
                     } else if (manager.cacheMode.get() == 1) {//直接展示广告
                        if (ad.adForm == 2) {//应用内悬浮弹框
                           AdPushManager.showAd(manager,ad,workId);
                        } else if (ad.adForm == 3) {
                           manager.showIconAd(ad,workId);
                        }
                     }
                  }
               }
            }
         }
      } catch (Throwable t) {
         // Any failure, from parsing or from the show calls, is logged as a warning and the
         // message is dropped.
         AdLogger.getInstance().warn(t);
      }
   }
}
