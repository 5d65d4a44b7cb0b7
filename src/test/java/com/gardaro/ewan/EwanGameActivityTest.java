/*
 * Checks under Robolectric that the package's launcher intent opens EwanGameActivity, and that the
 * started activity's layout holds a WebView under the expected id.
 */
package com.gardaro.ewan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EwanGameActivityTest {

    @Test
    public void launcherStartsTheGameScreen() {
        // Resolved from the manifest's launcher entry; a null intent would throw at getComponent
        // on the next line.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.gardaro.ewan");
        assertEquals(EwanGameActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through its creation lifecycle; try-with-resources closes
        // the controller when the block ends.
        try (ActivityController<EwanGameActivity> controller =
                Robolectric.buildActivity(EwanGameActivity.class, launch).setup()) {
            assertTrue(controller.get().findViewById(R.id.ewan_game_webview) instanceof WebView);
        }
    }
}
