/*
 * Refreshes the local database from the server as a single Flowable. It fetches the version JSON
 * and stops with an error when the stored version record is at least as new; otherwise it fetches
 * the data JSON and rebuilds the lecturer, version, program and program-group boxes from it. Work
 * runs on the io scheduler, and the single true result or any error is delivered on the Android
 * main thread. The boxes are emptied before anything is written, so a parse failure partway
 * through leaves them holding only the rows saved up to that point.
 */
package eu.norrodex.app.rx.main;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import eu.norrodex.app.box.LBox;
import eu.norrodex.app.box.LecturerBox;
import eu.norrodex.app.box.ProgramBox;
import eu.norrodex.app.box.VersionBox;
import eu.norrodex.app.box.WhenProgramBox;
import eu.norrodex.app.rest.Rest;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class MainRx {

    @RootContext
    Context mContext;

    /**
     * The version argument is used only when a version record is found after the clear below;
     * otherwise the version number read from the data JSON is stored.
     */
    public Flowable<Boolean> downloadData(Integer version) {

        return Rest.create().getVersionJson()
            .map((json) -> {
                VersionBox versionObject = VersionBox.getForId(1L);
                // Example: with stored version 5, a remote version of 5 or 4 throws here, which
                // ends the Flowable with onError and skips the data request; a remote version of 6
                // continues.
                if (versionObject != null && versionObject.version >= json.getVersion()) {
                    Logger.wtf("stop downloading, becuase already have it.");
                    throw new Exception("stop downloading, becuase already have it.");
                }
                return json.getVersion();
            })
            .flatMap(integer -> Rest.create().getDataJson())

            .map(jsonNode -> {

                LBox.getBox(LecturerBox.class).removeAll();
                LBox.getBox(VersionBox.class).removeAll();
                LBox.getBox(ProgramBox.class).removeAll();
                LBox.getBox(WhenProgramBox.class).removeAll();

                //Get the version
                VersionBox versionObject = VersionBox.getForId(1L);
                int versionFromJson = jsonNode.get("version").getAsInt();
                if (versionObject == null) {
                    versionObject = new VersionBox();
                    versionObject.version = versionFromJson;
                    versionObject.isDownloaded = true;
                    VersionBox.save(versionObject);
                } else {
                    versionObject.version = version;
                    versionObject.isDownloaded = true;
                    VersionBox.save(versionObject);
                }

                //Get all the Lecturers
                JsonArray jsonLectures = jsonNode.get("lecturers").getAsJsonArray();

                //Run through all Lecturers and store them in the database
                for (JsonElement lecturerElement : jsonLectures) {
                    // Every lecturer needs id, name, bio, country and image; when a member is
                    // missing, get returns null and the map fails with an exception.
                    JsonObject ob = lecturerElement.getAsJsonObject();

                    LecturerBox lecturer = new LecturerBox();

                    Long id = ob.get("id").getAsLong();
                    if (id != null) {
                        lecturer.id = id;
                        lecturer.name = ob.get("name").getAsString().trim();
                        lecturer.bio = ob.get("bio").getAsString().trim();
                        lecturer.country = ob.get("country").getAsString().trim();
                        lecturer.image = ob.get("image").getAsString().trim();

                        //put into database
                        LecturerBox.save(lecturer);
                    }
                }

                //Get program
                JsonObject programNode = jsonNode.get("program").getAsJsonObject();

                Set<Map.Entry<String, JsonElement>> entries = programNode.entrySet();
                Iterator<Map.Entry<String, JsonElement>> nodeIterator = entries.iterator();
                while (nodeIterator.hasNext()) {
                    Map.Entry<String, JsonElement> entry = nodeIterator.next();
                    WhenProgramBox whenProgram = new WhenProgramBox();
                    // Each key of the program object becomes one WhenProgramBox and also the when
                    // value of every entry in its array; for {"program": {"k": [a, b]}} this saves
                    // one group with idz "k" and two ProgramBox rows with when "k".
                    whenProgram.idz = entry.getKey();
                    WhenProgramBox.save(whenProgram);

                    JsonArray nodeProgramms = entry.getValue().getAsJsonArray();
                    for (JsonElement programElement : nodeProgramms) {
                        JsonObject programObject = programElement.getAsJsonObject();
                        ProgramBox program = new ProgramBox();
                        program.when = entry.getKey();
                        // Without a lecturer_id member the program keeps its default lecturer_id.
                        // A present value is read as a string and parsed, so 12 and "12" both give
                        // 12, and non-numeric text throws NumberFormatException.
                        if (programObject.has("lecturer_id")) {
                            String lecturerId = programObject.get("lecturer_id").getAsString();
                            if (lecturerId != null) {
                                program.lecturer_id = Long.parseLong(lecturerId);
                            }
                        }
                        program.id = programObject.get("id").getAsLong();
                        program.day = programObject.get("day").getAsString().trim();
                        program.time = programObject.get("time").getAsString().trim();
                        program.location = programObject.get("location").getAsString().trim();
                        program.title = programObject.get("title").getAsString().trim();
                        program.type = programObject.get("type").getAsString().trim();

                        //put into database
                        ProgramBox.save(program);
                    }
                }

                return true;
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
