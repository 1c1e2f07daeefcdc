/*
 * Tests the chat's data mapping on the plain JVM, with no Android runner: bot activities are
 * parsed with the app's own Moshi into template messages, a sent text is serialized, socket events
 * are mapped to connection states, and rebuilt list rows are compared. read wraps a template
 * payload in a one-activity envelope, parses it and converts the first activity, so each parsing
 * test controls only the attachment's content. assertChanged requires that two rows built under
 * one id with one field changed differ in both equals and hashCode.
 */
package future.chat.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.airbnb.epoxy.EpoxyModel;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.tinder.scarlet.Message;
import com.tinder.scarlet.ShutdownReason;
import com.tinder.scarlet.WebSocket;

import future.chat.network.model.C1;
import future.chat.network.model.ConnectionStatus;
import future.chat.network.model.T7;
import future.chat.network.model.Template;
import future.chat.network.schema.Activities;
import future.chat.network.schema.From;
import future.chat.network.schema.Input;
import future.chat.network.schema.MessageAdapterKt;
import future.chat.network.schema.TextRequest;
import future.design.UserRole;
import future.design.conversation.model.Action;
import future.design.conversation.model.MessageSide;
import future.design.conversation.ui.ErrorModelGenerated;
import future.design.template.actionbuttons.TemplateT10ModelBuilder;
import future.design.template.t12.Template12ModelBuilder;
import future.design.template.t13.Template13ModelBuilder;
import future.design.template.t2.Template2ModelBuilder;
import future.design.template.t3.Template3ModelBuilder;
import future.design.template.t4.Template4ModelBuilder;
import future.design.template.t6.epoxy.Template6Model;
import future.design.template.t7.Template7ModelBuilder;
import future.design.template.t8.epoxy.PastOrderEpoxyModelBuilder;
import future.design.template.t8.epoxy.PastOrderItemEpoxyModelBuilder;
import future.design.template.t8.epoxy.Template8ModelBuilder;
import future.design.template.t8.model.Item;
import future.design.template.t8.model.Order;
import future.design.template.t9.Template9ModelBuilder;
import future.design.template.textbubble.Template1ModelBuilder;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

/**
 * How bot activities are read into template messages, how sends and socket events are mapped, and
 * when a rebuilt row counts as changed.
 */
public class ChatTemplatesTest {

    /**
     * The app's own Moshi instance, so the adapters that pick a content class from the template
     * key are the ones under test here.
     */
    private final Moshi moshi = ServicesKt.getMoshi();

    /**
     * The content is spliced in unquoted as the only attachment, so it must be a JSON object
     * literal; the activity's id "a1" becomes the message id.
     */
    private static String activity(String content) {
        return "{\"type\":\"message\",\"id\":\"a1\",\"timestamp\":\"2026-01-01T10:00:00Z\","
                + "\"from\":{\"id\":\"bot\",\"name\":\"Bot\",\"role\":\"BOT\"},\"conversation\":{\"id\":\"c1\"},"
                + "\"attachments\":[{\"contentType\":\"application/json\",\"content\":" + content + "}]}";
    }

    /**
     * Parse errors are thrown straight out of fromJson, which is what the rejection test expects;
     * a successful read returns the converted first activity.
     */
    private future.chat.network.model.Message read(String content) throws IOException {
        Activities activities = moshi.adapter(Activities.class)
                .fromJson("{\"activities\":[" + activity(content) + "],\"watermark\":\"1\"}");
        return MessageAdapterKt.toMessage(activities.getActivities().get(0));
    }

    @Test
    public void contentIsReadAsTheClassOfItsTemplate() throws IOException {
        // The template key "T7" selects the T7 class, whose url field comes back as getImageUrl.
        future.chat.network.model.Message image = read("{\"template\":\"T7\",\"url\":\"https://img/1.png\"}");
        assertEquals(Template.T7, image.getTemplate());
        assertEquals("https://img/1.png", ((T7) image.getData()).getImageUrl());
        // The id comes from the activity itself, not from its attachment.
        assertEquals("a1", image.getId());

        // A C1 command is read as its raw string, which must equal the app's no-results constant.
        future.chat.network.model.Message none = read("{\"template\":\"C1\",\"command\":\"no-results-found\"}");
        assertEquals(ConstantsKt.C1_NO_RESULT_FOUND, ((C1) none.getData()).getCommand());
    }

    @Test
    public void aTemplateWithoutItsRequiredFieldIsRejected() {
        // A T7 with no url fails the whole parse with JsonDataException rather than yielding a
        // message with a null image.
        assertThrows(JsonDataException.class, () -> read("{\"template\":\"T7\"}"));
    }

    @Test
    public void aSentTextCarriesItsRequestType() {
        Input input = new Input("message", new From("C1001", "Asha", "CUSTOMER"), new TextRequest("rice"));
        // Compared as a whole string, so field order matters: type, then from, then input, where
        // the text request adds its own type "TEXT" ahead of the text.
        assertEquals("{\"type\":\"message\",\"from\":{\"id\":\"C1001\",\"name\":\"Asha\",\"role\":\"CUSTOMER\"},"
                + "\"input\":{\"type\":\"TEXT\",\"text\":\"rice\"}}", moshi.adapter(Input.class).toJson(input));
    }

