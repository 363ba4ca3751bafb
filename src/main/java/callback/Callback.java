/*
 * call and invoke forward to onComplete, so an implementer writes onComplete only and any of the
 * three names runs it.
 */
package callback;

/**
 * Completion callback handed to ad, consent and splash calls; the caller's next step (navigation)
 * runs in onComplete.
 */
public interface Callback {
    void onComplete();

    /**
     * The names some callers complete it by.
     */
    default void call() {
        onComplete();
    }

    default void invoke() {
        onComplete();
    }
}
