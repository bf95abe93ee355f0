/*
 * Builds one shared Retrofit instance for the app's HTTP API and creates service proxies from it
 * through createRs. The first getInstance call builds an OkHttp client with a common-parameter
 * interceptor, a body-level logger, 60-second timeouts and no proxy. It then points Retrofit at
 * the base URL from PropertyUtils. PropertyUtils.init must therefore have loaded the properties
 * before that first call, because the URL and common values are read only once.
 */
package com.zenvano.sfshipper.util.http;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.xuexiang.xupdate.utils.UpdateUtils;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.app.AppUtils;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.LogUtil;
import com.zenvano.sfshipper.util.config.PropertyUtils;
import com.zenvano.sfshipper.util.http.gson.BaseConverterFactory;
import com.zenvano.sfshipper.util.http.gson.BasicParamsInterceptor;
import com.zenvano.sfshipper.util.http.gson.SslFix;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitService {

    /**
     * volatile so that a thread which sees a non-null value also sees a fully built instance, as
     * double-checked locking requires.
     */
    private static volatile RetrofitService apiRetrofit;
    private Retrofit mRetrofit;

    public static RetrofitService getInstance(){

        // The outer null test avoids locking after creation; the inner test under the lock lets
        // only one thread run the constructor.
        if (apiRetrofit==null){
            synchronized (Object.class) {
                if (apiRetrofit==null){
                    apiRetrofit=new RetrofitService();
                }
            }

        }

        return apiRetrofit;

    }
    /**
     * Returns "Other" when there is no context, when the lookup throws, or when UMENG_CHANNEL is
     * absent. Otherwise it returns that manifest meta-data value.
     */
    public static String getChannel() {
        if (XUtil.getContext() == null) {
            return "Other";
        }
        String channel = "Other";
        try {
            ApplicationInfo appInfo = AppUtils.getPackageManager()
                    .getApplicationInfo(AppUtils.getPackageName(), PackageManager.GET_META_DATA);
            // If the app declares no meta-data, metaData is null. The resulting exception is
            // caught below and the result stays "Other".
            if (appInfo.metaData.get("UMENG_CHANNEL") != null) {
                channel = appInfo.metaData.getString("UMENG_CHANNEL");
            }
        } catch (Exception ignored) {
        }
        return channel;
    }
    private RetrofitService() {

        // Every value is computed once, when the singleton is built. For example, the os header
        // becomes "android13" on a device whose release is "13", and phoneType joins brand and
        // model with a space.
        BasicParamsInterceptor netInterceptor = new BasicParamsInterceptor.Builder()

                .addQueryParam("appId", "androidDriver")
                .addQueryParam("versionName", UpdateUtils.getVersionName(ActivityUtil.getCurrentActivity()))
                .addQueryParam("channel", getChannel())
                .addQueryParam("pack", "sfshipper")
                .addHeaderParam("os", "android" + Build.VERSION.RELEASE)
                .addHeaderParam("appVersion", UpdateUtils.getVersionName(ActivityUtil.getCurrentActivity()))
                .addHeaderParam("phoneType", Build.BRAND + " " + Build.MODEL)
                .build();


            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {

                    LogUtil.h(message);
                }
            });
            // BODY level passes headers and full request and response bodies to LogUtil.h.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Application interceptors run in the order they are added, so the parameter interceptor
        // changes each request before the logger records it.
        OkHttpClient okHttpClient = SslFix.getSSLSafeClient()
                .addInterceptor(netInterceptor)
                .addInterceptor(loggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .proxy(Proxy.NO_PROXY)
                .build();
        LogUtil.e("当前环境========="+ PropertyUtils.getEnvironmentName()+":"+ PropertyUtils.getApiBaseUrl());
        mRetrofit = new Retrofit.Builder()
                //设置okhttp客户端
                .client(okHttpClient)
                //设置数据解析器   ScalarsConverterFactory用于解析字符串及基本类型
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(BaseConverterFactory.create())
                //设置网络请求适配器，使其支持RxJava
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //设置请求的域名
                .baseUrl(PropertyUtils.getApiBaseUrl())
                .build();
    }

    /**
     * 创建接口请求的RS
     */
    public <T> T createRs(final Class<T> service) {
        // Retrofit builds a proxy for the given interface and rejects a class that is not an
        // interface.
        return mRetrofit.create(service);
    }

}
