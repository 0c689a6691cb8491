/*
 * Builds the header bar for an app's page: an icon, name, optional description and download,
 * share, close and customer-service buttons, inflated from layout_node_head into this
 * LinearLayout. Callers bind it either from a NodesInfo through bindNodesInfo, or with an explicit
 * icon resource and name through bindApp. Both paths call initViews again if a child reference is
 * missing, then set text and visibility. The appId field, assigned only in bindNodesInfo, controls
 * whether the description and download icon show and whether icon and download taps open the
 * product detail route. Share outcomes go back to the host through NodeHeadListener.
 */
package com.hz.wzsdk.core.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.nodes.NodesInfo;
import com.hz.wzsdk.core.entity.stat.ShareLoc;
import com.hz.wzsdk.core.share.HZShareListener;
import com.hz.wzsdk.core.share.ShareManager;
import com.lanmelor.SdkInitializer3;
import com.lanmelor.AppInfoUtils;
import com.lanmelor.ConfigManager3;

public class NodeHeadView extends LinearLayout {
    public Activity mActivity;
    public View spaceView;
    public ImageView iconView;
    public TextView tvName;
    public TextView descView;
    public ImageView shareIcon;
    public ImageView downloadIcon;
    public ImageView closeIcon;
    public TextView lineView;
    /**
     * Text passed to ShareManager; bindApp sets it from SdkInitializer3.getAppId(), and
     * bindNodesInfo sets it to the node's app id.
     */
    public String shareContent;
    public RelativeLayout titleLayout;
    /**
     * An empty value hides the description and download icon in updateViews and makes icon and
     * download taps return early.
     */
    public String appId;
    public NodeHeadListener viewClickListener;
    public AddCustomServiceView customServiceView;//客服按钮
    public String hint;
    public String openType;
    public String appName;
    public String appDesc;

    /**
     * A cancelled share calls onShareMessage with a fixed notice, a failed share calls it with the
     * error text, and a completed share calls onShareResult.
     */
    public interface NodeHeadListener {
        void onClose();
        void onShareMessage(String msg);
        void onShareResult();
    }

    public NodeHeadView(Context context) {
        this(context, null);
    }

