/*
 * A closed set of wallpaper sections, each holding a tile Int and a wallpaper list.
 */
package com.calrinia.galnovio.model

/**
 * typeItem gives each subclass a distinct fixed number from 0 to 3, usable to tell sections apart.
 */
sealed class BackgroundImageModel(val typeItem: Int){
    data class ItemPopularModel(val tile: Int,val wallpapers: List<WallpaperResponse>):BackgroundImageModel(0)
    data class ItemNewlyAddedModel(val tile: Int,val wallpapers: List<WallpaperResponse>):BackgroundImageModel(1)
    data class ItemMostDownloadModel(val tile: Int,val wallpapers: List<WallpaperResponse>):BackgroundImageModel(2)
    data class ItemHalloweenModel(val tile: Int,val wallpapers: List<WallpaperResponse>):BackgroundImageModel(3)
}
