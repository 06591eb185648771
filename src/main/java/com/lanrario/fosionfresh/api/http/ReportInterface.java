/*
 * Retrofit call that submits a report with a title and content for a user id, all as query
 * parameters.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.base.BaseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReportInterface {
    @POST("api/fsReport/add")
    Call<BaseBean> postData(@Query("marketUserId") int marketUserId, @Query("title") String title, @Query("content") String content);
}
