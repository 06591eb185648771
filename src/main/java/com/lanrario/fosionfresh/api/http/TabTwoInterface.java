/*
 * Retrofit call that lists fsGoodsType2 entries under the parent id pId, read as a
 * VegetableTwoTitle.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.home.bean.VegetableTwoTitle;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TabTwoInterface {
    @POST("api/fsGoodsType2/list")
    Call<VegetableTwoTitle> postData(@Query("pId") int pId);
}
