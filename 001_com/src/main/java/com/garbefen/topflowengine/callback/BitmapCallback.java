/*
 * Result of a bitmap load: the image, or an AdError.
 */
package com.garbefen.topflowengine.callback;

import android.graphics.Bitmap;

import com.garbefen.topflowengine.error.AdError;

public interface BitmapCallback {
    void onSuccess(Bitmap bitmap);

    void onFail(AdError error);
}
