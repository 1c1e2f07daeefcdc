/*
 * Renders the first onboarding screen: a view pager of carousel pages, a login button and a terms
 * link. Pages handed to showPages are copied into a local list that the pager adapter reads for
 * its count and for each position's fragment. That list must therefore be refreshed before the
 * adapter is notified. Clicks go to every registered listener, and analytics record the onboarding
 * start when the view is built and a phone-number login on each login click.
 */
package future.feature.onboarding.masterpage.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import future.commons.factory.ListenerBase;
import future.feature.onboarding.OnBoardingAnalytics;
import future.feature.onboarding.masterpage.OnBoardingCarousalFragment;
import future.feature.onboarding.masterpage.network.schema.MasterPageSchema;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingMasterViewImpl extends ListenerBase<OnBoardingMasterView.Listener>
    implements OnBoardingMasterView {

  /**
   * Owned by this view and shared with the adapter; it is refilled in place so the adapter keeps
   * reading the same list.
   */
  private final List<MasterPageSchema.ResponseData.Images> pages = new ArrayList<>();
  private final FragmentStatePagerAdapter adapter;
  private final OnBoardingAnalytics onBoardingAnalytics;

  public OnBoardingMasterViewImpl(LayoutInflater layoutInflater, ViewGroup container,
      FragmentManager fragmentManager, OnBoardingAnalytics onBoardingAnalytics) {
    setRootView(layoutInflater.inflate(R.layout.fragment_on_boarding_master, container, false));
    this.onBoardingAnalytics = onBoardingAnalytics;
    // Only the current page is resumed; other pages are held at most started.
    adapter = new FragmentStatePagerAdapter(fragmentManager,
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
      @NonNull
      @Override
      public Fragment getItem(int position) {
        MasterPageSchema.ResponseData.Images page = pages.get(position);
        return OnBoardingCarousalFragment.newInstance(page.getUrl(), page.getHeader(),
            page.getSubheader());
      }

      @Override
      public int getCount() {
        return pages.size();
      }
    };
    ((ViewPager) getRootView().findViewById(R.id.on_boarding_pager)).setAdapter(adapter);
    getRootView().findViewById(R.id.btn_login).setOnClickListener(v -> onLoginClicked());
    getRootView().findViewById(R.id.terms_and_conditions)
        .setOnClickListener(v -> onTermsClicked());
    onBoardingAnalytics.trackOnboardingStarted();
  }

  @Override
  public void showPages(List<MasterPageSchema.ResponseData.Images> pages) {
    // Clearing first means a null argument leaves an empty pager instead of the previous pages.
    this.pages.clear();
    if (pages != null) {
      this.pages.addAll(pages);
    }
    adapter.notifyDataSetChanged();
  }

  private void onLoginClicked() {
    onBoardingAnalytics.trackLoginPhoneNumber();
    for (Listener listener : getListeners()) {
      listener.onLoginRequested();
    }
  }

  private void onTermsClicked() {
    for (Listener listener : getListeners()) {
      listener.onTermsRequested();
    }
  }
}
