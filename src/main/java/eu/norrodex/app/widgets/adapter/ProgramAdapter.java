/*
 * Supplies a view pager with one ProgramFragment_ page per WhenProgramBox, titled by the box's idz
 * in upper case. Each page gets the idz under PROGRAM_WHEN and the adapter's isChild flag under
 * CHILD_PROGRAM through its argument bundle. setList swaps in a new list and notifies the pager.
 * getItemPosition then answers POSITION_NONE for every fragment the manager still holds, so those
 * pages are recreated from the new list rather than keeping stale arguments.
 */
package eu.norrodex.app.widgets.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import eu.norrodex.app.app.views.fragments.program.ProgramFragment;
import eu.norrodex.app.app.views.fragments.program.ProgramFragment_;
import eu.norrodex.app.box.WhenProgramBox;

import java.util.List;
import java.util.Locale;

public class ProgramAdapter extends FragmentStatePagerAdapter {

    FragmentManager mFm;
    Context mContext;
    List<WhenProgramBox> mList;
    /**
     * Set once by the constructor and copied into every page's arguments.
     */
    boolean isChild = false;

    public ProgramAdapter(FragmentManager fm, Context context, List<WhenProgramBox> list, boolean isChild) {
        super(fm);
        this.mFm = fm;
        this.mContext = context;
        this.mList = list;
        this.isChild = isChild;
    }

    public void setList(List<WhenProgramBox> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        ProgramFragment fragment = new ProgramFragment_();
        Bundle args = new Bundle();
        String when = mList.get(position).idz;
        args.putString("PROGRAM_WHEN", when);
        args.putBoolean("CHILD_PROGRAM", isChild);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return mList.get(position).idz.toUpperCase(Locale.getDefault());
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int getItemPosition(Object object) {
        return mFm.getFragments().contains(object) ? POSITION_NONE : POSITION_UNCHANGED;
    }
}
