/*
 * Turns a JSON configuration string into named Insets entries and keeps the text it came from. a()
 * opens one nested object under a fixed key, passes each member to parseEntry, and stores the
 * results in entries in the order keys() yields them; rawJson changes only once every member has
 * parsed.
 */
package app.config4;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import app.geometry.Insets;
import strings.StringDecoder;

public final class RemoteConfig {
    public static final RemoteConfig DEFAULT = ConfigHolder.shared;
    public final LinkedHashMap entries = new LinkedHashMap();
    public String rawJson = "";
    public String tag = "";

    /**
     * Each of the four fields falls back to 0 when absent; the first value read becomes the second
     * Insets argument and the second value read becomes the first.
     */
    public static Insets parseEntry(JSONObject json) {
        int i = json.optInt(StringDecoder.decode("qg=="), 0);
        int i2 = json.optInt(StringDecoder.decode("ug=="), 0);
        return new Insets(i2, i, json.optInt(StringDecoder.decode("uQ=="), 0), json.optInt(StringDecoder.decode("rc8="), 0));
    }

    public final void a(String configJson) {
        try {
            JSONObject jsonObject = new JSONObject(configJson).getJSONObject(StringDecoder.decode("qtjdqdDN"));
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A repeated call overwrites values under keys it sees again but never removes
                // keys left by an earlier call.
                this.entries.put(key, parseEntry(jsonObject.getJSONObject(key)));
            }
            this.rawJson = configJson;
        } catch (Exception exception) {
            // Any failure, such as invalid JSON, a missing nested object or a member that is not
            // an object, is printed and swallowed; entries added before it remain and rawJson
            // keeps its previous value.
            exception.printStackTrace();
        }
    }
}
