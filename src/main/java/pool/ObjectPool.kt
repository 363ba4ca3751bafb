/*
 * Pools objects in a fixed-size array used as a stack, where index counts filled slots, so acquire
 * returns the most recently released object. The size must be positive, and when the array is
 * full, release returns false.
 */
package pool

import sync.pool.Pool

open class ObjectPool(maxPoolSize: Int, val syncMode: Int) :
        Pool {

    val slots: Array<Any?>
    var index: Int = 0

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        slots = arrayOfNulls(maxPoolSize)
    }

    /**
     * Clears the vacated slot so the pool no longer holds a reference to the object it hands out.
     * Returns null when the pool is empty.
     */
    override fun acquire(): Any? {
        return if (index > 0) {
            slots[--index].also {
                slots[index] = null
            }
        } else null
    }

    override fun release(element: Any): Boolean {
        return if (syncMode == 0) {
            if (index < slots.size) {
                slots[index++] = element
                true
            } else {
                false
            }
        } else {
            // Any other mode also rejects an element that is already pooled
            var found = false
            // Compares by identity over the filled slots only, so equal but distinct objects are
            // still accepted.
            for (i in 0 until index) {
                if (slots[i] === element) {
                    found = true
                    break
                }
            }

            if (found) {
                throw IllegalStateException("Already in the pool!")
            }
            if (index < slots.size) {
                slots[index++] = element
                true
            } else {
                false
            }
        }
    }
}
