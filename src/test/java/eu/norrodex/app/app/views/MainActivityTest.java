/*
 * Exercises MainActivity under Robolectric, with the sample event server as the proxy. Each list
 * entry must start its screen. The download at start-up must fill the store and then hide the
 * progress bar. An unreachable server must also hide the bar and leave the store empty. The
 * toolbar title, the status bar colour and darkenColor are checked too.
 */
package eu.norrodex.app.app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;

import eu.norrodex.app.AppTestBase;
import eu.norrodex.app.R;
import eu.norrodex.app.box.LBox;
import eu.norrodex.app.box.LecturerBox;
import eu.norrodex.app.utils.image.ColorUtility;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ListView list = main.findViewById(R.id.main_list);
        // Positions 0 and 1 both open the program screen; only position 1 must carry the CHILD
        // extra, which the assertion checks as i == 1.
        Class<?>[] screens = {ProgramActivity_.class, ProgramActivity_.class, MyListActivity_.class,
                LecturesActivity_.class, InfoActivity_.class, SponsorsActivity_.class};

        assertEquals(screens.length, list.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(i == 1, started.getBooleanExtra("CHILD", false));
        }
    }

    @Test
    public void downloadsAsItOpensThenHidesTheProgressBar() throws InterruptedException {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        View progress = main.findViewById(R.id.toolbar_progressbar);

        // The sample data holds three lecturers; the count together with the INVISIBLE bar shows
        // that the data was saved and the success handler ran.
        waitFor(() -> LBox.getBox(LecturerBox.class).count() == 3 && progress.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void anUnreachableServerEndsTheDownloadWithoutACrash() throws IOException, InterruptedException {
        String proxyPort = System.getProperty("https.proxyPort");
        // Binding port 0 gets a free port, and closing the socket at the end of the try leaves
        // nothing listening there, so the proxy connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
            View progress = main.findViewById(R.id.toolbar_progressbar);

            // The error handler hides the bar as well, and since nothing was saved the lecturer
            // count stays 0.
            waitFor(() -> progress.getVisibility() == View.INVISIBLE);
            assertEquals(0, LBox.getBox(LecturerBox.class).count());
        } finally {
            // Restoring the port matters because server is static, so later tests reuse the proxy
            // settings that were made only once.
            System.setProperty("https.proxyPort", proxyPort);
        }
    }

    @Test
    public void toolbarHasTheTitleAndTheStatusBarADarkerShadeOfItsColour() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        int blue = main.getResources().getColor(R.color.main_blue);

        assertEquals(main.getString(R.string.app_name), ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        // The status bar must show main_blue put through darkenColor, which ties the two colours
        // together in the toolbar set-up.
        assertEquals(ColorUtility.darkenColor(blue), main.getWindow().getStatusBarColor());
    }

    @Test
    public void darkenColorKeepsHueAndAlphaAndLowersBrightness() {
        float[] before = new float[3];
        float[] after = new float[3];
        // An alpha of 0x80 is half-transparent, so the last assertion shows that darkenColor keeps
        // the alpha instead of making the colour opaque.
        int color = 0x801565C0;
        int darker = ColorUtility.darkenColor(color);
        android.graphics.Color.colorToHSV(color, before);
        android.graphics.Color.colorToHSV(darker, after);

        // Converting back to integer channels can shift hue and saturation slightly, hence the
        // tolerances of 1 degree and 0.02.
        assertEquals(before[0], after[0], 1f);
        assertEquals(before[1], after[1], 0.02f);
        assertTrue(after[2] < before[2]);
        assertEquals(0x80, android.graphics.Color.alpha(darker));
    }
}
