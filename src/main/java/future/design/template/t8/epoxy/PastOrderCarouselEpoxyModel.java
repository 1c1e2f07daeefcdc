/*
 * Lays out a group of child models in the template_t8 layout and writes timeText into its time
 * label on every bind. Separately, buildCarousel turns a list of orders into one horizontal
 * carousel model that holds one past-order card per order, plus a view-all card at the end for
 * customers.
 */
package future.design.template.t8.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.airbnb.epoxy.ModelGroupHolder;

import future.design.R;
import future.design.UserRole;
import future.design.conversation.model.Action;
import future.design.template.TemplateListener;
import future.design.template.t6.epoxy.HorizontalCarouselModel;
import future.design.template.t6.epoxy.ViewAllModel;
import future.design.template.t8.model.Order;

import java.util.ArrayList;
import java.util.List;

public class PastOrderCarouselEpoxyModel extends EpoxyModelGroup {
    final String timeText;

    public PastOrderCarouselEpoxyModel(String timeText, EpoxyModel<?>... models) {
        super(R.layout.template_t8, models);
        this.timeText = timeText;
    }

    public static EpoxyModel buildCarousel(List<Order> orders, Action action,
                                  TemplateListener actionHandler, UserRole userRole) {

        List<EpoxyModel<?>> models = new ArrayList<>();

        for (Order order : orders) {
            // Each card's id is its order number, so Epoxy can match a card to the same order
            // across rebuilds.
            models.add(new PastOrderEpoxyModelBuilder(order, actionHandler)
                    .withStringId(order.getOrderNumber()));
        }

        // A null userRole throws NullPointerException here. Only CUSTOMER gets the extra view-all
        // card, and it is added after every order card, so it always sits last.
        if(userRole.equals(UserRole.CUSTOMER)) {
            models.add(new ViewAllModel(actionHandler, action).withId("last_action_card"));
        }

        return new HorizontalCarouselModel()
                .id("carousel_T8")
                .setModels(models)
                .setPadding(Carousel.Padding.dp(0, 0, 0, 0, 0));
    }

    @Override
    public void bind(ModelGroupHolder holder) {
        super.bind(holder);

        final View root = holder.getRootView();
        final AppCompatTextView timeView = root.findViewById(R.id.time_view);

        timeView.setText(timeText);

    }
}