    /** A row rebuilt under its id with other content is a change, so the list binds the new content. */
    @Test
    public void aRowRebuiltWithOtherContentIsAChange() {
        // Each pair keeps the id and changes one field; the list's diffing treats equal models
        // under one id as unchanged and would not rebind the new content.
        assertChanged(new ErrorModelGenerated("Something went wrong").id("Error"),
                new ErrorModelGenerated("No network").id("Error"));
        assertChanged(new Template9ModelBuilder("10:00 AM", "Order placed").id("m1"),
                new Template9ModelBuilder("10:00 AM", "Order delivered").id("m1"));
        // The same action is used on both sides, so only the prompt text differs between the two
        // T12 rows.
        Action yes = Action.builder().setCtaName("Yes").build();
        assertChanged(new Template12ModelBuilder("10:00 AM", "Reorder?", Arrays.asList(yes, yes), null).id("m2"),
                new Template12ModelBuilder("10:00 AM", "Reorder now?", Arrays.asList(yes, yes), null).id("m2"));
        // The item id is the product name plus position, so the two rows share it and differ only
        // in pack size.
        Item.Builder rice = Item.builder().setProductName("Basmati Rice").setBrandName("Stub");
        assertChanged(new PastOrderItemEpoxyModelBuilder(rice.setPackSize("1 kg").build()).id("Basmati Rice_0"),
                new PastOrderItemEpoxyModelBuilder(rice.setPackSize("5 kg").build()).id("Basmati Rice_0"));
        Order.Builder order = Order.builder().setOrderNumber("1001").setDate("2026-01-01 10:00").setItems(Arrays.asList(rice.build()))
                .setActionViewAll(yes).setActionButton(yes);
        // The order differs only in its item count, from "1" to "2".
        assertChanged(new PastOrderEpoxyModelBuilder(order.setItemCount("1").build(), null).id("1001"),
                new PastOrderEpoxyModelBuilder(order.setItemCount("2").build(), null).id("1001"));
        MessageSide left = MessageSide.LEFT;
        assertChanged(new Template1ModelBuilder("10:00 AM", "Hello", left, UserRole.BOT).id("m3"),
                new Template1ModelBuilder("10:00 AM", "Hello again", left, UserRole.BOT).id("m3"));
        assertChanged(new Template2ModelBuilder("10:00 AM", "Track order", left, UserRole.BOT).id("m4"),
                new Template2ModelBuilder("10:00 AM", "Cancel order", left, UserRole.BOT).id("m4"));
        assertChanged(new Template3ModelBuilder("10:00 AM", "Need help?", "Call").id("m5"),
                new Template3ModelBuilder("10:00 AM", "Need help?", "Chat").id("m5"));
        assertChanged(new Template4ModelBuilder("10:00 AM", "Pay now?", "Yes", "No").id("m6"),
                new Template4ModelBuilder("10:00 AM", "Pay now?", "Yes", "Later").id("m6"));
        assertChanged(new Template7ModelBuilder("10:00 AM", "https://img/1.png", left, UserRole.BOT).id("m7"),
                new Template7ModelBuilder("10:00 AM", "https://img/2.png", left, UserRole.BOT).id("m7"));
        // T10 differs only in how many actions it holds: one against two.
        assertChanged(new TemplateT10ModelBuilder("10:00 AM", Arrays.asList(yes), null).id("m8"),
                new TemplateT10ModelBuilder("10:00 AM", Arrays.asList(yes, yes), null).id("m8"));
        assertChanged(new Template13ModelBuilder("10:00 AM", "Added", left, UserRole.BOT).id("m9"),
                new Template13ModelBuilder("10:00 AM", "Not added", left, UserRole.BOT).id("m9"));
        // The same card instance sits in both T6 rows and both T8 rows, so only the time differs.
        EpoxyModel<?> card = new Template3ModelBuilder("10:00 AM", "Need help?", "Call").id("c1");
        assertChanged(new Template6Model("10:00 AM", card).id("m10"), new Template6Model("10:05 AM", card).id("m10"));
        assertChanged(new Template8ModelBuilder("10:00 AM", card).id("m11"), new Template8ModelBuilder("10:05 AM", card).id("m11"));
    }

    private static void assertChanged(EpoxyModel<?> before, EpoxyModel<?> after) {
        assertNotEquals(before, after);
        // The hash codes must differ too, so two different models whose hashes happen to collide
        // would fail this check.
        assertNotEquals(before.hashCode(), after.hashCode());
    }

    @Test
    public void onlyOpenFailAndCloseAreConnectionStates() {
        // Opened, failed and closed events map to their own states; a closing socket and a
        // received message both fall to Others.
        assertEquals(ConnectionStatus.Opened, MessageAdapterKt.toStatus(new WebSocket.Event.OnConnectionOpened<>(new Object())));
        assertEquals(ConnectionStatus.Failed, MessageAdapterKt.toStatus(new WebSocket.Event.OnConnectionFailed(new IOException())));
        assertEquals(ConnectionStatus.Closed, MessageAdapterKt.toStatus(new WebSocket.Event.OnConnectionClosed(ShutdownReason.GRACEFUL)));
        assertEquals(ConnectionStatus.Others, MessageAdapterKt.toStatus(new WebSocket.Event.OnConnectionClosing(ShutdownReason.GRACEFUL)));
        assertEquals(ConnectionStatus.Others, MessageAdapterKt.toStatus(new WebSocket.Event.OnMessageReceived(new Message.Text("{}"))));
    }
}
