package com.lanmelor;

import com.hz.wzsdk.common.http.BaseResultBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for the domain pool that DomainPoolManager keeps: the pool of request and H5
 * domains, the report of domains that failed their check, and the key and encrypted URLs of the
 * remote config.
 */
public interface DomainApi {

    @POST("/app/api/wz/domain/pool")
    Observable<BaseResultBean> getDomainPool(@Body Map<String, Object> map);

    @POST("/app/api/wz/domain/report")
    Observable<BaseResultBean> reportDomains(@Body Map<String, Object> map);

    @POST("/app/api/wz/domain/remote-key")
    Observable<BaseResultBean> getRemoteConfig(@Body Map<String, Object> map);

    @POST("/app/api/wz/domain/remote-urls")
    Observable<BaseResultBean> getEncryptedUrls(@Body Map<String, Object> map);
}
