package com.hz.wzsdk.core.share;

import android.app.Activity;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.share.ShareConfigBean;
import com.hz.wzsdk.core.entity.stat.ShareLoc;
import com.lanmelor.RequestBodyFactory;
import com.lanmelor.ShareHelper;
import com.lanmelor.WzApi;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Shares the app's invitation link: the share page (url, title, text, icon) comes from the
 * server's share config, the user picks a platform on the share board, and each share is
 * reported with where it started.
 */
public enum ShareManager {
    INSTANCE;

    public void share(Activity activity, HZShareListener listener) {
        share(activity, ShareLoc.H5, null, listener);
    }

    public void share(Activity activity, ShareLoc loc, HZShareListener listener) {
        share(activity, loc, null, listener);
    }

    /** Shares content as plain text from loc. */
    public void share(Activity activity, String content, ShareLoc loc, HZShareListener listener) {
        report(loc);
        ShareHelper.copyText(activity, content, "", listener);
    }

    public void share(final Activity activity, final ShareLoc loc, ShareConfigBean config, final HZShareListener listener) {
        if (config != null) {
            show(activity, loc, config, listener);
            return;
        }
        HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).shareConfig(RequestBodyFactory.buildParams(null)),
                new CommonObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean response) {
                        ShareConfigBean bean = response.getError() ? null : response.getJavaBean(ShareConfigBean.class);
                        if (bean == null) {
                            onFail(response.getMsg());
                            return;
                        }
                        show(activity, loc, bean, listener);
                    }

                    @Override
                    public void onFail(String msg) {
                        if (listener != null) {
                            listener.onError(msg);
                        }
                    }
                });
    }

    private void show(Activity activity, ShareLoc loc, ShareConfigBean config, HZShareListener listener) {
        report(loc);
        ShareHelper.showShareBoard(activity, config.getTitle(), config.getDesc(), config.getShareUrl(), config.getIconPath(), listener);
    }

    /** Shares a local image to the platform; type is the platform's share-media type. */
    public void shareImage(Activity activity, String filePath, SHARE_MEDIA platform, int type) {
        ShareHelper.shareImageNetByType(activity, type, filePath, filePath, null);
    }

    private void report(ShareLoc loc) {
        Map<String, Object> map = new HashMap<>();
        map.put("loc", loc == null ? 0 : loc.indexOf());
        HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).reportShareStat(RequestBodyFactory.buildParams(map)),
                new CommonObserver<ResultBean>() {
                });
    }
}
