/*
 * Binds one saved address into a row that works in two modes, chosen by savedAddressMode. In
 * saved-address mode the row shows a tag icon and a toggle that reveals the edit and remove
 * buttons, with no radio button. Otherwise it shows a radio button checked from selected, and the
 * selected row also shows details of the preferred delivery store. bindHolder sets the shared text
 * first and then calls the mode-specific helpers. One clickListener serves every clickable
 * control, so only the clicked View tells them apart.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public abstract class SavedAddressItemModel extends EpoxyModelWithHolder<SavedAddressItemModel.Holder> {

	/**
	 * Must be non-null with a non-null address1 when bound, since bindHolder reads its tag and
	 * address lines directly.
	 */
	SelectedSavedAddress savedAddress;

	/**
	 * Read together with stores only when savedAddressMode is false and selected is true; then
	 * stores must be non-null, and this supplies the store code to match.
	 */
	PreferredStoreDetails preferredStore;

	View.OnClickListener clickListener;

	boolean savedAddressMode;

	boolean selected;

	/**
	 * Compared case-insensitively with the capitalized tag; a null value matches nothing, so the
	 * row falls back to the others icon.
	 */
	String homeTag;

	String workTag;

	List<DeliveryStore> stores;

	@Override
	public void bind(Holder holder) {
		bindHolder(holder);
	}

	public void bindHolder(Holder holder) {
		super.bind(holder);
		holder.savedAddress = savedAddress;
		holder.selected = selected;
		bindAddressTag(holder, AppUtils.capitalize(savedAddress.tag()));
		// Lines are joined with a space, a comma and a newline, and a missing line becomes empty.
		// So address1 "12 Park St", address2 null and address3 "Pune" give three lines: "12 Park
		// St ,", " ," and "Pune".
		String completeAddress =
			savedAddress.address1()
				.concat(" ,\n")
				.concat(savedAddress.address2() != null ? savedAddress.address2() : "")
				.concat(" ,\n")
				.concat(savedAddress.address3() != null ? savedAddress.address3() : "");
		holder.completeAddress.setText(completeAddress);
		holder.editAddressButton.setOnClickListener(clickListener);
		holder.removeAddressButton.setOnClickListener(clickListener);
		// Collapsed on every bind so that a recycled holder does not show a menu left open by an
		// earlier row.
		holder.moreContainer.setVisibility(View.GONE);
		if (savedAddressMode) {
			holder.storeDetailView.setVisibility(View.GONE);
			bindSavedAddressControls(holder);
		} else {
			bindSelectionControls(holder);
			bindStoreDetails(holder);
		}
		holder.moreButton.setOnClickListener(view -> toggleMoreContainer(holder, view));
	}

	private static void toggleMoreContainer(Holder holder, View view) {
		// Only GONE opens the container; VISIBLE and INVISIBLE both collapse it.
		if (holder.moreContainer.getVisibility() == View.GONE) {
			holder.moreContainer.setVisibility(View.VISIBLE);
		} else {
			holder.moreContainer.setVisibility(View.GONE);
		}
	}

	private void bindAddressTag(Holder holder, String addressTag) {
		if (savedAddressMode) {
			holder.selectAddress.setVisibility(View.GONE);
			if (addressTag.equalsIgnoreCase(homeTag)) {
				holder.addressTag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_saved_address, 0, 0, 0);
			} else {
				if (addressTag.equalsIgnoreCase(workTag)) {
					holder.addressTag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_address_type_work, 0, 0, 0);
				} else {
					holder.addressTag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_address_type_others, 0, 0, 0);
				}
			}
		} else {
			// Passing 0 for all four drawables removes any icon that a recycled holder kept from
			// saved-address mode.
			holder.addressTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			holder.selectAddress.setVisibility(View.VISIBLE);
		}
		holder.addressTag.setText(addressTag);
	}

	private void bindSavedAddressControls(Holder holder) {
		// Row taps do nothing in this mode; actions come from the edit and remove buttons behind
		// the more toggle.
		holder.clickableLayout.setOnClickListener(null);
		if (holder.savedAddress != null) {
			// An address that is both the default billing and shipping address can't be removed.
			if (holder.savedAddress.isDefaultBilling().equalsIgnoreCase("1") && holder.savedAddress.isDefaultShipping().equalsIgnoreCase("1")) {
				holder.removeAddressButton.setVisibility(View.GONE);
			} else {
				holder.removeAddressButton.setVisibility(View.VISIBLE);
			}
		}
		holder.editAddressButton.setVisibility(View.VISIBLE);
		holder.moreButton.setVisibility(View.VISIBLE);
	}

	private void bindSelectionControls(Holder holder) {
		holder.moreButton.setVisibility(View.GONE);
		holder.selectAddress.setChecked(selected);
		holder.clickableLayout.setOnClickListener(clickListener);
	}

	private void bindStoreDetails(Holder holder) {
		if (selected) {

			// The first store whose code equals the preferred store's code, ignoring case, fills
			// the three texts, and if none matches they are not set. The distance text is followed
			// by a newline and the kms string.
			for (DeliveryStore deliveryStore : stores) {

				if (deliveryStore.getStoreCode().equalsIgnoreCase(preferredStore.getStoreCode())) {
					holder.storeAddress.setText(deliveryStore.getStoreAddress1());
					holder.storeName.setText(deliveryStore.getStoreName());
					holder.storeDistance.setText(deliveryStore.getStoreDistance().concat("\n").concat(holder.storeDistance.getContext().getResources().getString(R.string.kms)));
					break;
				}
			}

			// Changing store is offered only when there are at least two stores to choose from.
			if (stores.size() > 1) {
				holder.changeButton.setVisibility(View.VISIBLE);
				holder.changeButton.setOnClickListener(clickListener);
			} else {
				holder.changeButton.setVisibility(View.GONE);
			}
			holder.moreButton.setVisibility(View.GONE);
			holder.storeDetailView.setVisibility(View.VISIBLE);
		} else {
			holder.storeDetailView.setVisibility(View.GONE);
		}
	}

	static class Holder extends BaseEpoxyHolder {

		@BindView(R.id.selectAddressRadioButton)
		AppCompatRadioButton selectAddress;

		@BindView(R.id.more_container)
		ScrollView moreContainer;

		@BindView(R.id.address_more)
		AppCompatImageButton moreButton;

		@BindView(R.id.store_detail)
		RelativeLayout storeDetailView;

		@BindView(R.id.store_distance)
		AppCompatTextView storeDistance;

		@BindView(R.id.storeName)
		AppCompatTextView storeName;

		@BindView(R.id.store_address)
		AppCompatTextView storeAddress;

		@BindView(R.id.change_store)
		AppCompatButton changeButton;

		@BindView(R.id.completeAddress)
		AppCompatTextView completeAddress;

		@BindView(R.id.addressTag)
		AppCompatTextView addressTag;

		@BindView(R.id.editAddressBtn)
		AppCompatButton editAddressButton;

		@BindView(R.id.removeAddressBtn)
		AppCompatButton removeAddressButton;

		@BindView(R.id.clickableLayout)
		ConstraintLayout clickableLayout;

		/**
		 * Set from the model's fields on each bind.
		 */
		public SelectedSavedAddress savedAddress;
		boolean selected;
	}
}
