package future.chat.network.scarlet

import android.content.Context
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lannolin.flowable.FlowableLifecycle
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.ShutdownReason
import future.chat.network.utils.UtilsKt
import io.reactivex.processors.BehaviorProcessor

/** Scarlet lifecycles that follow an Android LifecycleOwner. */
object AndroidLifecycle {

    /** Started while the owner is started (in the foreground), stopped when it stops, destroyed with it. */
    @JvmStatic
    fun ofLifecycleOwnerForeground(context: Context, lifecycleOwner: LifecycleOwner): Lifecycle {
        val states = BehaviorProcessor.create<Lifecycle.State>()
        // Observers are added on the main thread; DirectLine builds its socket on an io thread.
        UtilsKt.runOnMainThread(Runnable { lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Event.ON_START -> states.onNext(Lifecycle.State.Started)
                Event.ON_STOP -> states.onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason.GRACEFUL))
                Event.ON_DESTROY -> states.onNext(Lifecycle.State.Destroyed)
                else -> Unit
            }
        }) })
        return FlowableLifecycle(states)
    }
}
