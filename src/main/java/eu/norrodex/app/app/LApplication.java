package eu.norrodex.app.app;

import android.app.Application;

import eu.norrodex.app.box.LBox;

/**
 * Opens the app's ObjectBox store as the process starts, before any screen reads it.
 */
public class LApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LBox.init(this);
    }
}
