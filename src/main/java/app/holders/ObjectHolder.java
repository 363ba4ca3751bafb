/*
 * Holder typed to Object, adding no members of its own.
 */
package app.holders;

import shared.Holder;

public final class ObjectHolder extends Holder<Object> {
}
