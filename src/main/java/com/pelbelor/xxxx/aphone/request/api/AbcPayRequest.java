/*
 * Wraps a caller-built order map and a product type into a payment request whose reply is read as
 * an AbcOrderEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcOrderEntity;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class AbcPayRequest extends RequestFactory {

    @Override
    public ApiRequest createRequest(Object... params) {
        // Expects the map first and the product type string second. The HashMap cast is unchecked,
        // so only the raw type is verified at this point.
        return buildAbcPayRequest((HashMap<String, Object>) params[0], (String) params[1]);
    }

    public static ApiRequest buildAbcPayRequest(HashMap<String, Object> data, String productType) {
        ReaderResult<AbcOrderEntity> readerResult = new ReaderResult(new TypeToken<AbcOrderEntity>() {
        });

        // Unlike the other builders, abcPay already returns an ApiRequest, so no cast is needed.
        return readerResult.abcPay(data, productType);
    }
}
