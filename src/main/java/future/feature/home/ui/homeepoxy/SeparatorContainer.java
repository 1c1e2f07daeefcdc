/*
 * Inflates home_separator_container into this LinearLayout, so the separator's look comes entirely
 * from that layout file.
 */
package future.feature.home.ui.homeepoxy;

import android.content.Context;
import android.widget.LinearLayout;

import in.pkd.easyday.futuregroup.R;

public class SeparatorContainer extends LinearLayout {

  public SeparatorContainer(Context context) {
    super(context);
    inflate(getContext(), R.layout.home_separator_container, this);
  }
}
