/*
 * Shows a list of promotion strings in a RecyclerView. Each string fills one item_offer row,
 * chosen by its position in the list.
 */
package future.feature.basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import future.app.ui.R;

import java.util.ArrayList;
import java.util.List;

public class PromotionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Starts empty, so getItemCount returns 0 until setPromotions is called.
   */
  private List<String> promotions = new ArrayList<>();

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_offer, viewGroup, false);
    return new PromotionViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    // The cast holds because onCreateViewHolder only ever creates PromotionViewHolder instances.
    PromotionViewHolder viewHolder = (PromotionViewHolder) holder;
    // Empty strings clear the text view.
    if (!promotions.get(i).isEmpty()) {
      viewHolder.promoText.setText(promotions.get(i));
    } else {
      viewHolder.promoText.setText("");
    }
  }

  @Override
  public int getItemCount() {
    return promotions.size();
  }

  public void setPromotions(List<String> promotions) {
    // Keeps the caller's list reference, not a copy. notifyDataSetChanged then redraws every row,
    // whatever changed.
    this.promotions = promotions;
    notifyDataSetChanged();
  }

  static class PromotionViewHolder extends RecyclerView.ViewHolder {
    AppCompatTextView promoText;

    PromotionViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // promoText comes from findViewById on tv_offer, so the row layout must contain that id or
      // the field stays null.
      promoText = itemView.findViewById(R.id.tv_offer);
    }
  }
}
