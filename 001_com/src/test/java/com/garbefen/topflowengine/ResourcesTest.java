/*
 * Checks that the ad_logo drawable resolves through the library's generated R class and loads from
 * the application's resources.
 */
package com.garbefen.topflowengine;

import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void committedDrawableIdLoadsFromResourceApk() {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(context.getResources().getDrawable(R.drawable.ad_logo, null));
    }
}
