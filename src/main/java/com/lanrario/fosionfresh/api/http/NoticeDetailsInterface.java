/*
 * Retrofit call that fetches one notice by id and parses it into a NoticeDetailsBean.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.about.NoticeDetailsBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NoticeDetailsInterface {
    @POST("api/fsMessage/info")
    Call<NoticeDetailsBean> postData(@Query("id")int id);
}
