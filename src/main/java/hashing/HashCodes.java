/*
 * Holds one static step for chaining the hashes of fields.
 */
package hashing;

/**
 * The step of a data-class hash code: adds the field's hash to the running value, then multiplies.
 */
public final class HashCodes {

    private HashCodes() {
    }

    public static int combine(String field, int hash, int multiplier) {
        // With hash 1, a field hash of 2 and multiplier 31, the result is 93. Int overflow wraps,
        // and a null field throws.
        return (hash + field.hashCode()) * multiplier;
    }
}
