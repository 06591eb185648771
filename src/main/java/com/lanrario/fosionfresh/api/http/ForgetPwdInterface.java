package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.base.BaseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ForgetPwdInterface {
    @POST("api/fsMarketUser/wangjimima")
    Call<BaseBean> postData(@Query("phone") String phone, @Query("password")String password);
}
