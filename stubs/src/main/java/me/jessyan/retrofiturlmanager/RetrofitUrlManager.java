package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for RetrofitUrlManager (JessYan, not served): an OkHttp interceptor that sends a request whose
 * "Domain-Name" header names a domain given to putDomain to that domain's scheme, host and port, and any
 * other request to the global domain when one is set.
 */
public final class RetrofitUrlManager {
  public static final String DOMAIN_NAME = "Domain-Name";
  private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
  private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
  private volatile HttpUrl globalDomain;

  private RetrofitUrlManager() {
  }

  public static RetrofitUrlManager getInstance() {
    return INSTANCE;
  }

  public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
    return builder.addInterceptor(this::intercept);
  }

  public void putDomain(String domainName, String domainUrl) {
    domains.put(domainName, HttpUrl.get(domainUrl));
  }

  public void setGlobalDomain(String globalDomain) {
    this.globalDomain = HttpUrl.get(globalDomain);
  }

  private okhttp3.Response intercept(Interceptor.Chain chain) throws java.io.IOException {
    Request request = chain.request();
    String name = request.header(DOMAIN_NAME);
    HttpUrl base = name != null ? domains.get(name) : globalDomain;
    if (base == null) {
      return chain.proceed(request);
    }
    HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    return chain.proceed(request.newBuilder().removeHeader(DOMAIN_NAME).url(url).build());
  }
}
