package com.talrirex.feiniao.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.talrirex.feiniao.ad.AdManager;
import com.talrirex.feiniao.device.ThreadPoolManager;
import com.talrirex.feiniao.net.NetworkClient;

import java.io.InputStream;

public class ImageUtils {

    /**
     * Fetches the image off the main thread and shows it in the view; a failed fetch leaves the
     * view as it is.
     */
    public static void loadImage(Context context, final String url, final ImageView view) {
        ThreadPoolManager.getInstance().execute(() -> {
            try {
                InputStream in = NetworkClient.open(url);
                // decodeStream returns null for data that is not an image, and then the view is
                // left untouched.
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                if (bitmap != null) {
                    // The view may only be touched on the main thread.
                    AdManager.mainHandler.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                // Failures are only logged; the caller gets no notice.
                Logger.logError("图片加载失败：" + url + " " + e);
            }
        });
    }
}
