/*
 * Builds and caches two Retrofit instances that differ only in call adapter: obtainRetrofitService
 * uses the project's RxJavaFactory, obtainRefreshTokenService uses the standard RxJava2 adapter.
 * Both use the same interceptor stack wired through RetrofitUrlManager, whose domain table
 * putDomain fills, so a request's host follows its Domain-Name header rather than the base URL.
 * setGlobalUrl sets that manager's global domain.
 */
package org.brisarex.network;

import android.text.TextUtils;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import org.brisarex.network.interceptor.DomainSwitchInterceptor;
import org.brisarex.network.interceptor.LoggerInterceptor;
import org.brisarex.network.interceptor.RetryIntercepter;
import org.brisarex.network.interceptor.TokenInterceptor;
import org.brisarex.network.retrofit.RxGsonConverterFactory;
import org.brisarex.network.retrofit.RxJavaFactory;
import org.evvovo.network.host.ServiceHostManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetworkHelper {

    private static final NetworkHelper ourInstance = new NetworkHelper();

    public static NetworkHelper getInstance() {
        return ourInstance;
    }

    /**
     * Built on first use; its base URL is read from ServiceHostManager at that moment and kept
     * afterwards.
     */
    private Retrofit retrofit;

    private Retrofit refreshTokenRetrofit;

    private NetworkHelper() {
    }

    public <T> T obtainRetrofitService(Class<T> serviceClass) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ServiceHostManager.getInstall().getUser_service())
                    .addCallAdapterFactory(RxJavaFactory.getInstance())
                    .addConverterFactory(RxGsonConverterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }

        // create returns a new service proxy on each call, while the Retrofit and its client are
        // reused.
        return retrofit.create(serviceClass);
    }

    /**
     * 使用RxJava2CallAdapterFactory的服务，用于刷新token等请求
     */
    public <T> T obtainRefreshTokenService(Class<T> serviceClass) {
        if (refreshTokenRetrofit == null) {
            refreshTokenRetrofit = new Retrofit.Builder()
                    .baseUrl(ServiceHostManager.getInstall().getUser_service())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(RxGsonConverterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        // HostManager.refreshNetworkTime goes through this instance, which is why getNetworkTime
        // can return a plain Observable.
        return refreshTokenRetrofit.create(serviceClass);
    }

    /**
     * Each call builds a fresh client, so the two Retrofit instances hold separate clients and
     * connection pools. The interceptors run in the order added: domain switch, token, logger,
     * then retry with argument 2.
     */
    public OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return RetrofitUrlManager.getInstance().with(builder)
                .addInterceptor(new DomainSwitchInterceptor())
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new LoggerInterceptor())
                .addInterceptor(new RetryIntercepter(2))
                .build();
    }

    /**
     * A null or empty name or URL is skipped silently, so any existing mapping for that key stays
     * in place.
     */
    public void putDomain(String domainName, String domainUrl) {
        if (!TextUtils.isEmpty(domainName) && !TextUtils.isEmpty(domainUrl))
            RetrofitUrlManager.getInstance().putDomain(domainName, domainUrl);
    }

    public void setGlobalUrl(String url) {
        RetrofitUrlManager.getInstance().setGlobalDomain(url);
    }
}
