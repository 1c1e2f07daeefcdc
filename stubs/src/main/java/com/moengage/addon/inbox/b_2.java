// Stand-in for MoEngage's inbox manager (the inbox add-on is not served here), under the shortened
// names the app uses (the real ones can't be checked): a() the instance, a(adapter)/b() the app's
// row adapter a_2, c_2 the row holder whose c is the bound message. Messages live in memory.
package com.moengage.addon.inbox;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    private static b_2 instance;

    public final List<Message> messages = new ArrayList<>();
    private a_2 adapter;

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public void a(a_2 adapter) {
        this.adapter = adapter;
    }

    public a_2 b() {
        return adapter;
    }

    /** One inbox row: its id, whether it was opened, and its push payload. */
    public static class Message {
        public long _id;
        public boolean isClicked;
        public String details;
    }

    /** A row of the inbox list. */
    public static class c_2 {
        public Message c;
    }

    /** The app's row adapter: new row view, holder lookup, binding and click. */
    public abstract static class a_2 {

        public abstract View a(Context context, Cursor cursor, ViewGroup parent, LayoutInflater inflater);

        public abstract boolean a(View view, Context context);

        public abstract void a(c_2 holder, Context context, Cursor cursor);

        public abstract c_2 b(View view);

        /** Deletes one message. */
        public void a(Context context, long id) {
            synchronized (b_2.a()) {
                b_2.a().messages.removeIf(m -> m._id == id);
            }
        }

        /** How the inbox list binds a row: the cursor's columns are _id, gtime, msg, msg_clicked. */
        public void bindView(View view, Context context, Cursor cursor) {
            c_2 holder = b(view);
            Message m = new Message();
            m._id = cursor.getLong(0);
            m.details = cursor.getString(2);
            m.isClicked = cursor.getInt(3) == 1;
            holder.c = m;
            a(holder, context, cursor);
        }
    }
}
