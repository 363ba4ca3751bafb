/*
 * Pairs a category's id and name with its list of wallpapers.
 */
package com.calrinia.galnovio.model

data class WallpaperModel(
    val idCategory: Long,
    val nameCategory: String,
    val wallpapers: List<WallpaperResponse>
)
