/*
 * Retrofit call that lists a user's saved addresses, sending the id under the key maeketUserId.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.address.AddressListBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserAddressInterface {
    @POST("api/fsMarketUserAddr/list")
    Call<AddressListBean> postData(@Query("maeketUserId") int marketUserId);
}
