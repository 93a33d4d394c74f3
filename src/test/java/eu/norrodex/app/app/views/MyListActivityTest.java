/*
 * Tests the favourites screen. Each day page lists only favourite sessions, follows store changes
 * while it is open, shows its empty text when it has none, and opens a session's detail. A page
 * whose view was detached must not fail when a favourite changes.
 */
package eu.norrodex.app.app.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import eu.norrodex.app.AppTestBase;
import eu.norrodex.app.R;
import eu.norrodex.app.box.ProgramBox;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyListActivityTest extends AppTestBase {

    @Test
    public void showsTheFavouritesPerDayLiveAndTheEmptyTextOnADayWithout() throws InterruptedException {
        day("friday");
        day("saturday");
        // Only 101 is a favourite at first; 102 stays off, and saturday's 201 becomes one later,
        // which takes that page from empty to one row.
        ProgramBox favourite = session(101, "friday", "10:00", "Main hall", null);
        favourite.isFavorite = true;
        ProgramBox.save(favourite);
        session(102, "friday", "11:00", "Main hall", null);
        ProgramBox saturday = session(201, "saturday", "10:00", "Room 2", null);
        MyListActivity_ activity = Robolectric.buildActivity(MyListActivity_.class).setup().get();

        // The titles here are the day ids in upper case, and index 1 is saturday.
        assertEquals("SATURDAY", activity.mViewPager.getAdapter().getPageTitle(1));
        ListView fridayList = ProgramActivityTest.pageList(activity, "friday", 1);
        assertEquals(View.GONE, ((View) fridayList.getParent()).findViewById(R.id.favorite_empty_text).getVisibility());
        View saturdayEmptyText = ((View) ProgramActivityTest.pageList(activity, "saturday", 0).getParent()).findViewById(R.id.favorite_empty_text);
        // The empty text can be set after the query delivers, so the test waits for it instead of
        // reading it at once.
        waitFor(() -> saturdayEmptyText.getVisibility() == View.VISIBLE);

        saturday.isFavorite = true;
        ProgramBox.save(saturday);
        // Waits for the saturday query to deliver the new favourite, which shows that the open
        // page follows the store without being rebuilt.
        ProgramActivityTest.pageList(activity, "saturday", 1);
        waitFor(() -> saturdayEmptyText.getVisibility() == View.GONE);

        fridayList.performItemClick(null, 0, 0);
        // Row 0 on friday is session 101, the only favourite there, so its id must be in the
        // PROGRAM_ID extra.
        assertEquals(101L, shadowOf(activity).getNextStartedActivity().getLongExtra("PROGRAM_ID", 0));
    }

    @Test
    public void aPageWithoutItsViewLetsFavouritesChange() throws InterruptedException {
        day("friday");
        ProgramBox favourite = session(101, "friday", "10:00", "Main hall", null);
        MyListActivity_ activity = Robolectric.buildActivity(MyListActivity_.class).setup().get();
        ProgramActivityTest.pageList(activity, "friday", 0);
        // Detaching destroys the page's view but keeps the fragment, so the save that follows
        // happens while the page has no view.
        activity.getSupportFragmentManager().beginTransaction().detach(ProgramActivityTest.page(activity, "friday")).commitNow();

        favourite.isFavorite = true;
        ProgramBox.save(favourite);
        // There is no assertion: the test passes if waiting for the store's notification and
        // running the looper throw nothing.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
