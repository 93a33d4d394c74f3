/*
 * Stores lecturers as ObjectBox entities with four string fields and a caller-assigned id. Its
 * static helpers save a lecturer, fetch one by id and list all of them, each through the box that
 * LBox.getBox returns.
 */
package eu.norrodex.app.box;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Entity
public class LecturerBox {
    /**
     * With assignable ids, a nonzero id set by the caller is stored as given, and a 0 id gets a
     * new id from put.
     */
    @Id(assignable = true)
    public long id;

    public String name;
    public String country;
    public String bio;
    public String image;

    public static LecturerBox save(LecturerBox lecturer) {
        LBox.getBox(LecturerBox.class).put(lecturer);
        return lecturer;
    }

    public static LecturerBox getForId(long mLecturerId) {
        return LBox.getBox(LecturerBox.class).get(mLecturerId);
    }

    public static List<LecturerBox> getAll() {
        List<LecturerBox> lecturerBoxes = LBox.getBox(LecturerBox.class).getAll();
        Collections.sort(lecturerBoxes, new Comparator<LecturerBox>() {
            @Override
            public int compare(LecturerBox p1, LecturerBox p2) {
                // The sort ignores case, so "anna" sorts before "Bob"; a lecturer with a null name
                // makes the sort throw NullPointerException.
                return p1.getName().compareToIgnoreCase(p2.getName());
            }
        });
        return lecturerBoxes;
    }

    public String getName() {
        return name;
    }
}
