/*
 * Gson-mapped record for a no-ads offer: a numeric type, an action link, and optional package,
 * product, text, price, rating and store fields. Images come either as plain strings or as sized
 * ImageModel entries.
 */
package com.norravo.common.ads.adapter.model

import com.google.gson.annotations.SerializedName as c_2

data class NoAdsModel(
    @c_2(value = "type") val type: Int,
    @c_2(value = "action_link") val actionLink: String,
    @c_2(value = "app_package") val appPackage: String? = null,
    @c_2(value = "remove_ads_product_id") val removeAdsProductId: String? = null,
    @c_2(value = "is_sub_product") val isSubProduct: Boolean = false,
    @c_2(value = "images") val images: List<String>?,
    @c_2(value = "images_with_size") val imagesWithSize: List<ImageModel>?,
    @c_2(value = "icon") val icon: String?,
    @c_2(value = "headline") val headline: String?,
    @c_2(value = "body") val body: String?,
    @c_2(value = "media_content") val mediaContent: String? = null,
    @c_2(value = "price") val price: String? = null,
    @c_2(value = "star_rating") val starRating: Float? = null,
    @c_2(value = "store") val store: String? = null,
    @c_2(value = "call_to_action") val callToAction: String? = null
) {
    /**
     * Constants for the type field, with codes 1 to 3; nothing here checks that a parsed type is
     * one of them.
     */
    companion object {
        const val TYPE_IMAGE: Int = 1
        const val TYPE_LAYOUT: Int = 2
        const val TYPE_IMAGE_WITH_SIZE: Int = 3
    }
}
