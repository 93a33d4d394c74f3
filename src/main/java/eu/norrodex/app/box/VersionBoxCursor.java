/*
 * Writes VersionBox objects into the store within a transaction. It turns each nullable field into
 * a pair of property id and value, then copies the id the store assigns back onto the object.
 */
package eu.norrodex.app.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class VersionBoxCursor extends Cursor<VersionBox> {
    private final static VersionBox_.VersionBoxIdGetter ID_GETTER = VersionBox_.__ID_GETTER;
    /**
     * These hold property ids 2 and 3, taken from VersionBox_ once when this class loads.
     */
    private final static int __ID_version = VersionBox_.version.id;
    private final static int __ID_isDownloaded = VersionBox_.isDownloaded.id;

    public VersionBoxCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VersionBox_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VersionBox entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(VersionBox entity) {
        Long id = entity.id;
        Integer version = entity.version;
        // A property id of 0 marks the slot as empty, so a null version is left unstored rather
        // than written as 0. For example, version 5 sends property id 2 with the value 5.
        int __id2 = version != null ? __ID_version : 0;
        Boolean isDownloaded = entity.isDownloaded;
        // The Boolean travels in a long slot as 1 for true or 0 for false.
        int __id3 = isDownloaded != null ? __ID_isDownloaded : 0;
        long __assignedId = collect004000(cursor, id != null ? id : 0, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2,
                __id2 != 0 ? version.longValue() : 0, __id3, __id3 != 0 ? (isDownloaded ? 1 : 0) : 0, 0, 0, 0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<VersionBox> {
        @Override
        public Cursor<VersionBox> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VersionBoxCursor(tx, cursor, boxStore);
        }
    }
}
