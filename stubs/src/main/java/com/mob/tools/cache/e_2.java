package com.mob.tools.cache;

import java.security.MessageDigest;

/**
 * Stand-in for the Mob tools' file naming: a URL's cache file name is the MD5 of the URL.
 */
public class e_2 {

    public static String i(String url) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
