/*
 * Search result pairing an id with its content; create returns a value that rejects null for
 * either.
 */
package future.chat.plugin.search;

import androidx.annotation.NonNull;

import future.chat.network.schema.Content;

public abstract class SearchResult {

    SearchResult() {
    }

    public static SearchResult create(String id, Content content) {
        return new SearchResultValue(id, content);
    }

    @NonNull
    public abstract String getId();

    @NonNull
    public abstract Content getContent();
}
