/*
 * Contract between the become-member screen and whatever drives it: the driver pushes benefits,
 * the price and messages in, and registered listeners hear pay and continue-as-non-member taps.
 */
package future.feature.becomemember.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.becomemember.network.model.MemberBenefits;

import java.util.List;

public interface BecomeMemberView extends ListenerRegistry<BecomeMemberView.BecomeMemberListener> {

  interface BecomeMemberListener {
    void onPayRequested();

    void onNonMemberContinueRequested();
  }

  void showMemberBenefits(List<MemberBenefits> memberBenefits);
  void showPayAmount(int payAmount);
  void showMessage(String message);
  void reset();
}
