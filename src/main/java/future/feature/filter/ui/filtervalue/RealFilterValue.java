/*
 * Shows the values for one filter key and narrows them as the user types in the search field.
 * setData keeps the full key list, the key name and the selection, then rebuilds the
 * ValuesEpoxyController in the recycler. Each text change filters that stored list and sends the
 * result to the same controller. Row checks reported by the controller go unchanged to the
 * FilterValueViewListener given at construction.
 */
package future.feature.filter.ui.filtervalue;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.common.util.CollectionUtils;

import future.commons.factory.ListenerBase;
import future.feature.filter.ui.filtervalue.epoxy.FilterSelectionListener;
import future.feature.filter.ui.filtervalue.epoxy.ValuesEpoxyController;
import future.feature.filter.ui.model.FilterKey;
import future.feature.filter.ui.model.FilterValue;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RealFilterValue extends ListenerBase<Object> implements FilterValueListener, FilterSelectionListener {
	private final FilterValueViewListener listener;

	@BindView(R.id.value_recycler)
	EpoxyRecyclerView keyRecycler;

	@BindView(R.id.filter_search)
	AppCompatEditText filterSearch;

	/**
	 * Full list from the last setData call. Searches read it but never replace it, so an empty
	 * query brings the whole list back.
	 */
	private List<FilterKey> categories;

	private String keyName;

	private ValuesEpoxyController epoxyController;

	private List<FilterValue> selectedValues;

	public RealFilterValue(LayoutInflater layoutInflater, ViewGroup container, FilterValueViewListener listener) {
		setRootView(layoutInflater.inflate(R.layout.fragment_filter_value, container, false));
		this.listener = listener;
		setUp();
	}

	private void setUp() {
		epoxyController = new ValuesEpoxyController(RealFilterValue.this);
		keyRecycler.setController(epoxyController);
		// Deferred with post. The search field's visibility is decided once, from whether the
		// recycler can scroll at that moment.
		keyRecycler.post(RealFilterValue.this::updateSearchVisibility);
		filterSearch.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
		filterSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Typing does nothing until setData has supplied a non-empty list.
				if (!CollectionUtils.isEmpty(categories)) {
					if (TextUtils.isEmpty(s.toString())) {
						epoxyController.setData(keyName, categories, selectedValues);
						epoxyController.requestModelBuild();
					} else {
						List<FilterKey> tempCategories = new ArrayList<>();
						// For the category key, matching looks at the value labels inside each
						// key. Typing "mi" against a key Dairy that holds Milk and Cheese gives a
						// new Dairy key holding only Milk, and keys left with no values are
						// dropped. Both sides are lowercased with the US locale, so the test is a
						// case-insensitive substring match.
						if ("category".equalsIgnoreCase(keyName)) {
							// Keep only the categories that still have matching values after filtering
							for (FilterKey filterKey : categories) {
								List<FilterValue> values = filterKey.getValues();
								if (values != null) {
									List<FilterValue> tempFilterValues = new ArrayList<>();
									for (FilterValue filterValue : values) {
										if (!TextUtils.isEmpty(filterValue.label)) {
											if (filterValue.label.toLowerCase(Locale.US).contains(s.toString().toLowerCase(Locale.US))) {
												tempFilterValues.add(filterValue);
											}
										}
									}
									if (!CollectionUtils.isEmpty(tempFilterValues)) {
										// A fresh key is built so the stored key keeps its full
										// value list.
										FilterKey matchingKey = new FilterKey();
										matchingKey.setKey(filterKey.key);
										matchingKey.setIndex(filterKey.index);
										matchingKey.setLabel(filterKey.label);
										matchingKey.setValues(tempFilterValues);
										tempCategories.add(matchingKey);
									}
								}
							}
						} else {
							// For any other key name, whole keys are kept when their label
							// contains the query.
							for (FilterKey filterKey : categories) {
								if (!TextUtils.isEmpty(filterKey.label)) {
									if (filterKey.label.toLowerCase(Locale.US).contains(s.toString().toLowerCase(Locale.US))) {
										tempCategories.add(filterKey);
									}
								}
							}
						}
						// When nothing matches, the controller keeps showing the previous list.
						if (!CollectionUtils.isEmpty(tempCategories)) {
							epoxyController.setData(keyName, tempCategories, selectedValues);
							epoxyController.requestModelBuild();
						}
					}

				}
			}
		});
	}

	/**
	 * The search field is shown only when the recycler reports it can scroll; otherwise it takes
	 * no space.
	 */
	private void updateSearchVisibility() {
		if (keyRecycler.canScrollVertically(View.SCROLL_AXIS_NONE)){
			filterSearch.setVisibility(View.VISIBLE);
		} else {
			filterSearch.setVisibility(View.GONE);
		}
	}

	/**
	 * Losing focus hides the keyboard; gaining focus does nothing here.
	 */
	private void onFocusChanged(View v, boolean hasFocus) {
		if (!hasFocus) {
			hideKeyboard();
		}
	}

	/**
	 * Unlike a search, this replaces the stored list and selection before rebuilding.
	 */
	public void setData(String keyName, List<FilterKey> keys, List<FilterValue> selectedValues) {
		this.keyName = keyName;
		this.categories = keys;
		this.selectedValues = selectedValues;
		epoxyController.setData(keyName, keys, selectedValues);
		epoxyController.requestModelBuild();
	}

	@Override
	public void onCategoryChecked(boolean selected, String keyName, FilterValue filterValue) {
		listener.onCategoryChecked(selected, keyName, filterValue);
	}

	@Override
	public void onValueChecked(boolean selected, String keyName, FilterKey filterKey) {
		listener.onValueChecked(selected, keyName, filterKey);
	}

	/**
	 * Clears focus, then asks the input method service to hide the keyboard for the field's
	 * window.
	 */
	private void hideKeyboard() {
		filterSearch.clearFocus();
		InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(filterSearch.getWindowToken(), 0);
	}

	public interface FilterValueViewListener {
		void onCategoryChecked(boolean selected, String keyName, FilterValue value);

		void onValueChecked(boolean selected, String keyName, FilterKey key);
	}
}
