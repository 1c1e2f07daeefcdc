/*
 * Makes SearchInfo parcelable so it can travel in an Intent. writeToParcel writes the fields in a
 * fixed order, marking each nullable string with an int flag, and CREATOR reads them back in that
 * same order, so both sides must change together.
 */
package future.chat.plugin.search;

import android.os.Parcel;

import future.chat.plugin.ContentType;
import future.chat.plugin.chat.UserInfo;

final class ParcelableSearchInfo extends SearchInfoValue {

  ParcelableSearchInfo(UserInfo userInfo, String imageUrl,
      String customerId,
       String ean,
      ContentType searchType,
      String secretToken,
      String conversationId) {
    super(userInfo, imageUrl, customerId, ean, searchType, secretToken, conversationId);
  }

  public static final Creator<ParcelableSearchInfo> CREATOR = new Creator<ParcelableSearchInfo>() {

    @Override
    public ParcelableSearchInfo createFromParcel(Parcel in) {
      return readFromParcel(in);
    }

    @Override
    public ParcelableSearchInfo[] newArray(int size) {
      return createArray(size);
    }

    public ParcelableSearchInfo readFromParcel(Parcel in) {
      // Flag 0 means a string follows and 1 means null. For a null ean, only the int 1 is read,
      // and the next read is the search type. Enum.valueOf throws if the written name does not
      // match a ContentType constant.
      return new ParcelableSearchInfo(
          (UserInfo) in.readParcelable(SearchInfo.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          Enum.valueOf(ContentType.class, in.readString()),
          in.readString(),
          in.readString()
      );
    }

    public ParcelableSearchInfo[] createArray(int size) {
      return new ParcelableSearchInfo[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getUserInfo(), flags);
    if (getImageUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getImageUrl());
    }
    dest.writeString(getCustomerId());
    if (getEan() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getEan());
    }
    dest.writeString(getSearchType().name());
    dest.writeString(getSecretToken());
    dest.writeString(getConversationId());
  }
}
