/*
 * Wraps a Flowable of Lifecycle.State as a Scarlet Lifecycle by delegating subscription to it;
 * combineWith merges lifecycles through combineLatest, which emits only after every source has
 * emitted.
 */
package com.lannolin.flowable

import com.tinder.scarlet.Lifecycle
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class FlowableLifecycle(private val flowable: Flowable<Lifecycle.State>) : Lifecycle, Publisher<Lifecycle.State> by flowable {
    override fun combineWith(vararg others: Lifecycle): Lifecycle {
        return FlowableLifecycle(Flowable.combineLatest(others.toList() + this, Function<Array<Any>, Lifecycle.State> { states ->
            states.map { it as Lifecycle.State }.toLifecycleState()
        }))
    }
}
