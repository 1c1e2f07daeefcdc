/*
 * Moshi model of a bot button. It holds a label, an action type string and a Data payload, and
 * several templates and Order carry it.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonClass;

/** A button of a bot message. */
@JsonClass(generateAdapter = true)
public class Action {
    private final String ctaName;
    private final String actionType;
    private final Data data;

    /**
     * The fields are final and set only here.
     */
    public Action(String ctaName, String actionType, Data data) {
        this.ctaName = ctaName;
        this.actionType = actionType;
        this.data = data;
    }

    public final String getCtaName() {
        return ctaName;
    }

    public final String getActionType() {
        return actionType;
    }

    public final Data getData() {
        return data;
    }
}
