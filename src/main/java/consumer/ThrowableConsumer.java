package consumer;

/**
 * Receives the error of a failed background lookup (FcmTokenListener logs it).
 */
public interface ThrowableConsumer {
    void accept(Object error);
}
