package eu.norrodex.app.app.views;

import eu.norrodex.app.R;
import eu.norrodex.app.app.views.interfaces.IMainActivity;
import eu.norrodex.app.box.VersionBox;
import eu.norrodex.app.rx.main.MainRx;
import eu.norrodex.app.utils.toolbar.ToolbarUtility;

import io.reactivex.disposables.Disposable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;

/**
 * Lists the app's screens (R.array.main_entries) and downloads the event's data as it opens.
 */
@EActivity(R.layout.activity_main)
public class MainActivity extends LActivity implements IMainActivity {

    @Bean
    MainRx mMainRx;

    Disposable mDownload;

    @AfterViews
    public void onViewCreated(){
        ToolbarUtility.setUpToolbar(this, R.string.app_name);
        downloadData();
    }

    private void downloadData(){
        ToolbarUtility.showProgressBar(this, true);
        VersionBox version = VersionBox.getForId(1L);
        // A version that is not newer than the stored one, and an unreachable server, both end the
        // download through the error handler; the stored data stays as it is.
        mDownload = mMainRx.downloadData(version != null ? version.version : null).subscribe(
                done -> ToolbarUtility.showProgressBar(this, false),
                error -> ToolbarUtility.showProgressBar(this, false));
    }

    @ItemClick(R.id.main_list)
    public void onEntryClick(int position){
        switch (position){
            case 0: ProgramActivity_.intent(this).start(); break;
            case 1: ProgramActivity_.intent(this).isChild(true).start(); break;
            case 2: MyListActivity_.intent(this).start(); break;
            case 3: LecturesActivity_.intent(this).start(); break;
            case 4: InfoActivity_.intent(this).start(); break;
            default: SponsorsActivity_.intent(this).start();
        }
    }

    @Click(R.id.toolbar_bt_back)
    public void onClickBack(){
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mDownload != null){
            mDownload.dispose();
        }
    }
}
