package shared;

/**
 * The base that ObjectHolder fixes to Object. No code calls a member of it, so it has none.
 */
public class Holder<T> {
}
