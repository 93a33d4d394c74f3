package eu.norrodex.app.widgets.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * One row of text for each sponsor.
 */
public class SponsorsAdapter extends ArrayAdapter<String> {

    public SponsorsAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
