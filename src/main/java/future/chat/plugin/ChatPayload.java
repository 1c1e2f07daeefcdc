/*
 * Parcelable base type for chat content that exposes a title, a URL and a description.
 */
package future.chat.plugin;

import android.os.Parcelable;

public abstract class ChatPayload implements Parcelable {

  public abstract String getTitle();

  public abstract String getUrl();

  public abstract String getDescription();

}
