/*
 * Retrofit call for password login: the phone goes in the URL query and the password as a form
 * field in the body, answered by a LoginBean.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.login.bean.LoginBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginInterface {
    @FormUrlEncoded
    @POST("api/fsMarketUser/login")
    Call<LoginBean> postData(@Query("phone") String phone, @Field("password")String password);
}
