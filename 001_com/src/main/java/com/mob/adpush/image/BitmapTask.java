/*
 * Callable run on the loader's pool that turns one URL from a shared list into a decoded bitmap at
 * the requested size, after resolving the URL to a cached file path.
 */
package com.mob.adpush.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.mob.adpush.utils.AdLogger;
import com.mob.adpush.utils.BitmapUtils;
import com.mob.tools.cache.n;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Bitmap 加载任务
 */
class BitmapTask implements Callable<Bitmap> {
    final BitmapLoader loader;
    final Context context;
    final ArrayList<String> urls;
    /**
     * Position in urls of the image this task loads; the list is shared by all tasks of one load
     * and is only read here.
     */
    final int index;
    final int width;
    final int height;

    BitmapTask(BitmapLoader loader, Context context, ArrayList<String> urls, int index, int width, int height) {
        this.loader = loader;
        this.context = context;
        this.urls = urls;
        this.index = index;
        this.width = width;
        this.height = height;
    }

    @Override
    public Bitmap call() {
        // Stays null if lookup or decoding throws, and loadBitmaps then treats the whole image set
        // as failed.
        Bitmap bitmap = null;
        try {
            // 获取缓存文件
            String cacheFile = BitmapLoader.findCachedFile(loader, context, urls.get(index));
            // 处理图片
            bitmap = BitmapUtils.decodeBitmap(cacheFile, width, height, n.d(context, 10));
        } catch (Throwable t) {
            AdLogger.getInstance().error("read bitmap error, url: " + urls.get(index));
            AdLogger.getInstance().error(t);
        }
        return bitmap;
    }
}
