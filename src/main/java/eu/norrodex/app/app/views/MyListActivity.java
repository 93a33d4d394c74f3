/*
 * Shows the favourite sessions in a pager with one page per stored day. ProgramFavoriteAdapter
 * gets every WhenProgramBox and a false flag, and its pages list each day's favourites.
 */
package eu.norrodex.app.app.views;

import android.support.v4.view.ViewPager;

import eu.norrodex.app.R;
import eu.norrodex.app.app.views.interfaces.IMyListActivity;
import eu.norrodex.app.box.WhenProgramBox;
import eu.norrodex.app.utils.toolbar.ToolbarUtility;
import eu.norrodex.app.widgets.adapter.ProgramFavoriteAdapter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The favourites, a page for each day.
 */
@EActivity(R.layout.activity_pager)
public class MyListActivity extends LActivity implements IMyListActivity {

    @ViewById(R.id.pager)
    ViewPager mViewPager;

    @AfterViews
    public void onViewCreated(){
        ToolbarUtility.setUpToolbar(this, R.string.my_list);
        // The fragment manager lets the adapter add the day pages to this activity, and the
        // application context is what it gets for resources.
        mViewPager.setAdapter(new ProgramFavoriteAdapter(getSupportFragmentManager(), getApplicationContext(), WhenProgramBox.getAll(), false));
    }

    @Click(R.id.toolbar_bt_back)
    public void onClickBack(){
        // The toolbar's back button does the same as the system back key.
        onBackPressed();
    }
}
