/*
 * Retrofit call that registers an account: the phone and type go in the URL query, while the
 * password and code are form fields in the request body.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.base.BaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RegisterInterface {
    @FormUrlEncoded
    @POST("api/fsMarketUser/register")
    Call<BaseBean> postData(@Query("phone") String phone,
                            @Field("password") String password, @Query("type") String type, @Field("code") String code);
}
