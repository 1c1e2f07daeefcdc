/*
 * Holds the PayU one-tap reply, a list of saved-card entries, each with a card token, a merchant
 * hash and a saved-on string. The entry type also implements Parcelable so it can travel in an
 * Intent or Bundle. writeToParcel writes the three strings, and CREATOR rebuilds an entry through
 * the Parcel constructor, which reads them back.
 */
package future.feature.payments.network.schema;

import android.os.Parcel;
import android.os.Parcelable;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

/**
 * Schema for ONE TAP credentials used with PAYU
 */

@Validated(factory = RaveValidatorFactory.class)
public class PayuOneTapSchema {

    private int responseCode;
    private String responseMessage;
    private ResponseDataBean responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseDataBean {


        private List<OneTapCredentialsBean> oneTapCredentials;

        public List<OneTapCredentialsBean> getOneTapCredentials() {
            return oneTapCredentials;
        }

        public static class OneTapCredentialsBean implements Parcelable {
            private final String cardToken;
            private final String merchantHash;
            private final String savedOn;

            /**
             * Reads in the same order writeToParcel writes: cardToken, then merchantHash, then
             * savedOn. Changing one order without the other swaps values between fields.
             */
            protected OneTapCredentialsBean(Parcel in) {
                cardToken = in.readString();
                merchantHash = in.readString();
                savedOn = in.readString();
            }

            public String getCardToken() {
                return cardToken;
            }


            public String getMerchantHash() {
                return merchantHash;
            }


            public String getSavedOn() {
                return savedOn;
            }

            @Override
            public int describeContents() {
                // Returns 0 because the entry holds only strings and no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(cardToken);
                dest.writeString(merchantHash);
                dest.writeString(savedOn);
            }

            /**
             * Android finds this field by its name CREATOR when unparcelling, so it must stay
             * public, static and final.
             */
            public static final Creator<OneTapCredentialsBean> CREATOR = new Creator<OneTapCredentialsBean>() {
                @Override
                public OneTapCredentialsBean createFromParcel(Parcel in) {
                    return new OneTapCredentialsBean(in);
                }

                @Override
                public OneTapCredentialsBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size, used for typed-array
                    // unparcelling.
                    return new OneTapCredentialsBean[size];
                }
            };
        }

    }
}
