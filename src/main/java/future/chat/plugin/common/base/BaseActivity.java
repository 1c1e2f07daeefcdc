/*
 * Base activity for the chat screens that builds one ChatProvider on first use from the shared
 * ChatSession dependencies. It reports start and stop to the NewRelic ApplicationStateMonitor so
 * the agent can track whether the app is in the foreground.
 */
package future.chat.plugin.common.base;

import android.annotation.SuppressLint;

import androidx.appcompat.app.AppCompatActivity;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import future.chat.plugin.common.di.ChatProvider;
import future.chat.plugin.common.entry.ChatSession;

@SuppressLint("Registered")
@Instrumented
public class BaseActivity extends AppCompatActivity implements TraceFieldInterface {
    public Trace _nr_trace;
    private ChatProvider chatProvider;

    // Receives the trace set by the NewRelic instrumentation
    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }

    /**
     * Built lazily, so ChatSession must already hold its dependencies by the first call; later
     * calls return the same provider for this activity instance.
     */
    protected ChatProvider getChatProvider() {
        if (chatProvider == null) {
            chatProvider = new ChatProvider(ChatSession.getInstance().getDependencies(), this);
        }
        return chatProvider;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with activityStopped in onStop, so the monitor sees each start balanced by a
        // stop.
        ApplicationStateMonitor.getInstance().activityStarted();

    }

    @Override
    protected void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
