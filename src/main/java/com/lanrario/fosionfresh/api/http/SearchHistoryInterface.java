/*
 * Retrofit call that fetches a user's search records one page at a time, given a page number and
 * page size, as a SearchHistoryBean.
 */
package com.lanrario.fosionfresh.api.http;

import com.lanrario.fosionfresh.search.SearchHistoryBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SearchHistoryInterface {
    @POST("api/fsGoods/search")
    Call<SearchHistoryBean> postData(@Query("marketUserId") int marketUserId, @Query("pageNum")int pageNum,@Query("pageSize")int pageSize);
}
