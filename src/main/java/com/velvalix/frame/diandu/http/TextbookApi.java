package com.velvalix.frame.diandu.http;

import io.reactivex.z_2;

import model.MathCatalogResponse;
import model.MathInfo;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TextbookApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path in the
     * base URL is dropped.
     */
    @GET("/static/textbook/{type}/{bookid}.json")
    z_2<MathInfo> getTextbook(@Path("type") String type, @Path("bookid") String bookid);

    /**
     * This path has no leading slash, so it resolves relative to the base URL's path.
     */
    @GET("static/textbook/chapter/{bookId}_new.json")
    z_2<MathCatalogResponse> getChapter(@Path("bookId") String bookId);

}
