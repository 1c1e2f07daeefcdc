/*
 * Builds the wallet top-up request from a PayU response JSON and the signed-in user's data. Any
 * missing JSON key discards the partly filled object and returns null.
 */
package future.feature.payments;

import future.feature.payments.network.WalletTopUp;
import future.feature.userrespository.UserRepository;

import org.json.JSONException;
import org.json.JSONObject;

public final class WalletTopUpFactory {

    /**
     * Six keys are required: "amount", "txnid", "payment_source", "id", "status" and "mode". If
     * any is missing, the method returns null.
     */
    public static WalletTopUp buildWalletTopUp(UserRepository userRepository, JSONObject payuResponse,
                                               boolean isSelfCheckout, String bagcode) {
        WalletTopUp walletTopUp = null;
        try {
            walletTopUp = new WalletTopUp();
            walletTopUp.setAmount(payuResponse.getString("amount"));
            walletTopUp.setTransId(payuResponse.getString("txnid"));
            walletTopUp.setCustomerId(userRepository.getCustomerId());
            walletTopUp.setMobile(userRepository.getProfile().getContactNumber());
            walletTopUp.setPaymentGateway(payuResponse.getString("payment_source"));
            walletTopUp.setPaymentRefNo(payuResponse.getString("id"));
            walletTopUp.setPaymentStatus(payuResponse.getString("status"));
            // The status string doubles as the response message because no separate message field
            // is read.
            walletTopUp.setPaymentRespMsg(payuResponse.getString("status"));
            walletTopUp.setPaymentMethod(payuResponse.getString("mode"));
            // Self-checkout uses the scanned bag's store code; otherwise the user's preferred
            // store supplies it.
            if (isSelfCheckout) {
                walletTopUp.setStoreCode(bagcode);
            } else {
                walletTopUp.setStoreCode(userRepository.getPreferredStore().getStoreCode());
            }

        } catch (JSONException exception) {
            timber.log.Timber.e("Json parsing exception");
            walletTopUp = null;
        }
        return walletTopUp;
    }
}
