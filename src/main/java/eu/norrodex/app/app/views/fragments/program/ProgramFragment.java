/*
 * Lists the ProgramBox rows whose when field matches the "PROGRAM_WHEN" argument, and keeps the
 * list live through an ObjectBox query subscription. After views are bound, initData reads the
 * arguments into fields, then initList builds the query, subscribes and sets the adapter. A tap on
 * a row opens ProgramDetailAcitivty_ with that row's id. The subscription made in initList is
 * cancelled in onDestroyView. Without a "PROGRAM_WHEN" string, no adapter, query or subscription
 * is created.
 */
package eu.norrodex.app.app.views.fragments.program;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import eu.norrodex.app.R;
import eu.norrodex.app.app.views.ProgramDetailAcitivty_;
import eu.norrodex.app.app.views.fragments.program.interfaces.IProgramFragment;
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
public class ProgramFragment extends Fragment implements IProgramFragment{

    @ViewById(R.id.program_lv_program_list)
    public ListView mListView;

    private ProgramListAdapter mAdapter;

    /**
     * Kept so onDestroyView can cancel it; it stays null when initList skips its setup.
     */
    DataSubscription observerProgramBox;
    String mWhenProgramBox;

    /**
     * Becomes true only when the arguments carry a non-null "PROGRAM_WHEN"; it gates all of
     * initList.
     */
    boolean mShouldInitData = false;
    boolean isChild = false;

    @AfterViews
    public void onViewCreated(){
        // Order matters: initList reads mWhenProgramBox, isChild and mShouldInitData, which
        // initData fills.
        initData();
        initList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdapter is null when no when string was passed, so the refresh is skipped then;
        // otherwise the rows are redrawn each time the fragment resumes.
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        Bundle b = getArguments();
        if(b != null){
            // The null default means a missing key leaves mShouldInitData false and the list
            // empty.
            mWhenProgramBox = b.getString("PROGRAM_WHEN", null);
            isChild = b.getBoolean("CHILD_PROGRAM", false);
            if(mWhenProgramBox != null){
                mShouldInitData = true;
            }
        }
    }

    private void initList(){
        if(mShouldInitData){
            // The adapter starts empty, and the observer below fills it when the first query
            // result arrives.
            mAdapter = new ProgramListAdapter(getActivity(), new ArrayList<ProgramBox>());

            Query<ProgramBox> queryBox;
            if(isChild){
                queryBox = ProgramBox.getProgramBoxsChilds(mWhenProgramBox);
            }else{
                queryBox = ProgramBox.getProgramBoxsAdult(mWhenProgramBox);
            }

            // Every query result is delivered on the main thread and replaces the adapter's list,
            // so later database changes refresh the list. The subscription is cancelled in
            // onDestroyView, as each new view makes its own.
            observerProgramBox = queryBox
                    .subscribe()
                    .on(AndroidScheduler.mainThread())
                    .observer(data -> { mAdapter.setList(data);});
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item comes from the adapter, and program.id is a Long unboxed for the
                    // call, so the row must carry a stored id.
                    ProgramBox program = (ProgramBox) parent.getItemAtPosition(position);
                    startDetailProgramBoxActivity(program.id);
                }
            });
        }
    }

    private void startDetailProgramBoxActivity(long id) {
        Intent i = new Intent(getActivity(), ProgramDetailAcitivty_.class);
        // The id travels as a primitive long under the "PROGRAM_ID" extra.
        i.putExtra("PROGRAM_ID",  id);
        startActivity(i);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no subscription was made because the arguments lacked a when string.
        if(observerProgramBox != null){
            observerProgramBox.cancel();
        }
    }
}
