/*
 * Builds a one-button alert that reports a finished reschedule for the order number it is given.
 * newInstance stores the number in the fragment's arguments under ORDER_NUMBER, and onCreateDialog
 * reads it back through requireArguments, so the dialog has to be created through newInstance. The
 * OK button asks the component's flow router to navigate back.
 */
package future.feature.reschedule.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import future.commons.fragment.BaseDialogFragment;

import in.pkd.easyday.futuregroup.R;

/**
 * Confirms a rescheduled delivery; OK closes the dialog and leaves the slot screen.
 */
public class ScheduleConfirmDialog extends BaseDialogFragment {

  private static final String ORDER_NUMBER = "order_number";

  /**
   * The number goes in the arguments Bundle so that it survives the fragment being recreated.
   */
  public static ScheduleConfirmDialog newInstance(String orderNumber) {
    Bundle args = new Bundle();
    args.putString(ORDER_NUMBER, orderNumber);
    ScheduleConfirmDialog dialog = new ScheduleConfirmDialog();
    dialog.setArguments(args);
    return dialog;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(requireContext())
        .setMessage(getString(R.string.text_reschedule_done,
            requireArguments().getString(ORDER_NUMBER)))
        .setPositiveButton(android.R.string.ok,
            (dialog, which) -> getComponent().createFlowRouter().navigateBack())
        .create();
  }
}
