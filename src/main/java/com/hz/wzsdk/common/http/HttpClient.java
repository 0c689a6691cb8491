/*
 * Enum singleton that owns the app's Retrofit clients for JSON APIs and for file transfers. The
 * constructor builds a general OkHttpClient and a file OkHttpClient, each with common headers,
 * logging, three retries and a DNS timeout. It wraps each in a Retrofit with Gson conversion and
 * RxJava2 calls, pointed at the admin domain from ContentConfig. getService and getFileService
 * create API proxies from those instances. The getCustomService variants build a Retrofit for
 * another domain or with other timeouts, and reCreateRetrofit swaps the main base URL. execute
 * subscribes on the IO scheduler and delivers results on the Android main thread.
 */
package com.hz.wzsdk.common.http;

import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.lanmelor.CommonHeaderInterceptor;
import com.lanmelor.RetryInterceptor;
import com.lanmelor.OkHttpLogger;
import com.lanmelor.TimeoutDns;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public enum HttpClient {
    INSTANCE;

    /**
     * Replaced by reCreateRetrofit. Services created earlier stay bound to the old instance and
     * its base URL.
     */
    private Retrofit mRetrofit;
    /**
     * Built once and shared by the main Retrofit, getCustomService(domain) and reCreateRetrofit,
     * so they share one connection pool and one dispatcher.
     */
    private OkHttpClient mOkHttpClient;
    private OkHttpClient mFileOkHttpClient;
    private Retrofit mFileRetrofit;
    private static boolean mHasNewVersion;
    public static final int DNS_TIME_OUT = 10;
    /**
     * These values are seconds, applied through TimeUnit.SECONDS.
     */
    public static final int CONNECT_TIME_OUT = 10;
    public static final int READ_TIME_OUT = 30;
    public static final int WRITE_TIME_OUT = 30;

    public static final int FILE_CONNECT_TIME_OUT = 10;
    /**
     * The file client allows 60 s reads, against 30 s on the main client.
     */
    public static final int FILE_READ_TIME_OUT = 60;
    public static final int FILE_WRITE_TIME_OUT = 30;
    /**
     * Runs on first access to INSTANCE and reads ContentConfig.mBaseFinalBean through getDomain,
     * so that config must already hold its URL constants.
     */
    HttpClient() {
        this.mRetrofit = this.createRetrofit(this.createOkHttpClient());
        this.mFileRetrofit = this.createRetrofit(this.createFileOkHttpClient());
    }

    /**
     * Builds a new, uncached client on every call; one value covers both read and write. Example:
     * (5, 20) gives a 5 s connect timeout and 20 s read and write timeouts.
     */
    private OkHttpClient createCustomOkHttpClient(int connectTime, int readWriteTime) {
        return (new OkHttpClient.Builder())
                .addInterceptor(new CommonHeaderInterceptor())
                .addInterceptor(new HttpLoggingInterceptor(new OkHttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
                .addInterceptor(new RetryInterceptor(3))
                .dns(new TimeoutDns(DNS_TIME_OUT))
                .readTimeout((long) readWriteTime, TimeUnit.SECONDS)
                .connectTimeout((long) connectTime, TimeUnit.SECONDS)
                .writeTimeout((long) readWriteTime, TimeUnit.SECONDS).build();
    }

    private Retrofit createCustomRetrofit(String domain, OkHttpClient okHttpClient) {
        if (null == okHttpClient) {
            throw new RuntimeException("OkHttpClient can not be null !");
        } else {
            // Retrofit rejects a base URL whose path does not end in '/', so the domain must
            // follow that form.
            return (new Retrofit.Builder()).baseUrl(domain).client(okHttpClient).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
        }
    }

    private OkHttpClient createFileOkHttpClient() {
        if (mFileOkHttpClient == null) {
            mFileOkHttpClient = this.getFileOkHttpClient();
        }
        return this.mFileOkHttpClient;
    }

    private OkHttpClient createOkHttpClient() {
        if (this.mOkHttpClient == null) {
            this.mOkHttpClient = this.getOkHttpClient();
            // Raises OkHttp's default limit of 5 concurrent requests per host to 20.
            this.mOkHttpClient.dispatcher().setMaxRequestsPerHost(20);
        }

        return this.mOkHttpClient;
    }

    private Retrofit createRetrofit(OkHttpClient okHttpClient) {
        if (null == okHttpClient) {
            throw new RuntimeException("OkHttpClient can not be null !");
        } else {
            return (new Retrofit.Builder())
                    .baseUrl(getDomain())
                    .client(okHttpClient).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
    }

    private OkHttpClient getFileOkHttpClient() {
        return (new OkHttpClient.Builder())
                .addInterceptor(new CommonHeaderInterceptor())
                .addInterceptor(new HttpLoggingInterceptor(new OkHttpLogger()).setLevel(HttpLoggingInterceptor.Level.HEADERS))
                .addInterceptor(new RetryInterceptor(3))
                .dns(new TimeoutDns(DNS_TIME_OUT))
                .readTimeout((long) FILE_READ_TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout((long) FILE_CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout((long) FILE_WRITE_TIME_OUT, TimeUnit.SECONDS).build();
    }

    public static SSLContext getIgnoreInitedSslContext() throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext sslContext = SSLContext.getInstance("SSL");
        // No key managers are given, and trust decisions come from the platform default X509 trust
        // manager built below.
        sslContext.init((KeyManager[])null, new TrustManager[]{IGNORE_SSL_TRUST_MANAGER_X509}, new SecureRandom());
        return sslContext;
    }

    private OkHttpClient getOkHttpClient() {
        return (new OkHttpClient.Builder())
                .addInterceptor(new CommonHeaderInterceptor())
                .addInterceptor(new HttpLoggingInterceptor(new OkHttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
                .addInterceptor(new RetryInterceptor(3))
                .dns(new TimeoutDns(DNS_TIME_OUT))
                .readTimeout((long) READ_TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout((long) CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout((long) WRITE_TIME_OUT, TimeUnit.SECONDS).build();
    }

    /**
     * Set when the enum class initialises. An exception from platformTrustManager surfaces as an
     * initialisation failure of HttpClient.
     */
    public static final X509TrustManager IGNORE_SSL_TRUST_MANAGER_X509 = platformTrustManager();

    private static X509TrustManager platformTrustManager() {
        try {
            // A null KeyStore makes the factory use the system's default trusted certificates, and
            // the first X509TrustManager it returns is used.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    public static HostnameVerifier getIgnoreSslHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            // This client has none of the interceptors or timeouts of the other clients, so OkHttp
            // defaults apply.
            OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder().sslSocketFactory(getIgnoreInitedSslContext().getSocketFactory(), IGNORE_SSL_TRUST_MANAGER_X509).hostnameVerifier(getIgnoreSslHostnameVerifier());
            return okHttpClient.build();
        } catch (Exception exception) {
            exception.printStackTrace();
            // Returns null if building the SSL context throws, so callers must check the result.
            return null;
        }
    }

    public <T> void execute(Observable<T> observable, Observer observer) {
        // The observer is raw-typed. Callbacks such as onSuccess run on the main thread, while
        // unsubscription happens on IO.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public <T> T getCustomService(String domain, Class<T> t) {
        if (null == t) {
            throw new RuntimeException("Api service is null!");
        } else {
            // Reuses the main OkHttpClient but builds a new Retrofit on every call.
            OkHttpClient okHttpClient = this.createOkHttpClient();
            Retrofit retrofit = this.createCustomRetrofit(domain, okHttpClient);
            return retrofit.create(t);
        }
    }

    public <T> T getFileService(Class<T> t) {
        if (null == t) {
            throw new RuntimeException("Api service is null!");
        } else {
            // The file Retrofit keeps the admin domain read at construction. reCreateRetrofit does
            // not change it.
            return this.mFileRetrofit.create(t);
        }
    }

    private String getDomain()
    {
        // Called at construction and by getCustomService(int, int, Class), so later config changes
        // reach only the latter.
        return ContentConfig.mBaseFinalBean.getUrlConstants().getAdmin_domain();
    }

    public <T> T getService(Class<T> t) {
        if (null == t) {
            throw new RuntimeException("Api service is null!");
        } else {
            return this.mRetrofit.create(t);
        }
    }

    public static boolean isHasNewVersion() {
        return mHasNewVersion;
    }

    public void reCreateRetrofit(String domain) {
        // Only the main Retrofit is rebuilt, and it still uses the shared OkHttpClient.
        this.mRetrofit = new Retrofit.Builder().baseUrl(domain).client(this.createOkHttpClient()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
    }

    public static void setHasNewVersion(boolean mHasNewVersion) {
        HttpClient.mHasNewVersion = mHasNewVersion;
    }

    public <T> T getCustomService(int connectTime, int readWriteTime, Class<T> t) {
        if (null == t) {
            throw new RuntimeException("Api service is null!");
        } else {
            // Each call creates its own client with a separate pool and dispatcher, so the
            // 20-per-host limit does not apply. The base URL is the admin domain as it is read at
            // that moment.
            OkHttpClient okHttpClient = this.createCustomOkHttpClient(connectTime, readWriteTime);
            Retrofit retrofit = this.createRetrofit(okHttpClient);
            return retrofit.create(t);
        }
    }
}
