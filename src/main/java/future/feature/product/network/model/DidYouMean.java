/*
 * Carries a suggested term with its total count and passes both across an Android Parcel. The
 * annotation marks it for validation through RaveValidatorFactory.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import future.commons.RaveValidatorFactory;

@com.uber.rave.annotation.Validated(factory = RaveValidatorFactory.class)
public class DidYouMean implements Parcelable {
    private final int total;
    private final String name;

    protected DidYouMean(Parcel in) {
        // The int total is read before the name string. writeToParcel writes them in the same
        // order, and the two must stay in step or the string would be decoded as the int.
        total = in.readInt();
        name = in.readString();
    }

    public static final Creator<DidYouMean> CREATOR = new Creator<DidYouMean>() {
        @Override
        public DidYouMean createFromParcel(Parcel in) {
            return new DidYouMean(in);
        }

        @Override
        public DidYouMean[] newArray(int size) {
            return new DidYouMean[size];
        }
    };

    public int getTotal() {
        return total;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeString(name);
    }
}
