/*
 * Base dialog fragment for the chat plugin that holds a NewRelic trace field and builds one
 * ChatProvider per fragment on first use, tied to the host activity. The lifecycle overrides only
 * call through to the superclass.
 */
package future.chat.plugin.common.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import future.chat.plugin.common.di.ChatProvider;
import future.chat.plugin.common.entry.ChatSession;

@Instrumented
public class BaseDialogFragment extends DialogFragment implements TraceFieldInterface {
    public Trace _nr_trace;
    private ChatProvider chatProvider;

    // Receives the trace set by the NewRelic instrumentation
    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }


    /**
     * Must run while attached, since requireActivity throws otherwise, and the host must be an
     * AppCompatActivity for the cast to succeed; the first provider built is reused afterwards.
     */
    protected ChatProvider getChatProvider() {
        if (chatProvider == null) {
            chatProvider = new ChatProvider(ChatSession.getInstance().getDependencies(), (AppCompatActivity) requireActivity());
        }
        return chatProvider;
    }

    @Override
    public void onStart() {
        super.onStart();

    }
    @Override
    public void onStop() {
        super.onStop();
    }
}
