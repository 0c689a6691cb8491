/*
 * Builds the SDK's floating windows over a host Activity: a join-group entry, a download icon, a
 * withdrawal entry, a short-video ball and a JwSchool entry. A lazily created shared instance
 * keeps the join-group, download, short-video and JwSchool windows in fields. While a field is
 * set, the matching build call returns null instead of a second window. Four windows are placed a
 * fixed dimension in from the right edge of the default display. Clicks are first filtered for
 * fast double taps, then start a flow through QuickManager or LaunchApi.
 */
package com.hz.wzsdk.core.api;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.base.window.BaseWindow;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.ui.window.FloatDownLoadWindowView;
import com.hz.wzsdk.core.ui.window.FloatWithdrawalWindowView;
import com.hz.wzsdk.core.ui.window.JoinGroupView;
import com.hz.wzsdk.core.ui.window.JwSchoolView;
import com.hz.wzsdk.core.ui.window.ShortVideoFloatBallView;
import com.lanmelor.UserInfoManager;

public class UiApi {
    public static UiApi instance;
    public JoinGroupView joinGroupFloat;
    public FloatDownLoadWindowView downLoadFloat;
    public ShortVideoFloatBallView shortVideoFloat;
    public JwSchoolView jwSchoolFloat;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards; the
     * builders depend on this to keep their window fields between calls.
     */
    public static UiApi getInstance() {
        if (instance == null) {
            instance = new UiApi();
        }
        return instance;
    }

    /**
     * Returns null without building anything when a join-group window already exists, or when the
     * current user's MineInfo is absent or has isJoinShow equal to 0; otherwise it stores the new
     * window in joinGroupFloat and returns it.
     */
    public BaseWindow buildJoinGroupFloat(final Activity activity) {

        if (joinGroupFloat != null) {
            return null;
        }
        MineInfo mineInfo = UserInfoManager.getInstance().getMineInfo();
        if(mineInfo == null || mineInfo.getIsJoinShow() == 0){
            return null;
        }
        joinGroupFloat = new JoinGroupView(activity);
        joinGroupFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fast repeated taps are dropped so the JOIN_GROUP flow is not started twice from
                // one gesture.
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(activity, "JOIN_GROUP");
            }
        });

        WindowManager windowManager = (WindowManager) activity.getBaseContext().
                getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // x is the display width minus dp_83, so the window sits that far in from the right side;
        // e.g. a 1080 px wide display with dp_83 resolving to 249 px gives x = 831, and y is
        // dp_577.
        int distance = display.getWidth() - (int) ResUtils.getDimens(R.dimen.dp_83);
        joinGroupFloat.setPosition(distance, (int) ResUtils.getDimens(R.dimen.dp_577));
        return joinGroupFloat;
    }

    public BaseWindow buildDownLoadFloat(final Activity activity){
        // Only one download icon is kept; while downLoadFloat is set, further calls return null.
        if (downLoadFloat != null) {
            return null;
        }
        downLoadFloat = new FloatDownLoadWindowView(activity);
        // 仅icon不需要处理点击啊
        downLoadFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        WindowManager windowManager = (WindowManager) activity.getBaseContext().
                getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int distance = display.getWidth() - (int) ResUtils.getDimens(R.dimen.dp_56);
        downLoadFloat.setPosition(distance, (int) ResUtils.getDimens(R.dimen.dp_560));
        return downLoadFloat;
    }
    public BaseWindow buildWithdrawalFloat(final Activity activity) {
        // There is no guard field here: each call creates and returns a separate withdrawal
        // window, placed at the left edge (x = 0) and dp_250 down.
        FloatWithdrawalWindowView withdrawalFloat = new FloatWithdrawalWindowView(activity);
        withdrawalFloat.setPosition(0, (int) ResUtils.getDimens(R.dimen.dp_250));

        withdrawalFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // Starts the WITHDRAWAL launch target through LaunchApi, using the Activity
                // captured when the window was built.
                LaunchApi.getInstance().startWz(activity, LaunchApi.LaunchEnum.WITHDRAWAL);
            }
        });
        return withdrawalFloat;
    }

    public BaseWindow buildShortVideoFloat(final Activity activity) {
        // 全局只有1个
        if (shortVideoFloat != null) {
            return null;
        }
        // Unlike the other stored windows, no click listener is attached here.
        shortVideoFloat = new ShortVideoFloatBallView(activity);

        WindowManager windowManager = (WindowManager) activity.getBaseContext().
                getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int distance = display.getWidth() - (int) ResUtils.getDimens(R.dimen.dp_80);
        shortVideoFloat.setPosition(distance, (int) ResUtils.getDimens(R.dimen.dp_78));
        return shortVideoFloat;
    }

    public void removeShortVideoFloat() {
        // Resets the existing ball but keeps the field set, so a later buildShortVideoFloat call
        // still returns null.
        if(shortVideoFloat != null) {
            shortVideoFloat.reset();
        }
    }

    /**
     * @param activity activity
     * @return BaseWindow
     */
    public BaseWindow buildJwSchoolFloat(final Activity activity){
        if (jwSchoolFloat != null) {
            return null;
        }
        jwSchoolFloat = new JwSchoolView(activity);
        jwSchoolFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(activity, "JW_SCHOOL");
            }
        });
        WindowManager windowManager = (WindowManager) activity.getBaseContext().
                getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int distance = display.getWidth() - (int) ResUtils.getDimens(R.dimen.dp_60);
        jwSchoolFloat.setPosition(distance, (int) ResUtils.getDimens(R.dimen.dp_170));
        return jwSchoolFloat;
    }

    public interface OnActionListener {
        void onAction();
    }

    public interface OnPermissionListener {
        void onSuccess(BaseWindow floatWindow);
    }

    /**
     * Pairs each constant with a numeric value and a key equal to its name; value is not unique,
     * since RED and FLOAT_RED both carry 4.
     */
    public enum FloatEnum {
        EXCHANGE(0, "EXCHANGE"),
        INVITE(1, "INVITE"),
        WITHDRAWAL(2, "WITHDRAWAL"),
        ONE(3, "ONE"),
        RED(4, "RED"),
        FLOAT_RED(4, "FLOAT_RED"),
        HOME(5, "HOME"),
        EARN_APP(6, "EARN_APP"),
        EARN_GAME(7, "EARN_GAME"),
        EARN_FAST(8, "EARN_FAST"),
        FLOAT_NEW_RED(9, "FLOAT_NEW_RED");

        private int value;

        private String key;

        private FloatEnum(int value, String key) {
            this.value = value;
            this.key = key;
        }
    }
}
