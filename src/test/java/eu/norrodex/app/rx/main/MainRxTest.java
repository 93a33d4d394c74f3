/*
 * Runs the real download against the served sample data and checks what the local boxes hold
 * afterwards. An empty store takes every lecturer, day, session and the version, while a stored
 * version equal to the served one ends the stream with an error before anything is written or
 * cleared.
 */
package eu.norrodex.app.rx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import eu.norrodex.app.AppTestBase;
import eu.norrodex.app.box.LBox;
import eu.norrodex.app.box.LecturerBox;
import eu.norrodex.app.box.ProgramBox;
import eu.norrodex.app.box.VersionBox;
import eu.norrodex.app.box.WhenProgramBox;

import io.reactivex.subscribers.TestSubscriber;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The download through Rest.create() and the server's stand-in, reached over HTTPS only, which serves
 * stubs/server/sample-data.json (version 3, three lecturers, two days, five sessions).
 */
public class MainRxTest extends AppTestBase {

    private TestSubscriber<Boolean> download() throws InterruptedException {
        // The subscriber is polled until it has terminated, since every assertion needs the
        // download finished, whether it succeeded or failed.
        TestSubscriber<Boolean> subscriber = MainRx_.getInstance_(RuntimeEnvironment.getApplication()).downloadData(null).test();
        waitFor(() -> subscriber.isTerminated());
        return subscriber;
    }

    @Test
    public void storesTheServersLecturersDaysSessionsAndVersion() throws InterruptedException {
        download().assertValue(true);

        assertEquals(3, LBox.getBox(LecturerBox.class).count());
        assertEquals("Erik Aas", LecturerBox.getForId(2).name);
        assertEquals(2, WhenProgramBox.getAll().size());
        assertEquals(5, LBox.getBox(ProgramBox.class).count());
        ProgramBox opening = ProgramBox.getForId(101);
        assertEquals("friday", opening.when);
        // Session 101 is stored with no lecturer, so lecturer_id stays null rather than 0, while
        // session 103 refers to lecturer 3.
        assertNull(opening.lecturer_id);
        assertEquals(Long.valueOf(3), ProgramBox.getForId(103).lecturer_id);
        // Session 103's location is expected as an empty string, not null.
        assertEquals("", ProgramBox.getForId(103).location);
        assertEquals(Integer.valueOf(3), VersionBox.getForId(1).version);
    }

    @Test
    public void anEqualVersionStopsWithoutTouchingTheStore() throws InterruptedException {
        VersionBox stored = new VersionBox();
        stored.version = 3;
        VersionBox.save(stored);
        lecturer(99, "Kept");

        // With version 3 stored and 3 served, the stream emits no value and fails with a message
        // starting "stop downloading".
        download().assertNoValues().assertError(e -> e.getMessage().startsWith("stop downloading"));

        // Lecturer 99 surviving as the only lecturer, with no days stored, shows the store was
        // neither cleared nor filled.
        assertNotNull(LecturerBox.getForId(99));
        assertEquals(1, LBox.getBox(LecturerBox.class).count());
        assertTrue(WhenProgramBox.getAll().isEmpty());
    }
}
