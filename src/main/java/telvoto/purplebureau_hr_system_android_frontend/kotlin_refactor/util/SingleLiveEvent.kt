package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-off results (a save, a delete, a loaded list): each value set is handled once,
 * so an observer registered later, or again after a configuration change, does not replay an old
 * result. The screens register their observer anew for every request; the newest observer of a
 * lifecycle owner replaces the one it registered before, so a result is handled once, by the
 * handler of the request that produced it.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    private val observersByOwner = WeakHashMap<LifecycleOwner, Observer<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        observersByOwner.remove(owner)?.let { removeObserver(it) }
        val singleObserver = Observer<T> { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
        observersByOwner[owner] = singleObserver
        super.observe(owner, singleObserver)
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
