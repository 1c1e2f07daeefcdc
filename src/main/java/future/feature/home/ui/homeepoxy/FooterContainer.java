/*
 * Inflates home_footer_container into this LinearLayout, so the footer's children come entirely
 * from that layout.
 */
package future.feature.home.ui.homeepoxy;

import android.content.Context;
import android.widget.LinearLayout;

import in.pkd.easyday.futuregroup.R;

public class FooterContainer extends LinearLayout {
  public FooterContainer(Context context) {
    super(context);
    inflate(getContext(), R.layout.home_footer_container, this);
  }
}
