/*
 * Checks how the shared Gson instance reads values into String fields: an array of primitives is
 * joined with commas, while a plain string and null pass through unchanged.
 */
package eu.norrodex.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import eu.norrodex.app.utils.json.JsonUtil;

import org.junit.Test;

public class JsonUtilTest {

    static class Holder {
        String list;
        String plain;
        String none;
        String empty;
    }

    @Test
    public void readsAnArrayOfPrimitivesAsACommaJoinedString() {
        Holder holder = JsonUtil.gson.fromJson("{\"list\": [\"blub\", 2, true], \"plain\": \"bla\", \"none\": null}", Holder.class);

        assertEquals("blub,2,true", holder.list);
        assertEquals("bla", holder.plain);
        assertNull(holder.none);
    }

    @Test
    public void readsAnArrayWithoutPrimitivesAsAnEmptyString() {
        // An array whose only element is an object, and an empty array, both yield an empty string
        // rather than null.
        Holder holder = JsonUtil.gson.fromJson("{\"list\": [{\"a\": 1}], \"empty\": []}", Holder.class);

        assertEquals("", holder.list);
        assertEquals("", holder.empty);
    }
}
