package app.interceptor;

import app.load.Request;

import app.engine.Response;

public final class NoOpTransformer implements ResponseTransformer {
    public static final NoOpTransformer INSTANCE = new NoOpTransformer();

    @Override
    public final Response transform(Response response, Request request) {
        // Passes the response through unchanged and ignores the request.
        return response;
    }
}
