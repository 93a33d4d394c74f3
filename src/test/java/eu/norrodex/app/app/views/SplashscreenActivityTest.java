/*
 * Checks the splash screen's timing: right after setup it has started nothing and is not
 * finishing, and once the main looper is advanced by 1300 ms it has started the main screen and is
 * finishing.
 */
package eu.norrodex.app.app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import eu.norrodex.app.AppTestBase;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class SplashscreenActivityTest extends AppTestBase {

    @Test
    public void opensTheMainScreenAfter1300msAndFinishes() {
        SplashscreenActivity_ splash = Robolectric.buildActivity(SplashscreenActivity_.class).setup().get();

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Advances the main looper's clock by 1300 ms and runs every task due by then, so a delay
        // longer than that would fail the test.
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity_.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
