/*
 * Epoxy row showing an order's delivery address and store address. bindAddressViews writes the
 * texts from address and then picks one of two layouts from homeDelivery. Home delivery shows the
 * customer address block with a divider and a deliver-from-store label. Pickup hides that block
 * and labels the store address as pickup.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.accounts.orderdetails.network.model.AddressDetail;

import in.pkd.easyday.futuregroup.R;

public abstract class OrderAddressModel extends EpoxyModelWithHolder<OrderAddressModel.Holder> {

    /**
     * Both fields must be set before binding, since every bind calls shipmentAddress() and
     * storeAddress() on address, and a null address throws there.
     */
    AddressDetail address;
    boolean homeDelivery;

    @Override
    public void bind(Holder holder) {
        bindAddressViews(holder);
    }

    static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.tv_address_title)
        AppCompatTextView textViewTitle;

        @BindView(R.id.tv_address_details)
        AppCompatTextView textViewDetail;

        @BindView(R.id.divider)
        View dividerView;

        @BindView(R.id.tv_pickup_address_title)
        AppCompatTextView textViewPickupTitle;

        @BindView(R.id.tv_pickup_address_details)
        AppCompatTextView textViewPickupDetail;

    }

    /**
     * Texts are written before any visibility change, so a hidden title or detail still holds this
     * order's values if a later bind of the same holder shows it again.
     */
    public void bindAddressViews(Holder holder) {
        super.bind(holder);
        holder.textViewTitle.setText(holder.textViewTitle.getContext().getString(R.string.your_address));
        holder.textViewDetail.setText(address.shipmentAddress());
        holder.textViewPickupDetail.setText(address.storeAddress());
        // Holder views are reused between rows, so the delivery branch sets the title, detail and
        // divider back to VISIBLE after a pickup bind has hidden them.
        if (!homeDelivery) {
            // In pickup mode only the pickup title and the store address stay on screen.
            holder.textViewTitle.setVisibility(View.GONE);
            holder.textViewDetail.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.GONE);
            holder.textViewPickupTitle.setText(holder.textViewPickupTitle.getContext().getString(R.string.pickup_from_store));
        } else {
            holder.textViewTitle.setVisibility(View.VISIBLE);
            holder.textViewDetail.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.textViewPickupTitle.setText(holder.textViewPickupTitle.getContext().getString(R.string.deliver_from_store));
        }
    }
}
