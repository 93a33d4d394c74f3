/*
 * Describes VersionBox to ObjectBox as entity 3 with three properties: a Long id, an Integer
 * version and a Boolean isDownloaded. Its static constants feed VersionBoxCursor, which reads the
 * property ids of version and isDownloaded, and the id getter, when it writes. The getters return
 * those constants, so every call yields the same shared objects.
 */
package eu.norrodex.app.box;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VersionBox_ implements EntityInfo<VersionBox> {

    public final static String __DB_NAME = "VersionBox";
    public final static int __ENTITY_ID = 3;
    public final static String __ENTITY_NAME = "VersionBox";
    public final static Class<VersionBox> __ENTITY_CLASS = VersionBox.class;
    public final static CursorFactory<VersionBox> __CURSOR_FACTORY = new VersionBoxCursor.Factory();
    /**
     * Created before the Property fields because static fields initialise in source order. Placed
     * below them, each Property would receive a null entity.
     */
    public final static VersionBox_ __INSTANCE = new VersionBox_();
    @Internal
    final static VersionBoxIdGetter __ID_GETTER = new VersionBoxIdGetter();
    public final static Property id = new Property(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public final static Property version = new Property(__INSTANCE, 1, 2, Integer.class, "version");
    public final static Property isDownloaded = new Property(__INSTANCE, 2, 3, Boolean.class, "isDownloaded");
    /**
     * Listed in ordinal order 0..2, matching each Property's second constructor argument.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            version,
            isDownloaded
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
    public Class<VersionBox> getEntityClass() {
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
    public IdGetter<VersionBox> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VersionBox> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class VersionBoxIdGetter implements IdGetter<VersionBox> {
        @Override
        public long getId(VersionBox object) {
            Long id = object.id;
            // A null id, as on an object never stored, becomes 0, which ObjectBox reads as not yet
            // assigned.
            return id != null ? id : 0;
        }
    }
}
