/*
 * Holds two static helpers. One launches an activity through a PendingIntent made with the context
 * from com.mob.b_2.getContext(). The other decodes an image file into a new scaled, corner-rounded
 * bitmap.
 */
package com.mob.adpush.utils;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class BitmapUtils {

    /**
     * Starts the activity from the app, as a new task, under the given request code.
     */
    public static void startActivity(Intent intent, int requestCode) throws PendingIntent.CanceledException {
        // Adds the flag to the caller's own Intent object, so that object is modified.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE fixes the intent's mutability, which newer Android versions require to be
        // declared. send() fires at once and throws CanceledException if the PendingIntent was
        // cancelled.
        PendingIntent.getActivity(com.mob.b_2.getContext(), requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).send();
    }

    /**
     * The image file scaled to the size, its corners rounded with the radius.
     */
    public static Bitmap decodeBitmap(String filePath, int width, int height, int cornerRadius) {
        Bitmap source = BitmapFactory.decodeFile(filePath);
        // decodeFile returns null for a missing or undecodable file, and that case is turned into
        // an exception here.
        if (source == null) {
            throw new IllegalArgumentException("not an image: " + filePath);
        }
        // createScaledBitmap rejects sizes of zero or less, so each side is raised to at least 1.
        // For example, 0x300 becomes 1x300.
        Bitmap scaled = Bitmap.createScaledBitmap(source, Math.max(1, width), Math.max(1, height), true);
        Bitmap rounded = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Only pixels inside the rounded rectangle are painted, so the ARGB_8888 corners stay
        // transparent. A radius of 0 gives square corners.
        new Canvas(rounded).drawRoundRect(new RectF(0, 0, scaled.getWidth(), scaled.getHeight()), cornerRadius, cornerRadius, paint);
        return rounded;
    }
}
