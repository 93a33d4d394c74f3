/*
 * Holds program entries as an ObjectBox entity with boxed, nullable fields and a caller-assigned
 * Long id. Its static helpers go through LBox.getBox to count favorites, fetch and save single
 * rows, and build queries filtered by the when string and the favorite flag. The Query-returning
 * helpers let callers subscribe for live results, and the List-returning helper runs once.
 * generateColors orders a list by time and gives alternate time groups different background
 * colors, stored in the non-persisted color field.
 */
package eu.norrodex.app.box;

import eu.norrodex.app.R;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@Entity
public class ProgramBox {
    /**
     * A null id is written as 0 by ProgramBoxCursor.put, so the row gets a new id that is then set
     * back on the object.
     */
    @Id(assignable = true)
    public Long id;

    public String when;
    public String time;
    public String location;
    public String title;
    public String type;
    public String day;
    public Long lecturer_id;
    public Boolean isFavorite;

    @Transient
    public int color;

    public static long countFavorites() {
        // Only rows stored with isFavorite true match; rows where it is null or false are not
        // counted.
        return LBox.getBox(ProgramBox.class).query().equal(ProgramBox_.isFavorite, true).build().count();
    }

    public static ProgramBox getForId(long programId) {
        return LBox.getBox(ProgramBox.class).get(programId);
    }

    public static ProgramBox save(ProgramBox mProgram) {
        LBox.getBox(ProgramBox.class).put(mProgram);
        return mProgram;
    }

    public static Query<ProgramBox> getProgramBoxsChilds(String mWhenProgramBox) {
        return LBox.getBox(ProgramBox.class).query().equal(ProgramBox_.when, mWhenProgramBox).build();

    }
    public static Query<ProgramBox> getProgramBoxsAdult(String mWhenProgramBox) {
        return LBox.getBox(ProgramBox.class).query().equal(ProgramBox_.when, mWhenProgramBox).build();
    }

    /**
     * Returns the built Query so a caller can subscribe to it; getProgramsFavorite below applies
     * the same filters but runs find once.
     */
    public static Query<ProgramBox> getProgramsFavoriteQuery(String mWhenProgram) {
        return LBox.getBox(ProgramBox.class).query().equal(ProgramBox_.isFavorite, true).equal(ProgramBox_.when, mWhenProgram).build();
    }

    public static List<ProgramBox> getProgramsFavorite(String mWhenProgram) {
        return LBox.getBox(ProgramBox.class).query().equal(ProgramBox_.isFavorite, true).equal(ProgramBox_.when, mWhenProgram).build().find();
    }

    public static List<ProgramBox> generateColors(List<ProgramBox> list) {
        // TreeMap orders groups by the time string's natural order, e.g. "09:00" before "10:30"; a
        // null time makes get throw NullPointerException.
        TreeMap<String, List<ProgramBox>> map = new TreeMap<>();
        for(ProgramBox p : list){
            if(map.get(p.time) == null){
                map.put(p.time, new ArrayList<>());
            }
            List<ProgramBox> programBoxes = map.get(p.time);
            programBoxes.add(p);
            map.put(p.time, programBoxes);
        }
        int i = 0;
        for (Map.Entry<String, List<ProgramBox>> entry : map.entrySet()){
            // Colors alternate by group position. For example, times 09:00, 09:00, 10:00 give both
            // 09:00 rows light_main_blue and the 10:00 row white.
            if(i % 2 == 0){
                // Replacing the value of an existing key is not a structural change, so this put
                // does not break the ongoing entrySet iteration.
                map.put(entry.getKey(), addColor(entry.getValue(), R.color.light_main_blue));
            }else{
                map.put(entry.getKey(), addColor(entry.getValue(), R.color.white));
            }
            i++;
        }
        // Flattening keeps the time order, and rows within one time keep their input order.
        List<ProgramBox> programBoxList = new ArrayList<>();
        for ( Map.Entry<String,List<ProgramBox>> entry : map.entrySet()) {
            programBoxList.addAll(entry.getValue());
        }
        return programBoxList;
    }

    /**
     * Changes the given objects in place and returns the same list.
     */
    private static List<ProgramBox> addColor(List<ProgramBox> list, int color) {
        for(ProgramBox p : list){
            p.color = color;
        }
        return list;
    }
}
