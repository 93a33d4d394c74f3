/*
 * Backs a list view with one row per LecturerBox, showing the lecturer's name and an avatar that
 * Glide loads. getView inflates list_item_lecturer only when no recycled row is passed in. It
 * caches the row's two child views in a ViewHolder stored as the row's tag, and rebinds both views
 * on every call.
 */
package eu.norrodex.app.widgets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import eu.norrodex.app.R;
import eu.norrodex.app.box.LecturerBox;

import java.util.List;

public class LecturerAdapter extends BaseAdapter {

    List<LecturerBox> mList;

    public LecturerAdapter(List<LecturerBox> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public LecturerBox getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a lecturer only while the list keeps its
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView,  ViewGroup parent) {

        ViewHolder holder;

        if(convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_lecturer, parent, false);

            holder.tvName = convertView.findViewById(R.id.lecturer_item_name);
            holder.ivAvatar = convertView.findViewById(R.id.lecturer_item_avatar);

            convertView.setTag(holder);

        } else {
            holder  = (ViewHolder) convertView.getTag();
        }

        Context ctx = convertView.getContext();
        LecturerBox item = getItem(position);

        holder.tvName.setText(item.name);

        // A recycled row may still hold the previous lecturer's image or a pending Glide load. So
        // when there is no image, the load is cancelled and the drawable cleared instead of being
        // left in place.
        if (item.image != null) {
            Glide.with(ctx).load(item.image)
                    .into(holder.ivAvatar);
        } else {
            Glide.clear(holder.ivAvatar);
            holder.ivAvatar.setImageDrawable(null);
        }

        return convertView;

    }

    private static class ViewHolder {
        TextView tvName;
        ImageView ivAvatar;
    }

}
