/*
 * Retrofit call that lists the cart contents of one user id as a CarBean.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.car.CarBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GoodsCarListInterface {
    @POST("api/fsGoodsCart/list")
    Call<CarBean> postData(@Query("marketUserId") int marketUserId);
}
