/*
 * Retrofit call that lists one user's messages; it reuses NoticeBean, the same reply type as the
 * notice list.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.about.NoticeBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NoticeMessageListInterface {
    @POST("api/fsMarketUserMes/list")
    Call<NoticeBean> postData(@Query("marketUserId")int marketUserId);

}
