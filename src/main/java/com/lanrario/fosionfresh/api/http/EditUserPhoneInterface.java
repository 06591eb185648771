/*
 * Retrofit call that changes the account's phone number, answered by a BaseBean.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.base.BaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EditUserPhoneInterface {
    /**
     * Form encoding puts the password and code in the request body, while both phone numbers stay
     * in the URL query.
     */
    @FormUrlEncoded
    @POST("api/fsMarketUser/editphone")
    Call<BaseBean> postData(@Query("phone")String phone, @Query("oldphone")String oldphone, @Field("password")String password, @Field("code")String code);
}
