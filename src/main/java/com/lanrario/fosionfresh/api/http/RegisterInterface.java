package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.base.BaseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RegisterInterface {
    @POST("api/fsMarketUser/register")
    Call<BaseBean> postData(@Query("phone") String phone,
                            @Query("password") String password, @Query("type") String yzm);
}
