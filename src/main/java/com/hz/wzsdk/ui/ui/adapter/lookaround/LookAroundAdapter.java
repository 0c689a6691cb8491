/*
 * Lists apps as rows of item_look_around_app, each with an icon, name, two tag labels, a brief and
 * an action button. The button's text and style depend on whether the app's package is installed
 * and how the installed version code compares with the one in the bean. Tapping the button, unless
 * it is a fast repeat, opens a product-detail screen through QuickManager with the app id. The
 * row's views are cached in fields that convert refreshes on every call.
 */
package com.hz.wzsdk.ui.ui.adapter.lookaround;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.widget.guide.util.ScreenUtils;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MatrixBean;
import com.hz.wzsdk.core.ui.adapter.base.AdRVAdapter;
import com.hz.wzsdk.ui.R;
import com.lanmelor.ActivityUtils;

public class LookAroundAdapter extends AdRVAdapter<MatrixBean.ListBean> {


    private Activity activity;
    private ImageView ivAppLogo;
    private TextView tvAppName;
    private TextView tvBtnName;
    private ImageView ivGoldMoney;
    private LinearLayout tvAppDownload;
    private ShapeTextView stvTag1;
    private ShapeTextView stvTag2;
    private TextView tvAppDesc;

    public LookAroundAdapter(Activity context) {
        super(context, R.layout.item_look_around_app);
        activity = context;
    }

    @Override
    public void convert(ViewHolder holder, MatrixBean.ListBean itemBean, int position) {

        ivAppLogo = (ImageView) holder.getView(R.id.iv_app_logo);
        tvAppName = (TextView) holder.getView(R.id.tv_app_name);
        tvAppDesc = (TextView) holder.getView(R.id.tv_app_desc);
        tvAppDownload = (LinearLayout) holder.getView(R.id.tv_app_download);
        tvBtnName = (TextView) holder.getView(R.id.tv_btn_name);
        ivGoldMoney = (ImageView) holder.getView(R.id.iv_gold_money);
        stvTag1 = (ShapeTextView) holder.getView(R.id.stv_tag1);
        stvTag2 = (ShapeTextView) holder.getView(R.id.stv_tag2);

        // The icon is loaded through GlideUtils with 7 dp converted to pixels for the current
        // screen density as the extra argument.
        GlideUtils.with(getContext(), itemBean.getAppIcon(), ivAppLogo, ScreenUtils.dp2px(getContext(), 7));
        tvAppName.setText(itemBean.getAppName());
        stvTag1.setText(itemBean.getTaskShowType());
        stvTag2.setText(itemBean.getCultivationType());
        // There are three states. Not installed shows "go earn" (去赚钱) with the coin icon.
        // Installed with a lower version code than getAppVersionCode shows "update" (更新) in red.
        // Otherwise "open" (打开) is shown. For example, installed 10 against 12 shows update, while
        // 12 against 12 shows open.
        if (ActivityUtils.isAppInstalled(itemBean.getPackageName(), getContext())) {
            int versionCode = ActivityUtils.getVersionCode(getContext(), itemBean.getPackageName());
            if (versionCode < itemBean.getAppVersionCode()) {
                tvBtnName.setText("更新");
                tvBtnName.setTextColor(ResUtils.getColor(R.color.color_ef3d11));
                // Every branch sets text, color, coin-icon visibility and background explicitly,
                // because a recycled row would otherwise keep the previous app's button state.
                ivGoldMoney.setVisibility(View.GONE);
                tvAppDownload.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r24_bg_6743));
            } else {
                tvBtnName.setText("打开");
                ivGoldMoney.setVisibility(View.GONE);
                tvBtnName.setTextColor(ResUtils.getColor(R.color.white));
                tvAppDownload.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r24_bg_c446_7b10));
            }
        } else {
            tvBtnName.setText("去赚钱");
            ivGoldMoney.setVisibility(View.VISIBLE);
            tvBtnName.setTextColor(ResUtils.getColor(R.color.white));
            tvAppDownload.setBackground(ResUtils.getDrawable(R.drawable.shape_task_main_btn_4));
        }
        // A new listener is attached on each bind, replacing the old one, so a tap always uses the
        // item currently bound to this row.
        tvAppDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when ClickUtils reports a fast repeat click on this view, so a
                // quick burst of taps does not start the screen more than once.
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // The target key is "PRODUCT_DETAIL" and the argument is the app id with "auto"
                // appended, so app id 35 is passed as "35auto".
                QuickManager.INSTANCE.startWithAndroid(
                        getContext(), "PRODUCT_DETAIL", itemBean.getAppId() + "auto");
            }
        });
        // Only the description view is null-checked; if getView returns null for it, the brief is
        // simply skipped and the rest of the row still binds.
        if (tvAppDesc != null) {
            tvAppDesc.setText(itemBean.getAppBrief());
        }
    }
}
