package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.base.BaseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EditUserPhoneInterface {
    @POST("api/fsMarketUser/editphone")
    Call<BaseBean> postData(@Query("phone")String phone, @Query("oldphone")String oldphone, @Query("password")String password);
}
