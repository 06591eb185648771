/*
 * Retrofit call that uploads a portrait for a user id as a multipart request.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.login.bean.UpHeadBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface UpUserHeadInterface {
    /**
     * Each map entry becomes one part named by its key, while the id stays in the URL query.
     */
    @Multipart
    @POST("api/fsMarketUser/updatePortrait")
    Call<UpHeadBean> postData(@Query("id")  int id, @PartMap Map<String, RequestBody> params);
}
