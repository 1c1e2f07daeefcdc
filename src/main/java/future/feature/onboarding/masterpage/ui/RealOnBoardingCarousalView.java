/*
 * Shows one carousel page: the page layout is inflated once, its image and two text views are
 * kept, and showPage fills them, loading the image asynchronously with Glide.
 */
package future.feature.onboarding.masterpage.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.ApiConfig;
import future.commons.factory.ViewBasedComponent;

import in.pkd.easyday.futuregroup.R;

public class RealOnBoardingCarousalView extends ViewBasedComponent implements OnBoardingCarousalView {

  private final ImageView image;
  private final TextView header;
  private final TextView subheader;

  public RealOnBoardingCarousalView(LayoutInflater layoutInflater, ViewGroup container) {
    setRootView(layoutInflater.inflate(R.layout.layout_on_boarding_carousal, container, false));
    image = getRootView().findViewById(R.id.carousal_image);
    header = getRootView().findViewById(R.id.carousal_header);
    subheader = getRootView().findViewById(R.id.carousal_subheader);
  }

  /**
   * Image paths are relative and get the base URL prepended.
   */
  @Override
  public void showPage(String imageUrl, String header, String subheader) {
    this.header.setText(header);
    this.subheader.setText(subheader);
    Glide.with(getContext())
        .applyDefaultRequestOptions(new RequestOptions()
            .placeholder(R.drawable.ic_place_holder)
            .error(R.drawable.ic_place_holder))
        .load(ApiConfig.getInstance().getBaseUrl() + imageUrl)
        .into(image);
  }
}
