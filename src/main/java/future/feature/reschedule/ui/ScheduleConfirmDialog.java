package future.feature.reschedule.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import in.pkd.easyday.futuregroup.R;

/**
 * Tells the user that the order's delivery was rescheduled; OK closes it.
 */
public class ScheduleConfirmDialog extends DialogFragment {

    private static final String ORDER_NUMBER = "order_number";

    public static ScheduleConfirmDialog newInstance(String orderNumber) {
        ScheduleConfirmDialog dialog = new ScheduleConfirmDialog();
        Bundle args = new Bundle();
        args.putString(ORDER_NUMBER, orderNumber);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String orderNumber = getArguments() != null ? getArguments().getString(ORDER_NUMBER) : "";
        return new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.text_reschedule_done, orderNumber))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dismiss())
                .create();
    }
}
