/*
 * Configures the toolbar found under R.id.toolbar in an activity's layout: title text, left and
 * rightmost icon text views, progress bar and background. After setUpToolbar or a background
 * change it recolors the status bar through StatusBarUtility. Every method looks the toolbar up
 * again on each call, so the layout must already be set and must contain it; otherwise the lookup
 * returns null and the next findViewById throws.
 */
package eu.norrodex.app.utils.toolbar;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import eu.norrodex.app.R;

public class ToolbarUtility {

    public static View getToolbarView(Activity activity) {
        return activity.findViewById(R.id.toolbar);
    }

    /**
     * The two-argument and boolean overloads pass a null listener and icon 0 to the four-argument
     * versions, so the left icon stays as it is unless initBackButton runs afterwards.
     */
    public static void setUpToolbar(Activity activity, int titleResId) {
        setUpToolbar(activity, titleResId, null, 0);
    }

    public static void setUpToolbar(Activity activity, String text) {
        setUpToolbar(activity, text, null, 0);
    }

    public static void setUpToolbar(Activity activity, int titleResId, boolean initBackButton) {
        setUpToolbar(activity, titleResId, null, 0);
        if (initBackButton) {
            initBackButton(activity);
        }

    }

    public static void setUpToolbar(Activity activity, String titleResString, boolean initBackButton) {
        setUpToolbar(activity, titleResString, null, 0);
        if (initBackButton) {
            initBackButton(activity);
        }
    }

    /**
     * The title view is optional here, but the left icon view must exist whenever a listener is
     * given. The left icon text changes only for a nonzero resource id, and the status bar color
     * comes from the toolbar background as it stands after these steps.
     */
    public static void setUpToolbar(Activity activity, int titleResId, final View.OnClickListener listener, int leftIconResId) {
        View v = getToolbarView(activity);

        TextView tvTitle = v.findViewById(R.id.toolbar_title);
        if (tvTitle != null) {
            tvTitle.setText(titleResId);
        }

        if (listener != null) {
            v.findViewById(R.id.toolbar_tv_icon_left).setVisibility(View.VISIBLE);
            v.findViewById(R.id.toolbar_tv_icon_left).setOnClickListener(listener);
            if (leftIconResId != 0) {
                ((TextView) v.findViewById(R.id.toolbar_tv_icon_left))
                    .setText(activity.getResources().getString(leftIconResId));
            }
        }


        StatusBarUtility.defineStatusBarColor(activity);
    }

    public static void setUpToolbar(Activity activity, String titleResString, final View.OnClickListener listener, int leftIconResId) {
        View v = getToolbarView(activity);

        TextView tvTitle = v.findViewById(R.id.toolbar_title);
        if (tvTitle != null) {
            tvTitle.setText(titleResString);
        }

        if (listener != null) {
            v.findViewById(R.id.toolbar_tv_icon_left).setVisibility(View.VISIBLE);
            v.findViewById(R.id.toolbar_tv_icon_left).setOnClickListener(listener);
            if (leftIconResId != 0) {
                ((TextView) v.findViewById(R.id.toolbar_tv_icon_left))
                    .setText(activity.getResources().getString(leftIconResId));
            }
        }
        StatusBarUtility.defineStatusBarColor(activity);
    }

    /**
     * Unlike in setUpToolbar, the title view is not checked for null, so it must be present.
     */
    public static void setTitle(Activity activity, int titleResId) {
        TextView tvTitle = getToolbarView(activity).findViewById(R.id.toolbar_title);
        tvTitle.setText(titleResId);
    }

    public static void setTitle(Activity activity, String text) {
        TextView tvTitle = getToolbarView(activity).findViewById(R.id.toolbar_title);
        tvTitle.setText(text);
    }

    public static void setLeftIcon(Activity activity, int leftIconResId) {
        ((TextView) getToolbarView(activity).findViewById(R.id.toolbar_tv_icon_left))
            .setText(activity.getResources().getString(leftIconResId));
    }

    public static void showProgressBar(Activity activity, boolean show) {
        View v = getToolbarView(activity);
        // Hiding uses INVISIBLE, so the progress bar keeps its space in the layout.
        if (show) {
            v.findViewById(R.id.toolbar_progressbar).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.toolbar_progressbar).setVisibility(View.INVISIBLE);
        }
    }

    public static void setBackgroundColorResource(Activity activity, int resId) {
        View v = getToolbarView(activity);
        v.setBackgroundResource(resId);

        // resId must name a color resource, because its value is read with getColor and used to
        // tint the status bar directly instead of reading back the drawable the toolbar now holds.
        StatusBarUtility.defineStatusBarColor(activity, activity.getResources().getColor(resId));
    }

    public static void initBackButton(final Activity activity) {
        initBackButton(activity, 0);
    }

    public static void initBackButton(final Activity activity, int leftIconResId) {
        TextView leftIcon = getToolbarView(activity).findViewById(R.id.toolbar_tv_icon_left);

        if (leftIcon != null) {
            // An icon id of 0 falls back to R.string.main_media as the left icon text, and
            // clicking the icon calls the activity's onBackPressed. Nothing happens when the
            // layout has no left icon view.
            int textResId = leftIconResId == 0 ? R.string.main_media : leftIconResId;
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setText(textResId);
            leftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }
    }

    /**
     * @param iconStringId string resource for the icon text, 0 to leave the text unchanged
     */
    public static void initRightmostIcon(@NonNull Activity activity, int iconStringId, @Nullable View.OnClickListener listener) {
        TextView icon = getToolbarView(activity).findViewById(R.id.toolbar_tv_icon_rightmost);
        // The rightmost icon becomes visible on every call, and a null listener keeps whatever
        // click listener it already had.
        icon.setVisibility(View.VISIBLE);

        if (iconStringId > 0) {
            icon.setText(activity.getString(iconStringId));
        }

        if (listener != null) {
            icon.setOnClickListener(listener);
        }
    }
}
