/*
 * Subclasses receive the result as Object and must cast it themselves.
 */
package callbacks;

/**
 * Receives the result of a load, for example the drawable of one wallpaper tile.
 */
public abstract class ResultCallback {
    public abstract void onResult(Object result);
}
