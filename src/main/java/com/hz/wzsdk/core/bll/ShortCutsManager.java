/*
 * Keeps the list of shortcut beans to show and republishes it through DynamicShortCutsHelper after
 * every change. loadShortCutData creates four beans with fixed ranks and icons, adds only the earn
 * bean, and starts background requests. The punch, withdraw and product update methods each remove
 * their bean, re-add it when its condition holds, then call notifyShortCuts, which on N_MR1 and
 * later passes the list to updateShortcuts. loadShortCutData must run before those updates,
 * because they call setters on the beans it creates.
 */
package com.hz.wzsdk.core.bll;

import android.os.Build;

import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.assets.ProductBean;
import com.lanmelor.AppExecutors;
import com.lanmelor.RequestBodyFactory;
import com.lanmelor.Task2;
import com.lanmelor.WzApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortCutsManager {

    public static volatile ShortCutsManager instance;

    /**
     * Beans currently shown, in insertion order: the earn bean first, then the others in the order
     * their updates add them.
     */
    public List<DynamicShortCutsHelper.ShortCutBean> shortCuts = new ArrayList<>();

    public DynamicShortCutsHelper.ShortCutBean earnShortCut;

    public DynamicShortCutsHelper.ShortCutBean productShortCut;

    public DynamicShortCutsHelper.ShortCutBean punchShortCut;

    public DynamicShortCutsHelper.ShortCutBean withdrawShortCut;

    /**
     * Locks on DynamicShortCutsHelper.class, so this singleton shares one monitor with the
     * helper's getInstance.
     */
    public static ShortCutsManager getInstance() {
        if (instance == null) {
            synchronized (DynamicShortCutsHelper.class) {
                if (instance == null) {
                    instance = new ShortCutsManager();
                }
                return instance;
            }
        }
        return instance;
    }


    /**
     * Removing first keeps repeated calls from adding the bean twice. The bean comes back only
     * with a non-zero appId and a non-null name. Param is rebuilt from the APP_ICON_APP key each
     * time, so for appId 123 it becomes that key followed by "123" rather than growing across
     * calls.
     */
    public void updateProductShortCut(ProductBean bean) {
        shortCuts.remove(productShortCut);
        if (bean != null && bean.getAppId() != 0 && bean.getAppName() != null) {
            productShortCut.setShortTitle(bean.getAppName())
                    .setParam(DelayPutStatHelper.DelayPutStatMnum.APP_ICON_APP.key + String.valueOf(bean.getAppId()));
            shortCuts.add(productShortCut);
        }
        notifyShortCuts();

    }

    /**
     * Skips publishing below N_MR1, where the helper has no manager; the boolean result of
     * updateShortcuts is ignored.
     */
    public final void notifyShortCuts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            DynamicShortCutsHelper.getInstance().updateShortcuts(shortCuts);
        }
    }

    /**
     * Ranks are earn 1, product 2, withdraw 3, punch 4. Only the earn bean gets a title here; the
     * others stay out of the list until their update methods run. remove() matches beans by
     * identity, so after this runs again the updates only take out the newly created objects.
     */
    public void loadShortCutData() {


        punchShortCut = new DynamicShortCutsHelper.ShortCutBean();
        punchShortCut.setOrder(4).setIconResId(R.drawable.ic_icon_punch)
                .setOpt("TO_EARN")
                .setParam(DelayPutStatHelper.DelayPutStatMnum.APP_ICON_SIGN.key);

        withdrawShortCut = new DynamicShortCutsHelper.ShortCutBean();
        withdrawShortCut.setOrder(3).setIconResId(R.drawable.ic_icon_pocket)
                .setOpt("WITHDRAWAL")
                .setParam(DelayPutStatHelper.DelayPutStatMnum.APP_ICON_CREDIT.key);

        productShortCut = new DynamicShortCutsHelper.ShortCutBean();
        productShortCut.setOrder(2).setIconResId(R.drawable.ic_icon_fire)
                .setOpt("PRODUCT_DETAIL")
                .setParam(DelayPutStatHelper.DelayPutStatMnum.APP_ICON_APP.key);

        earnShortCut = new DynamicShortCutsHelper.ShortCutBean();
        earnShortCut.setOrder(1).setIconResId(R.drawable.ic_icon_gift)
                .setShortTitle(ResUtils.getString(R.string.hzwz_text_wait_you_earn))
                .setOpt("TO_EARN")
                .setParam(DelayPutStatHelper.DelayPutStatMnum.APP_ICON_MONEY.key);
        shortCuts.add(earnShortCut);

        requestShortCutData();
    }

    /**
     * The punch bean is shown only while today is unsigned, with the balance formatted into its
     * title string.
     */
    public void updatePunchShortCut(boolean todaySign, float balance) {

        shortCuts.remove(punchShortCut);

        if (!todaySign) {
            String str = String.format(ResUtils.getString(R.string.hzwz_text_shortcut_one), balance);
            punchShortCut.setShortTitle(str);
            shortCuts.add(punchShortCut);
        }
        notifyShortCuts();
    }

    public void updateWithdrawShortCut(float gcvalue, int magold) {
        shortCuts.remove(withdrawShortCut);

        // Dividing by 10000f keeps the fraction: gcvalue 1.5 and magold 2500 give 1.75, whereas
        // integer division would add 0. The bean is shown only when the sum is above zero.
        float f = gcvalue + magold / 10000f;
        if (f > 0) {
            String str = String.format(ResUtils.getString(R.string.hzwz_text_shortcut_two), f);
            withdrawShortCut.setShortTitle(str);
            shortCuts.add(withdrawShortCut);
        }
        notifyShortCuts();
    }


    // fires the sign config, user info and hot rank requests on a background thread
    public final void requestShortCutData() {

        // The three requests are issued from work once the executor runs this task; each success
        // callback reads getError and keeps nothing.
        final Task2 task2 = new Task2() {

            @Override
            public void work(Object... objects) {
                final HttpClient hc = HttpClient.INSTANCE;
                hc.execute(hc.getService(WzApi.class).getSignConfig(RequestBodyFactory.buildParams(null)), new
                        CommonObserver<ResultBean>() {
                            @Override
                            public void onSuccess(ResultBean resultBean) {
                                super.onSuccess(resultBean);
                                resultBean.getError();
                            }
                        });

                hc.execute(hc.getService(WzApi.class).getUserInfo(RequestBodyFactory.buildParams(null)), new
                        CommonObserver<ResultBean>() {
                            @Override
                            public void onSuccess(ResultBean resultBean) {
                                super.onSuccess(resultBean);
                                resultBean.getError();
                            }
                        });

                // Paging for the hot rank request: the first page of ten entries.
                Map<String, Object> map = new HashMap<>();
                map.put("pageSize", 10);
                map.put("pageNum", 1);
                map.put("appType", 0);
                map.put("groupType", 0);
                hc.execute(hc.getService(WzApi.class).listHotRank(RequestBodyFactory.buildParams(map)), new CommonObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        super.onSuccess(resultBean);
                        resultBean.getError();
                    }
                });
            }
        };

        AppExecutors.getInstance().executeSingleIo(task2);


    }

}
