/*
 * Shows the brands under one letter as a flat list of names and reports a tapped brand's name and
 * id to its listener, which BrandsAdapter implements to pass the tap outward. The list starts
 * empty and is filled by setItems.
 */
package future.feature.categorylisting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import future.feature.product.network.model.ValuesModel;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class BrandsChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final BrandChildSelectListener listener;
    private List<ValuesModel> items = new ArrayList<>();

    /**
     * Package-private, so only classes in this package, such as BrandsAdapter, can create it.
     */
    BrandsChildAdapter(BrandChildSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_brand_child, viewGroup, false);
        return new ViewHolderBrandsChild(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolderBrandsChild holder = (ViewHolderBrandsChild) viewHolder;
        final ValuesModel valuesModel = items.get(position);

        holder.position = position;
        holder.tvBrandName.setText(valuesModel.getName());
        // The click handler captures this row's model, so a recycled holder reports the brand it
        // was last bound to.
        holder.itemView.setOnClickListener(view -> onChildClick(valuesModel, view));
    }

    private void onChildClick(ValuesModel valuesModel, View view) {
        // The name comes first and the id second, matching the parameter order of
        // BrandChildSelectListener.
        listener.onBrandSelected(valuesModel.getName(), valuesModel.getId());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Stores the list by reference and redraws; a null list would fail in getItemCount.
     */
    public void setItems(List<ValuesModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public interface BrandChildSelectListener {
        void onBrandSelected(String brandName, String brandId);
    }

    static class ViewHolderBrandsChild extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_brand)
        AppCompatTextView tvBrandName;

        int position;

        ViewHolderBrandsChild(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
