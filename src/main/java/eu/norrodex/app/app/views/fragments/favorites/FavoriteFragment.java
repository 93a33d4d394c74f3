/*
 * Lists program entries for one day named in the fragment's arguments, kept live by an ObjectBox
 * query. The arguments pick the day and whether the child query or the favorites query runs;
 * without a day, no adapter or query is set up. Each query result arrives on the main thread,
 * replaces the adapter's list and shows the empty-text view when there are no entries. Tapping an
 * entry opens ProgramDetailAcitivty_ with its id, and the subscription is cancelled when the view
 * is destroyed.
 */
package eu.norrodex.app.app.views.fragments.favorites;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import eu.norrodex.app.R;
import eu.norrodex.app.app.views.ProgramDetailAcitivty_;
import eu.norrodex.app.app.views.fragments.favorites.interfaces.IFavoriteFragment;
import eu.norrodex.app.box.ProgramBox;
import eu.norrodex.app.widgets.adapter.ProgramListAdapter;

import io.objectbox.android.AndroidScheduler;
import io.objectbox.query.Query;
import io.objectbox.reactive.DataSubscription;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_program)
public class FavoriteFragment extends Fragment implements IFavoriteFragment {

    @ViewById(R.id.program_lv_program_list)
    public ListView mListView;

    @ViewById(R.id.favorite_empty_text)
    AppCompatTextView favoriteEmptyText;

    /**
     * Day key read from PROGRAM_WHEN; null means no query is set up.
     */
    String mWhenProgramBox;

    boolean mShouldInitData = false;

    boolean isChild = false;
    boolean isFavorite = false;

    private ProgramListAdapter mAdapter;

    /**
     * Stays null when no day was given, hence the null check in onDestroyView.
     */
    DataSubscription observerProgramBox;

    @AfterViews
    public void onViewCreated(){
        initData();
        initList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null when no day was given; otherwise it redraws the rows from the adapter's current
        // list when the fragment returns.
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initData(){
        Bundle b = getArguments();
        if(b != null){
            mWhenProgramBox = b.getString("PROGRAM_WHEN",null);
            isChild = b.getBoolean("CHILD_PROGRAM",false);
            isFavorite = b.getBoolean("FAVORITE_IS",false);
            if(mWhenProgramBox != null) mShouldInitData = true;
        }
    }

    private void initList(){
        if(mShouldInitData){

            // Starts empty; rows appear only once the subscription delivers a result.
            mAdapter = new ProgramListAdapter(getActivity(), new ArrayList<>());

            Query<ProgramBox> queryBox;
            if(isChild){
                // CHILD_PROGRAM set to true selects the child query for this day; otherwise the
                // favorites query for this day is used.
                queryBox = ProgramBox.getProgramBoxsChilds(mWhenProgramBox);
            } else {
                queryBox = ProgramBox.getProgramsFavoriteQuery(mWhenProgramBox);
            }

            observerProgramBox = queryBox.subscribe().on(AndroidScheduler.mainThread()).observer(data -> {
                mAdapter.setList(data);

                // A day with no matching entries, for example, shows the empty text above an empty
                // list.
                if(data.size() == 0) {
                    favoriteEmptyText.setVisibility(View.VISIBLE);
                } else {
                    favoriteEmptyText.setVisibility(View.GONE);
                }

            });

            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    ProgramBox program = (ProgramBox) parent.getItemAtPosition(position);
                    startDetailProgramBoxActivity(program.id);
                }
            });
        }
    }

    private void startDetailProgramBoxActivity(long id){
        Intent i = new Intent(getActivity(), ProgramDetailAcitivty_.class);
        // Uses the same PROGRAM_ID key the detail activity reads into mProgramId.
        i.putExtra("PROGRAM_ID", id);
        startActivity(i);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops deliveries to this view once it is destroyed; a new view subscribes anew.
        if(observerProgramBox != null) observerProgramBox.cancel();
    }
}
