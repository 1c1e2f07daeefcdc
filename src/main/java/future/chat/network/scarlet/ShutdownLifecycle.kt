/*
 * Scarlet lifecycle backed by one BehaviorProcessor that starts as Started; shutdown() pushes a
 * graceful Stopped and then Destroyed, and FlowableLifecycle passes each state on.
 */
package future.chat.network.scarlet

import com.lannolin.flowable.FlowableLifecycle
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.ShutdownReason
import io.reactivex.processors.BehaviorProcessor

/** Started until shutdown(), then stopped for good, which closes the socket gracefully. */
class ShutdownLifecycle private constructor(
    private val states: BehaviorProcessor<Lifecycle.State>
) : Lifecycle by FlowableLifecycle(states) {

    constructor() : this(BehaviorProcessor.createDefault<Lifecycle.State>(Lifecycle.State.Started))

    fun shutdown() {
        states.onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason.GRACEFUL))
        // A BehaviorProcessor replays only its latest value, so a subscriber arriving after
        // shutdown() sees Destroyed alone.
        states.onNext(Lifecycle.State.Destroyed)
    }
}
