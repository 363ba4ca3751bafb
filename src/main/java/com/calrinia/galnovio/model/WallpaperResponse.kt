/*
 * Holds one wallpaper record that Gson maps from the JSON keys in the SerializedName annotations,
 * with nullable strings and a nullable category, and makes it Parcelable. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them. The optional category is the one
 * field that needs an extra marker to keep both sides aligned.
 */
package com.calrinia.galnovio.model

import com.google.gson.annotations.SerializedName as c_2

import android.os.Parcel
import android.os.Parcelable

data class WallpaperResponse(
    @c_2("image_url") val image_url: String?,
    @c_2("id") val id: Int,
    @c_2("name") val name: String?,
    @c_2("image_thumb") val image_thumb: String?,
    @c_2("category_id") val category_id: CategoryResponse?,
    @c_2("price") val price: Int,
    @c_2("weight") val weight: Int,
    @c_2("is_reward") val is_reward: Boolean,
    @c_2("is_new") val is_new: Boolean,
    @c_2("version") val version: Int,
    @c_2("created_at") val created_at: Long,
    @c_2("updated_at") val updated_at: Long
) : Parcelable {

    /**
     * Strings are read without non-null assertions, so a null image_url, name or image_thumb
     * survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else CategoryResponse.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image_url)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(image_thumb)
        // A presence flag precedes the optional category
        if (category_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category_id.writeToParcel(parcel, flags)
        }
        parcel.writeInt(price)
        parcel.writeInt(weight)
        // is_reward is written before is_new here, matching the constructor's argument order.
        parcel.writeInt(if (is_reward) 1 else 0)
        parcel.writeInt(if (is_new) 1 else 0)
        parcel.writeInt(version)
        parcel.writeLong(created_at)
        parcel.writeLong(updated_at)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WallpaperResponse> {
        override fun createFromParcel(parcel: Parcel): WallpaperResponse {
            return WallpaperResponse(parcel)
        }

        override fun newArray(size: Int): Array<WallpaperResponse?> {
            return arrayOfNulls(size)
        }
    }
}
