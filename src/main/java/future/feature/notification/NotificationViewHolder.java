package future.feature.notification;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.moengage.addon.inbox.b_2.c_2;
import com.moengage.addon.inbox.d_2;

import in.pkd.easyday.futuregroup.R;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationViewHolder extends c_2 {

    public String url = "";
    private final ConstraintLayout container;
    private final AppCompatTextView titleView;
    private final AppCompatTextView messageView;
    private final View layout;

    public NotificationViewHolder(ConstraintLayout container,
            AppCompatTextView titleView,
            AppCompatTextView messageView,
            View layout) {
        this.container = container;
        this.titleView = titleView;
        this.messageView = messageView;
        this.layout = layout;
    }

    public void bind(String payload, Cursor cursor) {
        // The background changes only when d_2.a(cursor) is true. Otherwise the row keeps whatever
        // background it had.
        if (d_2.a(cursor)) {
            showUnselected();
        }
        titleView.setText(d_2.a(payload));
        messageView.setText(d_2.b(payload)); // message
        String url = d_2.c(payload);
        // Falls back to "gcm_webUrl" in the payload JSON only when d_2.c gives an empty value. If
        // parsing fails, the error is logged and the d_2.c value is kept.
        if (TextUtils.isEmpty(url)) {
            try {
                url = new JSONObject(payload).getString("gcm_webUrl");
            } catch (JSONException exception) {
                timber.log.Timber.d(exception,"Notification");
            }
        }
        // Assigned on every bind, so a reused row does not keep the previous item's link.
        this.url = url;
    }

    public void showUnselected() {
        layout.setBackground(container.getContext().getResources().getDrawable(R.drawable.notification_unselected));
    }
}
