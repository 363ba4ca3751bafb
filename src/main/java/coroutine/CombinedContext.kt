/*
 * Stores a coroutine context as a left-leaning chain, where each node holds one element plus the
 * context to its left. Lookup, removal, size and equality walk this chain in loops rather than by
 * recursion. fold visits elements from the innermost left outward, which also sets the order used
 * by toString and writeReplace.
 */
package coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var `cur` = this
        while (true) {
            // The outer element wins, so a key is matched by the newest element first.
            `cur`.element[key]?.let { return it }
            val next = `cur`.left
            if (next is CombinedContext) {
                `cur` = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // Removing this node's element returns the left context unchanged.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // The key was not found to the left, so this node is reused rather than copied.
            newLeft === left -> this
            // If only this element is left, it is returned alone, not wrapped.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    fun size(): Int {
        var `cur` = this
        // Counts this element plus the innermost left as two. For example, CombinedContext(a,
        // CombinedContext(b, c)) gives 3.
        var size = 2
        while (true) {
            `cur` = (`cur`.left as? CombinedContext) ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var `cur` = context
        while (true) {
            if (!contains(`cur`.element)) return false
            val next = `cur`.left
            if (next is CombinedContext) {
                `cur` = next
            } else {
                // The innermost left is taken to be a single element.
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"


    private fun writeReplace(): Any {
        val n = size()
        val elements = arrayOfNulls<CoroutineContext>(n)
        var index = 0
        fold(Unit) { _, element ->
            elements[index++] = element
        }
        // Guards that fold visited exactly size() elements.
        check(index == n)
        return Serialized(elements as Array<CoroutineContext>)
    }
}
