/*
 * Builds the accounts list for Epoxy: one header model from the bound profile, then one row model
 * for each entry of a fixed ten-item section list. Row titles come from a string array resource
 * read by position. Each row's index is stored as its view tag, so a single click handler can
 * switch on it and call the matching AccountClickListener method. setFuturePay only stores a flag
 * that is read during the next buildModels, so callers must request a rebuild afterwards.
 */
package future.feature.accounts.main.ui.epoxy;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;

import future.commons.listener.DebounceClickListener;
import future.feature.accounts.main.network.model.AccountsItem;
import future.feature.accounts.main.network.model.HeaderItem;
import future.feature.accounts.network.model.UserProfile;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class AccountsEpoxyController extends EpoxyController {

  private final Context context;
  private final UserProfile modelData;
  private final AccountClickListener accountClickListener;
  private static final String ACCOUNT_HEADER = "account_header";
  /**
   * Read only in getSectionItems, so changing it has no effect until the next model build.
   */
  private boolean isFuturePayAvailable;

  public AccountsEpoxyController(Context context, UserProfile modelData, AccountClickListener accountClickListener) {
    this.context = context;
    this.modelData = modelData;
    this.accountClickListener = accountClickListener;
  }

  @Override
  protected void buildModels() {

    // The header uses a fixed string id so Epoxy treats it as the same model across rebuilds; its
    // edit button forwards to onProfileEditClick.
    add(new HeaderEpoxyModelBuilder()
            .setIdString(ACCOUNT_HEADER)
            .setHeaderModel(getHeaderItem(modelData))
            .setClickListener((view)->{
              accountClickListener.onProfileEditClick();
            }));
    // Rebuilt from resources on every buildModels call, so a changed Future Pay flag shows up
    // without any cached list to reset.
    List<AccountsItem> sectionItems = getSectionItems();

    for (int i = 0; i < sectionItems.size(); i++) {
      // Each row uses its position as both its Epoxy id and its tag, and the switch below depends
      // on that order matching getSectionItems. Inserting a row would therefore shift every later
      // action, and hidden rows are still added so the positions stay fixed.
      new ItemsEpoxyModelBuilder()
              .setId(i)
              .setIndex(i)
              .setItemModel(sectionItems.get(i))
              .setClickListener((DebounceClickListener) view -> {
                // the tag holds the item's index; the version row (8) has no action
                switch ((int)view.getTag()){
                  case 0: accountClickListener.onMyOrdersClick(); break;
                  case 1: accountClickListener.onFuturePayClick(); break;
                  case 2: accountClickListener.onMembershipClick(); break;
                  case 3: accountClickListener.onSavedAddressClick(); break;
                  case 4: accountClickListener.onScanAndGoClick(); break;
                  case 5: accountClickListener.onCallClick(); break;
                  case 6: accountClickListener.onHelpClick(); break;
                  case 7: accountClickListener.onTermsClick(); break;
                  case 9: accountClickListener.onSignOutClick(); break;
                }
              }).addTo(this);

    }

  }

  /**
   * Returns the rows in a fixed order that the click switch relies on. The resource array must
   * hold at least ten entries, or indexing throws ArrayIndexOutOfBoundsException.
   */
  private List<AccountsItem> getSectionItems() {

    String[] sectionItemNames = context.getResources().getStringArray(R.array.account_section_item);

    List<AccountsItem> sectionItems = new ArrayList<>();
    AccountsItem myOrder = AccountsItem.create(sectionItemNames[0], null, R.drawable.ic_accounts_my_order, true);
    // Visibility follows the current Future Pay flag; false hides this row but keeps position 1
    // for the switch.
    AccountsItem futurePay = AccountsItem.create(sectionItemNames[1], null,
                                                 R.drawable.ic_accounts_future_pay, isFuturePayAvailable);
    AccountsItem becomeMember = AccountsItem.create(sectionItemNames[2], null,
                                                    R.drawable.ic_account_membership, true);
    AccountsItem savedAddresses = AccountsItem.create(sectionItemNames[3], null,
                                                      R.drawable.ic_accounts_saved_address, true);
    // Created with visibility false, so this row is always added but its content stays hidden,
    // even though case 4 remains wired.
    AccountsItem scanNGo = AccountsItem.create(sectionItemNames[4], null, R.drawable.ic_filled_scan_go, false);
    AccountsItem cc = AccountsItem.create(sectionItemNames[5], null, R.drawable.ic_call, true);
    AccountsItem help = AccountsItem.create(sectionItemNames[6], null, R.drawable.ic_accounts_help_support, true);
    AccountsItem term = AccountsItem.create(sectionItemNames[7], null, R.drawable.ic_terms_conditions, true);
    // Entry 8 and a fixed version string are passed through the version_format pattern to form
    // this row's title.
    AccountsItem version = AccountsItem.create(String.format(context.getString(R.string.version_format), sectionItemNames[8], "1.8.5"), null, R.drawable.ic_info, true);
    AccountsItem signOut = AccountsItem.create(sectionItemNames[9], null, R.drawable.ic_accounts_sign_out, true);

    sectionItems.add(myOrder);
    sectionItems.add(futurePay);
    sectionItems.add(becomeMember);
    sectionItems.add(savedAddresses);
    sectionItems.add(scanNGo);
    sectionItems.add(cc);
    sectionItems.add(help);
    sectionItems.add(term);
    sectionItems.add(version);
    sectionItems.add(signOut);

    return sectionItems;
  }

  /**
   * Maps profile fields into a HeaderItem. The builder's setters throw NullPointerException if the
   * first name, contact number or last name is null.
   */
  private HeaderItem getHeaderItem(UserProfile userProfile) {
    return HeaderItem.builder()
            .firstName(userProfile.getFirstName())
            .contactNumber(userProfile.getContactNumber())
            .profileUrl(userProfile.getProfilePhoto())
            .gender(userProfile.getGender())
            .lastName(userProfile.getLastName())
            .isMember(userProfile.isIsLoyalMember())
            .build();
  }

  /**
   * Stores the flag only; the list changes once a model build is requested.
   */
  public void setFuturePay(boolean isFuturePayAvailable) {
    this.isFuturePayAvailable = isFuturePayAvailable;
  }
}
