/*
 * Wraps another Retrofit call adapter factory. For each endpoint return type it records whether
 * the raw type is Flowable and whether the first type argument is Response, asks the delegate for
 * its adapter, and passes that adapter and both flags to an RxErrorCallAdapter.
 */
package com.selsalix.motionvibe.api;

import io.reactivex.Flowable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A decorated rx java call adapter in order to handle errors
 */
public final class RxErrorCallAdapterFactory extends CallAdapter.Factory {

  private final CallAdapter.Factory mDelegate;

  public RxErrorCallAdapterFactory(CallAdapter.Factory delegate) {
    mDelegate = delegate;
  }

  @Override
  public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    Class rawType = getRawType(returnType);
    // The cast needs a parameterized return type; for Flowable<Response<User>> this yields
    // Response, so isFlowableResponse becomes true.
    Class flowableBodyType = getRawType(getParameterUpperBound(0, (ParameterizedType) returnType));

    boolean isFlowable = rawType == Flowable.class;
    boolean isFlowableResponse = flowableBodyType == Response.class;

    CallAdapter<?, ?> call = mDelegate.get(returnType, annotations, retrofit);
    return new RxErrorCallAdapter<>(call, isFlowableResponse, isFlowable);
  }
}
