/*
 * Lists the sponsors in a ListView: once views are bound, one SponsorsAdapter is built from the
 * presenter's sponsor list and attached.
 */
package eu.norrodex.app.app.views;

import android.widget.ListView;

import eu.norrodex.app.R;
import eu.norrodex.app.app.presenters.SponsorPresenter;
import eu.norrodex.app.app.views.interfaces.ISponsorsActivity;
import eu.norrodex.app.widgets.adapter.SponsorsAdapter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_sponsors)
public class SponsorsActivity extends LActivity implements ISponsorsActivity {

    @Bean
    SponsorPresenter mPresenter;

    @ViewById(R.id.list)
    ListView mList;

    SponsorsAdapter mAdapter;

    @AfterViews
    public void onViewCreated(){
        initAdapter();
    }

    private void initAdapter(){
        // Built with the application context rather than the activity; the injected presenter is
        // already in place when this runs.
        mAdapter = new SponsorsAdapter(getApplicationContext(), mPresenter.getSponsors());
        mList.setAdapter(mAdapter);
    }




}
