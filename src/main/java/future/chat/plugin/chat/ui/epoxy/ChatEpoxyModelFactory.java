/*
 * Maps each chat message to the Epoxy model for its template type. createModel switches on the
 * message's template and casts the content to the matching network type. It then builds a
 * design-layer model from that content using the helpers below, which convert network products,
 * orders and actions into design-layer objects. For text-like templates, the side the bubble sits
 * on comes from comparing the sender with the current role.
 */
package future.chat.plugin.chat.ui.epoxy;

import static future.chat.plugin.common.util.TimeFormatter.formatTime;

import com.airbnb.epoxy.EpoxyModel;

import future.chat.network.model.Result;
import future.chat.network.model.Role;
import future.chat.network.model.T1;
import future.chat.network.model.T10;
import future.chat.network.model.T12;
import future.chat.network.model.T13;
import future.chat.network.model.T2;
import future.chat.network.model.T3;
import future.chat.network.model.T4;
import future.chat.network.model.T6;
import future.chat.network.model.T7;
import future.chat.network.model.T8;
import future.chat.network.model.T9;
import future.chat.network.model.Template;
import future.chat.plugin.chat.network.model.ChatModel;
import future.design.UserRole;
import future.design.conversation.model.Action;
import future.design.conversation.model.ActionPayload;
import future.design.conversation.model.ActionPayloadWithTag;
import future.design.conversation.model.ActionType;
import future.design.conversation.model.MessageSide;
import future.design.template.TemplateListener;
import future.design.template.t6.epoxy.CarouselT6Model;
import future.design.template.t6.epoxy.Template6Model;
import future.design.template.t6.product.Product;
import future.design.template.t6.product.Simple;
import future.design.template.t8.model.Item;
import future.design.template.t8.model.Order;
import future.design.template.t8.epoxy.PastOrderCarouselEpoxyModel;
import future.design.template.t8.epoxy.Template8ModelBuilder;
import future.design.template.textbubble.Template1ModelBuilder;
import future.design.template.t2.Template2ModelBuilder;
import future.design.template.t3.Template3ModelBuilder;
import future.design.template.t4.Template4ModelBuilder;
import future.design.template.t7.Template7ModelBuilder;
import future.design.template.actionbuttons.TemplateT10ModelBuilder;
import future.design.template.t12.Template12ModelBuilder;
import future.design.template.t13.Template13ModelBuilder;
import future.design.template.t9.Template9ModelBuilder;
import future.feature.cart.CartRepository;

import java.util.ArrayList;
import java.util.List;

final class ChatEpoxyModelFactory {

    /**
     * The content must be the network type that matches the template, or the cast throws
     * ClassCastException; every branch formats the timestamp the same way.
     */
    static EpoxyModel createModel(ChatModel model,
                         TemplateListener templateListener,
                         Role currentRole, CartRepository cartRepository) {
        Template template = model.template();
        switch (template) {

            case T1:
                T1 t1 = (T1) model.content();
                return new Template1ModelBuilder(formatTime(model.timeStamp()), t1.getText(), resolveSide(currentRole, model.messageFrom()), model.messageFrom());

            case T2:
                T2 t2 = (T2) model.content();
                return new Template2ModelBuilder(formatTime(model.timeStamp()), t2.getCtaName(), resolveSide(currentRole, model.messageFrom()), model.messageFrom());

            case T3:
                T3 t3 = (T3) model.content();
                // This template takes no side or sender; only the text and the single action's
                // label are shown.
                return new Template3ModelBuilder(formatTime(model.timeStamp()), t3.getText(), t3.getAction().getCtaName());

            case T4:
                T4 t4 = (T4) model.content();
                // Needs at least two actions: only the first two labels are used, and fewer than
                // two throws IndexOutOfBoundsException.
                return new Template4ModelBuilder(formatTime(model.timeStamp()), t4.getText(), t4.getActions().get(0).getCtaName(), t4.getActions().get(1).getCtaName());

            case T6:
                T6 t6 = (T6) model.content();
                // The role is mapped to UserRole by name, so a Role whose name has no UserRole
                // constant makes valueOf throw IllegalArgumentException.
                return new Template6Model(formatTime(model.timeStamp()), CarouselT6Model.buildCarousel(t6.getBaseUrl(), buildResults(t6, cartRepository), buildAction(t6.getLastCardAction()), templateListener, UserRole.valueOf(String.valueOf(currentRole))));

            case T7:
                T7 t7 = (T7) model.content();
                return new Template7ModelBuilder(formatTime(model.timeStamp()), t7.getImageUrl(), resolveSide(currentRole, model.messageFrom()), model.messageFrom());

            case T8:
                T8 t8 = (T8) model.content();
                return new Template8ModelBuilder(formatTime(model.timeStamp()), PastOrderCarouselEpoxyModel.buildCarousel(buildOrders(t8), buildAction(t8.getLastCardAction()), templateListener, UserRole.valueOf(String.valueOf(currentRole))));

            case T9:
                T9 t9 = (T9) model.content();
                return new Template9ModelBuilder(formatTime(model.timeStamp()), t9.getText());

            case T10:
                T10 t10 = (T10) model.content();
                timber.log.Timber.d("url  %s ", t10.getUrl());
                // The url is passed as the tag of every action built from the CTA list.
                return new TemplateT10ModelBuilder(formatTime(model.timeStamp()), buildActions(t10.getCta(), t10.getUrl()), templateListener);

            case T12:
                T12 t12 = (T12) model.content();
                // Actions here carry a null tag.
                return new Template12ModelBuilder(formatTime(model.timeStamp()), t12.getText(), buildActions(t12.getActions(), null), templateListener);
            case T13:
                T13 templateT13 = (T13) model.content();
                return new Template13ModelBuilder(formatTime(model.timeStamp()), templateT13.getText(), resolveSide(currentRole, model.messageFrom()), model.messageFrom());
            // Any template without its own case renders as a plain text bubble with the literal
            // text "default".
            default:
                return new Template1ModelBuilder(formatTime(model.timeStamp()), "default", resolveSide(currentRole, model.messageFrom()), model.messageFrom());


        }
    }

