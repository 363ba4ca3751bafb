/*
 * Retrofit endpoint definitions for fetching categories, themes and wallpapers. Each is a GET
 * against a path relative to the Retrofit base URL, and each is a Kotlin suspend function through
 * its trailing Continuation parameter. Results arrive as an ApiResponse wrapping a list.
 */
package app.media;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.calrinia.galnovio.model.ApiResponse;
import com.calrinia.galnovio.model.CategoryResponse;
import com.calrinia.galnovio.model.ThemeResponse;
import com.calrinia.galnovio.model.WallpaperResponse;

import java.util.List;

public interface ContentApi {

    @GET("5d0cb12f8c9ad6845110317afc6e2183")
    Object getCategories(
            kotlin.coroutines.Continuation<? super ApiResponse<List<CategoryResponse>>> continuation
    );

    /**
     * limit is sent as the "limit" query parameter, and getWallpapers does the same.
     */
    @GET("e331426b381481c4a1a01f878a2806c9")
    Object getThemes(
            @Query("limit") int limit,
            kotlin.coroutines.Continuation<? super ApiResponse<List<ThemeResponse>>> continuation
    );

    @GET("13384ffc9d8bdb21c53c6f72d46f7866")
    Object getWallpapers(
            @Query("limit") int limit,
            kotlin.coroutines.Continuation<? super ApiResponse<List<WallpaperResponse>>> continuation
    );

}