    /**
     * Child lookup runs right after inflation, so click listeners and visibility are already
     * applied when the constructor returns.
     */
    public NodeHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_node_head, this);
        initViews();
    }

    /**
     * 绑定应用信息，描述为空
     */
    public void bindAppWithoutDesc(String openType, Activity activity,  int iconId, String appName, NodeHeadListener listener) {
        this.mActivity = activity;
        this.openType = openType;
        bindApp(openType, activity, iconId, appName, "", listener);
    }

    public void bindApp(String openType, Activity activity, int iconId, String appName, String appDesc, NodeHeadListener listener) {
        this.mActivity = activity;
        this.openType = openType;
        // Any exception is only printed, so a bind that fails partway leaves the fields that were
        // already assigned in place.
        try {
            this.appName = appName;
            this.appDesc = appDesc;
            this.viewClickListener = listener;
            shareContent = SdkInitializer3.getAppId();
            // The check covers eight view fields; customServiceView is not checked, although it is
            // used two lines below.
            if (iconView == null || tvName == null || descView == null || closeIcon == null || shareIcon == null || titleLayout == null || downloadIcon == null || lineView == null) {
                initViews();
            }
            tvName.setText(appName);
            customServiceView.setAcsFunction(this.appName + "顶部按钮");
            // The customer-service label is the app name plus a fixed suffix; an empty name hides
            // that button.
            if (TextUtils.isEmpty(this.appName)) {
                customServiceView.hide();
            }
            // bindApp does not set appId, so this visibility reflects a value stored by an earlier
            // bindNodesInfo, and empty otherwise.
            if (TextUtils.isEmpty(this.appId)) {
                downloadIcon.setVisibility(GONE);
                descView.setVisibility(GONE);
            } else {
                downloadIcon.setVisibility(VISIBLE);
                descView.setVisibility(VISIBLE);
            }
            updateViews();
            // For this open type the header stays hidden unless the remote config's cplvideo entry
            // has isPageclose equal to 1; a null config, appIn or cplvideo keeps it hidden.
            if ("OPEN_CPL_LOOK_GIFT_EARN".equals(openType)) {
                this.setVisibility(GONE);
                NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
                if (config != null && config.getAppIn() != null && config.getAppIn().getCplvideo() != null) {
                    if (config.getAppIn().getCplvideo().getIsPageclose()  == 1) {
                        this.setVisibility(VISIBLE);
                    }
                }
            }
            //显示icon
            if (iconId != 0) {
                // An iconId of 0 leaves the layout's own icon background unchanged.
                iconView.setBackground(getResources().getDrawable(iconId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty appDesc forces descView visible even without an appId; for example, an empty
     * appId with appDesc "x" shows "x" while downloadIcon stays gone. Listeners are set again on
     * every call and replace earlier ones.
     */
    public final void updateViews() {
        if (TextUtils.isEmpty(this.appId)) {
            if (descView != null) {
                descView.setVisibility(GONE);
            }
            if (downloadIcon != null) {
                downloadIcon.setVisibility(GONE);
            }
        } else {
            if (descView != null) {
                descView.setVisibility(VISIBLE);
            }
            if (downloadIcon != null) {
                downloadIcon.setVisibility(VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(appDesc)) {
            descView.setVisibility(VISIBLE);
            descView.setText(appDesc);
        }
        iconView.setOnClickListener(v -> onIconClick(v));
        downloadIcon.setOnClickListener(v -> onDownloadClick(v));
        closeIcon.setOnClickListener(v -> onCloseClick(v));
        shareIcon.setOnClickListener(v -> onShareClick(v));
    }

    public void bindNodesInfo(Activity activity, NodesInfo nodesInfo, NodeHeadListener listener) {
        this.mActivity = activity;
        // A null nodesInfo is logged and ignored after mActivity is stored; appId, the listener
        // and the views keep their previous values.
        if (nodesInfo == null) {
            Log.e("pgaipcnodehead", "初始化异常。请传入appid");
            return;
        }
        // The same id drives sharing and the product detail navigation.
        shareContent = appId = nodesInfo.getAppId();
        if (iconView == null || tvName == null || descView == null || closeIcon == null || shareIcon == null || titleLayout == null || downloadIcon == null || lineView == null) {
            initViews();
        }
        this.viewClickListener = listener;
        fillNodesInfo(nodesInfo);
    }

    public void setIconVisibility(int visibility) {
        if (iconView != null) {
            iconView.setVisibility(visibility);
        }
    }

    /**
     * 填充数据
     */
    public void fillNodesInfo(NodesInfo nodesInfo) {
        // The node's icon URL is loaded through GlideUtils, with ic_defult_icon as the fallback
        // drawable.
        GlideUtils.with(getContext(), nodesInfo.getAppIcon(), iconView, 0, R.drawable.ic_defult_icon);
        tvName.setText(nodesInfo.getAppName());
        customServiceView.setAcsFunction(nodesInfo.getAppName() + "顶部按钮");
        // A node with active 0 hides both the description and the download icon; any other value
        // shows them.
        if (nodesInfo.getActive() == 0) {
            descView.setVisibility(GONE);
            downloadIcon.setVisibility(GONE);
        } else {
            descView.setVisibility(VISIBLE);
            downloadIcon.setVisibility(VISIBLE);
        }
        // The text is chosen by whether the node's package is installed, independent of whether
        // descView is visible.
        if (AppUtils.isInstallApp(nodesInfo.getPackageName())) {
            descView.setText("打开APP赚更多");
        } else {
            descView.setText("下载APP赚更多");
        }
        // This check runs after the getActive() check: both views are hidden for the host package,
        // and otherwise shown only for an active node.
        if (AppUtils.getPackageName().equals(nodesInfo.getPackageName())) {
            descView.setVisibility(GONE);
            downloadIcon.setVisibility(GONE);
        } else if (nodesInfo.getActive() != 0) {
            descView.setVisibility(VISIBLE);
            downloadIcon.setVisibility(VISIBLE);
        }
    }

    public final void initViews() {
        spaceView = findViewById(R.id.space);
        spaceView.setVisibility(GONE);
        // The spacer shows for every sdk type except 2.
        if (ContentConfig.getWz_sdk_type() != 2) {
            spaceView.setVisibility(VISIBLE);
        }
        titleLayout =  findViewById(R.id.rl_node_title);
        iconView = findViewById(R.id.iv_node_icon);
        tvName = findViewById(R.id.tv_node_name);
        descView = findViewById(R.id.tv_node_desc);
        closeIcon = findViewById(R.id.iv_node_close);
        shareIcon = findViewById(R.id.iv_node_share);
        downloadIcon = findViewById(R.id.iv_node_download);
        lineView = findViewById(R.id.tv_line);
        customServiceView = findViewById(R.id.acsv);
        // Ending with updateViews means construction already applies the appId-based visibility
        // and click handlers.
        updateViews();
    }

    /**
     * Fast repeat taps and taps before an appId is bound are ignored; otherwise the PRODUCT_DETAIL
     * route opens with the appId plus the "auto" suffix.
     */
    private void onIconClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        QuickManager.INSTANCE.startWithAndroid(getContext(), "PRODUCT_DETAIL", appId + "auto");
    }

    /**
     * Behaves the same as a tap on the icon.
     */
    private void onDownloadClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        QuickManager.INSTANCE.startWithAndroid(getContext(), "PRODUCT_DETAIL", appId + "auto");
    }

    private void onCloseClick(View view) {

         if (mActivity == null) {
             return;
         }

        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }

    }

    /**
     * A bound activity is required, but the share itself casts getContext() to Activity, so the
     * view must be inflated with an Activity context.
     */
    private void onShareClick(View view) {
        if (mActivity == null) {
            return;
        }
        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }
        ShareManager.INSTANCE.share((Activity) getContext(), shareContent, ShareLoc.APP_DETAIL, new HZShareListener() {
            @Override
            public void onStart() {

            }
            @Override
            public void onCancel() {
                // Each callback does nothing when no listener has been bound.
                if (viewClickListener != null) {
                    viewClickListener.onShareMessage("取消分享");
                }
            }

            @Override
            public void onResult() {
                if (viewClickListener != null) {
                    viewClickListener.onShareResult();
                }
            }

            @Override
            public void onError(String message) {
                if (viewClickListener != null) {
                    viewClickListener.onShareMessage(message);
                }
            }
        });
    }

    public TextView getTv_name() {
        return tvName;
    }

    public TextView getTv_desc() {
        return descView;
    }
}
