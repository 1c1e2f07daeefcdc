/*
 * Moshi model of an action's payload: one string under the key data.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonClass;

/** The payload of an action. */
@JsonClass(generateAdapter = true)
public class Data {
    private final String data;

    public Data(String data) {
        this.data = data;
    }

    public final String getData() {
        return data;
    }
}
