/*
 * Uploads stored business error records to the report service in batches. uploadBizError reads
 * every record from the local store on a background executor, serializes them into one request,
 * and deletes exactly the sent records once the server answers without an error flag. A busy flag
 * and a ten-second gap since the last finished request throttle calls, and both callbacks clear
 * the flag.
 */
package com.hz.wzsdk.common.utils;

import com.google.gson.reflect.TypeToken;
import com.hz.wzsdk.common.http.BaseResultBean;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.ErrorBusinessBean;
import com.hz.wzsdk.common.http.ErrorUrlBean;
import com.hz.wzsdk.common.http.HttpClient;
import com.lanmelor.AppExecutors;
import com.lanmelor.BackgroundWork;
import com.lanmelor.ErrorReportApi;
import com.lanmelor.ErrorUrlStore;
import com.lanmelor.JsonParserConfig;
import com.lanmelor.RequestBodyFactory;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UrlReportUtils {
	
	private static volatile List<ErrorUrlBean> errorList = new ArrayList<>();
	private static volatile List<ErrorBusinessBean> errorBizList = new ArrayList<>();
	private static long lastTime;
	private static long lastBizTime;
	private static boolean isRequesting = false;
	private static boolean isBizRequesting = false;
	private static RxTimerUtils delayTimer = RxTimerUtils.get();
	
	public static synchronized void reportUrlError(String url,String params,int type){
	}

	public static void reportBizError(String url, String errorCode, String msg, String page, String function){
	}

	public static synchronized void uploadBizError() {
		if(isBizRequesting) {
			return;
		}
		// lastBizTime starts at 0, so the first call always passes; it is updated only when a
		// request finishes, so an empty store leaves the window open for the next call.
		if((System.currentTimeMillis() - lastBizTime >= 10000)) {
			isBizRequesting = true;
			AppExecutors.getInstance().executeSingleIo(new BackgroundWork() {
				@Override
				public void work(Object... objects) {
					HashMap<String, Object> params = new HashMap<>();
					// 数据库获取数据
					List<ErrorBusinessBean> all = ErrorUrlStore.getInstance().getErrorBusinessDao().queryAll();
					if(all == null || all.isEmpty()) {
						// The busy flag must be cleared on this early return, or every later call
						// would stop at the check above.
						isBizRequesting = false;
						return;
					}

					try {
						// If serialization throws, the request still goes out without a list
						// entry.
						params.put("list", JsonParserConfig.parseArray(GsonUtils.toJson(all, new TypeToken<List<ErrorBusinessBean>>(){}.getType())));
					} catch (Exception e) {
						e.printStackTrace();
					}

					HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(ErrorReportApi.class)
									.reportErrors(RequestBodyFactory.buildParams(params)),
							new CommonObserver<BaseResultBean>() {
								@Override
								public void onFail(String errorCode) {
									super.onFail(errorCode);
									isBizRequesting = false;
									lastBizTime = System.currentTimeMillis();
								}

								@Override
								public void onSuccess(BaseResultBean baseResultBean) {
									super.onSuccess(baseResultBean);
									isBizRequesting = false;
									lastBizTime = System.currentTimeMillis();
									if(!baseResultBean.getError()) {
										// Deletes the list that was read, so records stored while
										// the request was running stay for the next upload.
										ErrorUrlStore.getInstance().getErrorBusinessDao().deleteList(all);
									}
								}

								@Override
								public void onSubscribe(Disposable d) {
									super.onSubscribe(d);
								}
							});
				}
			});


		}
	}

	public static synchronized void reportError(){
	}

}
