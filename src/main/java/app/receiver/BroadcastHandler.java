package app.receiver;

/** What ConnectivityReceiver kind 0 notifies on each broadcast it receives. */
public interface BroadcastHandler {
    void onBroadcast();
}
