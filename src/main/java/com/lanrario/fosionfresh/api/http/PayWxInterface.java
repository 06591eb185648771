/*
 * Requests payment for an order on the shared pay path and reads the reply as a PayWxBean.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.pay.PayWxBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayWxInterface {
    @POST("api/fsGoodsOrder/pay")
    Call<PayWxBean> postData(@Query("id")int id,@Query("payType")int type);
}
