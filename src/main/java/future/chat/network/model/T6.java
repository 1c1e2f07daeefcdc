/*
 * Content for a search-results carousel. It holds a base url, a list of Result products, each with
 * its packs, and one extra Action, with the base fields fixed to T6.
 */
package future.chat.network.model;

import future.chat.network.schema.Content;
import future.chat.network.schema.From;
import future.chat.network.schema.ResponseType;
import java.util.List;

/** Template T6: a product carousel (search results); image paths are relative to baseUrl. */
public class T6 extends Content {
    private final String baseUrl;
    /**
     * Each Result's previouslyBought defaults to 0 when the JSON lacks it, through the Kotlin
     * default and Result's generated adapter.
     */
    private final List<Result> results;
    private final Action lastCardAction;

    /**
     * Decoded T6s are filled by Moshi's reflective adapter without calling this constructor.
     */
    public T6(String baseUrl, List<Result> results, Action lastCardAction) {
        super(Template.T6.name(), ResponseType.CONVERSATION.name(), new From("", "", Role.BOT.name()), "");
        this.baseUrl = baseUrl;
        this.results = results;
        this.lastCardAction = lastCardAction;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final List<Result> getResults() {
        return results;
    }

    public final Action getLastCardAction() {
        return lastCardAction;
    }
}
