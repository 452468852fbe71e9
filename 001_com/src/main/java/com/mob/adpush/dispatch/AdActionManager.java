/*
 * Turns ad events into outgoing report URLs and launches click targets. Tracking and error sends
 * run on AdPushManager.executor. A builder splits the hook URL at '?' and fills the query's
 * __NAME__ placeholders with ad, app and device values. It then passes the query with ad.hookKey
 * to com.mob.tools.g.e_2.e, Base64-encodes the result, runs it through e_2.v and returns
 * host?p2=value, which goes to requester.e with the shared requestConfig. A failed send gets one
 * retry after 100 ms, and one instance from getInstance shares requester, requestConfig and
 * lastRandom among all callers, ReportUrlTask included.
 */
package com.mob.adpush.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.mob.adpush.PushMessage;
import com.mob.adpush.utils.AdLogger;
import com.mob.adpush.utils.BitmapUtils;
import com.mob.tools.cache.g;
import com.mob.tools.f.j;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

/**
 * 处理广告动作的管理类
 */
public class AdActionManager {
   /**
    * Shared by every send from this class and from ReportUrlTask, which reads it directly along
    * with requestConfig.
    */
   j requester;
   j.c_2 requestConfig;
   /**
    * Last value returned by nextUniqueId, kept so that a result never equals the one just before
    * it.
    */
   private int lastRandom;

   static {
      new Timer();
      Collections.synchronizedList(new LinkedList<PushMessage>());
   }

   private static volatile AdActionManager adActionManager;

   /**
    * Private, so instances come only from getInstance; requestConfig's b and a are set once here
    * and reused by every later send.
    */
   private AdActionManager() {
      requester = new j();
      requestConfig = new j.c_2();
      requestConfig.b = 5 * 1000;
      requestConfig.a = 10 * 1000;
   }

   /**
    * Double-checked locking: the volatile field plus the second null test inside the lock mean
    * concurrent first calls create only one instance.
    */
   public static AdActionManager getInstance() {
      if (adActionManager == null) {
         synchronized (AdActionManager.class) {
            if (adActionManager == null) {
               adActionManager = new AdActionManager();
            }
         }
      }
      return adActionManager;
   }

   public void sendTrackingUrl(final Context context, final String url, final PushMessage ad) {
      // An empty url or a null ad is ignored; otherwise building and sending happen on the pool,
      // so callers such as handleClick return at once.
      if (!TextUtils.isEmpty(url) && ad != null) {
         AdPushManager.executor.execute(new Runnable() {
            @Override
            public void run() {
               String reportUrl = "";
               try {
                  reportUrl = buildAdUrl(AdActionManager.this, context, url, ad);
                  requester.e(reportUrl,null,null,requestConfig);
               } catch (Throwable t) {
                  try {
                     //出现异常，冷却一段时间后，再重新
                     Thread.sleep(100);
                     requester.e(reportUrl, null, null, requestConfig);
                  } catch (Throwable r) {
                     AdLogger.getInstance().warn(t);
                  }
               }
            }
         });
      }
   }

   public void reportError(Context context,PushMessage ad,int errorCode) {
      // The URL is built from ad.showHook, so the error report reuses the show hook's address and
      // placeholders.
      if (ad == null) {
         return;
      }
      AdPushManager.executor.execute(new Runnable() {
         @Override
         public void run() {
            String reportUrl = "";
            try {
               reportUrl = buildErrorUrl(AdActionManager.this, context, ad.showHook, ad, errorCode);
               requester.e(reportUrl, null, null, requestConfig);
            } catch (Throwable t) {
               try {
                  //出现异常，冷却一段时间后，再重新
                  Thread.sleep(100);
                  requester.e(reportUrl, null, null, requestConfig);
               } catch (Throwable r) {
                  AdLogger.getInstance().warn(t);
               }
            }
         }
      });
   }


