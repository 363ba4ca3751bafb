package support;

/** Failures of ConnectivityReceiver kinds that cannot receive broadcasts. */
public final class ReceiverErrors {
    private ReceiverErrors() {
    }

    public static void unsupported(Object target) {
        throw new UnsupportedOperationException("This receiver kind does not handle broadcasts: " + target);
    }
}
