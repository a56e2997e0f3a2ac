/*
 * Rewrites the caching header of every response the client receives, whatever the server sent.
 */
package app.network;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor of the plan service client: an answer from the service may be kept in the
 * client's cache for a minute, so asking again for the same plan at once is answered from it.
 */
public final class NetworkInterceptor implements Interceptor {
    public NetworkInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // header() replaces any existing Cache-Control value, so a server's own caching header is
        // overridden; max-age counts seconds.
        return response.newBuilder().header("Cache-Control", "public, max-age=60").build();
    }
}
