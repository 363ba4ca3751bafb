package billing;

/**
 * Purchase state holder that AdManager exposes to the house-ad "buy pro" click. The app starts no
 * purchase flow and holds no purchase, so it carries no state.
 */
public final class PurchaseTracker {
}
