/*
 * Parcelable error payload whose fields come from JSON or are rebuilt from a Parcel; the CREATOR
 * calls the private constructor, which reads back exactly what writeToParcel writes.
 */
package future.commons.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import future.commons.util.StringUtils;

public final class HttpErrorSchema implements Parcelable {

    private final String message;
    /**
     * Moshi binds the JSON key error_code to this field.
     */
    @Json(name = "error_code")
    private final int error_code;
    private final String title;
    private final String extras;

    public static final Creator<HttpErrorSchema> CREATOR = new Creator<HttpErrorSchema>() {
        @Override
        public HttpErrorSchema createFromParcel(final Parcel in) {
            return new HttpErrorSchema(in);
        }

        @Override
        public HttpErrorSchema[] newArray(final int size) {
            return new HttpErrorSchema[size];
        }
    };

    /**
     * Fields are read in the same order writeToParcel writes them (message, code, title, extras);
     * changing one order without the other puts values in the wrong fields.
     */
    private HttpErrorSchema(final Parcel in) {
        message = in.readString();
        error_code = in.readInt();
        title = in.readString();
        extras = in.readString();
    }

    public String getMessage() {
        // When StringUtils.isNotEmpty rejects the stored message, an empty string is returned
        // instead.
        if (StringUtils.isNotEmpty(message)) return message;
        return "";
    }

    public int getErrorCode() {
        return error_code;

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(message);
        parcel.writeInt(error_code);
        parcel.writeString(title);
        parcel.writeString(extras);

    }
}
