/*
 * Builds the info screen once its views are bound: the toolbar gets its title, and the pager gets
 * an adapter made from the R.array.info_pages names, the activity's fragment manager and the
 * application context.
 */
package eu.norrodex.app.app.views;

import android.support.v4.view.ViewPager;

import eu.norrodex.app.R;
import eu.norrodex.app.app.views.interfaces.IInfoActivity;
import eu.norrodex.app.utils.toolbar.ToolbarUtility;
import eu.norrodex.app.widgets.adapter.InfoPageAdapter;

import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The info pages named in R.array.info_pages, a page each.
 */
@EActivity(R.layout.activity_pager)
public class InfoActivity extends LActivity implements IInfoActivity {

    @ViewById(R.id.pager)
    ViewPager mViewPager;

    @AfterViews
    public void onViewCreated(){
        ToolbarUtility.setUpToolbar(this, R.string.info);
        // The names are read again on each view creation, so a recreated screen builds a new
        // adapter over the same pages; the array's length sets the page count.
        mViewPager.setAdapter(new InfoPageAdapter(getSupportFragmentManager(), getApplicationContext(), Arrays.asList(getResources().getStringArray(R.array.info_pages))));
    }

    @Click(R.id.toolbar_bt_back)
    public void onClickBack(){
        // The toolbar's back button does the same as the system back key.
        onBackPressed();
    }
}
