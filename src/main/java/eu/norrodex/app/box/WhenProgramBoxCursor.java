/*
 * Writes WhenProgramBox objects into the store within a transaction. It sends the idz string
 * together with its property id and saves the returned id back onto the object.
 */
package eu.norrodex.app.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class WhenProgramBoxCursor extends Cursor<WhenProgramBox> {
    private final static WhenProgramBox_.WhenProgramBoxIdGetter ID_GETTER = WhenProgramBox_.__ID_GETTER;
    private final static int __ID_idz = WhenProgramBox_.idz.id;

    public WhenProgramBoxCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WhenProgramBox_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(WhenProgramBox entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(WhenProgramBox entity) {
        String idz = entity.idz;
        // A property id of 0 marks the string slot as empty, so a null idz is not stored.
        int __id1 = idz != null ? __ID_idz : 0;
        // The primitive id is passed unchanged. Only the first string slot carries data; the
        // remaining slots pass 0 or null and carry nothing.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, idz, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0,
                        0, 0,
                        0, 0, 0, 0, 0, 0);
        // Copying the assigned id back means later puts of the same object update the same record.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<WhenProgramBox> {
        @Override
        public Cursor<WhenProgramBox> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WhenProgramBoxCursor(tx, cursor, boxStore);
        }
    }
}
