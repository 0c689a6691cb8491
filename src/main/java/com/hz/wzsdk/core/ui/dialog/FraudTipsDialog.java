/*
 * Anti-fraud notice dialog without ads that closes only through its confirm button, since back,
 * touch outside and cancel are all refused. Its title comes from a static AntiFraudBean shared by
 * every instance: if it is already cached the title is set at once, otherwise a request is sent on
 * a single IO executor. A successful response fills the cache and sets the title, while an error
 * response or failure clears it and shows the message as a toast.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.home.AntiFraudBean;
import com.lanmelor.AppExecutors;
import com.lanmelor.RequestBodyFactory;
import com.lanmelor.WzApi;

import io.reactivex.disposables.Disposable;

public class FraudTipsDialog extends AdDialog {

    public MultipleTextView titleText;

    public TextView confirmBtn;

    /**
     * Static, so the first successful load serves every later dialog without a request; an error
     * resets it to null and the next dialog asks again.
     */
    public static AntiFraudBean antiFraudBean;

    public RecyclerView contentList;

    public Activity activity;


    public FraudTipsDialog(Activity activity) {
        super(activity, 3000);
        this.activity = activity;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.setGravityWidth(Gravity.CENTER, 0.85f);
    }

    @Override
    public boolean canDismissOnBack() {
        return false;
    }

    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public boolean shouldShowIntervals() {
        return false;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_fraud_tips;
    }

    @Override
    public void initListeners() {
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                dismiss();
            }
        });
    }

    @Override
    public void initAdViews() {
        titleText = findViewById(R.id.mtv_title);
        // With a cached bean showTitle runs immediately and writes to titleText, so titleText must
        // be bound before this call.
        loadAntiFraudData();

        // Bound here and used by initListeners, which therefore relies on initAdViews having run
        // first.
        confirmBtn = findViewById(R.id.tv_confirm);
    }

    public final void loadAntiFraudData() {
        if (antiFraudBean != null) {
            showTitle();
        } else {
            CommonObserver observer = new CommonObserver<ResultBean>() {
                @Override
                public void onSuccess(ResultBean respond) {
                    super.onSuccess(respond);
                    // getError() false is treated as success, and the body is parsed into an
                    // AntiFraudBean.
                    if (!respond.getError()) {
                        antiFraudBean = respond.getJavaBean(AntiFraudBean.class);
                        showTitle();
                    } else {
                        // Clearing the cache on an error response means a stale or partial bean is
                        // never kept.
                        antiFraudBean = null;
                        ToastUtils.toast(respond.getMsg());
                    }
                }

                @Override
                public void onFail(String message) {
                    super.onFail(message);
                    antiFraudBean = null;
                    ToastUtils.toast(message);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                }
            };

            AppExecutors.getInstance().executeSingleIo(new Runnable() {
                @Override
                public void run() {
                    HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).antiFraudConfig(RequestBodyFactory.buildParams(null)), observer);
                }
            });
        }
    }

    /**
     * The title is set only when the bean has a non-empty title and at least one content entry.
     * For example, title "Notice" with an empty contents list leaves the layout's own title
     * unchanged.
     */
    public final void showTitle() {
        if (antiFraudBean != null && !TextUtils.isEmpty(antiFraudBean.getTitle())
                && antiFraudBean.getContents() != null && antiFraudBean.getContents().size() > 0) {
            titleText.setContentText(antiFraudBean.getTitle());
        }
    }
}
