package future.feature.onboarding.masterpage.ui;

import future.commons.factory.ListenerRegistry;
import future.commons.factory.RootViewHolder;
import future.feature.onboarding.masterpage.network.schema.MasterPageSchema;

import java.util.List;

/**
 * First onboarding screen: a carousel of pages, a login button and the terms link.
 */
public interface OnBoardingMasterView extends ListenerRegistry<OnBoardingMasterView.Listener>,
    RootViewHolder {

  interface Listener {
    void onLoginRequested();

    void onTermsRequested();
  }

  void showPages(List<MasterPageSchema.ResponseData.Images> pages);
}
