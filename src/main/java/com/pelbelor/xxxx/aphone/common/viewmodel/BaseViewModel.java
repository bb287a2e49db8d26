/*
 * Base class for view models that send Request2 objects through RequestSender, either with
 * callbacks or as RxJava observables. On the callback path, executeRequest records the request as
 * currentRequest and tags it with this object's hashCode, so cancelRequests and onCleared can
 * cancel by that same tag. On the observable path, requests subscribe on the io scheduler and
 * deliver on the Android main thread. observeResult also turns a result whose getR() is false into
 * an error. resultLiveData is the shared channel where subclasses post error messages.
 */
package com.pelbelor.xxxx.aphone.common.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.volley.CachePolicy;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestSender;
import zhl.common.request.Request2;

public class BaseViewModel extends ViewModel {

    /**
     * Holds the last request given to either execute method; each call overwrites it, so
     * cancelCurrentRequest can only reach the most recent one.
     */
    private Request2 currentRequest;
    protected final MutableLiveData<Resource<String>> resultLiveData = new MutableLiveData<>();

    /**
     * subscribeOn moves the subscription, and so the request itself, onto the io pool; observeOn
     * hands every emission to the main thread.
     */
    private static ObservableSource subscribeIoMainObservable(Observable observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each AbsResult is flatMapped into a one-item source or an error source by
     * ResultToObservableFunction.
     */
    private static ObservableSource checkResultObservable(Observable observable) {
        return observable.flatMap(new ResultToObservableFunction());
    }

    protected static <T> ObservableTransformer<T, T> ioMainTransformer() {
        return observable -> subscribeIoMainObservable(observable);
    }

    protected static <T> ObservableTransformer<AbsResult, AbsResult> resultTransformer() {
        return observable -> BaseViewModel.checkResultObservable(observable);
    }

    /**
     * Uses the same hashCode tag the execute methods set. Requests run only through observeResult,
     * subscribeOnIo or subscribeIoMain are not tagged by this class.
     */
    public void cancelRequests() {
        RequestSender.cancelByTag(this.hashCode());
    }

    public void cancelCurrentRequest() {
        // Null until the first executeRequest call.
        if (this.currentRequest != null) {
            this.currentRequest.cancel();
        }
    }

    public LiveData<Resource<String>> getResultLiveData() {
        return this.resultLiveData;
    }

    public void executeRequest(Request2 request) {
        this.executeRequest(request, null);
    }

    public void executeRequest(Request2 request, RequestCallback requestCallback) {
        this.currentRequest = request;
        // The tag is set before the request is sent, so a cancel by tag can match it from the
        // start.
        this.currentRequest.setTag(this.hashCode());
        RequestSender.execute(request, requestCallback);
    }

    public void executeRequestWithPolicy(Request2 request, RequestCallback requestCallback, CachePolicy cachePolicy) {
        this.currentRequest = request;
        this.currentRequest.setTag(this.hashCode());
        RequestSender.executeWithPolicy(request, requestCallback, cachePolicy);
    }

    protected Observable<AbsResult> observeResult(Request2 request) {
        // The thread change comes first, so the getR() check in resultTransformer runs on the main
        // thread. A result with getR() false reaches the subscriber as onError carrying its
        // message.
        return RequestSender.observe(request).compose(BaseViewModel.ioMainTransformer()).compose(BaseViewModel.resultTransformer());
    }

    public Observable<AbsResult> subscribeOnIo(Request2 request) {
        // There is no observeOn here, so subscribers run on whatever thread the source emits on,
        // not the main thread.
        return RequestSender.observe(request).subscribeOn(Schedulers.io());
    }

    public Observable<AbsResult> subscribeIoMain(Request2 request) {
        return RequestSender.observe(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    protected void postError(String message) {
        // postValue can be called from any thread. If several values are posted before the main
        // thread dispatches, observers see only the last one.
        this.resultLiveData.postValue(Resource.error(message, null));
    }

    @Override
    protected void onCleared() {
        RequestSender.cancelByTag(this.hashCode());
        super.onCleared();
    }

    public void cancelRequest(Request2 request) {
        // Unlike cancelCurrentRequest there is no null check, so a null request throws.
        request.cancel();
    }
}
