/*
 * Retrofit call that asks the server to send a message to the given phone and returns a CodeBean.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.login.bean.CodeBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetCodeInterface {
    @POST("api/fsMarketUser/send-message")
    Call<CodeBean> postData(@Query("phone") String phone);
}
