/*
 * Value object for one intro page: an image resource, its Size, a title, a description and whether
 * to show the swipe hint. getType always returns 0, which the adapter maps to the intro layout.
 * Equality, hashing and toString cover all five fields.
 */
package app.home.items;

import android.util.Size;

import java.util.Objects;

public final class StartPageItem implements StartPageItemBase {
    public final String description;
    public final int imageRes;
    public final Size imageSize;
    public final boolean showSwipeIcon;
    public final String title;

    /**
     * Arguments map in order to imageRes, imageSize, title, description and showSwipeIcon.
     */
    public StartPageItem(int i, Size size, String str, String str2, boolean z) {
        this.imageRes = i;
        this.imageSize = size;
        this.title = str;
        this.description = str2;
        this.showSwipeIcon = z;
    }

    @Override // app.home.items.StartPageItemBase
    public int getType() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartPageItem)) {
            return false;
        }
        StartPageItem startPageItem = (StartPageItem) obj;
        // Objects.equals treats a null size, title or description as equal to another null.
        return this.imageRes == startPageItem.imageRes && Objects.equals(this.imageSize, startPageItem.imageSize) && Objects.equals(this.title, startPageItem.title) && Objects.equals(this.description, startPageItem.description) && this.showSwipeIcon == startPageItem.showSwipeIcon;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds in imageRes, imageSize, title, description and showSwipeIcon in that order,
        // multiplying the running value by 31 before each next field is added.
        return Boolean.hashCode(this.showSwipeIcon) + (this.description.hashCode() + (this.title.hashCode() + (this.imageSize.hashCode() + (Integer.hashCode(this.imageRes) * 31)) * 31) * 31) * 31;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("Intro(imageRes=");
        sb.append(this.imageRes);
        sb.append(", imageSize=");
        sb.append(this.imageSize);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", showSwipeIcon=");
        return sb.append(this.showSwipeIcon).append(')').toString();
    }
}
