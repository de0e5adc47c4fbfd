/*
 * Resends a request through the rest of the chain until it gets a successful response or runs out
 * of retries. Each call to intercept keeps its own count, so the bound applies per request.
 */
package org.brisarex.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryIntercepter implements Interceptor{

    public int maxRetry;//最大重试次数
    private int retryNum = 0;//假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）
    public RetryIntercepter(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        int retryNum = 0;//每次请求单独计数
        Request request = chain.request();//获取请求对象
        System.out.println("retryNum="+retryNum);
        // The first call is always made; when maxRetry is zero or negative the loop never runs and
        // this first response is returned.
        Response response = chain.proceed(request);//获取响应对象
        while (!response.isSuccessful() && retryNum<maxRetry){//当响应失败切重试次数小于最大重试次数限制
            retryNum++;//重试次数自增
            System.out.println("retryNum="+retryNum);
            response = chain.proceed(request);//重新请求
        }
        return response;
    }
}
