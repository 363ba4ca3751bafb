/*
 * Identity transformer: transform returns the given resource unchanged and ignores the options;
 * INSTANCE is one shared instance.
 */
package app.interceptor;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class NoOpTransformer implements ResponseTransformer {
    public static final NoOpTransformer INSTANCE = new NoOpTransformer();

    @Override
    public final Resource transform(Resource response, Options request) {
        return response;
    }
}