   /**
    * Same steps as buildAdUrl, except that log_type=102 in the query becomes log_type=107;
    * ReportUrlTask uses it for ads dropped by the proportion check. The url must contain '?', or
    * substring throws and the caller's catch takes over.
    */
   static String buildReportUrl(AdActionManager adActionManager,Context context,String url,PushMessage ad) throws
         UnsupportedEncodingException,
         InvalidKeyException,
         NoSuchAlgorithmException,
         NoSuchProviderException,
         BadPaddingException,
         IllegalBlockSizeException,
         NoSuchPaddingException,
         ShortBufferException {
      // The part before the first '?' is kept as is; only the query after it is filled and
      // encoded.
      String host = url.substring(0,url.indexOf("?"));
      String p2Data = url.substring(url.indexOf("?")+1);
      g deviceHelper = g.w0(context);
      // String.replace swaps every occurrence and leaves the query alone when a placeholder is
      // absent; __REQTIME__ takes the current time in milliseconds, so two builds of the same hook
      // differ.
      p2Data = p2Data.replace("__WORKID__", ad.workId)
            .replace("__APPKEY__", com.mob.b_2.l())
            .replace("__SDKVERSION__", "1.0.8")
            .replace("__REQTIME__", String.valueOf(System.currentTimeMillis()))
            .replace("__DUID__", AdPushManager.getInstance().duid)
            .replace("__MAKE__", deviceHelper.N())
            .replace("__MODEL__", deviceHelper.J0())
            .replace("__OS__", deviceHelper.O0())
            .replace("__OSV__", String.valueOf(deviceHelper.N0()))
            .replace("__CARRIER__", deviceHelper.T())
            .replace("__REQID__", String.valueOf(ad.uniqueId))
            .replace("__ADFORM__", String.valueOf(ad.adForm))
            .replace("log_type=102","log_type=107");
      //加密数据并使用base64编码
      String encodeResult = Base64.encodeToString(com.mob.tools.g.e_2.e(ad.hookKey, p2Data), Base64.NO_WRAP);
      AdLogger.getInstance().log("original ad url: " + p2Data);
      AdLogger.getInstance().log("ad url: " + encodeResult);
      String p2 = com.mob.tools.g.e_2.v(encodeResult);
      return host + "?" + "p2=" + p2;
   }

   /**
    * Fills the placeholders without touching log_type. For example
    * "host/path?w=__WORKID__&f=__ADFORM__" with workId "w1" and adForm 2 gives the query
    * "w=w1&f=2" before encoding, and the result is "host/path?p2=" followed by the encoded query.
    */
   static String buildAdUrl(AdActionManager adActionManager,Context context,String actionUrl,PushMessage ad) throws
         UnsupportedEncodingException,
         InvalidKeyException,
         NoSuchAlgorithmException,
         NoSuchProviderException,
         BadPaddingException,
         IllegalBlockSizeException,
         NoSuchPaddingException,
         ShortBufferException {
      String host = actionUrl.substring(0,actionUrl.indexOf("?"));
      String p2Data = actionUrl.substring(actionUrl.indexOf("?")+1);
      g deviceHelper = g.w0(context);
      p2Data = p2Data.replace("__WORKID__", ad.workId)
            .replace("__APPKEY__", com.mob.b_2.l())
            .replace("__SDKVERSION__", "1.0.8")
            .replace("__REQTIME__", String.valueOf(System.currentTimeMillis()))
            .replace("__DUID__", AdPushManager.getInstance().duid)
            .replace("__MAKE__", deviceHelper.N())
            .replace("__MODEL__", deviceHelper.J0())
            .replace("__OS__", deviceHelper.O0())
            .replace("__OSV__", String.valueOf(deviceHelper.N0()))
            .replace("__CARRIER__", deviceHelper.T())
            .replace("__REQID__", String.valueOf(ad.uniqueId))
            .replace("__ADFORM__", String.valueOf(ad.adForm));
      //加密数据并使用base64编码
      String encodeResult = Base64.encodeToString(com.mob.tools.g.e_2.e(ad.hookKey, p2Data), Base64.NO_WRAP);
      AdLogger.getInstance().log("original ad url: " + p2Data);
      AdLogger.getInstance().log("ad url: " + encodeResult);
      String p2 = com.mob.tools.g.e_2.v(encodeResult);
      return host + "?" + "p2=" + p2;
   }

