/*
 * A single mutable slot, so several callbacks sharing one holder all see what any of them sets or
 * clears.
 */
package ref;

/**
 * Mutable holder shared between ad callbacks: a dialog, an activity, a load callback or a waiting
 * continuation. Whoever uses the value first clears it, so it is used at most once.
 */
public final class AdCallbackHolder {
    public Object value;

    public AdCallbackHolder(Object value) {
        this.value = value;
    }
}
