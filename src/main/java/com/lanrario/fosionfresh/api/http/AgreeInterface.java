/*
 * Retrofit call that fetches the agreement text as an AgreeBean, with no parameters.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.login.bean.AgreeBean;

import retrofit2.Call;
import retrofit2.http.POST;

public interface AgreeInterface {
    @POST("api/fsXieyi/info")
    Call<AgreeBean> postData();
}
