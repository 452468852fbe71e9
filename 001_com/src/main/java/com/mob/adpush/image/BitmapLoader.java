/*
 * Loads the images a push message needs before it is shown. loadBitmaps picks one or two image
 * URLs and a target size from the ad style, then submits one BitmapTask per URL to a shared pool
 * and waits on each in turn. Each task resolves a local file through findCachedFile and decodes
 * it. The caller gets every bitmap or null.
 */
package com.mob.adpush.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.mob.adpush.PushMessage;
import com.mob.adpush.utils.AdLogger;
import com.mob.tools.cache.d_2;
import com.mob.tools.cache.e_2;
import com.mob.tools.cache.n;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 图片加载类
 */
public abstract class BitmapLoader {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Scans the images directory for the first entry whose name contains the key derived from the
     * URL, or that the URL ends with; if there is no match or no directory, the path from d_2.b is
     * used instead.
     */
    static String findCachedFile(BitmapLoader loader, Context context, String url) {
        String dir = n.g(context, "images");
        String fileName = e_2.i(url);
        String file = "";
        File dirList = new File(dir);
        if (dirList.exists() && dirList.isDirectory()) {
            String[] listFiles = dirList.list();
            int lsLength = listFiles.length;
            for (int i = 0; i < lsLength; i++) {
                file = listFiles[i];
                if (file.contains(fileName) || url.endsWith(file)) {
                    break;
                }
                // Cleared on each pass, so a loop that ends without a match leaves an empty name,
                // and that selects the fallback path below.
                file = "";
            }
        }
        return !file.isEmpty() ? dir + file : d_2.b(context, url);
    }

    private String toHttps(String url) {
        if (url.startsWith("http://")) {
            return "https://" + url.substring("http://".length());
        } else {
            return url;
        }
    }

    protected ArrayList<Bitmap> loadBitmaps(Context context, PushMessage message) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        ArrayList<String> bitmapUrl = new ArrayList<>();
        try {
            int screenWidth = n.r(context);
            int width = 1;
            int height = 1;
            int adStyle = message.adStyle;
            // 按广告样式确定要加载的图片及尺寸
            if (adStyle == 2) {
                bitmapUrl.add(toHttps(message.largeIcon));
                width = n.d(context, 42);
                height = n.d(context, 90);
                width = screenWidth - width;
            } else if (adStyle == 5) {
                bitmapUrl.add(toHttps(message.largeIcon));
                if(!TextUtils.isEmpty(message.littleIcon)){
                    bitmapUrl.add(toHttps(message.littleIcon));
                }
                width = n.d(context, 42);
                height = n.d(context, 90);
                width = screenWidth - width;
            }
            else if (adStyle == 3) {
                bitmapUrl.add(toHttps(message.largeIcon));
                if(!TextUtils.isEmpty(message.littleIcon)){
                    bitmapUrl.add(toHttps(message.littleIcon));
                }
                width = n.d(context, 60);
                height = n.d(context, 60);
            } else if (adStyle == 4) {
                bitmapUrl.add(toHttps(message.largeIcon));
                width = n.d(context, 12);
                height = n.d(context, 100);
                width = screenWidth - width;
            } else if (adStyle == 7) {
                bitmapUrl.add(toHttps(message.largeIcon));
                width = screenWidth / 4;
                height = width;
            }
            // 多线程加载集合
            ArrayList<Future<Bitmap>> futures = new ArrayList<>();
            // Every task is submitted before any result is awaited, so the loads overlap; waiting
            // in index order keeps the bitmaps in URL order, large icon first.
            for (int i = 0; i < bitmapUrl.size(); i++) {
                futures.add(executor.submit(new BitmapTask(this, context, bitmapUrl, i, width, height)));
            }
            for (int i = 0; i < futures.size(); i++) {
                Bitmap bitmap = futures.get(i).get();
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
            }
        } catch (Throwable t) {
            AdLogger.getInstance().warn(t);
            return null;
        }
        // A failed task yields null and is skipped, so any count mismatch fails the whole load; an
        // unknown style gives an empty list, not null.
        return bitmaps.size() != bitmapUrl.size() ? null : bitmaps;
    }
}
