/*
 * Shows and hides the pay overlay in the reader. showPanel stops voice playback and asks
 * ReaderManager's reader callback to build a view for the given AdInfo4. If LayoutUtils reports
 * the display ready, it only marks the panel shown; otherwise it adds the view to the container at
 * full size. Every state change goes through setPanelShown, which also refreshes the reader menu.
 * resetOrientation notifies the settings controller and runs the presenter's portrait handler
 * whatever the current orientation.
 */
package app.reader.menu.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ad.model2.ReaderManager;
import app.reader.presenter.ReaderPresenter;

import com.lanmelor.AdInfo4;
import com.lanmelor.DanmuGuideManager;
import com.lanmelor.JsEnvironment;
import com.lanmelor.LayoutUtils;
import com.lanmelor.BaseTask;
import com.lanmelor.MenuHost;
import com.lanmelor.ReaderPerformance;
import com.lanmelor.ReaderUtility;

import java.util.ArrayList;

import org.geometerplus.fbreader.fbreader.VoicePlayManager;
import org.geometerplus.zlibrary.core.library.ZLibrary;

/**
 * 阅读器中的付费浮层
 *
 */
public class PayPanel {

    public ReaderPresenter callback;
    public ReadSettingsCallback controller;
    public PanelState panelState; // panel 浮层状态；

    public Context context;
    public View panelView;
    public ViewGroup container;
    /** The chapter the panel shows (its pay info, adType its chapter index), kept to show it again. */
    public AdInfo4 adSource;
    public ArrayList<Integer> pageIndexes;

    /**
     * 赋值参数
     *
     * @param context   上下文对象
     * @param container 容器视图
     */
    public PayPanel(Context context, ViewGroup container, ReaderPresenter callback) {
        panelState = PanelState.Hide; // 默认进来就是隐藏状态

        this.context = context;
        this.container = container;
        this.callback = callback;
        this.pageIndexes = new ArrayList<>();
    }


    public boolean isShowing() {
        return panelState == PanelState.Show;
    }

    public final void setPanelShown(boolean show) {
        this.panelState = show ? PanelState.Show : PanelState.Hide;
        MenuHost menuController = ReaderUtility.getReaderMenu();
        if (menuController != null) {
            menuController.refreshMenu();
        }
    }

    /**
     * ui 显示 面板
     */
    public boolean showPanel(AdInfo4 adSource) {
        // 关闭 tts
        VoicePlayManager voicePlayManager = ReaderUtility.getReaderController().voicePlayManager;
        // Voice playback is stopped first, even when no view can be built and false is returned.
        if (voicePlayManager != null) {
            voicePlayManager.R8hx8ģR8hx8ೈģ(VoicePlayManager.c.STOP);
        }
        ReaderManager adManager = ReaderManager.getInstance(context);
        // adSource is stored before the view is requested, so it is kept even when building fails.
        this.adSource = adSource;
        panelView = adManager.readerCallback.getPayPreviewView(context, adSource);
        if (panelView == null) {
            return false;
        }
        if (callback != null) {
            callback.refreshReaderView();
        }
        // When the display is ready, the panel is marked shown without adding the view or making
        // it visible, and no performance entry is recorded.
        if (LayoutUtils.isDisplayReady()) {
            setPanelShown(true);
            return true;
        }
        if (container != null) {
            // 浮层加入到容器中
            if (panelView.getParent() == null) {
                ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                container.addView(panelView, layoutParam);
            }
            panelView.setVisibility(View.VISIBLE);
            DanmuGuideManager.getInstance().postOpenGuide(false);
            setPanelShown(true);
            ReaderPerformance.recordEntry("canvas", "pay");
            // 记录展示的广告资源
            ReaderPerformance.recordAdShown(adSource.adSourceId);
            return true;
        }
        // Without a container the view is built but not shown, and panelState stays as it was.
        return false;

    }


    /**
     * ui 关闭面板
     */
    public void hide() {
        // Does nothing until showPanel has built a view. After that it hides the view and marks
        // the panel hidden, even if the view was never added to the container.
        if (panelView != null) {
            panelView.setVisibility(View.GONE);
            setPanelShown(false);
        }
    }

    public void resetOrientation() {
        // Needs both a presenter and a context. The controller is notified before ZLibrary is
        // checked, so it is still told when the library is missing.
        if (callback == null || context == null) {
            return;
        }
        if (controller != null) {
            controller.onOrientationReset();
        }
        ReaderManager adManager = ReaderManager.getInstance(context);
        ZLibrary library = ZLibrary.Instance();
        if (library == null) {
            return;
        }
        // Both branches run the same portrait handler; only the landscape branch also sets the
        // turn direction to 2 when it is non-zero.
        if ("landscape".equals(library.getOrientationOption().ymGUnwĆymGUnwОĆ())) {
            // 通过名称查找并调用竖屏切换方法
            JsEnvironment environment = callback;
            // The handler is looked up by name in the presenter's map, and a missing handler is
            // skipped without error.
            BaseTask action = environment.handlers.get("screenOrientationPortrait");
            if (action != null) {
                action.tryRun(new Object[0]);
            }
            if (adManager.turnDirection != 0) {
                adManager.setTurnDirection(2);
            }
        } else {
            JsEnvironment environment = callback;
            BaseTask action = environment.handlers.get("screenOrientationPortrait");
            if (action != null) {
                action.tryRun(new Object[0]);
            }
        }
    }

}
