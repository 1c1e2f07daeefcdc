/*
 * Supplies rows to the base adapter. It inflates each row from notification_item, caches a
 * NotificationViewHolder in the row's tag, and on a click marks that row selected and reports its
 * url to the UrlListener. The selected row is tracked in selectedView, so only one row is selected
 * at a time.
 */
package future.feature.notification;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.moengage.addon.inbox.b_2;
import com.moengage.addon.inbox.b_2.c_2;

import in.pkd.easyday.futuregroup.R;

public class NotificationInboxAdapter extends b_2.a_2 {

    private final UrlListener listener;
    private View selectedView;

    public NotificationInboxAdapter(UrlListener listener) {
        this.listener = listener;
    }

    @Override
    public View a(Context context, Cursor cursor, ViewGroup parent, LayoutInflater inflater) {
        return inflater.inflate(R.layout.notification_item, parent, false);
    }

    public void bindItem(NotificationViewHolder holder, Context context, Cursor cursor) {
        // Column index 2 is passed as the payload, so the cursor's column order must keep it
        // there.
        holder.bind(cursor.getString(2) /* payload */, cursor);
    }

    public NotificationViewHolder getViewHolder(View view) {
        NotificationViewHolder holder = (NotificationViewHolder) view.getTag();
        // A freshly inflated row has no tag, so its holder is built once and reused on later binds
        // of that view.
        if (holder == null) {
            holder = new NotificationViewHolder(view.findViewById(R.id.notificationParent),
                    view.findViewById(R.id.title),
                    view.findViewById(R.id.message),
                    view.findViewById(R.id.notificationLayout));
            view.setTag(holder);
        }
        return holder;
    }


    @Override
    public boolean a(View view, Context context) {
        // Clearing the previous row first keeps at most one row selected.
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        selectedView = view;
        if (selectedView != null) {
            selectedView.setSelected(true);
            NotificationViewHolder holder = (NotificationViewHolder) view.getTag();
            listener.onUrlSelected(holder.url);
            // Only the first click sets the flag and redraws with showUnselected; later clicks
            // just report the url again.
            if (!holder.c.isClicked) {
                holder.c.isClicked = true;
                holder.showUnselected();
            }
        }
        return true;
    }

    public interface UrlListener {

        void onUrlSelected(String url);
    }

    @Override
    public void a(c_2 holder, Context context, Cursor cursor) {
        bindItem((NotificationViewHolder) holder, context, cursor);
    }

    @Override
    public c_2 b(View view) {
        return getViewHolder(view);
    }
}
