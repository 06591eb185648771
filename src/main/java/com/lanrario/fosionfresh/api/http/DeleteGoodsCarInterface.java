/*
 * Retrofit call that removes cart entries named in the ids query string, answered by a BaseBean.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.base.BaseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeleteGoodsCarInterface {
    @POST("api/fsGoodsCart/remove")
    Call<BaseBean> postData(@Query("ids") String ids);
}
