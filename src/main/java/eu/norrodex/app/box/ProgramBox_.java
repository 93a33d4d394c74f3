/*
 * Supplies ObjectBox with the metadata for ProgramBox objects: the table name, the entity id, nine
 * stored properties with their ordinals and property ids, the id property, how to read an object's
 * id and how to create a cursor. Every getter returns one of the static constants, so repeated
 * calls hand back the same shared objects. The store reads this descriptor when it opens, and uses
 * the cursor factory to write and read ProgramBox rows.
 */
package eu.norrodex.app.box;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes ProgramBox to ObjectBox under entity id 2. The third Property argument is the
 * property id the store uses to find each column, so renumbering or reusing one maps existing data
 * to the wrong field.
 */
public final class ProgramBox_ implements EntityInfo<ProgramBox> {

    public final static String __DB_NAME = "ProgramBox";
    public final static int __ENTITY_ID = 2;
    public final static String __ENTITY_NAME = "ProgramBox";
    public final static Class<ProgramBox> __ENTITY_CLASS = ProgramBox.class;
    public final static CursorFactory<ProgramBox> __CURSOR_FACTORY = new ProgramBoxCursor.Factory();
    /**
     * Must stay above the Property fields. Static fields initialise in source order, so moving it
     * below them would hand each Property a null entity.
     */
    public final static ProgramBox_ __INSTANCE = new ProgramBox_();
    @Internal
    final static ProgramBoxIdGetter __ID_GETTER = new ProgramBoxIdGetter();
    /**
     * The true flag marks this as the entity's id property. Its Long type lets the field be null
     * before the object is first stored.
     */
    public final static Property id = new Property(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public final static Property when = new Property(__INSTANCE, 1, 2, String.class, "when");
    public final static Property time = new Property(__INSTANCE, 2, 3, String.class, "time");
    public final static Property location = new Property(__INSTANCE, 3, 4, String.class, "location");
    public final static Property title = new Property(__INSTANCE, 4, 5, String.class, "title");
    public final static Property lecturer_id = new Property(__INSTANCE, 5, 6, Long.class, "lecturer_id");
    /**
     * A Boolean rather than a boolean, so a stored null stays distinct from false.
     */
    public final static Property isFavorite = new Property(__INSTANCE, 6, 7, Boolean.class, "isFavorite");
    public final static Property type = new Property(__INSTANCE, 7, 8, String.class, "type");
    public final static Property day = new Property(__INSTANCE, 8, 9, String.class, "day");
    /**
     * Kept in ordinal order 0..8, matching each Property's second argument; a new property goes at
     * the end with the next ordinal.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            when,
            time,
            location,
            title,
            lecturer_id,
            isFavorite,
            type,
            day
    };
    /**
     * Declared after id so that it receives the built Property and not null.
     */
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
    public Class<ProgramBox> getEntityClass() {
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
    public IdGetter<ProgramBox> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProgramBox> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class ProgramBoxIdGetter implements IdGetter<ProgramBox> {
        @Override
        public long getId(ProgramBox object) {
            Long id = object.id;
            // A null id, as on an object never stored, is reported as 0, which ObjectBox treats as
            // not yet having an id.
            return id != null ? id : 0;
        }
    }
}
