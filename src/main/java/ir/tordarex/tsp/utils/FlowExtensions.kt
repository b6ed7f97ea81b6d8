package ir.tordarex.tsp.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Collects while the owner is at least STARTED, restarting on every return to STARTED. */
fun <T> Flow<T>.collectAtStarted(owner: LifecycleOwner, block: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { collect { block(it) } }
    }
}

/** Takes the first value, then runs block once the owner is at least STARTED. */
fun <T> Flow<T>.doOnceAtStarted(owner: LifecycleOwner, block: (T) -> Unit) {
    owner.lifecycleScope.launch {
        val value = first()
        owner.withStateAtLeast(Lifecycle.State.STARTED) { block(value) }
    }
}

fun Fragment.requireGrandParentFragment(): Fragment = requireParentFragment().requireParentFragment()
