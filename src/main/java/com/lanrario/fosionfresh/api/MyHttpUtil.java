/*
 * Builds one Retrofit instance on first use and returns proxies for the request interfaces. The
 * instance uses Gson to convert bodies and runs callbacks on the main thread.
 */
package com.lanrario.fosionfresh.api;

import android.os.Handler;
import android.os.Looper;

import com.lanrario.fosionfresh.constant.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyHttpUtil {

    private static Retrofit retrofit;

    /**
     * synchronized keeps two threads from building two instances. The base URL is read only on the
     * first call, so changing the property later has no effect.
     */
    public static synchronized <T> T getApiClass(Class<T> service) {
        if (retrofit == null) {
            // The system property points runs and tests at a local server.
            String baseUrl = System.getProperty("fosionfresh.baseUrl", Constant.BASE_URL);
            Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(handler::post)
                    .build();
        }
        // Each call creates a new proxy from the shared instance.
        return retrofit.create(service);
    }
}
