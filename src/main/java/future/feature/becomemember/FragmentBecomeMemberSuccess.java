/*
 * Inflates the membership success screen and wires its continue button to the host activity's
 * BecomeMemberSuccessListener callback.
 */
package future.feature.becomemember;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseFragment;

import in.pkd.easyday.futuregroup.R;

/**
 * Shown after the membership is paid; its button hands over to the host activity.
 */
public class FragmentBecomeMemberSuccess extends BaseFragment {

  public interface BecomeMemberSuccessListener {
    void onBecomeMemberSuccess();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_become_member_success, container, false);
    // The host activity is cast on each click, not when the fragment attaches, so an activity that
    // lacks BecomeMemberSuccessListener fails with ClassCastException only when the button is
    // tapped.
    view.findViewById(R.id.btn_member_success_continue).setOnClickListener(
        v -> ((BecomeMemberSuccessListener) requireActivity()).onBecomeMemberSuccess());
    return view;
  }
}
