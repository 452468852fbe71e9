/*
 * Checks LoadingView on a live activity: the image view exists after construction, show() opens
 * the dialog and sets an animation on that image, and hide() closes the dialog.
 */
package ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingViewTest {

    @Test
    public void theDialogShowsItsLayoutWithTheSpinner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingView loading = new LoadingView(activity);
        assertNotNull(loading.imageView);

        loading.show();
        assertTrue(loading.dialog.isShowing());
        assertNotNull(loading.imageView.getAnimation());

        loading.hide();
        assertFalse(loading.dialog.isShowing());
    }
}
