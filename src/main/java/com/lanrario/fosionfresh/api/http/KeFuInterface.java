/*
 * Retrofit call that fetches the service phone information as a KeFuBean, with no parameters.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.login.bean.KeFuBean;

import retrofit2.Call;
import retrofit2.http.POST;

public interface KeFuInterface {
    @POST("api/fsPhone/info")
    Call<KeFuBean> postData();
}
