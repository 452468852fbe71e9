/*
 * Handles the open and dismiss broadcasts that AdSender attaches to each ad notification, reading
 * the PushMessage back from the "msg" extra. An open goes to AdActionManager.handleClick, while a
 * dismiss only tells the registered ad listener, if one exists.
 */
package com.mob.adpush.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mob.adpush.PushMessage;
import com.mob.adpush.dispatch.AdActionManager;
import com.mob.adpush.dispatch.AdPushManager;
import com.mob.adpush.utils.AdLogger;
import com.mob.tools.cache.n;

public class NotificationReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      // Any failure, such as an intent without extras leaving bundle null, is caught and logged as
      // text, so nothing propagates out of onReceive.
      try {
         // 根据 intent，获取广播 Action 和 Bundle
         if (intent != null && "com.mob.adpush.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            PushMessage msg = n.f(bundle.getSerializable("msg"), null);
            AdActionManager.getInstance().handleClick(context, msg);
         } else if (intent != null && "com.mob.adpush.intent.NOTIFICATION_DISMISS".equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            PushMessage msg = n.f(bundle.getSerializable("msg"), null);
            if (AdPushManager.getInstance().getAdListener()!=null){
               AdPushManager.getInstance().getAdListener().onAdClose();
            }
         }
      } catch (Throwable t) {
         AdLogger.getInstance().error(t.toString());
      }
   }
}
