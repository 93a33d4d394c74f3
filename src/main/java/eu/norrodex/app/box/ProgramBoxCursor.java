/*
 * Writes a ProgramBox into ObjectBox through two native collect calls. The first starts the record
 * with the four leading strings. The second adds the remaining strings, the Long and the Boolean
 * along with the id, and completes the write. A null field is passed with property id 0, so it is
 * left out of the record. The assigned id is copied back to the entity. The nested Factory lets
 * the store create a cursor for each transaction handle.
 */
package eu.norrodex.app.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "ProgramBox". Note that Cursor's normally don't have to be touched, since they are used internally by Box and Query.
 */
public final class ProgramBoxCursor extends Cursor<ProgramBox> {
    // Leading underscores for static constants to avoid field name collisions.

    private static final ProgramBox_.ProgramBoxIdGetter ID_GETTER = ProgramBox_.__ID_GETTER;

    /**
     * Property ids are read once from ProgramBox_, so put always uses the ids declared in the
     * model.
     */
    private final static int __ID_when = ProgramBox_.when.id;
    private final static int __ID_time = ProgramBox_.time.id;
    private final static int __ID_location = ProgramBox_.location.id;
    private final static int __ID_title = ProgramBox_.title.id;
    private final static int __ID_lecturer_id = ProgramBox_.lecturer_id.id;
    private final static int __ID_isFavorite = ProgramBox_.isFavorite.id;
    private final static int __ID_type = ProgramBox_.type.id;
    private final static int __ID_day = ProgramBox_.day.id;

    public ProgramBoxCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProgramBox_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProgramBox entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID, which is new if it was 0 before.
     */
    @Override
    public final long put(ProgramBox entity) {
        String when = entity.when;
        // Passing 0 as the property id tells collect to skip that slot, so a null when is not
        // written.
        int __id1 = when != null ? __ID_when : 0;
        String time = entity.time;
        int __id2 = time != null ? __ID_time : 0;
        String location = entity.location;
        int __id3 = location != null ? __ID_location : 0;
        String title = entity.title;
        int __id5 = title != null ? __ID_title : 0;

        // The first call passes id 0 with only PUT_FLAG_FIRST: it opens the record, and the second
        // call supplies the real id and completes it.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, when, __id2,  time, __id3, location, __id5, title);

        Long id = entity.id;
        String type = entity.type;
        int __id8 = type != null ? __ID_type : 0;
        String day = entity.day;
        int __id9 = day != null ? __ID_day : 0;
        Long lecturer_id = entity.lecturer_id;
        int __id6 = lecturer_id != null ? __ID_lecturer_id : 0;
        Boolean isFavorite = entity.isFavorite;
        int __id7 = isFavorite != null ? __ID_isFavorite : 0;

        // A null id becomes 0, which makes the store assign a new one. Unused slots are passed as
        // 0 or null. lecturer_id and isFavorite are unboxed only when their property id is
        // nonzero, which avoids unboxing null, and true or false becomes 1 or 0.
        long __assignedId = collect313311(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE, __id8, type, __id9, day, 0, null, 0, null,__id6, __id6 != 0 ? lecturer_id : 0, __id7,__id7 != 0 ? (isFavorite ? 1 : 0) : 0, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back means a later save of the same object updates this row instead of
        // inserting a new one.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<ProgramBox> {
        @Override
        public Cursor<ProgramBox> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ProgramBoxCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
