package app.media;

import H7.t_2;

import com.calrinia.galnovio.model.ApiResponse;
import com.calrinia.galnovio.model.CategoryResponse;
import com.calrinia.galnovio.model.ThemeResponse;
import com.calrinia.galnovio.model.WallpaperResponse;

import java.util.List;

/**
 * Suspend-style service interface: each method takes a continuation as its last parameter and
 * returns Object, so it must be called from a coroutine.
 */
public interface ContentApi {

    @H7.f_2("5d0cb12f8c9ad6845110317afc6e2183")
    Object getCategories(
            kotlin.coroutines.Continuation<? super ApiResponse<List<CategoryResponse>>> continuation
    );

    @H7.f_2("e331426b381481c4a1a01f878a2806c9")
    Object getThemes(
            @t_2("limit") int limit,
            kotlin.coroutines.Continuation<? super ApiResponse<List<ThemeResponse>>> continuation
    );

    @H7.f_2("13384ffc9d8bdb21c53c6f72d46f7866")
    Object getWallpapers(
            @t_2("limit") int limit,
            kotlin.coroutines.Continuation<? super ApiResponse<List<WallpaperResponse>>> continuation
    );

}
