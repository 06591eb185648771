/*
 * Retrofit call that adds goods to a cart, sending the user id, goods id and quantity as query
 * parameters.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.base.BaseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddGoodsCarInterface {
    @POST("api/fsGoodsCart/add")
    Call<BaseBean> postData(@Query("marketUserId") int marketUserId, @Query("goodsId") int goodsId,@Query("num") int num);
}
