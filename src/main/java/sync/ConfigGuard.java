/*
 * An immutable marker object carrying one int set at construction.
 */
package sync;

/**
 * Guard object AdManager checks (non-null) before handing out a slot; kind tells guards apart.
 */
public final class ConfigGuard {
    public final int kind;

    public ConfigGuard(int kind) {
        this.kind = kind;
    }
}
