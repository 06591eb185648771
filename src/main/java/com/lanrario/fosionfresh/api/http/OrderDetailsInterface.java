/*
 * Retrofit call that fetches one order by id and parses the reply into an OrderDetailsOutBean.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.order.bean.OrderDetailsOutBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderDetailsInterface {
    @POST("api/fsGoodsOrder/info")
    Call<OrderDetailsOutBean> postData(@Query("id")int id);
}
