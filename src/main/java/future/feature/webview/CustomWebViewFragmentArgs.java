/*
 * Holds the arguments for CustomWebViewFragment in a map under the same keys the fragment reads:
 * "title", "url" and "back_press_handling". Builder collects values and build copies them into a
 * new instance. toBundle writes only the keys that were set, so the fragment's own defaults apply
 * to the rest. equals compares both whether each key is present and its value; hashCode combines
 * only the values.
 */
package future.feature.webview;

import android.os.Bundle;

import java.util.HashMap;

@SuppressWarnings("unused")
public class CustomWebViewFragmentArgs {
  /**
   * A key that was never set is absent here, not null. toBundle and equals tell the two cases
   * apart.
   */
  private final HashMap values = new HashMap();

  private CustomWebViewFragmentArgs() {
  }

  @SuppressWarnings({"unchecked", "unused"})
  private CustomWebViewFragmentArgs(HashMap values) {
    // The entries are copied, so setters called on the builder after build do not change the built
    // instance.
    this.values.putAll(values);
  }

  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) values.get("title");
  }

  @SuppressWarnings("unchecked")
  public String getUrl() {
    return (String) values.get("url");
  }

  @SuppressWarnings("unchecked")
  public boolean getBackPressHandling() {
    // The key must have been set. If it is absent, the null from the map is unboxed and throws
    // NullPointerException, and hashCode and toString call this getter too.
    return (Boolean) values.get("back_press_handling");
  }

  @SuppressWarnings({"unused,unchecked"})
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An unset title is left out of the bundle, so the fragment uses the club_name string instead.
    if (values.containsKey("title")) {
      String title = (String) values.get("title");
      __result.putString("title", title);
    }
    if (values.containsKey("url")) {
      String url = (String) values.get("url");
      __result.putString("url", url);
    }
    if (values.containsKey("back_press_handling")) {
      boolean backPressHandling = (Boolean) values.get("back_press_handling");
      __result.putBoolean("back_press_handling", backPressHandling);
    }
    return __result;
  }

  @SuppressWarnings("all")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CustomWebViewFragmentArgs that = (CustomWebViewFragmentArgs) object;
    // Presence is checked before value, so a title that was never set and a title set to null are
    // not equal, even though getTitle returns null for both.
    if (values.containsKey("title") != that.values.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (values.containsKey("url") != that.values.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    if (values.containsKey("back_press_handling") != that.values.containsKey("back_press_handling")) {
      return false;
    }
    if (getBackPressHandling() != that.getBackPressHandling()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("all")
  @Override
  public int hashCode() {
    int result = 1;
    // Null title and URL with the flag false give 1 → 31 → 961 → 29791. With the flag true the
    // result is 29792.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getBackPressHandling() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CustomWebViewFragmentArgs{"
        + "title=" + getTitle()
        + ", url=" + getUrl()
        + ", backPressHandling=" + getBackPressHandling()
        + "}";
  }

  /**
   * Each setter overwrites its key and returns the builder for chaining. build can be called more
   * than once, and each result gets its own copy of the map.
   */
  public static class Builder {
    private final HashMap values = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public CustomWebViewFragmentArgs build() {
      CustomWebViewFragmentArgs __result = new CustomWebViewFragmentArgs(values);
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Builder setTitle(String title) {
      this.values.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setUrl(String url) {
      this.values.put("url", url);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setBackPressHandling(boolean backPressHandling) {
      this.values.put("back_press_handling", backPressHandling);
      return this;
    }
  }
}
