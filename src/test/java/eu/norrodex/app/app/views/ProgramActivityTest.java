/*
 * Before each test, seeds two days, one lecturer and four sessions, then drives the program
 * screen. It covers the page list for each day, tab clicks and tab colours, the favourite star,
 * row and back clicks, the children's flag, a single store listener after a page view is rebuilt,
 * and the rules that hide a repeated time or an empty location. page and pageList are also used by
 * MyListActivityTest, and they find a day's fragment by its PROGRAM_WHEN argument.
 */
package eu.norrodex.app.app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import eu.norrodex.app.AppTestBase;
import eu.norrodex.app.R;
import eu.norrodex.app.app.views.fragments.program.ProgramFragment;
import eu.norrodex.app.box.ProgramBox;
import eu.norrodex.app.widgets.adapter.ProgramListAdapter;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ProgramActivityTest extends AppTestBase {

    @Before
    public void seed() {
        day("friday");
        day("saturday");
        lecturer(1, "Maja Lind");
        // 101 has lecturer 1, which gives the bold name. 102 shares 101's time and has the text
        // "null" as its location, and 103 has an empty location; the hiding test relies on these.
        session(101, "friday", "10:00", "Main hall", 1L);
        session(102, "friday", "10:00", "null", null);
        session(103, "friday", "11:00", "", null);
        session(201, "saturday", "09:00", "Room 2", null);
    }

    /** The page for that day. */
    static Fragment page(android.support.v4.app.FragmentActivity activity, String when) {
        // Only pages that the pager has already created are in the fragment manager; null means
        // that day's page does not exist yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (when.equals(f.getArguments().getString("PROGRAM_WHEN"))) {
                return f;
            }
        }
        return null;
    }

    /** The list of the page for that day, once its query has delivered count rows. */
    static ListView pageList(android.support.v4.app.FragmentActivity activity, String when, int count) throws InterruptedException {
        // A one-element array lets the lambda hand back the list it found, because a lambda cannot
        // assign a local variable.
        ListView[] list = new ListView[1];
        waitFor(() -> {
            Fragment f = page(activity, when);
            // A page without a view, such as a detached one, counts as not ready, and the wait
            // goes on.
            list[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.program_lv_program_list);
            // Matching the exact count, and not just a non-null adapter, waits for the query's
            // asynchronous delivery; waitFor gives up after 500 rounds.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() == count;
        });
        return list[0];
    }

    @Test
    public void listsTheDaysSessionsAndATabSwitchesTheDay() throws InterruptedException {
        ProgramActivity_ activity = Robolectric.buildActivity(ProgramActivity_.class).setup().get();

        ListView friday = pageList(activity, "friday", 3);
        TextView lecturer = friday.getAdapter().getView(0, null, friday).findViewById(R.id.item_program_lecturer);
        Spanned text = (Spanned) lecturer.getText();
        // The lecturer line holds one bold span covering exactly the name looked up from
        // lecturer_id 1.
        StyleSpan bold = text.getSpans(0, text.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("Maja Lind", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString());

        // Clicking the second tab moves the pager to index 1 and recolours the tabs: the selected
        // tab turns black and the others main_blue.
        activity.findViewById(R.id.program_2).performClick();
        assertEquals(1, activity.mViewPager.getCurrentItem());
        int black = activity.getResources().getColor(R.color.black);
        int blue = activity.getResources().getColor(R.color.main_blue);
        assertEquals(blue, ((TextView) activity.program_1.getChildAt(0)).getCurrentTextColor());
        assertEquals(black, ((TextView) activity.program_2.getChildAt(0)).getCurrentTextColor());
        assertEquals(blue, ((TextView) activity.program_3.getChildAt(0)).getCurrentTextColor());
        // The saturday page holds only session 201.
        assertEquals("Session 201", ((ProgramBox) pageList(activity, "saturday", 1).getAdapter().getItem(0)).title);
    }

    @Test
    public void starTogglesAndSavesARowOpensTheDetailAndBackCloses() throws InterruptedException {
        ProgramActivity_ activity = Robolectric.buildActivity(ProgramActivity_.class).setup().get();
        ListView friday = pageList(activity, "friday", 3);
        View row = friday.getAdapter().getView(0, null, friday);

        // Each click on the star flips isFavorite and saves it, so reading the store back shows
        // the change at once.
        row.findViewById(R.id.item_program_favorite).performClick();
        assertTrue(ProgramBox.getForId(101).isFavorite);
        row.findViewById(R.id.item_program_favorite).performClick();
        assertEquals(false, ProgramBox.getForId(101).isFavorite);

        // A row click starts the detail screen with the session id in the PROGRAM_ID extra.
        friday.performItemClick(row, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgramDetailAcitivty_.class.getName(), detail.getComponent().getClassName());
        assertEquals(101L, detail.getLongExtra("PROGRAM_ID", 0));

        activity.findViewById(R.id.toolbar_bt_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageWhoseViewIsMadeAgainListensOnceToTheStore() throws InterruptedException {
        ProgramActivity_ activity = Robolectric.buildActivity(ProgramActivity_.class).setup().get();
        pageList(activity, "friday", 3);
        Fragment friday = page(activity, "friday");
        // Detaching and then attaching rebuilds the page's view; the count checked below shows
        // that one store change reaches the new adapter exactly once.
        activity.getSupportFragmentManager().beginTransaction().detach(friday).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(friday).commitNow();
        int[] changes = {0};
        pageList(activity, "friday", 3).getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        // Adding a fourth friday session is the store change, and pageList then waits until the
        // page shows four rows.
        session(104, "friday", "12:00", "Room 2", null);
        pageList(activity, "friday", 4);
        // The sleep and the idle give any second notification time to arrive before the count is
        // checked.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, changes[0]);
    }

    @Test
    public void childrensProgrammeOpensWithTheChildExtra() throws InterruptedException {
        // The intent is built with the AndroidAnnotations builder, so it carries the same extra
        // that the main screen sends for its children's entry.
        Intent intent = ProgramActivity_.intent(RuntimeEnvironment.getApplication()).isChild(true).get();
        ProgramActivity_ activity = Robolectric.buildActivity(ProgramActivity_.class, intent).setup().get();

        assertTrue(activity.isChild);
        pageList(activity, "friday", 3);
        // Every created page must have CHILD_PROGRAM set in its arguments, taken from the
        // activity's flag.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            assertTrue(f.getArguments().getBoolean("CHILD_PROGRAM"));
        }
    }

    @Test
    public void rowsHideARepeatedTimeAndAMissingOrNullLocation() {
        // The adapter gets a null second argument and a list fed in directly, so this test
        // bypasses the activity and the query.
        ProgramListAdapter adapter = new ProgramListAdapter(RuntimeEnvironment.getApplication(), null);
        adapter.setList(Arrays.asList(ProgramBox.getForId(101), ProgramBox.getForId(102), ProgramBox.getForId(103)));
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        // The expected time and location visibility for each row. 102 repeats 101's 10:00, so its
        // time is INVISIBLE and keeps its space. Its location "null" is GONE, as is 103's empty
        // one.
        int[][] timeAndLocation = {{View.VISIBLE, View.VISIBLE}, {View.INVISIBLE, View.GONE}, {View.VISIBLE, View.GONE}};

        for (int i = 0; i < 3; i++) {
            View row = adapter.getView(i, null, parent);
            assertEquals(timeAndLocation[i][0], row.findViewById(R.id.item_program_time).getVisibility());
            assertEquals(timeAndLocation[i][1], row.findViewById(R.id.item_program_location).getVisibility());
        }
    }
}
