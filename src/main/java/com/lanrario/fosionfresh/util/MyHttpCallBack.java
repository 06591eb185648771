/*
 * Turns Retrofit's two callbacks into onSuccess and onFail. A 2xx status passes the body on, any
 * other status is an HTTP failure, and a thrown error is a NETWORK failure with its message.
 */
package com.lanrario.fosionfresh.util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MyHttpCallBack<T> implements Callback<T> {

    public enum Error {
        NETWORK, HTTP
    }

    public abstract void onSuccess(Call<T> call, Object o);

    public abstract void onFail(Call<T> call, Error error, String msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // The body arrives as Object and may be null, so onSuccess has to cast it and check
            // for null.
            onSuccess(call, response.body());
        } else {
            onFail(call, Error.HTTP, response.message());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail(call, Error.NETWORK, t.getMessage());
    }
}
