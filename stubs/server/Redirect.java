// Stand-in of the OA back end, client side: an OkHttp interceptor that sends every
// request meant for the OA server (placeholder hosts, fixed IP) to the local stand-in.
package server;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Iterator;

public class Redirect implements Interceptor {

    private final HttpUrl base;

    public Redirect(String base) {
        this.base = HttpUrl.parse(base);
        if (this.base == null) {
            throw new IllegalArgumentException("not an http(s) URL: " + base);
        }
    }

    /** Adds a Redirect to base to the client's interceptors (replacing an earlier one). */
    public static void install(OkHttpClient client, String base) {
        for (Iterator<Interceptor> it = client.interceptors().iterator(); it.hasNext(); ) {
            if (it.next() instanceof Redirect) {
                it.remove();
            }
        }
        client.interceptors().add(new Redirect(base));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.httpUrl().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
