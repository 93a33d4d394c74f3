/*
 * Sets the window status bar color to ColorUtility.darkenColor of a base color, taking that base
 * from the toolbar's background when it is a plain ColorDrawable. Other backgrounds, a missing
 * toolbar or an API level below Lollipop leave the status bar untouched. getStatusBarHeight looks
 * up the platform status_bar_height dimension and returns 0 when the identifier lookup finds
 * nothing.
 */
package eu.norrodex.app.utils.toolbar;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;

import eu.norrodex.app.utils.image.ColorUtility;

public class StatusBarUtility {

    public static void defineStatusBarColor(Activity activity) {
        View v = ToolbarUtility.getToolbarView(activity);
        defineStatusBarColor(activity, v);
    }

    public static void defineStatusBarColor(Activity activity, View v) {
        if (v != null && v.getBackground() instanceof ColorDrawable) {
            ColorDrawable background = (ColorDrawable) v.getBackground();
            int currentColor = background.getColor();
            defineStatusBarColor(activity, currentColor);
        }
    }

    public static void defineStatusBarColor(Activity activity, int currentColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ColorUtility.darkenColor(currentColor));
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
