package unnamed

/**
 * A fixed-capacity last-in, first-out pool; acquire returns the most recently released instance.
 */
open class ObjectPool(maxSize: Int) :
    ObjectPoolApi {

    /**
     * Storage for pooled instances; its length is the max pool size.
     */
    private val items: Array<Any?>

    /**
     * The current size of the pool (actually the index of the next available slot).
     */
    private var size = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls<Any?>(maxSize)
    }

    override fun release(instance: Any): Boolean {
        // The identity scan costs O(size). Releasing the same instance twice throws
        // IllegalStateException.
        check(!contains(instance)) { "Already in the pool!" }

        // When the pool is full, the call returns false and the instance is not kept.
        if (size < items.size) {
            items[size++] = instance
            return true
        }

        return false
    }

    private fun contains(instance: Any): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }

        return false
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val lastIndex = --size
            val result = items[lastIndex]
            // Clearing the slot means the pool holds no reference to an instance it has handed
            // out.
            items[lastIndex] = null

            return result
        }

        return null
    }
}
