/*
 * Binds one ordered product row in the order-details list: name, brand, weight, labelled quantity
 * and price, an image and an offers link. bind casts the holder and forwards to bindViews, which
 * fills the views from the orderItem attribute. It also hands promotionCallback to the holder, so
 * tapping the offers link passes that item's promotion strings to the callback. The context and
 * the two Phrase templates are created on the first bind and reused by later binds of the same
 * model.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.phrase.Phrase;

import future.commons.epoxy.BaseEpoxyHolder;
import future.commons.listener.DebounceClickListener;
import future.commons.util.Preconditions;
import future.feature.accounts.orderdetails.network.model.OrderDetailItem;
import future.feature.accounts.orderdetails.ui.epoxy.refunds.StringListListener;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public abstract class OrderDetailSectionItemModel extends EpoxyModelWithHolder<OrderDetailSectionItemModel.Holder> {

    @EpoxyAttribute
    OrderDetailItem orderItem;

    @EpoxyAttribute
    StringListListener promotionCallback;

    /**
     * The context and the quantity and amount templates are cached lazily from the first holder
     * bound; each later bind only replaces the placeholder values.
     */
    private Context context;
    private Phrase amountLabel;
    private Phrase qtyLabel;

    /**
     * Binding routes to bindViews.
     */
    @Override
    public void bind(OrderDetailSectionItemModel.Holder holder) {
        bindViews((Holder) holder);
    }

    public void bindViews(Holder holder) {
        super.bind(holder);
        // promotionCallback is required, and a null one fails here before any view is touched.
        Preconditions.checkNotNull(promotionCallback);
        holder.setPromotionCallback(promotionCallback);
        if (context == null) context = holder.title.getContext();
        if (amountLabel == null) amountLabel = Phrase.from(context.getString(R.string.amount));
        if (qtyLabel == null) qtyLabel = Phrase.from(context.getString(R.string.qty));

        // The templates expect amount and qty keys in the amount and qty strings; format then
        // fills them with this item's price and quantity.
        amountLabel.put("amount", orderItem.itemPrice());
        qtyLabel.put("qty", orderItem.itemQty());
        Preconditions.checkNotNull(orderItem, "Order Details Item(EpoxyAttribute) is null");

        holder.title.setText(orderItem.itemName());
        holder.subTitle.setText(orderItem.itemBrand());
        holder.weight.setText(orderItem.itemWeight());
        holder.qty.setText(qtyLabel.format().toString());
        holder.price.setText(amountLabel.format().toString());
        loadImage(holder.productImg, orderItem.imageUrl());
        holder.bindOffers(orderItem.promotions(), holder.tvOffers);
    }

    /**
     * Shows ic_placeholder_basket while loading and again if the load fails, and crops the image
     * to fill the view.
     */
    private void loadImage(ImageView image, String imageUrl) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder_basket)
                .centerCrop()
                .error(R.drawable.ic_placeholder_basket);
        Glide.with(image)
                .load(imageUrl)
                .apply(options)
                .into(image);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.order_title)
        TextView title;

        @BindView(R.id.order_sub_title)
        TextView subTitle;

        @BindView(R.id.order_weight)
        TextView weight;

        @BindView(R.id.order_qty)
        TextView qty;

        @BindView(R.id.order_price)
        TextView price;

        @BindView(R.id.section_img)
        ImageView productImg;

        @BindView(R.id.tv_offers)
        AppCompatTextView tvOffers;

        /**
         * Set on every bind, so a recycled holder's offers click always reports to the callback of
         * the model that was bound last.
         */
        StringListListener promotionCallback;

        public void setPromotionCallback(StringListListener promotionCallback) {
            this.promotionCallback = promotionCallback;
        }


        /**
         * A null or empty list hides the link; otherwise the link is shown and a debounced click
         * sends that same list to promotionCallback.
         */
        private void bindOffers(List<String> offers, AppCompatTextView tvOffers) {
            if (offers != null && !offers.isEmpty()) {
                tvOffers.setVisibility(View.VISIBLE);
                tvOffers.setOnClickListener((DebounceClickListener) view -> {
                    onOffersClicked(offers, view);
                });
            } else {
                tvOffers.setVisibility(View.GONE);
            }
        }

        private void onOffersClicked(List offers, View view) {
            promotionCallback.setStringItems(offers);
        }
    }

}
