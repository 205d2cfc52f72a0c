@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A [CoroutineContext] element that intercepts continuations.
 */
public interface CoroutineInterceptor : CoroutineContext.Element {

    /**
     * Returns a continuation that wraps the original [continuation], thus intercepting
     * all resumptions.
     *
     * @param continuation the continuation to be intercepted.
     */
    public fun <T> interceptContinuation(
        continuation: Continuation<T>
    ): Continuation<T>

    /**
     * Releases a continuation that was intercepted by this interceptor.
     */
    public fun releaseInterceptedContinuation(
        continuation: Continuation<*>
    )

    public companion object Key : CoroutineContext.Key<CoroutineInterceptor>

    /**
     * isSubKey and tryCast are internal to the standard library; the file-level suppressions let
     * them be called here. A polymorphic key returns this only if its base covers this key and the
     * cast succeeds.
     */
    @OptIn(ExperimentalStdlibApi::class)
    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // Polymorphic keys match when this element's key is one of their sub keys
        if (key is AbstractCoroutineContextKey<*, *>) {
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        // Otherwise only the exact Key object matches, compared by identity.
        return if (Key === key) this as E else null
    }

    @OptIn(ExperimentalStdlibApi::class)
    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractCoroutineContextKey<*, *>) {
            // A matching polymorphic key removes this element, leaving EmptyCoroutineContext; any
            // other key leaves the context unchanged.
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        return if (Key === key) EmptyCoroutineContext else this
    }
}
