package com.mob.f.j;

import android.content.SharedPreferences;

import com.mob.b_2;

import java.util.UUID;

/**
 * Stand-in for the Mob SDK's device id (duid): made once and kept in the app's preferences.
 */
public class a_2 {

    public static synchronized String b(com.mob.f.a_2 request) {
        SharedPreferences prefs = b_2.getContext().getSharedPreferences("mob_duid", 0);
        String duid = prefs.getString("duid", null);
        if (duid == null) {
            duid = UUID.randomUUID().toString();
            prefs.edit().putString("duid", duid).apply();
        }
        return duid;
    }
}
