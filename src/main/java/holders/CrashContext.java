/*
 * Immutable once it is built: all three fields are final and are set only by the constructor. root
 * and container are typed Object, so users cast them to the view types they expect.
 */
package holders;

/**
 * View binding of a layout whose root is also the container that is filled (the start pages'
 * full-screen native item).
 */
public final class CrashContext {
    public final int kind;
    public final Object root;
    public final Object container;

    public CrashContext(int kind, Object root, Object container) {
        this.kind = kind;
        this.root = root;
        this.container = container;
    }
}
