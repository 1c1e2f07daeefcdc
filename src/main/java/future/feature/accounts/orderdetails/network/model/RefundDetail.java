/*
 * Abstract refund summary for an order. It holds the original grand total and the amounts due,
 * initiated and pending, all as strings, plus one RefundItemModel per refund. builder() returns a
 * RefundDetailValue.RefundDetailBuilder.
 */
package future.feature.accounts.orderdetails.network.model;

import java.util.List;

public abstract class RefundDetail {

    public abstract String originalGrandTotal();

    public abstract String totalRefundDue();

    public abstract String totalRefundInitiated();

    public abstract String totalRefundPending();

    /**
     * Each element is a Parcelable RefundItemModel, so the entries can be written into a Bundle or
     * Intent.
     */
    public abstract List<RefundItemModel> refundStatusList();

    public static Builder builder() {
        return new RefundDetailValue.RefundDetailBuilder();
    }

    public abstract static class Builder {

        public abstract Builder originalGrandTotal(String originalGrandTotal);

        public abstract Builder totalRefundDue(String totalRefundDue);

        public abstract Builder totalRefundInitiated(String totalRefundInitiated);

        public abstract Builder totalRefundPending(String totalRefundPending);

        public abstract Builder refundStatusList(List<RefundItemModel> refundStatusList);

        public abstract RefundDetail build();
    }
}
