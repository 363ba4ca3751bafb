package compat;

/** A mutable slot a lambda shares with its owner (DispatchRunnable kind 25 reads the overlay from it). */
public final class ValueHolder {
    public Object value;
}
