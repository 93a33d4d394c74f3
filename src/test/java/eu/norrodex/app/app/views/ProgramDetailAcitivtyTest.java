/*
 * Robolectric tests that start the program detail and lecturer detail screens through their
 * generated intent builders and read their views. The first test seeds a lecturer and a session,
 * checks the rendered text, then clicks the star and the lecturer box in that order, so that the
 * stored favourite flag and the next started activity can be read back.
 */
package eu.norrodex.app.app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import eu.norrodex.app.AppTestBase;
import eu.norrodex.app.R;
import eu.norrodex.app.box.ProgramBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ProgramDetailAcitivtyTest extends AppTestBase {

    /**
     * Builds the intent carrying the program id extra and runs the activity through setup(), which
     * takes it through create, start and resume before any view is read.
     */
    private static ProgramDetailAcitivty_ open(long programId) {
        Intent intent = ProgramDetailAcitivty_.intent(RuntimeEnvironment.getApplication()).mProgramId(programId).get();
        return Robolectric.buildActivity(ProgramDetailAcitivty_.class, intent).setup().get();
    }

    @Test
    public void showsTheSessionItsStarTogglesAndIsSavedAndTheLecturerOpens() {
        lecturer(1, "Maja Lind");
        session(101, "friday", "10:00", "Main hall", 1L);
        ProgramDetailAcitivty_ detail = open(101);

        assertEquals("Session 101", detail.titleText.getText().toString());
        // The stored day "friday" and time "10:00" are expected as "Friday,10:00": the day
        // capitalised and joined to the time by a comma with no space.
        assertEquals("Friday,10:00", detail.timeText.getText().toString());
        assertEquals("Main hall", detail.locationText.getText().toString());
        assertEquals(View.VISIBLE, detail.locationText.getVisibility());
        assertEquals("Maja Lind", detail.lecturerName.getText().toString());
        assertEquals("Country of Maja Lind", detail.lecturerCountry.getText().toString());
        assertEquals("Bio of Maja Lind", detail.lecturerBio.getText().toString());

        detail.mStar.performClick();
        // Runs whatever the click posted to the main looper, so the saved flag and the star's
        // drawable are checked only after that work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProgramBox.getForId(101).isFavorite);
        assertEquals(R.drawable.favorites_active_100, shadowOf(detail.mStar.getDrawable()).getCreatedFromResId());

        detail.lecturerBox.performClick();
        // The lecturer screen is not really launched; the shadow records the intent, which must
        // name the lecturer activity and carry the session's lecturer id 1 as LECTURER_ID.
        Intent lecturer = shadowOf(detail).getNextStartedActivity();
        assertEquals(LecturerDetailActivity_.class.getName(), lecturer.getComponent().getClassName());
        assertEquals(1L, lecturer.getLongExtra("LECTURER_ID", 0));
    }

    @Test
    public void anUnknownIdClosesIt() {
        // No session 999 was seeded, so the screen is expected to finish itself during setup.
        assertTrue(open(999).isFinishing());
    }

    @Test
    public void lecturerDetailShowsItsLecturer() {
        lecturer(1, "Maja Lind");
        Intent intent = LecturerDetailActivity_.intent(RuntimeEnvironment.getApplication()).mLecturerId(1).get();
        LecturerDetailActivity_ activity = Robolectric.buildActivity(LecturerDetailActivity_.class, intent).setup().get();

        // The lecturer's name is expected in the toolbar title rather than in a field of the
        // activity.
        assertEquals("Maja Lind", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("Country of Maja Lind", activity.countryText.getText().toString());
        assertEquals("Bio of Maja Lind", activity.bioText.getText().toString());
    }
}
