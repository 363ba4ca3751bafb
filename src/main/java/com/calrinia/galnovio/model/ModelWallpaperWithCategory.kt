/*
 * Groups a list of wallpapers under a numeric category value.
 */
package com.calrinia.galnovio.model

data class ModelWallpaperWithCategory(
    val category: Int,
    val wallpapers: List<WallpaperResponse>
)
