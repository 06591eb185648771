/*
 * Retrofit call that places an order, sending the user id, payment amount, recipient name, phone,
 * area and address, a remark and the ordered goods, all as URL query parameters, and reads the
 * reply as a BaseBean.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.base.BaseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddOrderInterface {
    @POST("api/fsGoodsOrder/add")
    Call<BaseBean> postData(@Query("marketUserId") int marketUserId,
                            @Query("payMoney") String payMoney,
                            @Query("username") String username,
                            @Query("userphone") String userphone,
                            @Query("userarea") String userarea,
                            @Query("useraddr") String useraddr,
                            @Query("remake") String remake,
                            @Query("fsGoodsOrderGood") String fsGoodsOrderGood);
}
