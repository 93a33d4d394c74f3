/*
 * Describes the database schema for the four entity classes and hands it to ObjectBox. builder()
 * serializes the model from getModel and registers each entity's info singleton, so callers
 * receive a BoxStoreBuilder ready to build the store. In getModel, each entity and property gets a
 * small model id paired with a long unique id. These ids must agree with the Property ids in the
 * matching underscore classes and cursors; for example, LecturerBox_ gives name id 2 and
 * ProgramBoxCursor reads its ids from ProgramBox_. Each last-id call must name the highest id in
 * use, with the same pair used where that id is declared.
 */
package eu.norrodex.app.box;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        // builder() is the only public entry point; getModel stays private and runs on each call.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each entity registered here needs a matching entity block in getModel.
        builder.entity(LecturerBox_.__INSTANCE);
        builder.entity(VersionBox_.__INSTANCE);
        builder.entity(ProgramBox_.__INSTANCE);
        builder.entity(WhenProgramBox_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The highest entity id is WhenProgramBox's 4, with the same long as its id call below, so
        // a new entity must take id 5 and update this call.
        modelBuilder.lastEntityId(4, 4873582900983955509L);
        // No property declares an index or relation, so both of these stay at 0.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        // LecturerBox
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LecturerBox");
        // lastPropertyId repeats image's pair, the highest property id 5; adding a field means
        // raising it.
        entityBuilder.id(1, 769033253352185374L).lastPropertyId(5, 370797196887305448L);
        // The entity is built with its no-argument constructor and its fields are then filled, so
        // each entity class must keep such a constructor.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // ID_SELF_ASSIGNABLE matches @Id(assignable = true); unlike the ProgramBox id, this one
        // has no NON_PRIMITIVE_TYPE because the field is a primitive long.
        entityBuilder.property("id", PropertyType.Long).id(1, 5783193802197126417L).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("name", PropertyType.String).id(2, 7481970602383808370L);
        entityBuilder.property("country", PropertyType.String).id(3, 6748229357987543579L);
        entityBuilder.property("bio", PropertyType.String).id(4, 1473281001720970693L);
        entityBuilder.property("image", PropertyType.String).id(5, 370797196887305448L);
        entityBuilder.entityDone();

        // VersionBox
        entityBuilder = modelBuilder.entity("VersionBox");
        entityBuilder.id(3, 6686621496106476L).lastPropertyId(3, 6054993201422039993L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // NON_PRIMITIVE_TYPE marks boxed fields such as Long, Integer and Boolean, which may be
        // null.
        entityBuilder.property("id", PropertyType.Long).id(1, 3725098098148840393L).flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("version", PropertyType.Int).id(2, 8333451789557197801L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isDownloaded", PropertyType.Bool).id(3, 6054993201422039993L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        // ProgramBox
        entityBuilder = modelBuilder.entity("ProgramBox");
        entityBuilder.id(2, 5833631670547061956L).lastPropertyId(9, 5942069778943377362L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 5693889520096251187L).flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE | PropertyFlags.ID_SELF_ASSIGNABLE);
        // Property ids 2 to 9 must match the ids in ProgramBox_, since ProgramBoxCursor passes
        // those ids when it writes.
        entityBuilder.property("when", PropertyType.String).id(2, 8440576247536849517L);
        entityBuilder.property("time", PropertyType.String).id(3, 1654687389631915974L);
        entityBuilder.property("location", PropertyType.String).id(4, 8536275402923328107L);
        entityBuilder.property("title", PropertyType.String).id(5, 8766391146118839316L);
        // lecturer_id is stored as a plain nullable Long; no relation is declared, in line with a
        // last relation id of 0.
        entityBuilder.property("lecturer_id", PropertyType.Long).id(6, 3791509651295683620L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isFavorite", PropertyType.Bool).id(7, 5331637134052341021L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("type", PropertyType.String).id(8, 2378691827217276282L);
        entityBuilder.property("day", PropertyType.String).id(9, 5942069778943377362L);
        entityBuilder.entityDone();

        // WhenProgramBox
        entityBuilder = modelBuilder.entity("WhenProgramBox");
        entityBuilder.id(4, 4873582900983955509L).lastPropertyId(2, 5153352232558549997L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 3564470375245765242L).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        // The highest property here is id 2, the same pair as in lastPropertyId above.
        entityBuilder.property("idz", PropertyType.String).id(2, 5153352232558549997L);
        entityBuilder.entityDone();

        // The result is the serialized model bytes that builder() passes to BoxStoreBuilder.
        return modelBuilder.build();
    }
}
