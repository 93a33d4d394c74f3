/*
 * Stores a version number and a downloaded flag, read back with getForId and written with save.
 */
package eu.norrodex.app.box;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class VersionBox {

    /**
     * Assignable and preset to 1, so a new VersionBox saved without changing its id overwrites the
     * record at id 1.
     */
    @Id(assignable = true)
    public Long id = 1L;
    public Integer version;
    public Boolean isDownloaded;


    /**
     * Read by MainRx from the server's version call.
     */
    public Integer getVersion(){
        return version;
    }

    public static VersionBox getForId(long id){
        return LBox.getBox(VersionBox.class).get(id);
    }

    public static VersionBox save(VersionBox v){
        LBox.getBox(VersionBox.class).put(v);
        return v;
    }
}
