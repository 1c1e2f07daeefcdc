// Stand-in for MoEngage's inbox screen (the inbox add-on is not served here): a list of the
// in-memory inbox messages bound through the app's row adapter, which also takes the row clicks. The list takes the id the app
// looks it up by (MOEInboxList), found by name since the app's R is not known here. Opening it
// syncs push-amp, as the SDK does (com.moengage.core.PushAmpStarter).
package com.moengage.addon.inbox;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

public class InboxFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.moengage.core.PushAmpStarter.sync(requireContext(), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        ListView list = new ListView(context);
        list.setId(context.getResources().getIdentifier("MOEInboxList", "id", context.getPackageName()));
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "gtime", "msg", "msg_clicked"});
        synchronized (b_2.a()) {
            for (b_2.Message m : b_2.a().messages) {
                cursor.addRow(new Object[] {m._id, 0L, m.details, m.isClicked ? 1 : 0});
            }
        }
        b_2.a_2 rows = b_2.a().b();
        list.setAdapter(new CursorAdapter(context, cursor, 0) {
            @Override
            public View newView(Context c, Cursor cur, ViewGroup parent) {
                return rows.a(c, cur, parent, LayoutInflater.from(c));
            }

            @Override
            public void bindView(View view, Context c, Cursor cur) {
                rows.bindView(view, c, cur);
            }
        });
        list.setOnItemClickListener((parent, row, position, id) -> rows.a(row, context));
        return list;
    }
}
