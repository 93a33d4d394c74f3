/*
 * Drives the info and sponsors screens under Robolectric against the sample data. An info page's
 * text must load, carry a link that starts a VIEW intent, and survive recreation. The sponsors
 * list must show the shipped names.
 */
package eu.norrodex.app.app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.ListView;
import android.widget.TextView;

import eu.norrodex.app.AppTestBase;
import eu.norrodex.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InfoAndSponsorsActivityTest extends AppTestBase {

    @Test
    public void anInfoPageShowsItsTextWithALinkThatOpens() throws InterruptedException {
        InfoActivity_ activity = Robolectric.buildActivity(InfoActivity_.class).setup().get();
        // The first page's title is checked before its fragment has a view; the text can arrive
        // later, which is why the test waits below.
        assertEquals("ABOUT", activity.mViewPager.getAdapter().getPageTitle(0));

        // The page's view appears only after the main looper has run, and waitFor runs it.
        waitFor(() -> activity.findViewById(R.id.info_box) != null);
        TextView about = activity.findViewById(R.id.info_box);
        assertTrue(about.getText().toString().startsWith("Welcome."));
        assertTrue(about.getMovementMethod() instanceof LinkMovementMethod);

        // Takes the first URLSpan; clicking it must start an ACTION_VIEW activity, which
        // Robolectric records rather than launches.
        URLSpan link = ((Spanned) about.getText()).getSpans(0, about.length(), URLSpan.class)[0];
        link.onClick(about);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.org/event"), opened.getData());
    }

    @Test
    public void aRecreatedInfoScreenKeepsItsPageText() throws InterruptedException {
        // recreate destroys the activity and builds a new one from its saved state, and get then
        // returns the rebuilt screen, so the text check runs on the new page.
        InfoActivity_ activity = Robolectric.buildActivity(InfoActivity_.class).setup().recreate().get();

        waitFor(() -> activity.findViewById(R.id.info_box) != null);
        assertTrue(((TextView) activity.findViewById(R.id.info_box)).getText().toString().startsWith("Welcome."));
    }

    @Test
    public void sponsorsScreenListsTheSponsors() {
        SponsorsActivity_ activity = Robolectric.buildActivity(SponsorsActivity_.class).setup().get();
        ListView list = activity.findViewById(R.id.list);

        // The count of three and the first name both come from R.array.sponsors, so a change to
        // that array changes these expected values.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Northern Paper Mill", list.getAdapter().getItem(0));
    }
}
