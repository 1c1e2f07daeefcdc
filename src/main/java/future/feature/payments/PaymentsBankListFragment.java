/*
 * Shows a list of banks taken from the fragment arguments under "bank_list" and reports the chosen
 * bank to the hosting activity as a NetBanking PaymentInfo. onAttach reads the list and casts the
 * context to PaymentsView; onCreateView builds the view, installs the adapter and selects the
 * first bank when the list is not empty. Clicking a row stores its position, reports it through
 * selectBank and rebinds every row so only that radio button is checked.
 */
package future.feature.payments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import future.commons.fragment.BaseFragment;
import future.feature.payments.ui.BankListView;
import future.feature.payments.ui.epoxy.model.PaymentInfo;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public class PaymentsBankListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    private List<com.payu.a.c.e_2> bankList;
    private PaymentsView listener;

    void attachController(PaymentMethodsController controller) {

    }

    public static PaymentsBankListFragment newInstance(Bundle b, PaymentMethodsController controller) {
        PaymentsBankListFragment paymentsBankListFragment = new PaymentsBankListFragment();
        paymentsBankListFragment.setArguments(b);
        paymentsBankListFragment.attachController(controller);
        return paymentsBankListFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null)
            bankList = getArguments().getParcelableArrayList("bank_list");
        // The host activity must implement PaymentsView, or this cast throws ClassCastException.
        listener = (PaymentsView) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BankListView bankListView = getCompositionRoot().getViewFactory().createBankListView(container, inflater);
        if (bankListView != null)
            recyclerView = bankListView.getRootView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (bankList != null)
            recyclerView.setAdapter(new BankListAdapter(getActivity(), bankList));
        // Reporting the first bank at once gives the host a selection whenever the list is
        // non-empty.
        if (bankList != null && !bankList.isEmpty())
            selectBank(0);
        return bankListView.getRootView();
    }

    /**
     * Builds a NetBanking PaymentInfo with the bank's entry in the card-number field, shows it and
     * marks processing true; nothing is reported if no listener is attached.
     */
    private void selectBank(int position) {
        if (bankList != null) {
            PaymentInfo info = new PaymentInfo();
            info.setName("NetBanking");
            info.setCardNumber(bankList.get(position).b());
            if (listener != null) {
                listener.showPaymentInfo(info);
                listener.setProcessing(true);
            }
        }
    }

    public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankViewHolder> {

        private final Context context;
        private final List<com.payu.a.c.e_2> banks;
        /**
         * Starts at 0, matching the bank that onCreateView reports through selectBank(0).
         */
        private int selectedPosition;

        public BankListAdapter(Context context, List<com.payu.a.c.e_2> banks) {
            this.context = context;
            this.banks = banks;
        }

        @Override
        public void onBindViewHolder(BankViewHolder holder, int position) {
            bindBank(holder, position);
        }

        public void bindBank(BankViewHolder holder, int position) {
            holder.nameView.setText(banks.get(position).a());
            holder.radioButton.setChecked(position == selectedPosition);
        }

        @Override
        public int getItemCount() {
            return banks.size();
        }

        @Override
        public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createBankViewHolder(parent, viewType);
        }

        public BankViewHolder createBankViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banklist,
                    parent, false);
            return new BankViewHolder(view);
        }

        class BankViewHolder extends RecyclerView.ViewHolder {

            public TextView nameView;
            public RadioButton radioButton;

            BankViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.text);
                radioButton = itemView.findViewById(R.id.radio);
                itemView.setOnClickListener(this::onBankClicked);
                radioButton.setOnClickListener(this::onBankClicked);
            }

            /**
             * NO_POSITION, which occurs while the adapter is changing, is ignored.
             * notifyDataSetChanged rebinds every row so the previously checked radio is cleared.
             */
            private void onBankClicked(View v) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION)
                    return;
                selectedPosition = position;
                selectBank(selectedPosition);
                notifyDataSetChanged();
            }
        }
    }

}
