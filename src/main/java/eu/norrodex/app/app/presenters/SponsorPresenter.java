/*
 * Supplies the sponsor names from the app's string-array resources, read through the context that
 * AndroidAnnotations injects into this bean; it uses no store and no network.
 */
package eu.norrodex.app.app.presenters;

import android.content.Context;

import eu.norrodex.app.R;

import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class SponsorPresenter {

    @RootContext
    Context mContext;

    /**
     * The sponsors' names, as the app ships them in R.array.sponsors.
     */
    public List<String> getSponsors() {
        return Arrays.asList(mContext.getResources().getStringArray(R.array.sponsors));
    }
}
