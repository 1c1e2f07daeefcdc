// Stand-in for the PayU SDK (not served here): the config handed to the payment page (environment
// and the post data of the payment).
package com.payu.a.c;

import android.os.Parcel;
import android.os.Parcelable;

public class g implements Parcelable {
    private int environment;
    private String data;

    public g() {
    }

    public void a(int environment) { this.environment = environment; }

    public void a(String data) { this.data = data; }

    /** The post data of the payment. */
    public String b() { return data; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(environment);
        dest.writeString(data);
    }

    public static final Creator<g> CREATOR = new Creator<g>() {
        @Override
        public g createFromParcel(Parcel in) {
            g config = new g();
            config.environment = in.readInt();
            config.data = in.readString();
            return config;
        }

        @Override
        public g[] newArray(int size) { return new g[size]; }
    };
}
