/*
 * Looks up each view of a saved-address row inside the given source view and stores it in the
 * matching SavedAddressItemModel.Holder field; unbind later drops those references. Every lookup
 * is required, so the constructor must receive the row's root view. A missing id or a view of
 * another type fails the constructor, and the description string names the field. unbind works
 * once, and after the target has been cleared a second call throws.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class SavedAddressItemModel$Holder_ViewBinding implements Unbinder {
	private SavedAddressItemModel.Holder target;

	public SavedAddressItemModel$Holder_ViewBinding(SavedAddressItemModel.Holder target, View source) {
		this.target = target;

		// Several field names differ from their ids: selectAddress reads selectAddressRadioButton,
		// moreButton reads address_more, removeAddressButton reads removeAddressBtn and
		// changeButton reads change_store.
		target.clickableLayout = Utils.findRequiredViewAsType(source, R.id.clickableLayout, "field 'clickableLayout'", ConstraintLayout.class);
		target.addressTag = Utils.findRequiredViewAsType(source, R.id.addressTag, "field 'addressTag'", AppCompatTextView.class);
		target.completeAddress = Utils.findRequiredViewAsType(source, R.id.completeAddress, "field 'completeAddress'", AppCompatTextView.class);
		target.selectAddress = Utils.findRequiredViewAsType(source, R.id.selectAddressRadioButton, "field 'selectAddress'", AppCompatRadioButton.class);
		target.moreButton = Utils.findRequiredViewAsType(source, R.id.address_more, "field 'moreButton'", AppCompatImageButton.class);
		target.moreContainer = Utils.findRequiredViewAsType(source, R.id.more_container, "field 'moreContainer'", ScrollView.class);
		target.removeAddressButton = Utils.findRequiredViewAsType(source, R.id.removeAddressBtn, "field 'removeAddressButton'", AppCompatButton.class);
		target.editAddressButton = Utils.findRequiredViewAsType(source, R.id.editAddressBtn, "field 'editAddressButton'", AppCompatButton.class);
		target.storeDetailView = Utils.findRequiredViewAsType(source, R.id.store_detail, "field 'storeDetailView'", RelativeLayout.class);
		target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", AppCompatTextView.class);
		target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", AppCompatTextView.class);
		target.changeButton = Utils.findRequiredViewAsType(source, R.id.change_store, "field 'changeButton'", AppCompatButton.class);
		target.storeDistance = Utils.findRequiredViewAsType(source, R.id.store_distance, "field 'storeDistance'", AppCompatTextView.class);
	}

	@Override
	public void unbind() {
		SavedAddressItemModel.Holder target = this.target;
		// target is nulled before the fields, so a repeated unbind stops at this check instead of
		// clearing a holder that was already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this the holder no longer references its views, and any later read of these fields
		// returns null until a new binding is made.
		target.clickableLayout = null;
		target.addressTag = null;
		target.completeAddress = null;
		target.selectAddress = null;
		target.moreButton = null;
		target.moreContainer = null;
		target.removeAddressButton = null;
		target.editAddressButton = null;
		target.storeDetailView = null;
		target.storeAddress = null;
		target.storeName = null;
		target.changeButton = null;
		target.storeDistance = null;
	}
}
