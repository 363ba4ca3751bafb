package app.interceptor;

import app.load.Request;

import app.engine.Response;

public interface ResponseTransformer {
    /**
     * Returns the response to use in place of the given one.
     */
    Response transform(Response response, Request request);
}
