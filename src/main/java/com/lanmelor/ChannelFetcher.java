/*
 * Asks the server for the channel type on the IO executor, using an empty parameter set, and
 * reports the answer to the presenter's view. On a good reply it stores the remark and task show
 * type on QuickManager.INSTANCE and passes the remark to onChannelSuccess. An error reply or a
 * failed request goes to onChannelFail.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.ChannelTypeBean;
import com.hz.wzsdk.core.entity.ResultBean;

public class ChannelFetcher extends BasePresenter<ChannelListener> {
    public void loadChannelType() {
        // The request is started from the IO pool. The shown code does not say which thread the
        // observer callbacks run on.
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                HttpClient client = HttpClient.INSTANCE;
                client.execute(client.getService(WzApi.class).getChannelType(RequestBodyFactory.buildParams(null)), new CommonObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        super.onSuccess(resultBean);
                        // A reply can arrive without failing at the transport level and still
                        // carry an error flag. That case goes to onChannelFail with the server's
                        // message.
                        if (!resultBean.getError()) {
                            ChannelTypeBean channelTypeBean = resultBean.getJavaBean(ChannelTypeBean.class);
                            // A body that does not map to ChannelTypeBean is reported as success
                            // with -1, not as a failure.
                            if (channelTypeBean == null) {
                                ChannelFetcher.this.view.onChannelSuccess(-1);
                                return;
                            }
                            // QuickManager is updated before the view is told, so code that the
                            // view runs already sees the new values.
                            QuickManager quickManager = QuickManager.INSTANCE;
                            quickManager.chRemark = channelTypeBean.getChRemark();
                            quickManager.taskShowType = channelTypeBean.getTaskShowType();
                            HzLogger.debugDefault("渠道类型2：" + channelTypeBean.getChRemark());
                            ChannelFetcher.this.view.onChannelSuccess(channelTypeBean.getChRemark());
                            return;
                        }
                        ChannelFetcher.this.view.onChannelFail(resultBean.getMsg());
                    }

                    @Override
                    public void onFail(String str) {
                        // The failure text from the observer is passed on unchanged.
                        super.onFail(str);
                        ChannelFetcher.this.view.onChannelFail(str);
                    }
                });
            }
        });
    }
}
