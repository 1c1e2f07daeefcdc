/*
 * Shows top-level categories as expandable rows, each holding a nested RecyclerView of its
 * second-level children. setItems swaps in the list and redraws. Each bind fills in the name, a
 * summary of the children and an image loaded through Glide, then attaches a fresh
 * CategoryL2Adapter that reports taps back through this adapter. A tap on a childless row and a
 * tap on a nested child both reach the CategorySelectListener given to the constructor, so the
 * host sees one callback for either level.
 */
package future.feature.categorylisting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.feature.product.network.model.ValuesChildrenModel;
import future.feature.product.network.model.ValuesModel;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class AllCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements CategoryL2Adapter.CategoryL2SelectListener {
    private final Context context;
    private final CategorySelectListener listener;
    /**
     * Replaced by reference in setItems and read directly by getItemCount and binding, so it must
     * not become null.
     */
    private List<ValuesModel> items = new ArrayList<>();

    public AllCategoriesAdapter(Context context, CategorySelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_l1, parent, false);
        return new ViewHolderAllCategories(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderAllCategories vh = (ViewHolderAllCategories) holder;
        final ValuesModel childrenModel = items.get(position);
        final List<ValuesChildrenModel> children = childrenModel.getChildren();
        vh.position = position;
        // A recycled row starts as a freshly inflated one: nested list shown, no toggle icon yet.
        vh.expanded = true;
        vh.llCategoryL2.setVisibility(View.VISIBLE);
        vh.ivExpandCollapse.setVisibility(View.VISIBLE);
        vh.ivExpandCollapse.setImageDrawable(null);
        vh.tvCategoryL1.setText(childrenModel.getName());
        vh.tvCategoryL1Desc.setText(buildChildrenSummary(childrenModel));
        Glide.with(context)
            .applyDefaultRequestOptions(new RequestOptions()
                .placeholder(R.drawable.ic_place_holder)
                .error(R.drawable.ic_place_holder))
            .load(childrenModel.getImage())
            .into(vh.ivCategory);

        // Assign the adapter for nested category level 2 list
        CategoryL2Adapter categoryL2Adapter = new CategoryL2Adapter(this, childrenModel);
        // A new nested adapter is made on every bind, so a recycled row never keeps the previous
        // category's children; the layout manager was set once in the holder's constructor.
        vh.rvCategoryL2.setAdapter(categoryL2Adapter);

        vh.itemView.setOnClickListener(view -> {
            // A row without children acts as a leaf: it reports its own id as both parent and
            // category id and hides the toggle icon, since it has nothing to expand.
            if (children == null || children.isEmpty()) {
                listener.onCategorySelected(childrenModel.getId(), childrenModel.getId(), childrenModel.getName());
                vh.ivExpandCollapse.setVisibility(View.GONE);
            } else {
                // With children, each tap flips expanded. From a fresh bind (expanded true), the
                // first tap keeps the nested list visible and shows the remove icon, the second
                // hides the list and shows the add icon, and later taps keep alternating.
                if (vh.expanded) {
                    vh.ivExpandCollapse.setVisibility(View.VISIBLE);
                    vh.llCategoryL2.setVisibility(View.VISIBLE);
                    vh.ivExpandCollapse.setImageResource(R.drawable.svg_remove);
                    vh.expanded = false;
                } else {
                    vh.ivExpandCollapse.setVisibility(View.VISIBLE);
                    vh.llCategoryL2.setVisibility(View.GONE);
                    vh.ivExpandCollapse.setImageResource(R.drawable.svg_add);
                    vh.expanded = true;
                }
            }
        });
    }

    /**
     * Builds the subtitle from the children. With none it repeats the category's own name, and
     * with one it is that child's name. With more it is the first child's name, the and string,
     * the count of the rest and the more string, separated by spaces, so three children give the
     * first name, the and text, 2 and the more text.
     */
    private String buildChildrenSummary(ValuesModel childrenModel) {
        StringBuilder sb = new StringBuilder();
        List<ValuesChildrenModel> children = childrenModel.getChildren();
        if (children == null || children.isEmpty()) {
            sb.append(childrenModel.getName());
            return sb.toString();
        }
        sb.append(children.get(0).getName());
        if (children.size() != 1) {
            sb.append(" ").append(context.getString(R.string.and)).append(" ")
                    .append(children.size() - 1).append(" ").append(context.getString(R.string.more));
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ValuesModel> childrenModels) {
        items = childrenModels;
        notifyDataSetChanged();
    }

    @Override
    public void onCategorySelected(String parentId, String categoryId, String categoryName) {
        listener.onCategorySelected(parentId, categoryId, categoryName);
    }

    public interface CategorySelectListener {
        void onCategorySelected(String parentId, String categoryId, String categoryName);
    }

    class ViewHolderAllCategories extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_category)
        AppCompatImageView ivCategory;
        @BindView(R.id.tv_category_l1)
        AppCompatTextView tvCategoryL1;
        @BindView(R.id.tv_category_l1_desc)
        AppCompatTextView tvCategoryL1Desc;
        @BindView(R.id.ll_expand_collapse)
        LinearLayout llExpandCollapse;
        @BindView(R.id.ll_category_l2)
        LinearLayout llCategoryL2;
        @BindView(R.id.rv_category_l2)
        RecyclerView rvCategoryL2;
        @BindView(R.id.expand_collapse)
        AppCompatImageView ivExpandCollapse;

        int position;
        /**
         * Starts true so a newly created holder matches the state that onBindViewHolder resets
         * each row to.
         */
        boolean expanded = true;

        ViewHolderAllCategories(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The holder is an inner class so it can use the adapter's context for the nested
            // list's layout manager, which is set only once per holder.
            rvCategoryL2.setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
