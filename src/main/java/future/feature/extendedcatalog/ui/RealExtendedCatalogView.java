/*
 * Shows catalog pages in an auto-scrolling, cycling view pager whose tab strip serves as a page
 * indicator, and forwards close taps to every registered listener. The constructor inflates the
 * layout and wires the pager to an empty list. onCatalogsLoaded later hands the adapter the real
 * items.
 */
package future.feature.extendedcatalog.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import future.commons.factory.ListenerBase;
import future.commons.listener.DebounceClickListener;
import future.feature.extendedcatalog.adapter.CatalogPagerAdapter;
import future.feature.extendedcatalog.network.model.CatalogModel;
import future.feature.util.viewpager.AutoScrollViewPager;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class RealExtendedCatalogView
    extends ListenerBase<ExtendedCatalogView.Listener>
    implements ExtendedCatalogView {

  @BindView(R.id.close) AppCompatImageView close;
  @BindView(R.id.catalog_progress) TabLayout catalogProgress;
  @BindView(R.id.catalog_viewpager) AutoScrollViewPager catalogViewpager;
  private CatalogPagerAdapter adapter;
  private List<CatalogModel> catalogs;

  public RealExtendedCatalogView(LayoutInflater inflater, ViewGroup parent) {
    setRootView(inflater.inflate(R.layout.fragment_extended_catalog, parent, false));
    initViews();
  }

  /**
   * Uses the bound view fields, so it must run after the root view is set in the constructor.
   */
  private void initViews() {
    // Starting with an empty list lets the pager and tabs be set up before any data arrives.
    catalogs = new ArrayList<>();
    adapter = new CatalogPagerAdapter(getContext(), catalogs);
    catalogViewpager.startAutoScroll();
    catalogViewpager.setInterval(5000L);
    catalogViewpager.setCycle(true);
    catalogViewpager.setAdapter(adapter);
    catalogProgress.setupWithViewPager(catalogViewpager);
    // The cast makes the lambda a DebounceClickListener, which is the listener setOnClickListener
    // receives here.
    close.setOnClickListener((DebounceClickListener) view -> onCloseClicked(view));
  }

  private void onCloseClicked(View view) {
    for (Listener listener : getListeners()) {
      listener.onClose();
    }
  }

  @Override
  public void onCatalogsLoaded(List<CatalogModel> catalogs) {
    this.catalogs = catalogs;
    updateAdapter();
  }

  private void updateAdapter() {
    if (adapter != null) {
      adapter.setItems(catalogs);
      // Linking the tabs again rebuilds them from the adapter's new items, so the indicator
      // matches the new page count.
      catalogProgress.setupWithViewPager(catalogViewpager);
    }
  }
}
