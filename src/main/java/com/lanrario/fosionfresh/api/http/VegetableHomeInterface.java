/*
 * Retrofit call that lists goods, with filters passed as a map in which each entry becomes one
 * query parameter.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.home.bean.VegetableHomeParentBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface VegetableHomeInterface {
    @POST("api/fsGoods/list")
    Call<VegetableHomeParentBean> postData(@QueryMap Map<String, String> requestDataMap);
}
