/*
 * Used through flatMap in BaseViewModel, so each AbsResult becomes its own inner Observable.
 */
package com.pelbelor.xxxx.aphone.common.viewmodel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

import zhl.common.request.AbsResult;

// Emits a successful result as is; otherwise fails with the result's message.
class ResultToObservableFunction implements Function<AbsResult, ObservableSource<AbsResult>> {

    @Override
    public ObservableSource<AbsResult> apply(final AbsResult absResult) throws Exception {
        // The choice rests only on getR(); the payload is not inspected.
        if (absResult.getR()) {
            return Observable.create(new ObservableOnSubscribe<AbsResult>() {

                @Override
                public void subscribe(ObservableEmitter<AbsResult> emitter) throws Exception {
                    emitter.onNext(absResult);
                }
            });
        }
        return Observable.create(new ObservableOnSubscribe<AbsResult>() {


            @Override
            public void subscribe(ObservableEmitter<AbsResult> emitter) throws Exception {
                // The result's message becomes the Throwable's message, which subscribers read
                // with getMessage. An error from an inner source terminates the whole flatMapped
                // stream.
                emitter.onError(new Throwable(absResult.getMsg()));
            }
        });
    }
}
