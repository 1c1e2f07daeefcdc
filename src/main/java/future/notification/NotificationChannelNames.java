/*
 * Maps the three channel ids a push payload can carry to display names read from string resources
 * through the given Context, so the names follow the app's current resources.
 */
package future.notification;

import android.content.Context;

import in.pkd.easyday.futuregroup.R;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class NotificationChannelNames {

   public static final HashMap<String, String> buildChannelNameMap(Context context) {
      return MapsKt.hashMapOf(new Pair[]{TuplesKt.to("transaction", context.getString(R.string.ch_transaction)), TuplesKt.to("recommendation", context.getString(R.string.ch_recommendation)), TuplesKt.to("promotion", context.getString(R.string.ch_promotion))});
   }
}
