/*
 * Fills a view pager with one FavoriteFragment_ page per WhenProgramBox, titled by the box's idz
 * in upper case. Each page's argument bundle carries the idz under PROGRAM_WHEN, FAVORITE_IS set
 * to true, and the adapter's isChild flag under CHILD_PROGRAM. After setList replaces the list and
 * notifies the pager, getItemPosition marks each fragment the manager still holds as
 * POSITION_NONE. Those pages are therefore rebuilt with arguments from the new list.
 */
package eu.norrodex.app.widgets.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import eu.norrodex.app.app.views.fragments.favorites.FavoriteFragment;
import eu.norrodex.app.app.views.fragments.favorites.FavoriteFragment_;
import eu.norrodex.app.box.WhenProgramBox;

import java.util.List;
import java.util.Locale;

public class ProgramFavoriteAdapter extends FragmentStatePagerAdapter {

    FragmentManager mFm;
    Context mContext;
    List<WhenProgramBox> mList;
    boolean isChild = false;

    public ProgramFavoriteAdapter(FragmentManager fm, Context context, List<WhenProgramBox> list, boolean isChild) {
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
        FavoriteFragment fragment = new FavoriteFragment_();
        Bundle args = new Bundle();
        String when = mList.get(position).idz;
        args.putString("PROGRAM_WHEN", when);
        // Always true here, whereas CHILD_PROGRAM follows the constructor flag.
        args.putBoolean("FAVORITE_IS", true);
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

    @Override
    public int getItemPosition(Object object) {
        return mFm.getFragments().contains(object) ? POSITION_NONE : POSITION_UNCHANGED;
    }
}
