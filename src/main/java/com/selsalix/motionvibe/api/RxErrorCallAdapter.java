package com.selsalix.motionvibe.api;

import android.os.Looper;

import java.lang.reflect.Type;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;

/**
 * Wraps the rx call adapter: a failed HTTP answer reaches the subscriber as an error with the server's message. A call
 * subscribed on the main thread runs on the io scheduler and answers on the main thread; one subscribed elsewhere
 * (a caller's own subscribeOn) runs where it is subscribed.
 */
final class RxErrorCallAdapter<R> implements CallAdapter<R, Object> {

  private final CallAdapter<R, ?> mWrapped;
  private final boolean mIsFlowableResponse;
  private final boolean mIsFlowable;

  RxErrorCallAdapter(CallAdapter<R, ?> wrapped, boolean isFlowableResponse, boolean isFlowable) {
    mWrapped = wrapped;
    mIsFlowableResponse = isFlowableResponse;
    mIsFlowable = isFlowable;
  }

  @Override
  public Type responseType() {
    return mWrapped.responseType();
  }

  @Override
  public Object adapt(Call<R> call) {
    Object adapted = mWrapped.adapt(call);
    if (mIsFlowable) {
      return mIsFlowableResponse ? adapted : ((Flowable<?>) adapted).onErrorResumeNext((Throwable t) -> Flowable.error(readable(t)));
    }
    if (adapted instanceof Observable) {
      Observable<?> observable = ((Observable<?>) adapted).onErrorResumeNext((Throwable t) -> Observable.error(readable(t)));
      return Observable.defer(() -> Looper.myLooper() == Looper.getMainLooper()
          ? observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : observable);
    }
    return adapted;
  }

  private static Throwable readable(Throwable t) {
    if (!(t instanceof HttpException)) return t;
    HttpException http = (HttpException) t;
    String body = null;
    try {
      if (http.response() != null && http.response().errorBody() != null) body = http.response().errorBody().string();
    } catch (Exception ignored) {
    }
    return new Exception(body != null && !body.isEmpty() ? body : http.code() + " " + http.message(), t);
  }
}
