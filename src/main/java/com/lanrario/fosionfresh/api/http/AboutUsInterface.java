/*
 * Retrofit call that POSTs without parameters for the about-us content, read as an AboutUsBean.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.about.AboutUsBean;

import retrofit2.Call;
import retrofit2.http.POST;

public interface AboutUsInterface {
    @POST("api/fsAboutme/info")
    Call<AboutUsBean> postData();
}
