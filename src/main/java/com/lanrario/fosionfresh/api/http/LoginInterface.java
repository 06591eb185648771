package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.login.bean.LoginBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginInterface {
    @POST("api/fsMarketUser/login")
    Call<LoginBean> postData(@Query("phone") String phone, @Query("password")String password);
}
