/*
 * Retrofit call that saves a new address; all fields, an int default flag and the user id (key
 * maeketUserId) go as query parameters.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.base.BaseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddUserAddressInterface {
    @POST("api/fsMarketUserAddr/add")
    Call<BaseBean> postData(@Query("name") String name,@Query("phone") String phone,@Query("area") String area,@Query("addr") String addr,@Query("isdefault") int isdefault,@Query("maeketUserId") int marketUserId);
}
