/*
 * Gson deserializer for String targets: JSON null becomes null, an array becomes its primitive
 * elements joined by commas, and any other element becomes the value of getAsString. Array members
 * that are not primitives, such as objects, nested arrays or nulls, are skipped, so ["blub", 3,
 * {}] gives "blub,3" and an array with no primitives gives an empty string.
 */
package eu.norrodex.app.utils.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class PrimitiveArrayDeserializer implements
    JsonDeserializer<String> {

    private static final String KOMMA = ",";

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String result;
        if (json.isJsonNull()) {
            result = null;
        } else if (json.isJsonArray()) {
            StringBuilder targetStringBuilder = null;
            JsonArray stringList = json.getAsJsonArray();
            for (JsonElement element : stringList) {
                if (element.isJsonPrimitive()) {
                    if (targetStringBuilder == null) {
                        targetStringBuilder = new StringBuilder();
                    }
                    targetStringBuilder.append(element.getAsString());
                    targetStringBuilder.append(KOMMA);
                }
            }
    
            if (targetStringBuilder != null && targetStringBuilder.length() > 0) {
                // remove last KOMMA
                targetStringBuilder.deleteCharAt(targetStringBuilder.length() - 1);
                result = targetStringBuilder.toString();
            } else {
                result = "";
            }
        } else {
            // A JSON object reaching this branch makes getAsString throw.
            result = json.getAsString();
        }
        return result;
    }

}
