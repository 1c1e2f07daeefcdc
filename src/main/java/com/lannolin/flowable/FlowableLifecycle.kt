package com.lannolin.flowable

import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.LifecycleState
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class FlowableLifecycle(private val flowable: Flowable<LifecycleState>) : Lifecycle, Publisher<LifecycleState> by flowable {
    override fun combineWith(others: List<Lifecycle>): Lifecycle {
        // Emits only after every lifecycle, this one included last, has emitted; each emission
        // folds all latest states into one.
        return FlowableLifecycle(Flowable.combineLatest(others + this, Function<Array<Any>, LifecycleState> { states ->
            states.map { it as LifecycleState }.toLifecycleState()
        }))
    }
}
