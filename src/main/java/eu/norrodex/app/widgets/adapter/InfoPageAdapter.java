/*
 * Supplies a view pager with one InfoFragment_ page for each string-resource name in the list.
 * Each entry becomes the page's upper-cased tab title and, when looked up as a string resource,
 * the page's text. getItemPosition reports pages still held by the fragment manager as
 * POSITION_NONE, so notifyDataSetChanged rebuilds them.
 */
package eu.norrodex.app.widgets.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import eu.norrodex.app.app.views.fragments.info.InfoFragment;
import eu.norrodex.app.app.views.fragments.info.InfoFragment_;

import java.util.List;
import java.util.Locale;

public class InfoPageAdapter extends FragmentStatePagerAdapter {

    FragmentManager mFm;
    Context mContext;
    List<String> mList;

    public InfoPageAdapter(FragmentManager fm, Context context, List<String> list) {
        super(fm);
        this.mFm = fm;
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        InfoFragment fragment = new InfoFragment_();
        String screen = mList.get(position);
        // Looks the entry up as a string-resource name in the app's package. If no resource has
        // that name, getIdentifier returns 0 and getString throws.
        fragment.setInfoText(mContext.getString(mContext.getResources().getIdentifier(screen, "string", mContext.getPackageName())));
        return fragment;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).toUpperCase(Locale.getDefault());
    }

    @Override
    public int getItemPosition(Object object) {
        return mFm.getFragments().contains(object) ? POSITION_NONE : POSITION_UNCHANGED;
    }
}
