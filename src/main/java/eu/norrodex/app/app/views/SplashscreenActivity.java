/*
 * Shows the splash layout for 1300 ms, then starts MainActivity_ and finishes itself so that back
 * does not return to it.
 */
package eu.norrodex.app.app.views;

import android.os.Handler;

import eu.norrodex.app.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_splash)
public class SplashscreenActivity extends LActivity{

    /**
     * Created along with the activity on the main thread, so the delayed start runs on that
     * thread.
     */
    Handler mHandler = new Handler();

    @AfterViews
    public void onViewCreated(){

        mHandler.postDelayed(() -> {
            MainActivity_.intent(SplashscreenActivity.this).start();
            finish();
        },1300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash screen before the delay ends opens nothing.
        mHandler.removeCallbacksAndMessages(null);
    }

}
