/*
 * Retrofit call that requests payment for an order with a payType; it uses the same path as
 * PayWxInterface but parses the reply into a PayAliBean.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.pay.PayAliBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayAliInterface {
    @POST("api/fsGoodsOrder/pay")
    Call<PayAliBean> postData(@Query("id")int id,@Query("payType")int type);
}
