package future.chat.plugin.search.searchresult.ui.epoxy;

import com.airbnb.epoxy.TypedEpoxyController;

import future.chat.plugin.search.SearchResult;
import future.design.template.TemplateListener;
import future.feature.cart.CartRepository;

import java.util.List;

/**
 * Turns the current list of search results into epoxy models, one carousel per result, each keyed
 * by that result's id. The listener and the cart repository are fixed at construction and passed
 * to every model built.
 */
public class SearchResultEpoxyController extends TypedEpoxyController<List<SearchResult>> {

    private final TemplateListener actionClickListener;
    private final CartRepository cartRepository;

    public SearchResultEpoxyController(TemplateListener actionClickListener, CartRepository cartRepository) {
        this.actionClickListener = actionClickListener;
        this.cartRepository = cartRepository;
    }

    @Override
    protected void buildModels(List<SearchResult> searchResults) {

        // An empty list builds no models; results are added in list order.
        for (SearchResult result : searchResults) {
            SearchResultModels.buildModel(
                    result,
                    actionClickListener,
                    cartRepository).id(result.getId()).addTo(this);
        }
    }
}
