/*
 * Retrofit call that posts a user id and an order id to the tixin order path, answered by a
 * BaseBean.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.base.BaseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TiXingInterface {
    @POST("api/fsGoodsOrder/tixin")
    Call<BaseBean> postData(@Query("userId") int userId, @Query("orderId") int orderId);
}
