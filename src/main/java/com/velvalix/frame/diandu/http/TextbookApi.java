/*
 * Declares two GET endpoints that return textbook JSON as observables.
 */
package com.velvalix.frame.diandu.http;

import io.reactivex.Observable;

import model.MathCatalogResponse;
import model.MathInfo;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TextbookApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL; the catalog path below is relative to the base URL.
     */
    @GET("/static/textbook/{type}/{bookid}.json")
    Observable<MathInfo> getMathInfo(@Path("type") String type, @Path("bookid") String bookid);

    @GET("static/textbook/chapter/{bookId}_new.json")
    Observable<MathCatalogResponse> getMathCatalog(@Path("bookId") String bookId);

}
