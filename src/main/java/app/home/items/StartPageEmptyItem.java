/*
 * Marks a start-page slot that has no content of its own. Its type is always 2, so the adapter
 * gives it the full-screen ad layout.
 */
package app.home.items;

public final class StartPageEmptyItem implements StartPageItemBase {
    public final int type;

    public StartPageEmptyItem() {
        this.type = 2;
    }

    @Override // app.home.items.StartPageItemBase
    public int getType() {
        return this.type;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on type, which is 2 for every instance, so any two instances are
        // equal.
        return (obj instanceof StartPageEmptyItem) && this.type == ((StartPageEmptyItem) obj).type;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints as AdsFull(type=2).
        return com.google.android.gms.internal.ads.StringUtils.appendAndClose(new StringBuilder("AdsFull(type="), this.type, ')');
    }
}
