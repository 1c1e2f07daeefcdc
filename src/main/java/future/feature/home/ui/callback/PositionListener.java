/*
 * Callback that carries one selected position as an int.
 */
package future.feature.home.ui.callback;

public interface PositionListener {
    void onPositionSelected(int position);
}
