/*
 * Retrofit call that logs in with a phone number and a code instead of a password, returning a
 * LoginBean; the code travels as a form field.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.login.bean.LoginBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FastLoginInterface {
    @FormUrlEncoded
    @POST("api/fsMarketUser/yanzlogin")
    Call<LoginBean> postData(@Query("phone") String phone, @Field("code") String code);
}
