/*
 * Forwards activity results to the child fragments, posts a page-change event when a page becomes
 * visible with no child fragments, and shows network tips through the dialog queue instead of
 * directly.
 */
package com.hz.wzsdk.core.ui.base;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.ui.dialog.NetTipsDialog;
import com.lanmelor.EventBusHelper;

import java.util.List;

public abstract class BaseCoreFragment extends QuickFragment {

    /*******************************************获取回调****************************************************/
    /*********************
     * 分发activity回调事件
     **********************************************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.e("pgaipcbasecore","onActivityResult--->");
        super.onActivityResult(requestCode, resultCode, data);
        // The same request and result codes go to each child fragment, so nested pages see results
        // delivered to this fragment.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
    @Override
    public void onSupportVisible(boolean isFirst) {
        super.onSupportVisible(isFirst);
        // Only a page with no child fragments posts the page-change tag, so a container does not
        // report itself on top of its visible child.
        if(getChildFragmentManager().getFragments().size() == 0){
            EventBusHelper.getInstance().post(ContentConfig.mBaseFinalBean.getEventBusTag().getPage_change());
        }
    }

    @Override
    public void showNetTips() {
        NetTipsDialog dialog = new NetTipsDialog(getActivity());
        // The dialog is added to the queue manager for this activity rather than shown here.
        DialogQueueManager.INSTANCE.addTask(getActivity(),dialog,true);
    }

    @Override
    public boolean netTipEnable() {
        // Network tips are always enabled for these pages.
        return true;
    }

    public void onKeyDownChild(int keyCode, KeyEvent event) {
        Log.e("pgaipcbasecode","onkeydownchild--->"+keyCode+" -- "+event);

    }

}
