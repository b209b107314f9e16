// Stand-in of the OA back end, client side, for the app's OkHttp3 client (the file downloads):
// the same redirect as Redirect, to the URL of the oa.server setting.
package server;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class Redirect3 implements Interceptor {

    private final HttpUrl base;

    public Redirect3(String base) {
        this.base = HttpUrl.parse(base);
        if (this.base == null) {
            throw new IllegalArgumentException("not an http(s) URL: " + base);
        }
    }

    /** The client with a Redirect3 to base (replacing an earlier one). */
    public static OkHttpClient install(OkHttpClient client, String base) {
        OkHttpClient.Builder builder = client.newBuilder();
        builder.interceptors().removeIf(i -> i instanceof Redirect3);
        return builder.addInterceptor(new Redirect3(base)).build();
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
