package com.lannolin.flowable

import com.tinder.scarlet.Lifecycle

/** Folds several lifecycles' latest states into one: destroyed if any is, else stopped if any is, else started. */
fun List<Lifecycle.State>.toLifecycleState(): Lifecycle.State =
    firstOrNull { it == Lifecycle.State.Destroyed }
        ?: firstOrNull { it is Lifecycle.State.Stopped }
        ?: Lifecycle.State.Started
