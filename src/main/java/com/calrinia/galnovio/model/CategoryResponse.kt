/*
 * A category record whose JSON keys are mapped by Gson annotations, and which can be passed
 * through a Parcel. writeToParcel and createFromParcel must handle the same fields in the same
 * order. Each nullable Int is written as a presence flag followed by the value only when present.
 */
package com.calrinia.galnovio.model

import com.google.gson.annotations.SerializedName as JsonName

import android.os.Parcel
import android.os.Parcelable

data class CategoryResponse(
    @field:JsonName("id") val id: Long,
    @field:JsonName("name") val name: String,
    @field:JsonName("description") val description: String?,
    @field:JsonName("image_url") val imageUrl: String?,
    @field:JsonName("image_thumb") val imageThumb: String?,
    @field:JsonName("weight") val weight: Int?,
    @field:JsonName("version") val version: Int?,
    @field:JsonName("type") val type: String?,
    @field:JsonName("is_new") val is_new: Boolean,
    @field:JsonName("price") val price: Int?
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(imageThumb)
        // For example, a null weight writes just 0, while weight 5 writes 1 then 5. The reader
        // consumes the second int only after seeing a flag other than 0.
        if (weight==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(weight)
        }
        if (version==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(version)
        }
        parcel.writeString(type)
        // The Boolean is stored as 1 or 0 and read back as "not 0".
        parcel.writeInt(if(is_new) 1 else 0)
        if(price==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(price)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CategoryResponse> {
        override fun createFromParcel(parcel: Parcel): CategoryResponse {
            return CategoryResponse(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt()!=0,
                if(parcel.readInt()==0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CategoryResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryResponse> = Creator()
    }

}
