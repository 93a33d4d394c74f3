package eu.norrodex.app.utils.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.text.DateFormat;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Util class that will centrally create gson object and take care of primitive string fields in
 * Json.
 * {"json": ["blub", "bla"]}
 */
public class JsonUtil {

    /**
     * Gson with deserializer for the differences with primitives and arrays of primitives
     */
    public static Gson gson = new GsonBuilder()
        .registerTypeAdapter(new TypeToken<String>() {
        }.getType(), new PrimitiveArrayDeserializer())
        .enableComplexMapKeySerialization()
        .setDateFormat(DateFormat.LONG)
        .setPrettyPrinting()
        .create();


    public static RequestBody returnBodyJson(String json) {
        return RequestBody.create(
            MediaType.parse("application/json"),
            json.getBytes(Charset.forName("UTF-8")));
    }

    public static String writeObjectToJson(Object object) throws IOException {
        StringWriter sw = new StringWriter();
        gson.toJson(object, sw);
        return sw.toString();
    }
}
