package com.lanmelor;

import com.hz.wzsdk.common.http.BaseResultBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Uploads the queued business errors (UrlReportUtils.uploadBizError).
 */
public interface ErrorReportApi {
    @POST("/app/api/wz/error/report")
    Observable<BaseResultBean> reportErrors(@Body Map<String, Object> map);
}
