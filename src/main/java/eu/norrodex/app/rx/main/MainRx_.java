package eu.norrodex.app.rx.main;

import android.content.Context;

public final class MainRx_ extends MainRx {

    private Context context_;

    private MainRx_(Context context) {
        context_ = context;
        init_();
    }

    public static MainRx_ getInstance_(Context context) {
        return new MainRx_(context);
    }

    private void init_() {
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
