/*
 * Retrofit call that fetches one page of notices, with the page size and page number as query
 * parameters.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.about.NoticeBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NoticeListInterface {
    @POST("api/fsMessage/list")
    Call<NoticeBean> postData(@Query("pageSize")int pageSize,@Query("pageNum")int pageNum);
}
