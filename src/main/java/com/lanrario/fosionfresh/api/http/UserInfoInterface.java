/*
 * Retrofit call that fetches one user's details by id, parsed into a BaseUserBean.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.login.bean.BaseUserBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserInfoInterface {
    @POST("api/fsMarketUser/info")
    Call<BaseUserBean> postData(@Query("id") int id);
}