   /**
    * Like buildAdUrl, but log_type=102 becomes log_type=105 and the error code is appended after
    * the replacements, so it is encoded with the rest: "w=w1&log_type=102" with code 60004 becomes
    * "w=w1&log_type=105&error_code=60004".
    */
   static String buildErrorUrl(AdActionManager adActionManager,Context context,String actionUrl,PushMessage ad,int errorCode) throws
         UnsupportedEncodingException,
         InvalidKeyException,
         NoSuchAlgorithmException,
         NoSuchProviderException,
         BadPaddingException,
         IllegalBlockSizeException,
         NoSuchPaddingException,
         ShortBufferException {
      String host = actionUrl.substring(0,actionUrl.indexOf("?"));
      String p2Data = actionUrl.substring(actionUrl.indexOf("?")+1);
      g deviceHelper = g.w0(context);
      p2Data = p2Data.replace("__WORKID__", ad.workId)
            .replace("__APPKEY__", com.mob.b_2.l())
            .replace("__SDKVERSION__", "1.0.8")
            .replace("__REQTIME__", String.valueOf(System.currentTimeMillis()))
            .replace("__DUID__", AdPushManager.getInstance().duid)
            .replace("__MAKE__", deviceHelper.N())
            .replace("__MODEL__", deviceHelper.J0())
            .replace("__OS__", deviceHelper.O0())
            .replace("__OSV__", String.valueOf(deviceHelper.N0()))
            .replace("__CARRIER__", deviceHelper.T())
            .replace("__REQID__", String.valueOf(ad.uniqueId))
            .replace("__ADFORM__", String.valueOf(ad.adForm))
            .replace("log_type=102", "log_type=105");
      p2Data = p2Data + "&error_code=" + errorCode;
      //加密数据并使用base64编码
      String encodeResult = Base64.encodeToString(com.mob.tools.g.e_2.e(ad.hookKey, p2Data), Base64.NO_WRAP);
      AdLogger.getInstance().log("original ad url: " + p2Data);
      AdLogger.getInstance().log("ad url: " + encodeResult);
      String p2 = com.mob.tools.g.e_2.v(encodeResult);
      return host + "?" + "p2=" + p2;
   }


   /**
    * A deep link is used only when queryIntentActivities finds an activity for it; otherwise
    * landingLink is opened, and if that is empty too nothing starts.
    */
   public void handleClick(Context context,PushMessage ad) {
      if (ad != null) {
         try {
            Intent intent = null;
            if (!TextUtils.isEmpty(ad.deepLink)) {
               Intent deepLinkIntent = new Intent();
               deepLinkIntent.setAction(Intent.ACTION_VIEW);
               deepLinkIntent.setData(Uri.parse(ad.deepLink));
               deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               PackageManager packageManager = context.getPackageManager();
               List<ResolveInfo> list = packageManager.queryIntentActivities(deepLinkIntent,PackageManager.MATCH_DEFAULT_ONLY);
               if (list.size()>0) {//存在应用能够处理
                  intent = deepLinkIntent;
               }
            }
            if (intent == null) {
               if (!TextUtils.isEmpty(ad.landingLink)) {
                  intent = new Intent();
                  intent.setAction(Intent.ACTION_VIEW);
                  intent.setData(Uri.parse(ad.landingLink));
               }
            }
            if (intent != null) {
               int uniqueId = nextUniqueId();
               BitmapUtils.startActivity(intent, uniqueId);
            }
         } catch (Throwable t) {
            AdLogger.getInstance().error(t);
         }
         sendTrackingUrl(context, ad.clickHook,ad);
         // getAdListener returns null when com.mob.b_2.s() is true, which skips the callback.
         if (AdPushManager.getInstance().getAdListener() != null) {
            AdPushManager.getInstance().getAdListener().onAdClick();
         }
      }
   }

   /**
    * Adds a random 1 to 100 to the current minute, second and millisecond, giving 1 to 1217; e.g.
    * 7 + 12 + 30 + 450 = 499. If the sum equals the previous result the method calls itself for a
    * new draw.
    */
   public int nextUniqueId() {
      Random r = new Random();
      int random = r.nextInt(100) + 1;
      Calendar calendar = Calendar.getInstance();
      int uid = random + calendar.get(Calendar.MINUTE) + calendar.get(Calendar.SECOND) + calendar.get(Calendar.MILLISECOND);
      if (this.lastRandom == uid) {
         return nextUniqueId();
      } else {
         this.lastRandom = uid;
         return uid;
      }
   }

}
