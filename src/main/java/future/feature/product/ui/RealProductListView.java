/*
 * Builds and drives the product listing screen: it inflates the layout, sets up a RecyclerView
 * with a ProductListAdapter, and forwards filter clicks, the in-store toggle, "know more" clicks,
 * scrolling and suggestion taps to the ProductListNavigator and ProductListListener callbacks.
 * Products arrive through showProducts, are added to an accumulated list, and the whole list goes
 * to the adapter with the current search query, search type and filter flag. So setSearchState and
 * setFiltersApplied take effect only at the next showProducts. The initialLoad and loadingMore
 * flags gate the infinite-scroll request, and an empty list swaps the shimmer for the error
 * layout. Did-you-mean suggestions are shown as clickable spans that start a new search.
 */
package future.feature.product.ui;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;

import future.commons.factory.ListenerBase;
import future.feature.basket.AnalyticsTracker;
import future.feature.cart.CartRepository;
import future.feature.cart.CartSummary;
import future.feature.product.FilterAnalytics;
import future.feature.product.adapter.ProductListAdapter;
import future.feature.product.network.model.DidYouMean;
import future.feature.product.network.model.PlpInfo;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.schema.FiltersItem;
import future.feature.search.SearchType;
import future.feature.storeconfig.StoreConfigRepository;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RealProductListView extends ListenerBase<Object> implements ProductListContract {

  @BindView(R.id.filter_button)
  AppCompatTextView filterButton;
  @BindView(R.id.rv_product_listing)
  RecyclerView rvProductListing;
  @BindView(R.id.sl_product_listing)
  ShimmerFrameLayout slProductListing;
  @BindView(R.id.tv_search_suggest)
  AppCompatTextView tvSearchSuggest;
  @BindView(R.id.ll_refill_error_state)
  LinearLayout llRefillErrorState;
  @BindView(R.id.btnKnowMore)
  AppCompatTextView btnKnowMore;
  @BindView(R.id.tvHeaderText)
  AppCompatTextView textViewHeader;
  @BindView(R.id.textExpressDelivery)
  AppCompatTextView tvExpressDelivery;
  @BindView(R.id.textNormalDelivery)
  AppCompatTextView tvNormalDelivery;
  @BindView(R.id.txtSearchResult)
  AppCompatTextView tvSearchResult;
  @BindView(R.id.switchInStore)
  SwitchCompat switchInStore;
  @BindView(R.id.layout_more_info)
  ConstraintLayout constraintLayoutMoreInfo;
  @BindView(R.id.layout_result_view)
  ConstraintLayout constraintLayoutResultView;
  private final AnalyticsTracker analyticsTracker;
  private final FilterAnalytics   filterAnalytics;
  private final StoreConfigRepository     storeConfig;
  private final CartRepository           cartRepository;
  private final FragmentManager                      fragmentManager;
  /**
   * Stays null when no navigator was given, so every adapter use below checks for null first.
   */
  private       ProductListAdapter              adapter;
  private       LinearLayoutManager             layoutManager;
  /**
   * Set from outside through setLoadingMore; while it is true the scroll listener does not ask for
   * another page.
   */
  private       boolean                         loadingMore;
  private final ProductListNavigator navigator;
  private final ProductListListener  listener;
  private SearchType searchType;
  private       String          searchQuery    = "";
  /**
   * True until the first showProducts, and set back to true when a load-more is requested. This
   * keeps one page request at a time until the next showProducts clears it.
   */
  private       boolean         initialLoad    = true;
  /**
   * Accumulates every page shown, and only clearProducts empties it.
   */
  private final List<ProductInfo> productList    = new ArrayList<>();
  private boolean filtersApplied;
  /**
   * Sent with filter analytics and handed to the adapter; it becomes "search" once
   * setSearchMode(true) runs.
   */
  private String  screenName     = "Product Listing Page";

  protected RealProductListView(LayoutInflater inflater,
      ViewGroup parent,
      FragmentManager fragmentManager,
      ProductListNavigator navigator,
      ProductListListener listener, CartRepository cartRepository,
      AnalyticsTracker analyticsTracker, FilterAnalytics filterAnalytics, StoreConfigRepository storeConfig) {
    // The fields are assigned before setupRecyclerView, because the adapter built there needs the
    // navigator, storeConfig and analyticsTracker.
    this.fragmentManager = fragmentManager;
    this.searchType = SearchType.NA;
    this.cartRepository = cartRepository;
    this.navigator = navigator;
    this.listener = listener;
    this.analyticsTracker = analyticsTracker;
    this.filterAnalytics = filterAnalytics;
    this.storeConfig = storeConfig;
    // The root view must exist before setup, because setupRecyclerView and bindClickListeners use
    // its child views.
    this.setRootView(inflater.inflate(R.layout.fragment_product_listing, parent, false));
    setupRecyclerView(cartRepository);
    bindClickListeners();
    // The listener is optional; without it the switch still toggles but nothing reacts.
    if (listener != null) {
      listener.bindInStoreSwitch(switchInStore);
    }
  }

  private void bindClickListeners() {
    filterButton.setOnClickListener(this::onFilterClicked);
    switchInStore.setOnCheckedChangeListener(this::onInStoreToggled);
    btnKnowMore.setOnClickListener(this::onKnowMoreClicked);
  }

  private void onFilterClicked(View v) {
    // Taps are ignored when the network is down or no navigator is set.
    if (AppUtils.isNetworkAvailable(getContext()) && (navigator != null)) {
      navigator.onFilterClicked();
    }
  }

  private void onInStoreToggled(CompoundButton buttonView, boolean isChecked) {
    if (listener != null) listener.onInStoreChanged(isChecked);
  }

  private void onKnowMoreClicked(View v) {
    // As with the filter button, the tap is dropped when there is no network.
    if (AppUtils.isNetworkAvailable(getContext())) {
      if (listener != null) listener.onKnowMoreClicked();
    }
  }

  private void setupRecyclerView(CartRepository cartRepository) {
    // Without a navigator no adapter is built, and the RecyclerView gets a null adapter.
    if (navigator != null) {
      adapter = new ProductListAdapter(getContext(), fragmentManager, navigator, cartRepository, analyticsTracker,
          storeConfig.getEcosystem().getValue());
    }
    textViewHeader.setText(Html.fromHtml(getString(R.string.plp_header_text)));
    // Uses the subclass that turns off predictive item animations.
    layoutManager = new ProductListLayoutManager(getContext());
    rvProductListing.setLayoutManager(layoutManager);
    rvProductListing.setAdapter(adapter);
    rvProductListing.addOnScrollListener(scrollListener);
  }

  /**
   * The new page is appended, and the full accumulated list, not just the new page, goes to the
   * adapter together with the current search and filter state.
   */
  private void appendProducts(List<ProductInfo> productList, PlpInfo plpInfo, String sortOrder) {
    llRefillErrorState.setVisibility(View.GONE);
    this.productList.addAll(productList);
    // Setting a movement method before showDidYouMean calls setText makes TextView store the text
    // as a SpannableString, which highlightSuggestions later casts to.
    tvSearchSuggest.setMovementMethod(LinkMovementMethod.getInstance());
    if(adapter != null)
      adapter.setProducts(this.productList, sortOrder, searchQuery, searchType, filtersApplied);
    if (plpInfo != null)
      showDidYouMean(plpInfo.getDidYouMeanTerms());
    // Checked after the append, so the error state shows only when no products have arrived since
    // the last clear.
    if (this.productList.isEmpty()) {
      showErrorState();
    }
    // The one-pixel scroll makes the scroll listener re-run its load-more check even if the user
    // does not scroll, for example when a short page already shows the last item.
    rvProductListing.smoothScrollBy(0, 1);
  }

  private void showErrorState() {
    hideLoading();
    llRefillErrorState.setVisibility(View.VISIBLE);
  }

  /**
   * The leading space and each space after a comma in the suggestion text start one clickable
   * span, which runs to the next such space or to the end. For " foo, bar?" at offset N, the
   * spans are N+1..N+5 ("foo,") and N+6..N+10
   * ("bar?").
   */
  private void highlightSuggestions(String stringHighlightWith, int stringHighlightFromRef, int endString) {
    // The cast relies on the movement method set in appendProducts, which makes the stored text
    // spannable.
    SpannableString clickableString = (SpannableString) tvSearchSuggest.getText();
    List<Integer> spaceIndexes = findSpaceIndices(stringHighlightWith, stringHighlightFromRef);
    for (int index = 0; index < spaceIndexes.size(); index++) {
      // Each span ends at the next qualifying space, and the last one runs to endString, the full
      // text length.
      int highlightLimit = index < spaceIndexes.size() - 1 ? spaceIndexes.get(index + 1) : endString;
      // The +1 leaves the space itself out of the clickable range.
      int clickStartIndex = spaceIndexes.get(index) + 1;
      clickableString.setSpan(createSuggestionSpan(),
          clickStartIndex, highlightLimit,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    tvSearchSuggest.setMovementMethod(LinkMovementMethod.getInstance());
    tvSearchSuggest.setHighlightColor(Color.TRANSPARENT);
  }

  /**
   * A null or empty list hides the suggestion line, and nothing else changes.
   */
  private void showDidYouMean(List<DidYouMean> suggestions) {
    if (suggestions == null || suggestions.isEmpty()) {
      tvSearchSuggest.setVisibility(View.GONE);
      return;
    }
    tvSearchSuggest.setVisibility(View.VISIBLE);
    // The text is built from the current searchQuery, so setSearchState must run before products
    // arrive for the right query to show.
    String totalText = buildShowingText() + buildSuggestionText(suggestions);
    tvSearchSuggest.setText(totalText);
    // The showing-text length is the offset that turns positions in the suggestion text into
    // positions in the whole text.
    highlightSuggestions(buildSuggestionText(suggestions), buildShowingText().length(), totalText.length());
  }

  private String buildShowingText() {
    return getString(R.string.showing_results) +
        " " +
        searchQuery +
        getString(R.string.three_dots) +
        " " +
        getString(R.string.did_you_mean);
  }

  private String buildSuggestionText(List<DidYouMean> suggestions) {
    // The leading space marks where the first span starts for findSpaceIndices. At most three
    // suggestions are used: for names a, b, c, d the result is " a, b, c" plus the question-mark
    // string.
    StringBuilder suggestKeywords = new StringBuilder(" " + suggestions.get(0).getName());
    for (int i = 1; i < suggestions.size() && i < 3; i++) {
      suggestKeywords.append(",");
      suggestKeywords.append(" ");
      suggestKeywords.append(suggestions.get(i).getName());
    }
    suggestKeywords.append(getContext().getString(R.string.question_mark));
    return suggestKeywords.toString();
  }

  private ClickableSpan createSuggestionSpan() {
    return new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        AppCompatTextView tv = (AppCompatTextView) widget;
        // This overwrites the searchQuery field, so the next showing text uses the tapped
        // suggestion.
        searchQuery = tv.getText().subSequence(tvSearchSuggest.getSelectionStart(),
            tvSearchSuggest.getSelectionEnd() - 1)
            .toString();
        if (navigator != null)
          navigator.onSuggestionClicked(searchQuery);
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Keeps the link colour from the default drawing but removes the underline.
        ds.setUnderlineText(false);
      }
    };
  }

  /**
   * Returns the position of the leading space and of each space after a comma, shifted by
   * addWithConstant. A string with no spaces gives an empty
   * list and therefore no links.
   */
  private List<Integer> findSpaceIndices(String stringContainingSpace, int addWithConstant) {
    // Example: " a, b c" has spaces at 0, 3 and 5; 0 is kept as the leading space, 3 follows a
    // comma and is kept, and 5 is skipped.
    int index = stringContainingSpace.indexOf(' ');
    List<Integer> indexList = new ArrayList<>();
    while (index != -1) {
      if (index == 0 || stringContainingSpace.charAt(index - 1) == ',') {
        indexList.add(index + addWithConstant);
      }
      index = stringContainingSpace.indexOf(" ", index + 1);
    }
    return indexList;
  }

  private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    // Asks for the next page when the last item is on screen. For 10 items with the first visible
    // at 6 and 4 visible, 6 + 4 >= 10 triggers the request. Lists with fewer than 4 items never
    // trigger it.
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      if (layoutManager != null) {
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (!initialLoad && !loadingMore
            && (firstVisibleItemPosition) >= 0
            && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
            && totalItemCount >= 4) {
          if (navigator != null) {
            // Set before onLoadMore so further scroll events don't send duplicate requests;
            // showProducts clears it again.
            setInitialLoad(true);
            navigator.onLoadMore();
          }
        }
      }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      if (navigator != null) {
        navigator.onScrollIdle();
      }
    }
  };

  public void showProducts(List<ProductInfo> products, PlpInfo plpInfo, String sortBy) {
    // Clearing initialLoad here re-enables the load-more check for the next page.
    initialLoad = false;
    appendProducts(products, plpInfo, sortBy);
  }

  @Override
  public void clearProducts() { productList.clear(); }

  public void setFilterButtonVisible(boolean isVisible) {
    if (isVisible) {
      filterButton.setVisibility(View.VISIBLE);
    } else {
      filterButton.setVisibility(View.GONE);
    }
  }

  /**
   * Switches the filter icon now, while the flag reaches the adapter only with the next appended
   * page.
   */
  public void setFiltersApplied(boolean filtersApplied) {
    this.filtersApplied = filtersApplied;
    if (this.filtersApplied)
      filterButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_filter_applied, 0, 0, 0);
    else
      filterButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_filter, 0, 0, 0);
  }

  public void showLoading() {
    slProductListing.setVisibility(View.VISIBLE);
    slProductListing.startShimmer();
  }

  public void hideLoading() {
    slProductListing.stopShimmer();
    slProductListing.setVisibility(View.GONE);
  }

  public void refreshAdapter() {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * The keyword feeds the did-you-mean text and, with the search type, is passed to the adapter at
   * the next append.
   */
  public void setSearchState(String keyword, SearchType searchType) {
    this.searchQuery = keyword;
    this.searchType = searchType;
  }

  /**
   * Passing false does not change screenName back; it only passes the current name to the adapter
   * again.
   */
  public void setSearchMode(boolean searchEnabled) {
    if (searchEnabled)
      screenName = "search";
    if (adapter != null)
      adapter.setScreenName(screenName);
  }


  @Override
  public void setExpressDelivery(String delivery) {
    tvExpressDelivery.setText(delivery);
  }

  @Override
  public void setNormalDelivery(String delivery) {
    tvNormalDelivery.setText(delivery);
  }

  /**
   * An empty category name falls back to heading, then to "". Example: count 1, category "" and
   * heading "Fruits" use the result_for_text plural and give "1 <plural> Fruits". With both empty
   * the result_text plural is used, followed by a trailing space.
   */
  public void updateResultText(int count, String categoryName, String heading) {
    if (TextUtils.isEmpty(categoryName)) {
      if (TextUtils.isEmpty(heading)) {
        categoryName = "";
      } else {
        categoryName = heading;
      }
    }
    if (TextUtils.isEmpty(categoryName)) {
      tvSearchResult.setText(
          String.format(Locale.getDefault(), "%d %s %s",
              count, getQuantityString(R.plurals.result_text, count), categoryName));
    } else {
      tvSearchResult.setText(
          String.format(Locale.getDefault(), "%d %s %s",
              count, getQuantityString(R.plurals.result_for_text, count),
              categoryName));
    }
  }

  /**
   * The more-info and result-count areas are always shown or hidden together.
   */
  public void setMoreInfoVisible(boolean isVisible) {
    if (isVisible) {
      constraintLayoutMoreInfo.setVisibility(View.VISIBLE);
      constraintLayoutResultView.setVisibility(View.VISIBLE);
    } else {
      constraintLayoutMoreInfo.setVisibility(View.GONE);
      constraintLayoutResultView.setVisibility(View.GONE);
    }
  }

  public void showEmptyState() {
    showErrorState();
  }

  @Override
  public void updateCartSummary(CartSummary cartSummary) {
    // The summary goes straight to the cart repository; this view keeps no cart state.
    cartRepository.updateState(cartSummary);
  }

  public void setInitialLoad(boolean initialLoad) {
    this.initialLoad = initialLoad;
  }

  public void setLoadingMore(boolean loadingMore) {
    this.loadingMore = loadingMore;
  }

  public void trackFilterOpened() {
    filterAnalytics.trackFilterOpened(screenName);
  }

  /**
   * The event is tagged with the current screenName.
   */
  public void trackFiltersApplied( List<FiltersItem> filterItems) {
      filterAnalytics.trackFilterApplied(screenName, filterItems);
  }
  public String getScreenName() {
    return screenName;
  }

  public void setScreenName(String screenName) {
    // A null or empty name is ignored and the previous name kept.
    if (!TextUtils.isEmpty(screenName)) {
      this.screenName = screenName;
    }
  }

  public boolean isFiltersApplied() {
    return filtersApplied;
  }

  /**
   * Navigation and paging callbacks; the same instance is also given to the adapter.
   */
  public interface ProductListNavigator {

    void onProductClicked(ProductInfo productItem, int index);

    void onSuggestionClicked(String suggestion);

    void onSortChanged(String sortType);

    void onLoadMore();

    void onScrollIdle();

    void onFilterClicked();
  }

  /**
   * Callbacks for the in-store switch and the "know more" button.
   */
  public interface ProductListListener {
    void onInStoreChanged(boolean useInStore);

    void bindInStoreSwitch(SwitchCompat switchCompat);

    void onKnowMoreClicked();
  }

}
