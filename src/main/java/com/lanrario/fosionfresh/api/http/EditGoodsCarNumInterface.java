/*
 * Retrofit call that sets the quantity of one cart entry, chosen by its id, to num.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.base.BaseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EditGoodsCarNumInterface {
    @POST("api/fsGoodsCart/edit")
    Call<BaseBean> postData(@Query("id") int id, @Query("num") int num);
}
