/*
 * Builds and posts ad notifications with custom layouts from PushMessage objects, using one lazily
 * created instance that holds the NotificationManager, the Android 8+ channel, the device
 * manufacturer and the dark-theme flag reused by every post. showMessage loads the message's
 * bitmaps first and, if that yields a list, passes the posting work to a callback handed to t.h; a
 * null list is reported as error 60001. showNotification picks a layout from adStyle and fills it
 * in. It attaches open and dismiss broadcasts that carry the serialized message, checks that
 * notifications are permitted, then posts and reports the impression, or reports 60002 (no layout)
 * or 60003 (blocked).
 */
package com.mob.adpush.overlay;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.mob.b_2;
import com.mob.adpush.PushMessage;
import com.mob.adpush.dispatch.AdActionManager;
import com.mob.adpush.dispatch.AdPushManager;
import com.mob.adpush.image.BitmapLoader;
import com.mob.adpush.utils.AdLogger;
import com.mob.adpush.utils.DeviceInfo;
import com.mob.adpush.utils.ResourceHelper;
import com.mob.tools.cache.g;
import com.mob.tools.cache.m;
import com.mob.tools.cache.n;
import com.mob.tools.cache.t;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AdSender extends BitmapLoader {

    private NotificationManager notificationManager;
    private NotificationChannel channel =null;
    private String manufacturer;
    /**
     * Static formatter for the 24-hour time label written into tvTime, e.g. 14:05 or 00:30.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    private static AdSender instance;
    /**
     * Static, but written only by the constructor, so it holds the theme read once when the
     * singleton was built; a failed read leaves it false.
     */
    private static boolean darkTheme = false;
    /**
     * Incremented before each post and used as the notification id, so successive ads get ids 1,
     * 2, 3 and none replaces an earlier one.
     */
    private int notifyCounter;

    /**
     * 获取AdSender实例。
     *
     * @return AdSender实例
     */
    public static synchronized AdSender getInstance() {
        if (instance == null) {
            instance = new AdSender();
        }
        return instance;
    }


    private AdSender() {
        // 设备信息、实例化通知管理器
        try {
            notificationManager = (NotificationManager) b_2.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is only built here; showNotification registers it on each post, and its
            // id must match the "通知" id passed to the Builder there.
            if (Build.VERSION.SDK_INT >= 26) {
                channel = new NotificationChannel("通知", "通知", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(true);
            }
            try {
                darkTheme = DeviceInfo.isDarkTheme();
            } catch (Throwable e) {
                darkTheme = false;
            }
            String api = ResourceHelper.getOsVersion();
            manufacturer = ResourceHelper.getInstance().getManufacturer();
            // Cuts the version string at the first dot, e.g. "9.1.2" becomes "9", before the empty
            // and numeric checks.
            if (api.contains(".")) {
                api = api.substring(0, api.indexOf("."));
            }
            if (TextUtils.isEmpty(api)) {
                return;
            }
            try {
                Integer.parseInt(api);
            } catch (Throwable th) {
                return;
            }
        } catch (Throwable t) {
            AdLogger.getInstance().error(t);
        }
    }


    public void showMessage(Context context, final PushMessage message, final String tag) {
        // Bitmaps are loaded on the calling thread before anything is posted; any non-null list,
        // even an empty one, goes on to showNotification, while null means nothing is shown.
        final ArrayList<Bitmap> bitmaps = loadBitmaps(context, message);
        if (bitmaps != null) {
            t.h(0, new Handler.Callback() {
                public boolean handleMessage(Message msg) {
                    AdSender.showNotification(AdSender.this,message, bitmaps);
                    AdLogger.getInstance().debug(tag + " is create");
                    return false;
                }
            });
        } else {
            // 上报错误
            AdActionManager.getInstance().reportError(b_2.getContext(), message, 60001);
        }
    }


    /**
     * Static and given the sender explicitly; it reads and updates that sender's manager, channel,
     * manufacturer and notifyCounter.
     */
    static void showNotification(AdSender sender,final PushMessage message, ArrayList<Bitmap> bitmaps) {

        Notification.Builder builder=null;
        // 设置必要通知参数

        int apiVersion = Build.VERSION.SDK_INT;
        // The channel is registered again on every post, and the Builder is bound to the same id;
        // with no channel, as after a failed constructor, the channel-less Builder is used.
        if (apiVersion >= 26&&sender.channel!=null){
            sender.notificationManager.createNotificationChannel(sender.channel);
            builder= new Notification.Builder(b_2.getContext(),"通知");
        }else{
            builder= new Notification.Builder(b_2.getContext());
        }

        if (Build.VERSION.SDK_INT >= 16) {
            builder.setTicker(message.title);
            builder.setSmallIcon(ResourceHelper.getInstance().getNotificationIcon());
        } else {
            builder.setTicker(message.title);
            builder.setSmallIcon(ResourceHelper.getInstance().getNotificationIcon());
        }
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());
        if (apiVersion >= 16) {
            builder.setPriority(Notification.PRIORITY_HIGH);
        }
        if (apiVersion >= 21) {
            builder.setColor(Color.TRANSPARENT);
        }
        // 构造自定义显示样式
        final Context context = b_2.getContext();
        int layoutId = 0;
        // Styles 2 to 6 each map to one layout name, with a no_padding variant for the two
        // manufacturers matched here; any other style leaves layoutId at 0, which skips the custom
        // view and ends in error 60002. For example, adStyle 4 on any other device asks for
        // adpush_notify_banner.
        if ("meizu".equalsIgnoreCase(sender.manufacturer)||"xiaomi".equalsIgnoreCase(sender.manufacturer)){
             layoutId = message.adStyle == 2? n.o(context, "adpush_notify_base_card_no_padding")
                : message.adStyle == 3? n.o(context, "adpush_notify_nativ_no_padding")
                : message.adStyle == 4? n.o(context, "adpush_notify_banner_no_padding")
                : message.adStyle == 5? n.o(context, "adpush_notify_card_no_padding")
                : message.adStyle == 6? n.o(context, "adpush_notify_pure_no_padding") : 0;
        }else{
             layoutId = message.adStyle == 2? n.o(context, "adpush_notify_base_card")
                : message.adStyle == 3? n.o(context, "adpush_notify_nativ")
                : message.adStyle == 4? n.o(context, "adpush_notify_banner")
                : message.adStyle == 5? n.o(context, "adpush_notify_card")
                : message.adStyle == 6? n.o(context, "adpush_notify_pure") : 0;
        }

        RemoteViews contentView = null;
        // Only a positive id builds the view; everything below, including posting, depends on it.
        if (layoutId > 0) {
            contentView = new RemoteViews(context.getPackageName(), layoutId);
            // 标题、内容
            contentView.setTextViewText(n.n(context, "tvTitle"), message.title);
            contentView.setTextViewText(n.n(context, "tvContent"), message.content);
            // The code treats index 0 as the large image and index 1 as the small icon, so the
            // large image is set only when largeIcon is named and at least one bitmap exists.
            if (!TextUtils.isEmpty(message.largeIcon) &&!bitmaps.isEmpty()) {
                contentView.setImageViewBitmap(n.n(context, "ivImg"), bitmaps.get(0));
            }
            // Only styles 3 and 5 show the app name, time and small icon; appNameShowType 2 hides
            // the name and time, and a missing appName falls back to g.w0(context).B().
            if (message.adStyle == 3 || message.adStyle == 5) {
                if (message.appNameShowType!=2){
                    String appName = message.appName;
                    if (TextUtils.isEmpty(appName)) {
                        appName = g.w0(context).B();
                    }
                    contentView.setTextViewText(n.n(context, "tvAppName"), appName);
                    // 通知时间
                    contentView.setTextViewText(n.n(context, "tvTime"), timeFormat.format(new Date(System.currentTimeMillis())));
                }
                // 小图标
                if (!TextUtils.isEmpty(message.littleIcon)) {
                    contentView.setInt(n.n(context, "ivIcon"), "setVisibility", View.VISIBLE);
                    // With littleIcon set but only one bitmap loaded, the small icon falls back to
                    // the notification icon resource.
                    if (bitmaps.size() > 1) {
                        contentView.setImageViewBitmap(n.n(context, "ivIcon"), bitmaps.get(1));
                    } else {
                        contentView.setImageViewResource(n.n(context, "ivIcon"), ResourceHelper.getInstance().getNotificationIcon());
                    }
                }
            }

            // Only the title and content colours change; the app name and time keep the layout's
            // colours.
            if (darkTheme) {
                contentView.setTextColor(n.n(context, "tvTitle"), Color.WHITE);
                contentView.setTextColor(n.n(context, "tvContent"), Color.GRAY);
            }

        }
        if (contentView != null) {
            // On Android 7+ the same view serves as both the collapsed and expanded layout; older
            // versions get it as the plain content, and bigContentView is also set after build on
            // 16+.
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setCustomContentView(contentView);
                builder.setCustomBigContentView(contentView);
            } else {
                builder.setContent(contentView);
            }
            // 设置点击和取消的广播消息等
            Bundle openBundle = new Bundle();
            // Both intents carry this bundle with the whole PushMessage under "msg", which
            // NotificationReceiver reads back, and setPackage keeps the broadcasts inside this
            // app.
            openBundle.putSerializable("msg", message);
            Intent openIntent = new Intent("com.mob.adpush.intent.NOTIFICATION_OPENED");
            openIntent.putExtras(openBundle);
            openIntent.setPackage(b_2.getContext().getPackageName());
            // A fresh request code per PendingIntent keeps one ad's intent from matching and
            // overwriting another's extras; FLAG_IMMUTABLE is required on Android 12+.
            builder.setContentIntent(PendingIntent.getBroadcast(context,
                    AdActionManager.getInstance().nextUniqueId(), openIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            //这里添加用户点击通知栏上面删除后的广播
            Intent deleteIntent = new Intent("com.mob.adpush.intent.NOTIFICATION_DISMISS");
            deleteIntent.putExtras(openBundle);
            deleteIntent.setPackage(b_2.getContext().getPackageName());
            // FLAG_CANCEL_CURRENT drops any matching pending intent before making the new one.
            builder.setDeleteIntent(PendingIntent.getBroadcast(context,
                  AdActionManager.getInstance().nextUniqueId(),deleteIntent,
                  PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            // 发送
            Notification notification = null;

            if (Build.VERSION.SDK_INT >= 16) {
                notification = builder.build();
            } else {
                notification = builder.getNotification();
            }
            if (Build.VERSION.SDK_INT >= 16) {
                notification.bigContentView = contentView;
            }

            // Assigning replaces every flag the builder set, leaving ongoing plus auto-cancel, so
            // the user cannot swipe it away but a tap still removes it.
            if ("oppo".equalsIgnoreCase(sender.manufacturer)) {
                notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
            }

            // 00:00 时静音发送
            Calendar c = Calendar.getInstance();
            int curH = c.get(Calendar.HOUR_OF_DAY);
            int curM = c.get(Calendar.MINUTE);
            // True only in minute 0 of hour 0, from 00:00:00 to 00:00:59 local time; then default
            // sound, vibration and lights are cleared so the ad posts silently. At 00:01 or 23:59
            // the builder's settings stay.
            boolean isClose = curH == 0 && curM >= 0 && curM <= 0;
            if (isClose) {
                notification.defaults = 0;
                notification.sound = null;
                notification.vibrate = null;
                notification.ledOffMS = 0;
                notification.ledOnMS = 0;
                notification.ledARGB = 0;
            }

            // 发送该通知
            boolean isNotificationAllowed = false;
            // Android 7+ asks the manager directly; older versions use the app-ops check below. If
            // either throws, a warning is logged and posting goes ahead.
            try {
                if (Build.VERSION.SDK_INT >= 24) {
                    isNotificationAllowed = sender.notificationManager.areNotificationsEnabled();
                } else {
                    isNotificationAllowed = sender.isNotificationAllowed(context);
                }
            } catch (Throwable t) {
                AdLogger.getInstance().warn(t);
                isNotificationAllowed = true;
            }

            // 通知已开启则发送，否则上报错误
            if (isNotificationAllowed) {
                // The counter lives only in this instance, so ids restart at 1 in a new process.
                sender.notificationManager.notify(++sender.notifyCounter, notification);
                // 上报展示
                AdActionManager.getInstance().sendTrackingUrl(context, message.showHook, message);
                if (AdPushManager.getInstance().getAdListener()!=null){
                    AdPushManager.getInstance().getAdListener().onAdShow();
                }
            } else {
                //上报错误
                AdActionManager.getInstance().reportError(b_2.getContext(), message, 60003);
            }

        } else {
            //上报错误
            AdActionManager.getInstance().reportError(b_2.getContext(), message, 60002);
        }

    }

    /**
     * A checkOpNoThrow result of 0, which AppOpsManager defines as MODE_ALLOWED, keeps allowed
     * true; any other mode blocks the post. Any exception on the way is logged and leaves the
     * default true, so a failed check never blocks posting.
     */
    private boolean isNotificationAllowed(Context context) {
        boolean allowed = true;
        try {
            g deviceHelper = g.w0(context);
            Object appOps = deviceHelper.j1(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = deviceHelper.Q0();
            int uid = appInfo.uid;
            Class<?> appOpsCls = m.f("android.app.AppOpsManager");
            int val = (Integer) m.d(appOpsCls, "OP_POST_NOTIFICATION");
            int returnValue = (Integer) m.h(appOps, "checkOpNoThrow", val, uid, pkg);
            if (returnValue != 0) {
                allowed = false;
            }
        } catch (Throwable t) {
            AdLogger.getInstance().error(t);
        }
        return allowed;
    }

}
