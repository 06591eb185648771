/*
 * Uses the same tuijian path as TuiJianInterface but sends type3 as an int and the page size under
 * the key pagesize.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.home.bean.VegetableHotBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VegetableHotInterface {
    @POST("api/fsGoods/tuijian")
    Call<VegetableHotBean> postData(@Query("type3")int type3, @Query("pageNum")int pageNum, @Query("pagesize")int pagesize);
}
