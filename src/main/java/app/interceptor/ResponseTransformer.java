/*
 * Contract for mapping a Glide Resource to another, given the load Options.
 */
package app.interceptor;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResponseTransformer {
    Resource transform(Resource response, Options request);
}
