package eu.norrodex.app.box;

import android.content.Context;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * Holds the one ObjectBox store of the app, opened by the application, and serves its boxes.
 */
public class LBox {

    private static BoxStore sBoxStore;

    public static void init(Context context) {
        sBoxStore = MyObjectBox.builder().androidContext(context).build();
    }

    public static <T> Box<T> getBox(Class<T> entityClass) {
        return sBoxStore.boxFor(entityClass);
    }
}
