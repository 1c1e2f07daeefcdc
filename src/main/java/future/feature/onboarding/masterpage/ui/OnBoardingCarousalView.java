package future.feature.onboarding.masterpage.ui;

import future.commons.factory.RootViewHolder;

/**
 * One carousel page: an image with a header and a subheader.
 */
public interface OnBoardingCarousalView extends RootViewHolder {

  void showPage(String imageUrl, String header, String subheader);
}
