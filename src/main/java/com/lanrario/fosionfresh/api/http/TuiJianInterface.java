/*
 * Retrofit call that fetches one page from the tuijian goods path for a String type3 value, parsed
 * into a TuiJianBean.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.details.TuiJianBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TuiJianInterface {
    @POST("api/fsGoods/tuijian")
    Call<TuiJianBean> postData(@Query("type3")String type3, @Query("pageNum")int pageNum,@Query("pageSize")int pageSize);
}
