/*
 * Holds one theme record that Gson fills from the JSON keys named in the SerializedName
 * annotations, and makes it Parcelable so it can be passed between Android components.
 * writeToParcel writes every field in declaration order, and the Parcel constructor reads them
 * back in that same order, so an added or reordered field must change in both places. The nested
 * category travels inline through CategoryResponse's own writer and CREATOR.
 */
package com.calrinia.galnovio.model

import com.google.gson.annotations.SerializedName as c_2

import android.os.Parcel
import android.os.Parcelable

data class ThemeResponse(
    @c_2("id") val id: Int,
    @c_2("theme_name") val themeName: String,
    @c_2("category_id") val categoryId: String,
    @c_2("theme_url") val themeUrl: String,
    @c_2("color") val color: String,
    @c_2("color_icon") val colorIcon: String,
    @c_2("price") val price: Float,
    @c_2("weight") val weight: Int,
    @c_2("is_new") val isNew: Boolean,
    @c_2("is_reward") val isReward: Boolean,
    @c_2("version") val version: Int,
    @c_2("category") val category: CategoryResponse,
    @c_2("wallpaper_url") val wallpaperUrl: String
) : Parcelable {

    /**
     * Each string read is asserted non-null, so a null string slot throws NullPointerException
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        CategoryResponse.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(themeName)
        parcel.writeString(categoryId)
        parcel.writeString(themeUrl)
        parcel.writeString(color)
        parcel.writeString(colorIcon)
        parcel.writeFloat(price)
        parcel.writeInt(weight)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isReward) 1 else 0)
        parcel.writeInt(version)
        // The category is written without a presence flag, so the constructor always expects
        // category fields at this point.
        category.writeToParcel(parcel, flags)
        parcel.writeString(wallpaperUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ThemeResponse> {
        override fun createFromParcel(parcel: Parcel): ThemeResponse {
            return ThemeResponse(parcel)
        }

        override fun newArray(size: Int): Array<ThemeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
