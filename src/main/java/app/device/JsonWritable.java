/*
 * Lets an object write its own fields into a given JSONObject.
 */
package app.device;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonWritable {
    void writeTo(JSONObject json) throws JSONException;
}
