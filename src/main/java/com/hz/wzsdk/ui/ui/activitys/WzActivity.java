/*
 * Base activity for the SDK's main screens: on each creation it sets the shared base layout, marks
 * both guide flags as seen, starts the inner ad manager with this activity and reports an
 * app-start stat. On resume it notifies QuickManager so the quick layer follows the activity
 * lifecycle.
 */
package com.hz.wzsdk.ui.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.hz.lib.xutil.data.SPUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickBasisActivity;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.ui.R;
import com.lanmelor.InnerAdManager;

public abstract class WzActivity extends QuickBasisActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basis_layout);

        // Writes the string "true", not a boolean, under both guide keys in the guide-pages
        // preference file, so both guide flags read as seen once any subclass opens.
        SPUtils.put(ContentConfig.mBaseFinalBean.getSpConstants().getSp_guide_pages(), "guide", "true");

        SPUtils.put(ContentConfig.mBaseFinalBean.getSpConstants().getSp_guide_pages(), "guideNew", "true");

        InnerAdManager.getInstance().startWithActivity(this);

        // Queues the START_APP stat with an empty value; the final true argument is passed through
        // to DelayPutStatHelper.
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.START_APP.key, "", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super.onResume so QuickManager sees the activity already resumed.
        QuickManager.INSTANCE.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }
}
