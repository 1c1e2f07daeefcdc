package future.feature.scan.analytics;

/**
 * Host of the scan screens: starts a payment for the scanned cart and hands a placed order back to
 * its caller. topUp selects a top-up instead of an order payment.
 */
public interface ScanPaymentHost {
    void finishWithOrder(String txnId);
    void startPayment(String purpose, String payableAmount, String storeId, boolean topUp);
}
