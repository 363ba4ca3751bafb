/*
 * Immutable value holding one theme record with seventeen fields, passed between components as a
 * Parcelable. writeToParcel and CREATOR must handle the same fields in the same order, with
 * booleans sent as 1 or 0 ints and the nullable lastActiveTime preceded by a presence flag. equals
 * compares all seventeen fields, and hashCode folds all of them into a running value with factor
 * 31, so equal objects hash alike. toString lists every field, labelling themeId as id.
 */
package com.calrinia.galnovio.database.entities;

import util.HashHelper;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeEntity implements Parcelable {
    /**
     * Any field added to writeToParcel must be read here at the same position, or every later read
     * shifts and returns wrong values.
     */
    public static final Creator<ThemeEntity> CREATOR = new Creator<ThemeEntity>() {
        @Override
        public ThemeEntity createFromParcel(Parcel in) {
            // Reads back in the order of writeToParcel.
            int id = in.readInt();
            String themeName = in.readString();
            String categoryId = in.readString();
            String themeUrl = in.readString();
            String color = in.readString();
            String colorIcon = in.readString();
            float price = in.readFloat();
            int weight = in.readInt();
            // Any nonzero int reads as true; writeToParcel only ever writes 1 or 0.
            boolean isNew = in.readInt() != 0;
            boolean isReward = in.readInt() != 0;
            int version = in.readInt();
            boolean isDownload = in.readInt() != 0;
            long updatedAt = in.readLong();
            String themePath = in.readString();
            boolean isActive = in.readInt() != 0;
            // A 0 flag means null and no long follows; a flag of 1 is followed by the value, so 1
            // then 5000 rebuilds lastActiveTime as 5000.
            Long lastActiveTime = in.readInt() == 0 ? null : in.readLong();
            // wallpaperUrl is read inline as the last argument, mirroring the final writeString in
            // writeToParcel.
            return new ThemeEntity(id, themeName, categoryId, themeUrl, color, colorIcon, price, weight, isNew, isReward, version, isDownload, updatedAt, themePath, isActive, lastActiveTime, in.readString());
        }

        @Override
        public ThemeEntity[] newArray(int size) {
            return new ThemeEntity[size];
        }
    };

    public final int themeId;

    public final String themeName;

    public final String categoryId;

    public final String themeUrl;

    public final String color;

    public final String colorIcon;
    public final float price;
    public final int weight;
    public final boolean isNew;
    public final boolean isReward;
    public final int version;
    public final boolean isDownload;
    /**
     * A primitive long, so unlike lastActiveTime it always has a value and is written without a
     * flag.
     */
    public final long updatedAt;

    public final String themePath;

    public final boolean isActive;

    /**
     * Boxed so it can be null, unlike the primitive fields.
     */
    public final Long lastActiveTime;

    /**
     * May be null, like every String here: the select passes SQL NULL on as null.
     */
    public final String wallpaperUrl;

    /**
     * Arguments run in the same order as the parcel layout; nothing is checked, so any String or
     * lastActiveTime may be null.
     */
    public ThemeEntity(int id, String themeName, String categoryId, String themeUrl, String color, String colorIcon, float price, int weight, boolean isNew, boolean isReward, int version, boolean isDownload, long updatedAt, String themePath, boolean isActive, Long lastActiveTime, String wallpaperUrl) {
        this.themeId = id;
        this.themeName = themeName;
        this.categoryId = categoryId;
        this.themeUrl = themeUrl;
        this.color = color;
        this.colorIcon = colorIcon;
        this.price = price;
        this.weight = weight;
        this.isNew = isNew;
        this.isReward = isReward;
        this.version = version;
        this.isDownload = isDownload;
        this.updatedAt = updatedAt;
        this.themePath = themePath;
        this.isActive = isActive;
        this.lastActiveTime = lastActiveTime;
        this.wallpaperUrl = wallpaperUrl;
    }

    @Override
    public final int hashCode() {
        // Seeds the running value; for example, themeId 7 gives 7 * 31 = 217 before themeName is
        // folded in.
        int result = Integer.hashCode(this.themeId) * 31;
        result = HashHelper.hashString(this.themeName, result, 31);
        result = HashHelper.hashString(this.categoryId, result, 31);
        result = HashHelper.hashString(this.themeUrl, result, 31);
        result = HashHelper.hashString(this.color, result, 31);
        result = HashHelper.hashString(this.colorIcon, result, 31);
        // Float.hashCode uses the float's bit pattern, matching Float.compare in equals: NaN
        // equals NaN, while 0.0 and -0.0 differ.
        result = (Float.hashCode(this.price) + result) * 31;
        result = HashHelper.hashInt(this.weight, result, 31);
        result = (Boolean.hashCode(this.isNew) + result) * 31;
        result = (Boolean.hashCode(this.isReward) + result) * 31;
        result = HashHelper.hashInt(this.version, result, 31);
        result = (Boolean.hashCode(this.isDownload) + result) * 31;
        result = (Long.hashCode(this.updatedAt) + result) * 31;
        result = HashHelper.hashString(this.themePath, result, 31);
        result = (Boolean.hashCode(this.isActive) + result) * 31;
        Long lastActiveTime = this.lastActiveTime;
        // A null lastActiveTime contributes 0 to the sum before the final multiply.
        result = (result + (lastActiveTime == null ? 0 : lastActiveTime.hashCode())) * 31;
        String wallpaperUrl = this.wallpaperUrl;
        // The last field is added without a trailing multiply by 31.
        return result + (wallpaperUrl != null ? wallpaperUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The final label, the wallpaperUrl value and the closing parenthesis are handed to
        // HashHelper.appendClosing to finish the string.
        return HashHelper.appendClosing(new StringBuilder("ThemeEntity(id=").append(this.themeId)
                .append(", themeName=").append(this.themeName)
                .append(", categoryId=").append(this.categoryId)
                .append(", themeUrl=").append(this.themeUrl)
                .append(", color=").append(this.color)
                .append(", colorIcon=").append(this.colorIcon)
                .append(", price=").append(this.price)
                .append(", weight=").append(this.weight)
                .append(", isNew=").append(this.isNew)
                .append(", isReward=").append(this.isReward)
                .append(", version=").append(this.version)
                .append(", isDownload=").append(this.isDownload)
                .append(", updatedAt=").append(this.updatedAt)
                .append(", themePath=").append(this.themePath)
                .append(", isActive=").append(this.isActive)
                .append(", lastActiveTime=").append(this.lastActiveTime)
                .append(", wallpaperUrl="), this.wallpaperUrl, ')');
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }


    @Override
    public final boolean equals(Object other) {
        // Identity shortcut that skips the field-by-field comparison.
        if (this == other) {
            return true;
        } else if (!(other instanceof ThemeEntity)) {
            return false;
        } else {
            ThemeEntity themeEntity = (ThemeEntity) other;
            if (this.themeId != themeEntity.themeId) {
                return false;
            } else if (!Intrinsics.areEqual(this.themeName, themeEntity.themeName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.categoryId, themeEntity.categoryId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.themeUrl, themeEntity.themeUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.color, themeEntity.color)) {
                return false;
            } else if (!Intrinsics.areEqual(this.colorIcon, themeEntity.colorIcon)) {
                return false;
            } else if (Float.compare(this.price, themeEntity.price) != 0) {
                return false;
            } else if (this.weight != themeEntity.weight) {
                return false;
            } else if (this.isNew != themeEntity.isNew) {
                return false;
            } else if (this.isReward != themeEntity.isReward) {
                return false;
            } else if (this.version != themeEntity.version) {
                return false;
            } else if (this.isDownload != themeEntity.isDownload) {
                return false;
            } else if (this.updatedAt != themeEntity.updatedAt) {
                return false;
            } else if (!Intrinsics.areEqual(this.themePath, themeEntity.themePath)) {
                return false;
            } else if (this.isActive != themeEntity.isActive) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastActiveTime, themeEntity.lastActiveTime)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.wallpaperUrl, themeEntity.wallpaperUrl);
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Throws if out is null, before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.themeId);
        out.writeString(this.themeName);
        out.writeString(this.categoryId);
        out.writeString(this.themeUrl);
        out.writeString(this.color);
        out.writeString(this.colorIcon);
        out.writeFloat(this.price);
        out.writeInt(this.weight);
        out.writeInt(this.isNew ? 1 : 0);
        out.writeInt(this.isReward ? 1 : 0);
        out.writeInt(this.version);
        out.writeInt(this.isDownload ? 1 : 0);
        out.writeLong(this.updatedAt);
        out.writeString(this.themePath);
        out.writeInt(this.isActive ? 1 : 0);
        // Presence flag that CREATOR reads to decide whether a long follows.
        if (this.lastActiveTime == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(this.lastActiveTime);
        }
        out.writeString(this.wallpaperUrl);
    }
}
