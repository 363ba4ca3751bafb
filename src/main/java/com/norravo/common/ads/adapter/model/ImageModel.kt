/*
 * Gson-deserialisable image entry: a link string plus its integer width and height.
 */
package com.norravo.common.ads.adapter.model

import com.google.gson.annotations.SerializedName as c_2

data class ImageModel(
    @c_2(value = "link") val link: String,
    @c_2(value = "width") val width: Int,
    @c_2(value = "height") val height: Int,
)
