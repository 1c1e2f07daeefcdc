/*
 * Shows a dialog listing delivery stores for a pincode. newInstance packs the store list, source
 * screen, pincode and a current-address flag into the arguments Bundle. onCreateView builds the
 * view through the component's view factory, then creates a StoreListingPresenter, binds it and
 * ties it to this fragment's lifecycle. It ends by showing either the stores or a
 * location-not-found state. The fragment handles only change-location requests itself, by
 * dismissing.
 */
package future.feature.onboarding.greetingpage;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.fragment.BaseDialogFragment;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.editprofile.FromScreen;

import java.util.ArrayList;
import java.util.List;

public class StoreListingFragment extends BaseDialogFragment implements
        RealStoreListing.StoreListingListener {

    private FromScreen sourceScreen = FromScreen.NONE;

    public static StoreListingFragment newInstance(List<DeliveryStore> stores, FromScreen source,
            String pincode, boolean storesOnCurrentAddress) {
        Bundle args = new Bundle();
        // The cast requires the caller to pass a list that is an ArrayList at runtime;
        // onCreateView reads it back under the same key.
        args.putParcelableArrayList("store_list", (ArrayList<? extends Parcelable>) stores);
        args.putSerializable("source_screen", source);
        args.putString("pincode", pincode);
        args.putBoolean("storesOnCurrentAddress", storesOnCurrentAddress);
        StoreListingFragment fragment = new StoreListingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onChangeLocationRequested() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RealStoreListing realStoreListing = getComponent().getViewFactory().create(container,
                getFragmentManager(),
                this);
        // Without arguments the bare view is returned and no presenter is created, so store picks
        // reach nobody.
        if (getArguments() != null) {
            boolean storesOnCurrentAddress = getArguments().getBoolean("storesOnCurrentAddress");
            StoreListingPresenter presenter = getComponent().createPresenter(getFragmentManager());
            // bind has to come before registerLifecycle, because the observer's onStart registers
            // the presenter on the bound view.
            presenter.bind(realStoreListing, storesOnCurrentAddress);
            presenter.registerLifecycle(getLifecycle());
            List<DeliveryStore> storeList = getArguments().getParcelableArrayList(
                    "store_list");
            sourceScreen = (FromScreen) getArguments().getSerializable("source_screen");
            String enteredPincode = getArguments().getString("pincode");
            // The open-store filter only chooses which state to show; when any store is open, the
            // full unfiltered list is passed on, closed stores included.
            if (CollectionUtils.isEmpty(realStoreListing.filterOpenStores(storeList))) {
                realStoreListing.showLocationNotFound();
            } else {
                realStoreListing.showStores(storeList, sourceScreen, enteredPincode);
            }
        }
        return realStoreListing.getRootView();
    }
}
