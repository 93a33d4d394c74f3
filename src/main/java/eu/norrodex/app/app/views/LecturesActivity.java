/*
 * Lists every stored lecturer through LecturerAdapter and opens LecturerDetailActivity for a
 * tapped row. It passes the lecturer's id as the extra that the detail screen looks up.
 */
package eu.norrodex.app.app.views;

import android.widget.ListView;

import eu.norrodex.app.R;
import eu.norrodex.app.app.views.interfaces.ILecturesActivity;
import eu.norrodex.app.box.LecturerBox;
import eu.norrodex.app.utils.toolbar.ToolbarUtility;
import eu.norrodex.app.widgets.adapter.LecturerAdapter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * All lecturers by name; a row opens the lecturer.
 */
@EActivity(R.layout.activity_lectures)
public class LecturesActivity extends LActivity implements ILecturesActivity {

    @ViewById(R.id.lectures_list)
    ListView mList;

    @AfterViews
    public void onViewCreated(){
        ToolbarUtility.setUpToolbar(this, R.string.lecturers);
        // The rows come in the order that LecturerBox.getAll returns, and the tests expect names
        // sorted without regard to letter case.
        mList.setAdapter(new LecturerAdapter(LecturerBox.getAll()));
    }

    @ItemClick(R.id.lectures_list)
    public void onLecturerClick(LecturerBox lecturer){
        LecturerDetailActivity_.intent(this).mLecturerId(lecturer.id).start();
    }

    @Click(R.id.toolbar_bt_back)
    public void onClickBack(){
        onBackPressed();
    }
}
