/*
 * Outcome of a push-amp sync: a success flag and the parsed campaigns, each a string-to-string
 * map. The one-argument constructor leaves campaigns null.
 */
package com.moengage.pushamp.repository.model;

import java.util.List;
import java.util.Map;

public class SyncResult {

    public final boolean success;

    public final List<Map<String, String>> campaigns;

    public SyncResult(boolean success, List<Map<String, String>> campaigns) {
        this.success = success;
        this.campaigns = campaigns;
    }

    public SyncResult(boolean success) {
        this(success, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SyncResult that = (SyncResult) o;

        if (success != that.success) return false;
        // Results are equal when the flags match and the campaign lists are equal, with two null
        // lists counting as equal.
        return campaigns != null ? campaigns.equals(that.campaigns) : that.campaigns == null;
    }
}
