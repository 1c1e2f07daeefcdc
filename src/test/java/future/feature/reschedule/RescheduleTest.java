package future.feature.reschedule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import future.AppSession;
import future.feature.main.MainActivity;
import future.feature.payments.AppForeground;
import future.feature.reschedule.network.model.ScheduledOrder;

import in.pkd.easyday.futuregroup.R;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job 24 (first half): the home strip's scheduled orders open with the server's shipments. */
@RunWith(RobolectricTestRunner.class)
public class RescheduleTest {

  @Test
  public void scheduledOrdersShowTheServersShipments() {
    try (AppSession session = AppSession.start()) {
      AppForeground.background();
      String customerId = session.login(AppSession.MEMBER_MOBILE);
      MainActivity activity = session.launch(MainActivity.class, new Intent());
      // The home strip's orders, as the home loads them, opened as its click does.
      ScheduledOrdersRepository repository = activity.getCompositionRoot().createRescheduleRepository();
      AtomicReference<List<ScheduledOrder>> orders = new AtomicReference<>();
      repository.registerListener(new ScheduledOrdersRepository.ScheduledOrdersListener() {
        @Override
        public void onOrdersLoaded(List<ScheduledOrder> loaded) {
          orders.set(loaded);
        }

        @Override
        public void onOrdersError(String message) {
        }
      });
      repository.fetchOrders(customerId);
      activity.getCompositionRoot().createFlowRouter().openReschedule(AppSession.await(orders::get), 0);

      TextView type = await(activity, R.id.title);
      assertEquals("Doorstep Delivery", type.getText().toString());
      assertEquals("confirmed", ((TextView) activity.findViewById(R.id.status)).getText().toString());
      assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_reschedule).getVisibility());
    }
  }

  private static <T extends View> T await(MainActivity activity, int id) {
    return AppSession.await(() -> {
      ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
      View root = activity.getWindow().getDecorView();
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 8000);
      return activity.findViewById(id);
    });
  }
}
