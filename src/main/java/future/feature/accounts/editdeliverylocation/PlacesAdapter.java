package future.feature.accounts.editdeliverylocation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for places recyclerview. Creates list of predictions for a location search
 */
public class PlacesAdapter extends RecyclerView.Adapter<PlacesAdapter.PlaceViewHolder> {
  private final Context context;
  private final int layoutResId;
  private final PlaceClickListener listener;
  /**
   * Null until the first update or clear. Every reader treats null as an empty list.
   */
  private List<AutocompletePrediction> predictions;

  /**
   * Constructor for places adapter
   *
   * @param context context of activity
   * @param layoutResId layout res id
   * @param listener PlaceClickListener listener
   */
  public PlacesAdapter(Context context, int layoutResId, PlaceClickListener listener) {
    this.context = context;
    this.layoutResId = layoutResId;
    this.listener = listener;
  }

  @Override
  public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return this.inflateViewHolder(parent, viewType);
  }

  public PlaceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater =
        (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(this.layoutResId, parent, false);
    PlaceViewHolder holder = new PlaceViewHolder(view);
    return holder;
  }

  private boolean isValidPosition(int position) {
    // False for a null or empty list and for any position at or past the size, e.g. size 3,
    // position 3.
    return predictions != null && !predictions.isEmpty() && position < predictions.size();
  }

  @Override
  public void onBindViewHolder(PlaceViewHolder holder, int position) {
    this.bindPrediction(holder, position);
  }

  public void bindPrediction(PlaceViewHolder holder, final int position) {
    // For an invalid position the holder keeps whatever text it last showed, but the click
    // listener is still attached.
    if (predictions != null && isValidPosition(position)) {
      holder.primaryText.setText(predictions.get(position).getPrimaryText(null));
      holder.secondaryText.setText(predictions.get(position).getSecondaryText(null));
    }

    holder.rootView.setOnClickListener(
        view -> {
          // Uses the position captured at bind time, not the holder's current position.
          onItemClicked(position, view);
        });
  }

  // Function to handle place prediction click event.
  private void onItemClicked(int position, View view) {
    // Ignores a position that is no longer inside the list.
    if (isValidPosition(position)) {
      listener.onPlaceSelected(predictions.get(position));
    }
  }

  /**
   * Replaces the shown predictions.
   *
   * @param predictions list of place predictions
   * @param query place search query
   */
  public void updatePredictions(List<AutocompletePrediction> predictions, String query) {
    // Keeps the caller's list itself, so a later clearPredictions empties that same list.
    this.predictions = predictions;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    if (predictions != null) {
      return this.predictions.size();
    } else {
      return 0;
    }
  }

  /** Clears the shown predictions. */
  public void clearPredictions() {
    // Clearing in place also empties the list last passed to updatePredictions.
    if (predictions == null) {
      predictions = new ArrayList<>();
    } else {
      predictions.clear();
    }
    notifyDataSetChanged();
  }

  /**
   * Adapter-related interface that helps to notify when user has
   * selected a place from autocomplete places list.
   */
  public interface PlaceClickListener {
    void onPlaceSelected(AutocompletePrediction prediction);
  }

  /**
   * Viewholder for places list.
   */
  static class PlaceViewHolder extends RecyclerView.ViewHolder {
    private final View rootView;
    private final TextView primaryText;
    private final TextView secondaryText;

    /**
     * Constructor for viewholder
     *
     * @param root view
     */
    PlaceViewHolder(View root) {
      super(root);
      this.rootView = root;
      this.primaryText = root.findViewById(R.id.address_line_1);
      this.secondaryText = root.findViewById(R.id.address_line_2);
    }
  }
}
