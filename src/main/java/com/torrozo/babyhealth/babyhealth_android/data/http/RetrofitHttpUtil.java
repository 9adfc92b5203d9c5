/*
 * Builds the Retrofit client that all API calls go through. It uses an OkHttp client with
 * 10-second connect and read timeouts and a cache-control interceptor, Gson conversion, and RxJava
 * Observables. APIService calls pass through a dynamic proxy that copies the request envelope.
 * toSubscribe runs a call on the io scheduler and delivers results on the main thread, and
 * HttpResultFunc turns the server's result wrapper into a payload, a null or an error.
 */
package com.torrozo.babyhealth.babyhealth_android.data.http;

import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.data.baseRemote.APIService;
import com.torrozo.babyhealth.babyhealth_android.data.basebean.BaseRequst;
import com.torrozo.babyhealth.babyhealth_android.data.basebean.BaseResult;
import com.torrozo.babyhealth.babyhealth_android.data.until.APIException;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Retrofit 网络请求基类
 * 服务器地址取自设置 R.string.server_root
 */
public class RetrofitHttpUtil {
    private static final int DEFAULT_TIMEOUT = 10;
    protected APIService apiService;
    //是否允许使用缓存，不允许时请求头带 no-cache
    private volatile boolean useCache = false;

    public RetrofitHttpUtil() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        if (!useCache) {
                            // header replaces any Cache-Control value already on the request.
                            request = request.newBuilder().header("Cache-Control", "no-cache").build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        // Needs App.onCreate to have run, since the base URL comes from App's resources. Retrofit
        // also rejects a base URL whose path does not end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(App.getInstance().getString(R.string.server_root))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        final APIService service = retrofit.create(APIService.class);
        // APIFactory refills one shared envelope for every call, while Retrofit reads a body only
        // when the request goes out on the io thread: each call is handed a copy made when it is made.
        apiService = (APIService) Proxy.newProxyInstance(APIService.class.getClassLoader(), new Class<?>[]{APIService.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Every APIService method must take a BaseRequst as its only argument,
                        // because args[0] is cast and only the copy is passed on.
                        return method.invoke(service, new BaseRequst((BaseRequst) args[0]));
                    }
                });
    }

    public void setUseCache(boolean useCache) {
        // useCache is volatile because the interceptor reads it on OkHttp worker threads while
        // this setter may run on another thread.
        this.useCache = useCache;
    }

    /**
     * 在io线程请求，在主线程回调
     */
    protected <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // subscribeOn puts the HTTP call on io and unsubscribeOn keeps teardown there too.
        // observeOn delivers onNext, onError and onCompleted on the main thread.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * 统一处理返回结果：ret 0 取出 pld；-3/-4 返回 null；其他 ret 抛出 APIException(msg)
     */
    public static class HttpResultFunc<T> implements Func1<BaseResult<T>, T> {
        @Override
        public T call(BaseResult<T> result) {
            if (result.isSuccess()) {
                return result.pld;
            }
            if (result.isEmpty() || result.isNoMore()) {
                // Empty and no-more results reach onNext as null, so a subscriber's onNext must
                // accept null.
                return null;
            }
            // Thrown inside the map step, so RxJava routes it to the subscriber's onError instead
            // of crashing.
            throw new APIException(result.msg);
        }
    }
}
