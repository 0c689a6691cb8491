/*
 * Publishes Android dynamic launcher shortcuts built from ShortCutBean entries, capped at four per
 * update. A lazily created singleton takes the ShortcutManager from the app context and seeds its
 * working list with the dynamic shortcuts already published. updateShortcuts rebuilds that list
 * from the beans and hands it to the manager. clearShortcuts disables and removes the shortcuts in
 * the list. Each bean supplies an icon, label and rank, and builds an Intent that carries its opt
 * and param as extras.
 */
package com.hz.wzsdk.core.bll;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.app.AppUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.tencent.mm.opensdk.utils.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.N_MR1)
public class DynamicShortCutsHelper {
    public static String TAG = "SHORT_CUT_HELPER";
    @SuppressLint("StaticFieldLeak")
    public static volatile DynamicShortCutsHelper instance;

    /**
     * Double-checked locking: the volatile field makes a second thread see a fully constructed
     * helper, and the inner null check stops two threads that both passed the outer check from
     * creating two instances.
     */
    public static DynamicShortCutsHelper getInstance() {
        if (instance == null) {
            synchronized (DynamicShortCutsHelper.class) {
                if (instance == null) {
                    instance = new DynamicShortCutsHelper();
                }
                return instance;
            }
        }
        return instance;
    }

    public ShortcutManager shortcutManager;
    /**
     * Working copy of the published shortcuts; the constructor replaces it with the manager's
     * current dynamic shortcuts, and updateShortcuts clears and refills it before publishing.
     */
    public List<ShortcutInfo> shortcutInfos = new ArrayList<>();
    /**
     * Set only by the constructor on devices below N_MR1; updateShortcuts then returns false
     * before it touches the null manager.
     */
    public boolean isUnsupported;

    public DynamicShortCutsHelper() {
        // The RequiresApi annotation does not stop construction on older devices, so the runtime
        // check decides whether a manager exists at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcutManager = XUtil.getContext().getSystemService(ShortcutManager.class);
            shortcutInfos = shortcutManager.getDynamicShortcuts();
        } else {
            shortcutManager = null;
            isUnsupported = true;
            Log.e(TAG, "=====>版本过低,不支持ShortCut");
        }
    }

    /**
     * Collects the ids held in shortcutInfos, disables them with a message for any pinned copy,
     * drops them from the dynamic set, then empties the list; returns true in every case.
     */
    public boolean clearShortcuts() {
        List<String> shortcutIds = new ArrayList<>();
        for (ShortcutInfo shortcutInfo : shortcutInfos) {
            shortcutIds.add(shortcutInfo.getId());
        }
        shortcutManager.disableShortcuts(shortcutIds, "已禁用");
        shortcutManager.removeDynamicShortcuts(shortcutIds);
        shortcutInfos.clear();
        return true;
    }

    /**
     * Returns false for unsupported devices or for null or empty input; otherwise publishes the
     * first four beans and returns true.
     */
    public boolean updateShortcuts(List<ShortCutBean> shortcuts) {
        if (isUnsupported || shortcuts == null || shortcuts.size() == 0)
            return false;

        // at most four dynamic shortcuts are published
        int limit = 4, i = -1, id = 0;

        shortcutInfos.clear();
        // i walks the input and id counts built shortcuts, so the loop stops after four shortcuts
        // or at the end of the input; with six beans, ids "0" to "3" come from beans 0 to 3.
        while (id < limit) {
            i++;
            if (i > shortcuts.size() - 1)
                break;

            // Ids are the position as a string, so every call reuses "0" to "3" and overwrites
            // earlier shortcuts in place instead of adding new ids.
            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(XUtil.getContext(), String.valueOf(id))
                    .setIcon(Icon.createWithResource(XUtil.getContext(), shortcuts.get(i).getIconResId()))
                    .setShortLabel(shortcuts.get(i).getShortTitle())
                    .setIntent(shortcuts.get(i).getIntent())
                    .setRank(shortcuts.get(i).getOrder())
                    .build();

            shortcutInfos.add(shortcutInfo);
            id++;
        }

        if (shortcutInfos.size() <= 0)
            return false;

        // setDynamicShortcuts replaces the whole dynamic set, so shortcuts from an earlier call
        // that are not in this list disappear.
        shortcutManager.setDynamicShortcuts(shortcutInfos);

        return true;
    }

    public ShortcutManager getShortcutManager() {
        return shortcutManager;
    }

    /**
     * Serializable description of one shortcut; setters return this so the beans can be configured
     * in one chain.
     */
    public static class ShortCutBean implements Serializable {
        private int iconResId;
        private String shortTitle;
        private String opt;
        private String param;
        private int order;

        public ShortCutBean(int iconResId, String shortTitle, String opt, String funcParam, int order) {
            this.iconResId = iconResId;
            this.shortTitle = shortTitle;
            this.opt = opt;
            this.param = funcParam;
            this.order = order;
        }

        public ShortCutBean() {
        }

        /**
         * Builds a fresh intent on each call. When getWz_sdk_type() is 1 it uses the
         * package-scoped action "<package>.main_action". Any other value starts the splash
         * activity explicitly with the MAIN action. NEW_TASK starts the target in its own task,
         * and the two extras pass opt and param to the receiving screen.
         */
        public Intent getIntent() {
            Intent intent = new Intent();

            if (ContentConfig.getWz_sdk_type() == 1) {
                intent.setAction(AppUtils.getPackageName() + ".main_action");
                intent.setPackage(AppUtils.getPackageName());
            } else {
                intent.setAction("android.intent.action.MAIN");
                intent.setClassName(XUtil.getContext().getPackageName(),
                        "com.hzwz.cocos.creator.bridge.splash.HZWzSplashActivity");
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_func_opt", opt);
            intent.putExtra("key_func_param", param);
            return intent;
        }

        public int getIconResId() {
            return iconResId;
        }

        public String getOpt() {
            return opt;
        }

        public int getOrder() {
            return order;
        }

        public String getParam() {
            return param;
        }

        public String getShortTitle() {
            return shortTitle;
        }

        public ShortCutBean setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public ShortCutBean setOpt(String opt) {
            this.opt = opt;
            return this;
        }

        public ShortCutBean setOrder(int order) {
            this.order = order;
            return this;
        }

        public ShortCutBean setParam(String param) {
            this.param = param;
            return this;
        }

        public ShortCutBean setShortTitle(String shortTitle) {
            this.shortTitle = shortTitle;
            return this;
        }
    }

}
