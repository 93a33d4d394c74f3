package eu.norrodex.app.rest.api;

import com.google.gson.JsonObject;

import eu.norrodex.app.box.VersionBox;

import io.reactivex.Flowable;

import retrofit2.http.GET;

/**
 * The event server's calls, relative to the base URL that Rest gives.
 */
public interface API {

    /**
     * The version of the data on the server: {"version": 3}.
     */
    @GET("version.json")
    Flowable<VersionBox> getVersionJson();

    /**
     * The whole data: version, lecturers and the program by day.
     */
    @GET("data.json")
    Flowable<JsonObject> getDataJson();
}
