/*
 * Wraps a ready express ad object as a native ad for the host ad framework. The constructor merges
 * the ad's eCPM extras into the inherited network info map. prepare attaches a listener that turns
 * the ad's click, close and exposure callbacks into the base class's notify calls, then renders
 * the ad. The express ad's own view is later handed out as the media view, and the public report
 * methods let callers trigger the same notifications by hand.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.aggmoread.sdk.client.AMError;
import com.aggmoread.sdk.client.feedlist.AMExpressAd;
import com.aggmoread.sdk.client.feedlist.AMExpressInteractionListener;
import com.velvovel.crestgain.nativead.api.CMCNativePrepareInfo;
import com.velvovel.crestgain.nativead.unitgroup.api.CustomNativeAd;
import com.hz.ad.sdk.topon.unionad.AMTAdapterGlobal;

import java.util.Map;

/**
 * 模板广告渲染类
 *
 */
public class ExpressNativeAd extends CustomNativeAd {

    /** 模板广告对象 */
    public AMExpressAd expressAd;

    /**
     * 构造模板广告渲染类
     * 
     * @param context 上下文
     * @param expressAd 模板广告对象
     */
    public ExpressNativeAd(Context context, AMExpressAd expressAd) {
        this.expressAd = expressAd;
        
        // 构建网络信息映射并合并到现有网络信息中
        Map<String, Object> networkInfoMap = AMTAdapterGlobal.buildEcpmExtras(this.expressAd);
        // On a key clash, putAll lets the ad's extras win over what the map held. If no map exists
        // yet, the extras map becomes the map.
        Map<String, Object> existingMap = getNetworkInfoMap();
        if (existingMap != null) {
            existingMap.putAll(networkInfoMap);
        } else {
            setNetworkInfoMap(networkInfoMap);
        }
    }

    /**
     * 获取广告媒体视图
     * 
     * @param params 参数
     * @return 广告媒体视图
     */
    @Override
    public View getAdMediaView(Object... params) {
        // params are ignored. The view comes straight from the express ad, and the result is null
        // when no ad is held.
        return expressAd != null ? expressAd.getView() : null;
    }

    /**
     * 准备并渲染广告视图
     * 
     * @param clickView 点击视图
     * @param nativePrepareInfo 原生广告准备信息
     */
    @Override
    public void prepare(View clickView, CMCNativePrepareInfo nativePrepareInfo) {
        // With no ad there is nothing to bind, so no listener is set and nothing is rendered.
        if (expressAd == null) {
            return;
        }

        // 设置交互监听器
        expressAd.setInteractionListener(new AMExpressInteractionListener() {
            @Override
            public void onAdClicked(AMExpressAd ad) {
                notifyAdClicked();
            }

            @Override
            public void onADLeftApplication(AMExpressAd ad) {
                // 离开应用回调
            }

            @Override
            public void onADOpenOverlay(AMExpressAd ad) {
                // 打开覆盖层回调
            }

            @Override
            public void onADCloseOverlay(AMExpressAd ad) {
                // 关闭覆盖层回调
            }

            @Override
            public void onAdError(AMError error) {
                // 广告错误回调
            }

            @Override
            public void onAdClosed(AMExpressAd ad) {
                // A close from the ad is reported as a dislike click, the same signal that
                // onAdDislikeClick sends.
                notifyAdDislikeClick();
            }

            @Override
            public void onRenderSuccess(AMExpressAd ad) {
                // 渲染成功回调
            }

            @Override
            public void onAdExposed(AMExpressAd ad) {
                // Exposure is the only path in this listener that reports an impression. Render
                // success and failure report nothing.
                notifyAdImpression();
            }

            @Override
            public void onRenderFail(AMExpressAd ad) {
                // 渲染失败回调
            }
        });

        // 如果上下文是Activity，使用Activity渲染
        if (clickView != null && clickView.getContext() instanceof Activity) {
            // The Activity form is used only when clickView is non-null and its context is an
            // Activity. A null clickView or a non-Activity context falls through to plain
            // render().
            this.expressAd.renderActivity((Activity) clickView.getContext());
        } else {
            // 否则使用普通渲染
            this.expressAd.render();
        }
    }

    /**
     * 上报广告展示
     */
    public void reportImpression() {
        notifyAdImpression();
    }

    /**
     * 上报广告点击
     */
    public void onAdClicked() {
        notifyAdClicked();
    }

    /**
     * 上报广告关闭
     */
    public void onAdDislikeClick() {
        // This call and the overlay close callback both end in notifyAdDislikeClick.
        notifyAdDislikeClick();
    }

    /**
     * 上报视频开始播放
     */
    public void reportVideoStart() {
        notifyAdVideoStart();
    }

    /**
     * 上报视频播放结束
     */
    public void reportVideoEnd() {
        notifyAdVideoEnd();
    }

    /**
     * 判断是否为原生模板广告
     * 
     * @return 是否为原生模板广告
     */
    @Override
    public boolean isNativeExpress() {
        // Always true, so the framework treats this ad as a rendered template and not as separate
        // assets.
        return true;
    }
}
