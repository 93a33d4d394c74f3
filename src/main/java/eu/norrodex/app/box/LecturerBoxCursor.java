package eu.norrodex.app.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "LecturerBox". Note that Cursor's normally don't have to be touched, since they are used internally by Box and Query.
 */
public final class LecturerBoxCursor extends Cursor<LecturerBox> {
    // Leading underscores for static constants to avoid field name collisions.

    private static final LecturerBox_.LecturerBoxIdGetter ID_GETTER = LecturerBox_.__ID_GETTER;

    /**
     * These property ids come from LecturerBox_ and must match the ids declared for LecturerBox in
     * MyObjectBox.getModel.
     */
    private final static int __ID_name = LecturerBox_.name.id;
    private final static int __ID_country = LecturerBox_.country.id;
    private final static int __ID_bio = LecturerBox_.bio.id;
    private final static int __ID_image = LecturerBox_.image.id;

    public LecturerBoxCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LecturerBox_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LecturerBox entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID, which is new if it was 0 before.
     */
    @Override
    public final long put(LecturerBox entity) {
        String name = entity.name;
        // A property id of 0 tells collect to skip that slot, so a null string is not written.
        int __id1 = name != null ? __ID_name : 0;
        String country = entity.country;
        int __id2 = country != null ? __ID_country : 0;
        String bio = entity.bio;
        int __id3 = bio != null ? __ID_bio : 0;
        String image = entity.image;
        int __id4 = image != null ? __ID_image : 0;

        // All four string properties fit in this single collect call, so it carries the entity id
        // and returns the assigned id.
        long __assignedId = collect400000(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, name, __id2, country, __id3, bio,__id4, image);
        // Writing the id back means a new entity (id 0) knows its stored id after put.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<LecturerBox> {
        @Override
        public Cursor<LecturerBox> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new LecturerBoxCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
