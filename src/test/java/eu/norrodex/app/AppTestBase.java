package eu.norrodex.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import eventserver.EventServer;

import eu.norrodex.app.box.LecturerBox;
import eu.norrodex.app.box.ProgramBox;
import eu.norrodex.app.box.WhenProgramBox;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Assume;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Every test here runs the app under Robolectric, whose application opens the ObjectBox store, with
 * the event server's stand-in as the JVM's HTTPS proxy, trusted through its key store.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static ServerSocket server;

    /**
     * Runs in each test's set-up rather than before the class: by then Robolectric has put its TLS
     * provider first, and the stand-in's TLS is made with it as the app's is.
     */
    @Before
    public void startServer() throws Exception {
        String arch = System.getProperty("os.arch");
        Assume.assumeTrue("ObjectBox serves its Linux native library for x86_64 only, and the app opens its store",
                arch.equals("amd64") || arch.equals("x86_64"));
        if (server == null) {
            server = EventServer.start(Paths.get("stubs/server/sample-data.json"), 0, Paths.get("target/eventserver.p12"));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.getLocalPort()));
            System.setProperty("javax.net.ssl.trustStore", "target/eventserver.p12");
            System.setProperty("javax.net.ssl.trustStorePassword", EventServer.PASSWORD);
        }
    }

    /** Runs the main looper until the condition holds (background work posts to it), then asserts it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static WhenProgramBox day(String idz) {
        WhenProgramBox day = new WhenProgramBox();
        day.idz = idz;
        return WhenProgramBox.save(day);
    }

    public static LecturerBox lecturer(long id, String name) {
        LecturerBox lecturer = new LecturerBox();
        lecturer.id = id;
        lecturer.name = name;
        lecturer.country = "Country of " + name;
        lecturer.bio = "Bio of " + name;
        return LecturerBox.save(lecturer);
    }

    public static ProgramBox session(long id, String when, String time, String location, Long lecturerId) {
        ProgramBox program = new ProgramBox();
        program.id = id;
        program.when = when;
        program.time = time;
        program.location = location;
        program.title = "Session " + id;
        program.lecturer_id = lecturerId;
        return ProgramBox.save(program);
    }
}
