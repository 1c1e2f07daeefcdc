// Stand-in for the PayU SDK (not served here): one net-banking option (bank name and code).
// Parcelable like the SDK's class, since the bank list travels in a fragment's arguments.
package com.payu.a.c;

import android.os.Parcel;
import android.os.Parcelable;

public class e_2 implements Parcelable {
    private final String bankName, bankCode;

    public e_2(String bankName, String bankCode) {
        this.bankName = bankName;
        this.bankCode = bankCode;
    }

    public String a() { return bankName; }

    public String b() { return bankCode; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankName);
        dest.writeString(bankCode);
    }

    public static final Creator<e_2> CREATOR = new Creator<e_2>() {
        @Override public e_2 createFromParcel(Parcel in) { return new e_2(in.readString(), in.readString()); }

        @Override public e_2[] newArray(int size) { return new e_2[size]; }
    };
}
