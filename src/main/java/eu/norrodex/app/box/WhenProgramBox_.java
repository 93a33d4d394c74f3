/*
 * Describes WhenProgramBox to ObjectBox as entity 4 with two properties, the id and the idz
 * string. WhenProgramBoxCursor takes idz's property id and the id getter from here when it writes,
 * and the store uses the cursor factory to create that cursor. Each getter returns a static
 * constant, so repeated calls share the same objects.
 */
package eu.norrodex.app.box;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class WhenProgramBox_ implements EntityInfo<WhenProgramBox> {

    public final static String __DB_NAME = "WhenProgramBox";
    public final static int __ENTITY_ID = 4;
    public final static String __ENTITY_NAME = "WhenProgramBox";
    public final static Class<WhenProgramBox> __ENTITY_CLASS = WhenProgramBox.class;
    public final static CursorFactory<WhenProgramBox> __CURSOR_FACTORY = new WhenProgramBoxCursor.Factory();
    public final static WhenProgramBox_ __INSTANCE = new WhenProgramBox_();
    @Internal
    final static WhenProgramBoxIdGetter __ID_GETTER = new WhenProgramBoxIdGetter();
    /**
     * Typed long.class to match the primitive field, so this id can never be null.
     */
    public final static Property id = new Property(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property idz = new Property(__INSTANCE, 1, 2, String.class, "idz");
    /**
     * Ordered by ordinal, 0 for id and 1 for idz, as each constructor's second argument gives.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            idz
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
    public Class<WhenProgramBox> getEntityClass() {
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
    public IdGetter<WhenProgramBox> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WhenProgramBox> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class WhenProgramBoxIdGetter implements IdGetter<WhenProgramBox> {
        @Override
        public long getId(WhenProgramBox object) {
            // No null check is needed because the field is primitive; an unset id reads as 0.
            return object.id;
        }
    }
}
