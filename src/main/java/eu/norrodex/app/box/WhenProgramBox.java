/*
 * Stores string values under ids the caller chooses. getAll returns every stored record and save
 * writes one.
 */
package eu.norrodex.app.box;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.List;

@Entity
public class WhenProgramBox {

    @Id(assignable = true)
    public long id;
    public String idz;

    public static List<WhenProgramBox> getAll(){
        return LBox.getBox(WhenProgramBox.class).getAll();
    }

    public static WhenProgramBox save(WhenProgramBox p){
        LBox.getBox(WhenProgramBox.class).put(p);
        return p;
    }
}
