/*
 * Fetches channel info on a single I/O executor and stores the returned remark on QuickManager. A
 * failed request schedules the whole load again, up to three times.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.ChannelTypeBean;
import com.hz.wzsdk.core.entity.ResultBean;

public class ChannelInfoLoader {

    /**
     * Shared by every call and not reset here, so the three retries count across the process, not
     * per load.
     */
    public static int retryCount;

    /**
     * 加载渠道信息，
     */
    public static void loadChannelInfo() {
        AppExecutors.getInstance().executeSingleIo(new Runnable() {
            @Override
            public void run() {
                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).getChannelInfo(RequestBodyFactory.buildParams(null)), new CommonObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean entity) {
                        super.onSuccess(entity);
                        // An error result is ignored with no retry; only onFail leads to another
                        // attempt.
                        if (!entity.getError()) {
                            ChannelTypeBean chanelType = entity.getJavaBean(ChannelTypeBean.class);
                            if (chanelType != null) {
                                // A null bean leaves the previous remark in place.
                                QuickManager.INSTANCE.chRemark = chanelType.getChRemark();
                            }
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        super.onFail(s);
                        // Example: the first three failures raise the count to 1, 2 and 3, and
                        // each reruns loadChannelInfo, which queues a fresh task; a fourth failure
                        // finds 3 and stops.
                        if (retryCount < 3) {
                            retryCount++;
                            loadChannelInfo();
                        }
                    }
                });
            }
        });
    }
}
