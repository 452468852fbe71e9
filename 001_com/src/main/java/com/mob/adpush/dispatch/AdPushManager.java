/*
 * Central state for pushed ads: it registers as the push message listener and as
 * ActivityLifecycleCallbacks, tracks the current activity and counts of created and started
 * activities, and holds two queues. Incoming messages go to AdMessageTask on the shared executor.
 * Dialog and icon ads that cannot be shown now wait in cachedAds, which processCachedAds drains
 * one entry per call. Notification ads held by sendAd wait in adQueue, which CacheFlushTask
 * empties when the last started activity stops. init registers the listener and sets duid, which
 * the URL builders and DeviceReportTask read.
 */
package com.mob.adpush.dispatch;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.mob.adpush.AdCallback;
import com.mob.adpush.PushMessage;
import com.mob.adpush.utils.AdCacheStore;
import com.mob.adpush.utils.AdLogger;
import com.mob.adpush.image.PushView;
import com.mob.adpush.overlay.Bounds;
import com.mob.adpush.overlay.OverlayAdManager;
import com.mob.adpush.overlay.AdSender;

import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdPushManager implements com.mob.g.a_2,
      Application.ActivityLifecycleCallbacks {

   /**
    * One fixed pool of five threads runs every background task in this package, so at most five
    * sends, parses or flushes run at once.
    */
   public static final ExecutorService executor;
   /**
    * Where the device report goes. A setting, so that a run can point it at its own server.
    */
   public static String reportDomain = "https://monitor.dsp.example/a_p";
   private static volatile AdPushManager instance;

   static {
      //创建处理任务的线程池
      executor = Executors.newFixedThreadPool(5);
   }

   /**
    * Same double-checked locking as AdActionManager.getInstance; the volatile field lets other
    * threads see the fully built object.
    */
   public static AdPushManager getInstance() {
      if (instance == null) {
         synchronized (AdPushManager.class) {
            if (instance == null) {
               instance = new AdPushManager();
            }
         }
      }
      return instance;
   }

   /**
    * Set on create and resume and cleared on pause only when the paused activity is the current
    * one, so it is null between a pause and the next resume; pool threads read it, hence volatile.
    */
   private volatile Activity currentActivity;

   private boolean pendingCache;

   AdCacheStore<PushMessage> adQueue = new AdCacheStore<>();
   private AdCallback adListener;

   private final AtomicInteger startedCount = new AtomicInteger();
   private final AtomicBoolean initialized = new AtomicBoolean(false);

   public  String duid;

   private Bounds adStrategy;
   private AtomicInteger createdCount = new AtomicInteger(0);
   //需要返回到app主页面后才处理缓存广告
   //对于有splash界面的app，初始化时机需在splashAcitivity之后
   private AtomicBoolean cacheProcessed = new AtomicBoolean(false);
   //缓存的待展示的广告列表
   final BlockingQueue<CachedAd> cachedAds = new LinkedBlockingDeque<CachedAd>();
   //缓存的最大数目，默认无限大的
   int maxPollCount = Integer.MAX_VALUE;
   /**
    * -1 until setCacheMode is called, then 1 to show ads at once or 0 to hold them in cachedAds;
    * AdMessageTask reads it on pool threads.
    */
   AtomicInteger cacheMode = new AtomicInteger(-1);

   //true:直接展示广告并处理缓存，false:广告加入缓存；默认为-1
   public void setCacheMode(boolean state) {
      // Passing true also drains one waiting ad straight away.
      if(state){
         cacheMode.set(1);
         processCachedAds();
      } else {
         cacheMode.set(0);
      }
   }

   /**
    * Queues a job that takes at most one entry from cachedAds and shows it as a dialog (adForm 2)
    * or icon (adForm 3); an entry of any other form is dropped, and a busy target queues the entry
    * again.
    */
   public void processCachedAds() {
      executor.execute(new Runnable() {
         @Override
         public void run() {
            try {
               if (cachedAds.size() > 0) {
                  CachedAd cachedAd = cachedAds.poll();
                  PushMessage ad = cachedAd.ad;
                  String workId = cachedAd.workId;
                  if (ad.adForm == 2) {
                     Log.d("AdActivity_", "处理应用内通知栏，workid:" + workId);
                     showAd(AdPushManager.this,ad,workId);
                  } else if (ad.adForm == 3) {
                     Log.d("AdActivity_", "处理icon，workid:" + workId);
                     showIconAd(ad,workId);
                  }
               }
            } catch (Throwable t) {
               AdLogger.getInstance().error(t);
            }
         }
      });
   }

   class CachedAd {

      String workId;
      PushMessage ad;

      public CachedAd(String workId, PushMessage ad) {
         this.workId = workId;
         this.ad = ad;
      }

   }

   /**
    * Compares the current activity's component with the one named by the package's launch intent;
    * with no current activity the answer is false.
    */
   static boolean isLauncherActivity(AdPushManager adPushManager) {
      boolean isLauncher = false;
      if (adPushManager.currentActivity != null) {
         //获取APP入口的那个activity
         ComponentName componentName = adPushManager.currentActivity.getPackageManager()
               .getLaunchIntentForPackage(adPushManager.currentActivity.getPackageName()).getComponent();
         ComponentName currentComponentName = adPushManager.currentActivity.getComponentName();
         if (componentName.toString().equals(currentComponentName.toString())) {
            isLauncher = true;
         }
      }
      return isLauncher;
   }

   /**
    * 来自推送平台的广告消息
    */
   @Override
   public void a(int opId, String workId, String content) {
      AdLogger.getInstance().log("messageReceived...." + workId);
      AdLogger.getInstance().log("messageReceived message: " + content);
      // A null content is ignored; parsing and routing happen in AdMessageTask on the pool.
      if (content != null) {
         try {
            executor.execute(new AdMessageTask(this,content,workId));
         } catch (Throwable t) {
            AdLogger.getInstance().warn(t);
         }
      }
   }

   /**
    * 发送处理完广告，或则从队列取出来的广告
    * @param context
    * @param ad
    * @param workId
    */
   public void sendAd(Context context,PushMessage ad,String workId) {
      // When pendingCache is set and an activity is current, the ad waits in adQueue until
      // CacheFlushTask runs; otherwise AdSender shows it now.
      if (pendingCache && currentActivity != null) {
         //保存结果
         adQueue.offer(ad);
         return;
      }
      AdSender.getInstance().showMessage(context, ad,workId);
   }

   public void showIconAd(PushMessage ad,String workId) {
      try {
         PushView view = OverlayAdManager.getInstance().getIconAd();
         Activity activity = currentActivity;
         // The icon is shown only when an activity is current and no icon view exists or is
         // showing; otherwise the ad is cached once per workId.
         if (activity != null && (view == null || !view.isShowing())) {
            //展示广告
            OverlayAdManager.getInstance().showIcon(activity,ad,workId,adStrategy);
         } else {
            //判断cachedAds中，是否存在相同的workId
            boolean isRepeat = false;
            for(CachedAd cachedAd:this.cachedAds){
               if(TextUtils.equals(cachedAd.workId, workId)){
                  isRepeat = true;
                  break;
               }
            }
            if(!isRepeat){
               this.cachedAds.offer(new CachedAd(workId,ad));
            }
         }
      } catch (Throwable t) {
         AdLogger.getInstance().error(t);
      }
   }

   /**
    * Scans cachedAds and adds the ad only when no entry has the same workId; TextUtils.equals
    * treats two null workIds as equal.
    */
   public void queueAd(String workId,PushMessage ad){
      //判断cachedAds中，是否存在相同的workId
      boolean isRepeat = false;
      for(CachedAd cachedAd:this.cachedAds){
         if(TextUtils.equals(cachedAd.workId, workId)){
            isRepeat = true;
            break;
         }
      }
      if(!isRepeat){
         this.cachedAds.offer(new CachedAd(workId,ad));
      }
   }

   static void showAd(AdPushManager adPushManager,PushMessage ad,String workId) {
      try {
         PushView view = OverlayAdManager.getInstance().getDialogAd();
         Activity activity = adPushManager.currentActivity;
         // Unlike showIconAd, a missing activity or a showing dialog queues the ad without a
         // workId check.
         if (activity != null && (view == null || !view.isShowing())) {
            //展示广告
            OverlayAdManager.getInstance().showDialog(activity, ad,workId);
         } else {
            adPushManager.cachedAds.offer(adPushManager.new CachedAd(workId,ad));
         }
      } catch (Throwable t) {
         AdLogger.getInstance().error(t);
      }
   }

   //percent取值：0-1之间
   static boolean passesProportion(AdPushManager adPushManager,float percent) {
      // nextFloat gives a value in [0, 1), so percent 1 always passes, percent 0 passes only on an
      // exact 0 draw, and 0.25 passes about a quarter of the time.
      float targetPercent = new Random().nextFloat();
      AdLogger.getInstance().log("proportion",String.valueOf(percent));
      return targetPercent <= percent;
   }

   public void setAdListener(AdCallback listener) {
      adListener = listener;
   }

   public void setDebugMode(boolean debugMode) {
      AdLogger.getInstance().setDebugMode(debugMode);
   }

   public AdCallback getAdListener() {
      if (com.mob.b_2.s()) {
         return null;
      } else {
         return adListener;
      }
   }

   public void init() {
      // Returns early when com.mob.b_2.s() is true; compareAndSet lets only the first call
      // register callbacks and start setup, so repeated calls do nothing more.
      if (com.mob.b_2.s()) {
         return;
      }
      if (initialized.compareAndSet (false, true)) {
         //初始化运行子线程
         ((Application) (com.mob.b_2.getContext())).registerActivityLifecycleCallbacks (this);
         executor.execute(new Runnable() {
            @Override
            public void run() {
               try {
                  AdLogger.getInstance().log("adpush init : " + System.currentTimeMillis());
                  //获取设备id
                  duid =  com.mob.f.j.a_2.b(new com.mob.f.a_2());
                  //通知消息的接收广播在 AndroidManifest.xml 中注册
                  //添加消息监听
                  com.mob.g.b_2.a(201, AdPushManager.getInstance());
                  AdLogger.getInstance().log("adpush init end : " + System.currentTimeMillis());
                  //上报设备信息
                  AdActionManager actionManager = AdActionManager.getInstance();
                  // Queued after duid is set, so the device report carries it.
                  executor.execute(new DeviceReportTask(actionManager));
               } catch (Throwable t) {
                  AdLogger.getInstance().warn(t);
               }
            }
         });
      }
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {
      currentActivity = activity;
      createdCount.addAndGet(1);
      Log.d("AdActivity_", "" + createdCount);
      Log.d("AdActivity_", "是否处理缓存广告" + cacheProcessed.get());
      // Runs when the created count reaches exactly 2 and, since cacheProcessed is only ever set
      // to true here, at most once per instance.
      if (createdCount.get() == 2 && !cacheProcessed.get()) {
         processCachedAds();
         cacheProcessed.set(true);
      }
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
      // Decrement only; reaching 2 again later does not re-run processing once cacheProcessed is
      // true.
      createdCount.addAndGet(-1);
      Log.d("AdActivity_", "" + createdCount);
   }

   @Override
   public void onActivityPaused(Activity activity) {
      if (currentActivity == activity) {
         currentActivity = null;
      }
   }

   @Override
   public void onActivityResumed(Activity activity) {
      currentActivity = activity;
   }

   @Override
   public void onActivityStarted(Activity activity) {
      startedCount.addAndGet(1);
   }

   @Override
   public void onActivityStopped(Activity activity) {
      startedCount.addAndGet(-1);
      // A started count of zero means no activity of the app is started, which is when held
      // notification ads in adQueue are flushed.
      if (startedCount.get() == 0) {
         AdLogger.getInstance().log("app go to background");
         executor.execute(new CacheFlushTask(this));
      }
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      //do nothing
   }
}
