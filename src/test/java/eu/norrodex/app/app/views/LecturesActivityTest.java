/*
 * Checks the lecturer list: rows follow name order regardless of letter case, a tap opens the
 * detail screen with the right id, and a reused row for a lecturer without an image clears the old
 * avatar.
 */
package eu.norrodex.app.app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import eu.norrodex.app.AppTestBase;
import eu.norrodex.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LecturesActivityTest extends AppTestBase {

    @Test
    public void listsTheLecturersByNameAndARowOpensTheLecturer() {
        lecturer(1, "Zoe Strand");
        lecturer(2, "anna Berg");
        lecturer(3, "Maja Lind");
        LecturesActivity_ activity = Robolectric.buildActivity(LecturesActivity_.class).setup().get();
        ListView list = activity.findViewById(R.id.lectures_list);

        // The lecturers are saved as Zoe, anna, Maja and expected as anna, Maja, Zoe, so the order
        // is not insertion order, and lowercase anna still comes first.
        String[] names = {"anna Berg", "Maja Lind", "Zoe Strand"};
        for (int i = 0; i < names.length; i++) {
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.lecturer_item_name);
            assertEquals(names[i], name.getText().toString());
        }

        // Position 1 is Maja Lind, who was saved with id 3, so the extra must be 3 rather than the
        // position.
        list.performItemClick(null, 1, 1);
        Intent lecturer = shadowOf(activity).getNextStartedActivity();
        assertEquals(LecturerDetailActivity_.class.getName(), lecturer.getComponent().getClassName());
        assertEquals(3L, lecturer.getLongExtra("LECTURER_ID", 0));
    }

    @Test
    public void aRecycledRowOfALecturerWithoutAnImageShowsNoAvatar() {
        lecturer(1, "Anna Berg");
        lecturer(2, "Erik Aas");
        LecturesActivity_ activity = Robolectric.buildActivity(LecturesActivity_.class).setup().get();
        ListView list = activity.findViewById(R.id.lectures_list);
        // A fresh row for position 0, which is passed back below as the convertView, the way a
        // ListView reuses rows.
        View row = list.getAdapter().getView(0, null, list);
        // Stands for the picture that an earlier lecturer's image left in the row.
        ((ImageView) row.findViewById(R.id.lecturer_item_avatar)).setImageDrawable(new ColorDrawable(0xFF1565C0));

        // Neither lecturer has an image, so after reuse the avatar must be empty rather than keep
        // the drawable set above.
        View recycled = list.getAdapter().getView(1, row, list);
        assertNull(((ImageView) recycled.findViewById(R.id.lecturer_item_avatar)).getDrawable());
    }
}
