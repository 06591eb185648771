/*
 * Retrofit call that lists fsGoodsType3 entries; each map entry becomes one query parameter, and
 * Retrofit rejects null keys or values.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.home.bean.VegetableThreeTitle;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface TabThreeInterface {
    @POST("api/fsGoodsType3/list")
    Call<VegetableThreeTitle> postData(@QueryMap Map<String, String> requestDataMap);
}
