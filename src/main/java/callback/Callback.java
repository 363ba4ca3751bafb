package callback;

/**
 * Completion callback handed to ad, consent and splash calls; the caller's next step (navigation)
 * runs in onComplete.
 */
public interface Callback {
    void onComplete();
}
