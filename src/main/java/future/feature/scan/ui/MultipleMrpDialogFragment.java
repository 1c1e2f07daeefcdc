/*
 * Shows a dialog for one cart item in which the shopper enters a lower price chosen from that
 * item's own list of lesser MRPs. onCreate inflates the layout and binds the views. setUpViews
 * then fills in the image, name, brand and current price. A text watcher checks each edit against
 * cartItem.getLesserMrps() and switches the error label and the update button on or off. Tapping
 * the update button records an analytics screen and passes the SKU and the typed value to the
 * UpdateMrpListener, but only when the last check passed. The dialog closes on every tap.
 */
package future.feature.scan.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.feature.scan.analytics.AmountInputFilter;
import future.feature.scan.analytics.ScanAnalytics;
import future.feature.scan.network.model.cartresponse.CartDatum;

import in.pkd.easyday.futuregroup.R;

public class MultipleMrpDialogFragment extends Dialog {

    @BindView(R.id.product_name_textview)
    TextView productName;
    @BindView(R.id.product_brand_textview)
    TextView brandName;
    @BindView(R.id.current_mrp_textview)
    TextView currentMrp;
    @BindView(R.id.error_textVew)
    TextView errorTextView;
    @BindView(R.id.new_mrp_edittext)
    EditText newMrp;
    @BindView(R.id.iv_item_image)
    ImageView imageViewItem;

    @BindView(R.id.update_mrp_button)
    Button updateButton;

    private final CartDatum cartItem;
    /**
     * Empty Glide options, applied as the defaults for the image load in setUpViews.
     */
    private final RequestOptions requestOptions;
    private final UpdateMrpListener updateListener;
    private final ScanAnalytics analytics;

    /**
     * Only the given view's context is used. The item, listener and analytics are kept for the
     * dialog's lifetime.
     */
    public MultipleMrpDialogFragment(View view, CartDatum cartItem, UpdateMrpListener updateListener, ScanAnalytics analytics) {
        super(view.getContext());
        this.cartItem = cartItem;
        this.updateListener = updateListener;
        this.analytics = analytics;
        this.requestOptions = new RequestOptions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView or Android throws, so this call
        // cannot move below the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_multiple_mrp);
        // Binding needs the content view in place. It fills the @BindView fields and attaches the
        // update button's click handler.
        ButterKnife.bind(this);
        setUpViews();
    }

    private void setUpViews() {
        Glide.with(getContext()).applyDefaultRequestOptions(requestOptions).load(cartItem.getImage()).into(imageViewItem);
        productName.setText(cartItem.getName());
        brandName.setText(cartItem.getBrand());
        // The current price shown is the item's unit member price, put into the amount string
        // resource through its "amount" placeholder.
        currentMrp.setText(com.squareup.phrase.Phrase.from(getContext().getResources().getString(R.string.amount))
                .put("amount", cartItem.getUnitMemberPrice()).format().toString());

        newMrp.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The length filter caps the entry at 8 characters, e.g. "12345.67". AmountInputFilter
        // runs first on each edit.
        newMrp.setFilters(new InputFilter[]{new AmountInputFilter(), new InputFilter.LengthFilter(8)});

        newMrp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the error but keeps the button grey and unclickable, so
                // clearing the field never enables an update.
                if (s.length() > 0) {
                    // The text is parsed and compared by numeric value, so "45" and "45.0" both
                    // match an entry of 45.0. Any value not in the list shows the error and
                    // disables the button.
                    if (cartItem.getLesserMrps().contains(Double.parseDouble(s.toString()))) {
                        errorTextView.setVisibility(View.GONE);
                        updateButton.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
                        updateButton.setClickable(true);
                    } else {
                        errorTextView.setVisibility(View.VISIBLE);
                        updateButton.setBackgroundColor(getContext().getResources().getColor(R.color.color_85));
                        updateButton.setClickable(false);
                    }
                } else {
                    errorTextView.setVisibility(View.GONE);
                    updateButton.setBackgroundColor(getContext().getResources().getColor(R.color.color_85));
                    updateButton.setClickable(false);
                }

            }
        });
    }

    @Optional
    @OnClick(R.id.update_mrp_button)
    public void onbuttonupdateclick(View view) {
        analytics.trackScreen("sng_update_price");
        // Relies on the watcher's state: a hidden error with non-empty text means the last check
        // found the value in the lesser MRP list. The dialog is dismissed even when nothing is
        // sent.
        if (errorTextView.getVisibility() == View.GONE && newMrp.getText().toString().length() > 0) {
            updateListener.updateMrp(cartItem.getSku(), newMrp.getText().toString());
        }
        dismiss();
    }

    /**
     * Receives the SKU and the typed price exactly as entered, as text.
     */
    public interface UpdateMrpListener {
        void updateMrp(String sku, String newMrp);
    }
}
