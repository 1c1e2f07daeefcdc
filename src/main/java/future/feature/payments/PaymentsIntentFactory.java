/*
 * Builds the intents that open PaymentsActivity and defines the two enums that steer the payment
 * screens. paymentIntent carries a request code, merge flag and order id for normal payments.
 * scanIntent instead carries the scan-and-go payment data. Both store the enums as serializable
 * extras under the same two keys.
 */
package future.feature.payments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import future.feature.scan.network.model.ScanAndGoPaymentData;

public final class PaymentsIntentFactory {
    /**
     * TOP_UP relabels the pay button and routes payment through FuturePay; PLACE_ORDER shows the
     * cart amount on the button.
     */
    public enum PaymentSource {
        NONE,
        PLACE_ORDER,
        TOP_UP;

    }

    public enum InitiatedFrom {
        NONE,
        ADD_MONEY,
        DELIVERY_SLOT,
        SCAN_SCREEN
    }

    public static Intent paymentIntent(Context context,
                                       PaymentSource paymentSource,
                                       InitiatedFrom initiatedFrom,
                                       int requestCode,
                                       boolean orderMerge,
                                       String orderId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("payment_source", paymentSource);
        bundle.putSerializable("initiated_from", initiatedFrom);
        bundle.putInt("request_code", requestCode);
        bundle.putBoolean("order_merge", orderMerge);
        bundle.putString("orderId", orderId);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, PaymentsActivity.class);
        return intent;
    }

    /**
     * Omits request_code, order_merge and orderId, so a reader gets the Bundle defaults for them:
     * 0, false and null.
     */
    public static Intent scanIntent(Context context,
                                    PaymentSource paymentSource,
                                    InitiatedFrom initiatedFrom,
                                    ScanAndGoPaymentData scanData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("payment_source", paymentSource);
        bundle.putSerializable("initiated_from", initiatedFrom);
        bundle.putParcelable("scan_payment_config",scanData);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, PaymentsActivity.class);
        return intent;
    }
}
