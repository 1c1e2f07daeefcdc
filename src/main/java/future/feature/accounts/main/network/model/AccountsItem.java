/*
 * Describes one row of the accounts list as a title, an optional subtitle, a drawable resource id
 * and a visibility flag; create returns the concrete value class.
 */
package future.feature.accounts.main.network.model;

public abstract class AccountsItem {
  public abstract String title();

  public abstract String subTitle();

  public abstract int imgDrawable();

  public abstract boolean isVisible();

  public static AutoValue_AccountsItem create(String title, String subTitle, int imgDrawable, boolean isVisible) {
    return new AutoValue_AccountsItem(title, subTitle, imgDrawable, isVisible);
  }

}
