package animation;

/**
 * The view binding of the overlay part that OverlayItemBinding holds. No code reads its views, so
 * it has no members.
 */
public final class OverlayBinding {
}
