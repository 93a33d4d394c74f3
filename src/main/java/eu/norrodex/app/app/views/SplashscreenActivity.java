package eu.norrodex.app.app.views;

import android.os.Handler;

import eu.norrodex.app.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_splash)
public class SplashscreenActivity extends LActivity{

    @AfterViews
    public void onViewCreated(){

        // Opens MainActivity after 1300 ms. finish keeps the splash screen out of the back stack.
        new Handler().postDelayed(() -> {
            MainActivity_.intent(SplashscreenActivity.this).start();
            finish();
        },1300);
    }

}
