package future.feature.reschedule.ui;

/**
 * Contract of the scheduled order details screen: the actions it raises on its listeners.
 */
public interface RescheduleView {

    interface RescheduleListener {
        void onRescheduleClicked(int adapterPosition);

        void onMoreDetailsClicked(int adapterPosition);

        void onBackClicked();
    }
}
