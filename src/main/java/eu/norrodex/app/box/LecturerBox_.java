package eu.norrodex.app.box;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "LecturerBox". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LecturerBox_ implements EntityInfo<LecturerBox> {
    // Leading underscores for static constants to avoid possible name clashes with property names.
    public static final String __DB_NAME = "LecturerBox";

    /**
     * This must equal the entity id 1 that MyObjectBox.getModel gives to LecturerBox.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "LecturerBox";

    public static final Class<LecturerBox> __ENTITY_CLASS = LecturerBox.class;

    public static final CursorFactory<LecturerBox> __CURSOR_FACTORY = new LecturerBoxCursor.Factory();
    /**
     * This shared instance is the one MyObjectBox.builder registers.
     */
    public final static LecturerBox_ __INSTANCE = new LecturerBox_();

    @Internal
    static final LecturerBoxIdGetter __ID_GETTER = new LecturerBoxIdGetter();

    @Internal
    static final class LecturerBoxIdGetter implements IdGetter<LecturerBox> {
        /**
         * A returned 0 means the entity has not been stored yet.
         */
        public long getId(LecturerBox object) {
            return object.id;
        }
    }

    /** Value must match the position in {@link #__ALL_PROPERTIES}. */
    public final static Property id = new Property(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * After the entity, the first argument is the position in __ALL_PROPERTIES. The second is the
     * property id, which must match MyObjectBox.getModel (name is 2 there).
     */
    public final static Property name = new Property(__INSTANCE, 1, 2, String.class, "name");

    public final static Property country = new Property(__INSTANCE, 2, 3, String.class, "country");

    public final static Property bio = new Property(__INSTANCE, 3, 4, String.class, "bio");

    public final static Property image = new Property(__INSTANCE, 4, 5, String.class, "image");

    /**
     * Array order must follow each property's ordinal, the argument after the entity, 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[] {
            id,
            name,
            country,
            bio,
            image
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<LecturerBox> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LecturerBox> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LecturerBox> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
}
