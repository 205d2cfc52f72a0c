/*
 * Checks how get on a CoroutineInterceptor resolves keys. The base Key returns the element itself,
 * and an unrelated key returns null. An AbstractCoroutineContextKey built on the base key returns
 * the element only when its as? cast accepts it. Special subclasses Plain only so that
 * SpecialKey's cast can tell the two apart.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

@OptIn(ExperimentalStdlibApi::class)
class CoroutineInterceptorTest {

    open class Plain : CoroutineInterceptor {
        override val key: CoroutineContext.Key<*> get() = CoroutineInterceptor.Key
        override fun <T> interceptContinuation(continuation: Continuation<T>) = continuation
        override fun releaseInterceptedContinuation(continuation: Continuation<*>) {}
    }

    class Special : Plain()

    object SpecialKey : AbstractCoroutineContextKey<CoroutineInterceptor, Special>(CoroutineInterceptor.Key, { it as? Special })

    object OtherKey : CoroutineContext.Key<Plain>

    @Test
    fun keyLookup() {
        val plain = Plain()
        val special = Special()
        assertSame(plain, plain[CoroutineInterceptor.Key])
        assertNull(plain[OtherKey])
        assertNull(plain[SpecialKey])
        assertSame(special, special[SpecialKey])
    }
}
