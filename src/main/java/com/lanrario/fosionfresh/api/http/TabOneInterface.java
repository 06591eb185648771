/*
 * Retrofit call that fetches the fsGoodsType1 list as a VegetableOneTitle, with no parameters.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.home.bean.VegetableOneTitle;

import retrofit2.Call;
import retrofit2.http.POST;

public interface TabOneInterface {
    @POST("api/fsGoodsType1/list")
    Call<VegetableOneTitle> postData();
}