    // Messages sent by the current role are shown on the right.
    private static MessageSide resolveSide(Role role, UserRole userRole) {
        // Roles are compared by their string form because Role and UserRole are different types;
        // for example, equal names give RIGHT and anything else gives LEFT.
        if (role.toString().equals(userRole.toString()))
            return MessageSide.RIGHT;
        return MessageSide.LEFT;
    }


    /**
     * Converts each network result into a Product and each of its simples into a design Simple,
     * copying the fields across. The one added field is the cart quantity. It is 0 when there is
     * no repository or the SKU is not in the cart. Otherwise it is the repository's stored count,
     * so a SKU held three times shows 3.
     */
    private static List<Product> buildResults(T6 t6, CartRepository cartRepository) {
        List<Product> result = new ArrayList<>();
        for (Result single : t6.getResults()) {
            List<Simple> simples = new ArrayList<>();
            for (future.chat.network.model.Simple simple : single.getSimples()) {
                Simple.Builder builder = Simple.newBuilder().setSku(simple.getSku())
                        .setAvailableQuantity(simple.getAvailableQuantity())
                        .setMobileImages(simple.getMobileImages())
                        .setPackSize(simple.getPackSize())
                        .setPromotions(simple.getPromotions())
                        .setSpecialPrice(simple.getSpecialPrice());
                int itemQuantity = 0;
                if (cartRepository != null) {
                    if (cartRepository.containsItem(simple.getSku()))
                        itemQuantity = cartRepository.getItemQuantity(simple.getSku());
                }
                simples.add(builder
                        .setCartQuantity(itemQuantity)
                        .setStoreCode(simple.getStoreCode()).build());
            }
            Product product = Product.newBuilder().setBrand(single.getBrand())
                    .setName(single.getName())
                    .setDescription(single.getDescription())
                    .setSimples(simples)
                    .setSku(single.getSku())
                    .setPreviouslyBought(single.getPreviouslyBought()).build();
            result.add(product);
        }
        return result;
    }

    /**
     * Builds one design action per network action, in the same order, all sharing the same tag.
     */
    private static List<Action> buildActions(List<future.chat.network.model.Action> actions, String categoryName) {
        List<Action> results = new ArrayList<>();
        for (future.chat.network.model.Action action : actions) {
            results.add(buildActionWithPayload(action, categoryName));
        }
        return results;
    }

    /**
     * Equivalent to buildActionWithPayload with no tag.
     */
    private static Action buildAction(future.chat.network.model.Action action) {
        return buildActionWithPayload(action, null);

    }

    /**
     * Unlike buildActionWithPayload, the extra string goes inside the payload
     * (ActionPayloadWithTag) rather than into the action's tag; buildOrders passes the order
     * number here.
     */
    private static Action buildActionWithData(future.chat.network.model.Action action, String url) {
        return Action.builder().setCtaName(action.getCtaName())
                .setActionType(ActionType.valueOf(action.getActionType()))
                .setPayload(new ActionPayloadWithTag(action.getData().getData(), url))
                .build();
    }


    /**
     * The action type string must exactly match an ActionType constant name, or valueOf throws
     * IllegalArgumentException.
     */
    private static Action buildActionWithPayload(future.chat.network.model.Action action, String categoryName) {
        return Action.builder().setCtaName(action.getCtaName())
                .setActionType(ActionType.valueOf(action.getActionType()))
                .setPayload(new ActionPayload(action.getData().getData()))
                .setTag(categoryName)
                .build();
    }

    /**
     * Each order's item list is rebuilt keeping only brand, pack size and product name. The
     * order's main button carries the order number in its payload. The view-all action carries no
     * tag.
     */
    private static List<Order> buildOrders(T8 t8) {
        List<Order> orders = new ArrayList<>();
        for (future.chat.network.model.Order order : t8.getOrders()) {
            List<Item> items = new ArrayList<>();
            for (future.chat.network.model.Item item : order.getItems()) {
                items.add(Item.builder().setBrandName(item.getBrandName())
                        .setPackSize(item.getPackSize()).setProductName(item.getProductName()).build());
            }
            orders.add(Order.builder()
                    .setActionButton(buildActionWithData(order.getActionButton(), order.getOrderNumber()))
                    .setActionViewAll(buildAction(order.getActionViewAll()))
                    .setDate(order.getDate())
                    .setItemCount(order.getItemCount())
                    .setItems(items)
                    .setOrderNumber(order.getOrderNumber()).build());
        }
        return orders;
    }
}
