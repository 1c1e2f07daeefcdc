/*
 * Concrete value holder for AccountsItem. The constructor stores four fields and rejects only a
 * null title. equals, hashCode and toString are all derived from those four fields, so two rows
 * with the same content compare equal and hash alike.
 */
package future.feature.accounts.main.network.model;

public final class AutoValue_AccountsItem extends AccountsItem {

  private final String title;
  private final String subTitle;
  private final int imgDrawable;
  private final boolean visible;

  AutoValue_AccountsItem(
      String title,
      String subTitle,
      int imgDrawable,
      boolean visible) {
    // The title is required because equals and hashCode call methods on it directly; subTitle may
    // be null and is handled separately there.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.subTitle = subTitle;
    this.imgDrawable = imgDrawable;
    this.visible = visible;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String subTitle() {
    return subTitle;
  }

  @Override
  public int imgDrawable() {
    return imgDrawable;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public String toString() {
    return "AccountsItem{"
        + "title=" + title + ", "
        + "subTitle=" + subTitle + ", "
        + "imgDrawable=" + imgDrawable + ", "
        + "isVisible=" + visible
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AccountsItem) {
      AccountsItem that = (AccountsItem) o;
      // Matches any AccountsItem through its accessors, not only this class, and treats two null
      // subtitles as equal.
      return (this.title.equals(that.title()))
           && ((this.subTitle == null) ? (that.subTitle() == null) : this.subTitle.equals(that.subTitle()))
           && (this.imgDrawable == that.imgDrawable())
           && (this.visible == that.isVisible());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field into h$ by multiplying by 1000003 and then XOR-ing in the field's hash. A
    // null subtitle adds 0, and the boolean adds 1231 or 1237, the same values Boolean.hashCode
    // uses.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= (subTitle == null) ? 0 : subTitle.hashCode();
    h$ *= 1000003;
    h$ ^= imgDrawable;
    h$ *= 1000003;
    h$ ^= visible ? 1231 : 1237;
    return h$;
  }

}
