/*
 * Backs SearchResult.create. Equality and hashing use both fields, so two results with the same id
 * but different content are not equal.
 */
package future.chat.plugin.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import future.chat.network.schema.Content;

/**
 * Immutable SearchResult. Both id and content are required and checked when it is created.
 */
final class SearchResultValue extends SearchResult {

    private final String id;
    private final Content content;

    /**
     * The id is checked before the content, so when both are null the error names the id.
     */
    SearchResultValue(String id, Content content) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (content == null) {
            throw new NullPointerException("Null content");
        }
        this.content = content;
    }

    @Override
    @NonNull
    public String getId() {
        return id;
    }

    @Override
    @NonNull
    public Content getContent() {
        return content;
    }

    @Override
    public String toString() {
        // The text begins with "SearchResultModel" rather than the class name.
        return "SearchResultModel{"
                + "id=" + id + ", "
                + "content=" + content
                + "}";
    }

    /**
     * Matches any SearchResult with an equal id and content.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SearchResult) {
            SearchResult that = (SearchResult) o;
            return (this.id.equals(that.getId()))
                    && (this.content.equals(that.getContent()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for id and then content multiplies by the constant and XORs in the
        // field's hash. It uses the same two fields as equals, so equal results hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= content.hashCode();
        return h$;
    }
}
