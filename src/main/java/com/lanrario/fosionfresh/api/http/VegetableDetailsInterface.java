/*
 * Retrofit call that fetches one goods item by id as a VegetableDetailsBean.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.details.VegetableDetailsBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VegetableDetailsInterface {
    @POST("api/fsGoods/info")
    Call<VegetableDetailsBean> postData(@Query("id") int id);
}
