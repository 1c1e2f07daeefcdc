/*
 * Lists brands grouped by first letter, with each row showing one letter as a header above a
 * nested list of the brands filed under it. setBrands replaces the whole letter-to-brands map and
 * redraws. A tap on any nested brand goes through BrandsChildAdapter back here and on to the
 * BrandSelectListener.
 */
package future.feature.categorylisting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import future.feature.product.network.model.ValuesModel;

import in.pkd.easyday.futuregroup.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BrandsChildAdapter.BrandChildSelectListener {
    private final BrandSelectListener listener;
    private Map<Character, List<ValuesModel>> brandsByLetter;
    private final Context context;

    public BrandsAdapter(Context context, BrandSelectListener listener) {
        this.context = context;
        brandsByLetter = new HashMap<>();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_brand, viewGroup, false);
        return new ViewHolderBrands(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolderBrands holder = (ViewHolderBrands) viewHolder;
        // A row's letter is the key at that index in the map's own key iteration order, so rows
        // are alphabetical only if the caller passes a map that iterates that way. The key set is
        // copied to an array on every bind.
        final Character firstLetter = (Character) brandsByLetter.keySet().toArray()[position];
        final List<ValuesModel> brandsWithSameLetter;

        holder.position = position;

        // Assign brand first letter
        holder.tvBrandsHeader.setText(String.valueOf(firstLetter));
        // Unlike the category list, a new child adapter and layout manager are created on every
        // bind, so a recycled row never shows another letter's brands.
        BrandsChildAdapter brandsChildAdapter = new BrandsChildAdapter(this);
        holder.rvBrands.setLayoutManager(new LinearLayoutManager(context));
        holder.rvBrands.setAdapter(brandsChildAdapter);
        brandsWithSameLetter = brandsByLetter.get(firstLetter);
        // A letter mapped to null leaves the new child adapter with its empty list, so the row
        // shows only its header.
        if (null != brandsWithSameLetter) {
            brandsChildAdapter.setItems(brandsWithSameLetter);
        }
    }

    @Override
    public int getItemCount() {
        return brandsByLetter.size();
    }

    /**
     * Keeps the caller's map by reference, and it must be non-null because getItemCount reads its
     * size.
     */
    public void setBrands(Map<Character, List<ValuesModel>> brands) {
        this.brandsByLetter = brands;
        notifyDataSetChanged();
    }

    @Override
    public void onBrandSelected(String brandName, String brandId) {
        listener.onBrandSelected(brandName, brandId);
    }

    public interface BrandSelectListener {
        void onBrandSelected(String brandName, String brandId);
    }

    static class ViewHolderBrands extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_brand_first_letter)
        AppCompatTextView tvBrandsHeader;
        @BindView(R.id.rv_brands)
        RecyclerView rvBrands;

        int position;

        ViewHolderBrands(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
