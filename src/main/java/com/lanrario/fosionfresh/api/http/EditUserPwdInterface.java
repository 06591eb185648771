package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.base.BaseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EditUserPwdInterface {
    @POST("api/fsMarketUser/editpassword")
    Call<BaseBean> postData(@Query("phone")String phone, @Query("oldpassword")String oldpassword, @Query("password")String password);
}
