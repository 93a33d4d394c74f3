/*
 * Backs a list view of ProgramBox rows that show a title, time, location, lecturer and favorite
 * star on a per-item background color. getView recycles rows through a ViewHolder kept in the
 * row's tag and rebinds every field, comparing each row with the one above it so a repeated time
 * is not shown. One click listener serves every star: it finds its program through the star's tag,
 * flips and saves the favorite state, and in favorites mode drops the program before notifying.
 */
package eu.norrodex.app.widgets.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.norrodex.app.R;
import eu.norrodex.app.box.LecturerBox;
import eu.norrodex.app.box.ProgramBox;

import java.util.List;

public class ProgramListAdapter extends BaseAdapter {

    Context mContext;

    List<ProgramBox> mList;

    /**
     * Set only by the three-argument constructor. When true, unmarking a favorite removes it from
     * the shown list.
     */
    boolean isFavorite = false;

    public ProgramListAdapter(Context context, List<ProgramBox> list) {
        this.mContext = context;
        this.mList = list;
    }

    public ProgramListAdapter(Context context, List<ProgramBox> list, boolean isFavorites) {
        this.mContext = context;
        this.mList = list;
        this.isFavorite = isFavorites;
    }

    public void setList(List<ProgramBox> list) {
        // Stores the list returned by ProgramBox.generateColors rather than the argument itself.
        // getView later passes each item's color to getColor as a resource id.
        this.mList = ProgramBox.generateColors(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ProgramBox getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if(convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_program, parent, false);

            holder.tvTitle = convertView.findViewById(R.id.item_program_title);
            holder.tvTime = convertView.findViewById(R.id.item_program_time);
            holder.tvLecturer = convertView.findViewById(R.id.item_program_lecturer);
            holder.tvLocation = convertView.findViewById(R.id.item_program_location);
            holder.ivStar = convertView.findViewById(R.id.item_program_favorite);
            holder.relativeLayout = convertView.findViewById(R.id.program_list_main_container);

            convertView.setTag(holder);

        } else {
            holder  = (ViewHolder) convertView.getTag();
        }

        ProgramBox program = getItem(position);
        ProgramBox lastProgram = null;

        // True only from position 1 on, so the first row has no predecessor and always shows its
        // time.
        if (position - 1 > -1 && getCount()>0) {
            lastProgram = getItem(position - 1);
        }

        String lecturerTitle = convertView.getContext().getString(R.string.lecturer);

        holder.relativeLayout.setBackgroundColor(mContext.getResources().getColor(program.color));
        holder.tvTitle.setText(program.title);
        holder.tvTime.setText(program.time);

        if (lastProgram != null) {
            // A row with the same time as the row above hides its time but keeps the space. With
            // times 10:00, 10:00, 11:00, the second row hides its time and the third shows it.
            // Both branches set visibility because a recycled row may carry the old state.
            if (lastProgram.time.equals(program.time)) {
                holder.tvTime.setVisibility(View.INVISIBLE);
            } else {
                holder.tvTime.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvTime.setVisibility(View.VISIBLE);
        }

        // The location is shown only when it is non-null, non-empty and not the literal text null;
        // otherwise the view collapses.
        if (program.location != null && !(program.location.equals("null"))
                && program.location.length() > 0) {
            holder.tvLocation.setVisibility(View.VISIBLE);
        } else {
            holder.tvLocation.setVisibility(View.GONE);
        }

        holder.tvLocation.setText(program.location);

        if (program.isFavorite != null && program.isFavorite){
            holder.ivStar.setImageResource(R.drawable.favorites_active_100);
        } else {
            holder.ivStar.setImageResource(R.drawable.favorites_passive_100);
        }

        // The tag is reset on each bind, so a recycled star refers to the program now in its row
        // and not the one it showed before.
        holder.ivStar.setOnClickListener(onFavoriteClickListener);
        holder.ivStar.setTag(program);

        if (program.lecturer_id != null) {

            LecturerBox lecturer = LecturerBox.getForId(program.lecturer_id);

            if (lecturer != null) {
                holder.tvLecturer.setText(Html.fromHtml(lecturerTitle + " <strong>"+ lecturer.name +"</strong>"));
                holder.tvLecturer.setVisibility(View.VISIBLE);
            } else {
                holder.tvLecturer.setVisibility(View.GONE);
            }

        } else {
            holder.tvLecturer.setVisibility(View.GONE);
        }

        return convertView;

    }

    View.OnClickListener onFavoriteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            ProgramBox program = (ProgramBox) v.getTag();

            // Toggles the flag, treating null as false: null and false become true, and true
            // becomes false.
            if (program.isFavorite == null) {
                program.isFavorite = true;
            } else {
                if (program.isFavorite) {
                    program.isFavorite = false;
                } else {
                    program.isFavorite = true;
                }
            }

            ProgramBox.save(program);

            ImageView icon = (ImageView) v;

            if (program.isFavorite) {
                icon.setImageResource(R.drawable.favorites_active_100);
            } else {
                icon.setImageResource(R.drawable.favorites_passive_100);
            }

            if (isFavorite) {
                // After the three-argument constructor, mList is the caller's own list, so the
                // caller sees this removal too.
                mList.remove(program);
            }

            // Redraws every row, so a removed program disappears and the times below it are
            // compared again.
            notifyDataSetChanged();
        }
    };

    private static class ViewHolder {
        TextView tvTitle, tvTime, tvLecturer, tvLocation;
        ImageView ivStar;
        RelativeLayout relativeLayout;
    }

}
