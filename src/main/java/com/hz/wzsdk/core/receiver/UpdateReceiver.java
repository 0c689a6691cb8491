/*
 * Reacts to package broadcasts. On an install it records the installed package name through
 * PutStatHelper on a background executor. When this configured app itself is replaced, it reports
 * the stored new version id and version code to the server. The version values come from shared
 * preferences under keys taken from ContentConfig, so they must have been saved before the update
 * for a report to go out.
 */
package com.hz.wzsdk.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hz.lib.xutil.data.SPUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.bll.putStat.PutStatHelper;
import com.hz.wzsdk.core.entity.ResultBean;
import com.lanmelor.AppExecutors;
import com.lanmelor.BackgroundWork;
import com.lanmelor.HzLogger;
import com.lanmelor.RequestBodyFactory;
import com.lanmelor.WzApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class UpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        HzLogger.error2("JChan", "安装回调"+intent.getAction());
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED))
        {
            // The data URI's scheme-specific part is the bare package name, for example
            // "package:com.example.game" gives "com.example.game".
            final String packageName = intent.getData().getSchemeSpecificPart();
            // The system also sends PACKAGE_ADDED during an update, with EXTRA_REPLACING set. That
            // extra is not checked, so an updated package is recorded here as an install as well.
            AppExecutors.getInstance().executeSingleIo(new BackgroundWork() {
                @Override
                public void work(Object... params) {
                    PutStatHelper.getInstance().recordInstallSuccess(packageName);
                }
            });

        }
        // This compares this app's own package name with the configured one, and with the package
        // named in the intent's data. Only a replace of this configured app takes this branch.
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)&&context.getPackageName().equals(ContentConfig.mBaseFinalBean.getWz_package_name())
                &&intent.getData()!=null&&context.getPackageName().equals(intent.getData().getSchemeSpecificPart())) {
            // Both reads fall back to 0 when the key was never written.
            int versionId=SPUtils.getInt(ContentConfig.mBaseFinalBean.getSpConstants().getNew_app_version_id(),0);
            int versionCode=SPUtils.getInt(ContentConfig.mBaseFinalBean.getSpConstants().getNew_app_versioncode(),0);
            HzLogger.error2("JChan", "stats update"+versionId+"  "+versionCode);
            // A report needs both values to be positive: id 12 with code 0, for example, sends
            // nothing.
            if(versionId>0&&versionCode>0){
                reportAppVersion(versionId,versionCode);
            }
        }
    }

    /**
     * Declared final, so subclasses cannot change the report. The two parameters are captured by
     * the background task and sent as the appVersionId and appVersionCode fields.
     */
    public final void reportAppVersion(int appVersionId,int appVersionCode) {
        AppExecutors.getInstance().executeSingleIo(new BackgroundWork() {
            @Override
            public void work(Object... params) {
                Map<String, Object> map = new HashMap<>();
                map.put("appVersionId",appVersionId);
                map.put("appVersionCode",appVersionCode);
                map.put("opt", 7);
                // The request subscribes on the RxJava io scheduler and delivers callbacks on the
                // Android main thread. Success and failure are passed to CommonObserver, and
                // nothing here retries, so a failed report is not sent again by this code.
                HttpClient.INSTANCE.getService(WzApi.class).reportUpgrade(RequestBodyFactory.buildParams(map))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommonObserver<ResultBean>() {
                            @Override
                            public void onSuccess(ResultBean response) {
                                super.onSuccess(response);
                                response.getError();
                            }

                            @Override
                            public void onFail(String message) {
                                super.onFail(message);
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
