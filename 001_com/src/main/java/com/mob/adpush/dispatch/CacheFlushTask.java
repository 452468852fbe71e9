/*
 * Runs when the app goes to the background and sends the notification ads held in manager.adQueue.
 * It first reverses the queue so the most recently held ad comes out first. It then polls up to
 * maxPollCount ads, reporting any whose serverSysTime has passed with error code 60004 and showing
 * the rest through AdSender.
 */
package com.mob.adpush.dispatch;

import com.mob.adpush.PushMessage;
import com.mob.adpush.utils.AdLogger;
import com.mob.adpush.overlay.AdSender;

import java.util.Stack;
import java.util.concurrent.ConcurrentLinkedQueue;

class CacheFlushTask implements Runnable {
   final AdPushManager manager;

   CacheFlushTask(AdPushManager manager) {
      this.manager = manager;
   }

   @Override
   public void run() {
      try {
         ConcurrentLinkedQueue<PushMessage> adQueue = manager.adQueue;
         //栈实现逻辑队列的反转
         Stack<PushMessage> stack = new Stack<>();
         // e.g. queue A, B, C is pushed as A, B, C and popped back as C, B, A.
         while (!adQueue.isEmpty()) {
            stack.add(adQueue.peek());
            adQueue.remove();
         }
         while (!stack.isEmpty()) {
            adQueue.add(stack.peek());
            stack.pop();
         }
         PushMessage ad;
         int pollCount = 0;
         // Expired ads do not count toward maxPollCount, so with the default limit every ad is
         // taken.
         while (!manager.adQueue.isEmpty() && pollCount < manager.maxPollCount) {
            ad = manager.adQueue.poll();
            if (ad != null) {
               AdLogger.getInstance().log("poll one: " + ad.toString());
               // -1 means no deadline; any other value is compared with the current time in
               // milliseconds.
               if (ad.serverSysTime != -1) {
                  if (ad.serverSysTime < System.currentTimeMillis()) {
                     AdLogger.getInstance().log("server_sys_time: " + ad.serverSysTime + ", system: " + System.currentTimeMillis());
                     AdLogger.getInstance().log("the msg has expired: " + ad.toString());
                     AdActionManager.getInstance().reportError(com.mob.b_2.getContext(), ad, 60004);
                     continue;
                  }
               }
               pollCount++;
               AdSender.getInstance().showMessage(com.mob.b_2.getContext(), ad, ad.workId);
            }
         }
      } catch (Throwable t) {
         AdLogger.getInstance().error(t);
      }
   }
}
