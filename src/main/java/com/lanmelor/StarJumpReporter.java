/*
 * Reports a star-jump click to the server through WzApi.reportRecStar, doing the work on the IO
 * executor. The arguments, plus a tabType derived from specialType, go into a map that
 * RequestBodyFactory turns into the request body. A process-wide instance comes from
 * InstanceHolder, and lastTaskId is shared across calls so that repeats can be dropped.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.core.entity.ResultBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class StarJumpReporter {

    /**
     * The specialType of the last report that passed the duplicate check, compared against the
     * next call; it is empty until the first report.
     */
    public String lastTaskId = "";

    public void reportStarJump(int recAppId,
                               int recAppVersionCode,
                               String recAppVersionName,
                               String recAppPackageName,
                               int dataType,
                               String specialType,
                               int clickType) {
        // Each callback only delegates to its superclass, so success and failure get
        // CommonObserver's default handling.
        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean response) {
                super.onSuccess(response);
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("recAppId", recAppId);
                map.put("recAppVersionCode", recAppVersionCode);
                map.put("recAppVersionName", recAppVersionName);
                map.put("recAppPackageName", recAppPackageName);
                map.put("dataType", dataType);
                // skip repeated reports of the same jump
                if (dataType == 1 && specialType.equals(lastTaskId)) {
                    return;
                }
                // Repeats are skipped only for dataType 1, but any other dataType still updates
                // lastTaskId, so a following dataType 1 call with the same specialType is dropped.
                lastTaskId = specialType;
                HzLogger.debugDefault("\u901b\u4e00\u901b \u4e0a\u62a5" + lastTaskId);
                // Unknown specialType values keep tabType 0; for example, STAR_JUMP_RED maps to 3.
                int tabType = 0;
                switch (specialType) {
                    case "STAR_JUMP_AD":
                        tabType = 1;
                        break;
                    case "STAR_JUMP_TASK":
                        tabType = 2;
                        break;
                    case "STAR_JUMP_RED":
                        tabType = 3;
                        break;
                    case "STAR_JUMP_KTZ":
                        tabType = 4;
                        break;
                }
                map.put("tabType", tabType);
                map.put("clickType", clickType);
                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).reportRecStar(RequestBodyFactory.buildParams(map)), observer);
            }
        });
    }

    public StarJumpReporter() {

    }

    /**
     * The nested holder creates the singleton on its first access, and JVM class initialization
     * makes that construction happen once.
     */
    public static class InstanceHolder {
        public static final StarJumpReporter INSTANCE = new StarJumpReporter();

        public static StarJumpReporter getInstance() {
            return INSTANCE;
        }
    }

    public static StarJumpReporter getInstance() {
        return StarJumpReporter.InstanceHolder.getInstance();
    }
}
