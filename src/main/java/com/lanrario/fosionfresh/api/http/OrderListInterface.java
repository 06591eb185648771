/*
 * Retrofit call that lists a user's orders filtered by status; the keyword is sent under the query
 * key str.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.order.bean.MyOrderBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderListInterface {
    @POST("api/fsGoodsOrder/list")
    Call<MyOrderBean> postData(@Query("marketUserId") int marketUserId, @Query("orderStatus")String orderStatus, @Query("str")String keyword);
}
