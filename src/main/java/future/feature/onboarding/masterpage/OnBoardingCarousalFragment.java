/*
 * Builds one carousel page fragment whose image path, header and subheader travel in its arguments
 * bundle, so the fragment manager can recreate the page from those arguments alone. newInstance
 * packs the three strings, and onCreateView reads them back under the same keys to fill a carousel
 * view.
 */
package future.feature.onboarding.masterpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseFragment;
import future.feature.onboarding.masterpage.ui.OnBoardingCarousalView;

/**
 * One page of the onboarding carousel; its image and texts come in the arguments.
 */
public class OnBoardingCarousalFragment extends BaseFragment {

  public static OnBoardingCarousalFragment newInstance(String imageUrl, String header,
      String subheader) {
    Bundle args = new Bundle();
    // These keys must match the ones read in onCreateView.
    args.putString("url", imageUrl);
    args.putString("header", header);
    args.putString("subheader", subheader);
    OnBoardingCarousalFragment fragment = new OnBoardingCarousalFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    OnBoardingCarousalView view =
        getComponent().getViewFactory().createOnBoardingCarousalView(container);
    Bundle args = requireArguments();
    view.showPage(args.getString("url"), args.getString("header"), args.getString("subheader"));
    return view.getRootView();
  }
}
