package com.mob.tools.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Stand-in for the Mob tools' downloader: fetches a URL into the images cache and gives the
 * file's path. A failed fetch is an IllegalStateException.
 */
public class d_2 {

    public static String b(Context context, String url) {
        File target = new File(n.g(context, "images"), e_2.i(url));
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            target.delete();
            throw new IllegalStateException("download failed: " + url, e);
        }
        return target.getAbsolutePath();
    }
}
