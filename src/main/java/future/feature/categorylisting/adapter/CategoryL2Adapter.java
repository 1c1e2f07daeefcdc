/*
 * Lists the second-level children of one top-level category inside that category's row. The
 * category is fixed at construction, which is why AllCategoriesAdapter builds a new instance on
 * each bind. getItemCount and onBindViewHolder both index into the category's children list, and a
 * tap reports the parent id plus the child's id and name to the listener.
 */
package future.feature.categorylisting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import future.feature.product.network.model.ValuesChildrenModel;
import future.feature.product.network.model.ValuesModel;

import in.pkd.easyday.futuregroup.R;

public class CategoryL2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ValuesModel category;
    private final CategoryL2SelectListener listener;

    CategoryL2Adapter(CategoryL2SelectListener listener, ValuesModel category) {
        this.category = category;
        this.listener = listener;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_l2, viewGroup, false);
        return new ViewHolderCategoryL2(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolderCategoryL2 holder = (ViewHolderCategoryL2) viewHolder;
        if (null == category) return;
        // position comes from getItemCount, so it stays within the children list's bounds as long
        // as that list is unchanged.
        final ValuesChildrenModel item = category.getChildren().get(position);

        holder.position = position;
        holder.tvCategoryL2.setText(item.getName());

        holder.itemView.setOnClickListener(v -> onChildClick(item, v));
    }

    private void onChildClick(ValuesChildrenModel child, View view) {
        // The parent's id goes first, so the listener can tell which top-level category the tapped
        // child belongs to.
        listener.onCategorySelected(category.getId(), child.getId(), child.getName());
    }

    @Override
    public int getItemCount() {
        // Requires a non-null category with a non-null children list.
        return category.getChildren().size();
    }

    public interface CategoryL2SelectListener {
        void onCategorySelected(String categoryId, String categoryL2Id, String categoryL2Name);
    }

    static class ViewHolderCategoryL2 extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_category_l2)
        AppCompatTextView tvCategoryL2;
        @BindView(R.id.ll_category_l2)
        LinearLayout llCategoryL2;

        int position;

        ViewHolderCategoryL2(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
