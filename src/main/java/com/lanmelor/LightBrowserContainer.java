/*
 * Presenter that hosts a LightBrowserView page with a toolbar managed by ToolbarPresenter
 * (chromeHelper). It implements NativeAdAdapter by forwarding to an optional delegate and falls
 * back to FactoryHolder's factory or fixed defaults. initView copies intent extras into the
 * toolbar helper and builds the toolbar before the base setup runs. loadContent then loads
 * currentUrl. releaseWebView removes listeners, destroys the web view and clears the
 * "light_browser" lifecycle listeners, then posts a ContainerUpdateTask to the main handler.
 */
package com.lanmelor;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.searchbox.lightbrowser.view.LightBrowserView;
import com.baidu.searchbox.ui.BdActionBar;

import app.common.ui.helper.ActivityTracker;

import java.util.HashMap;
import java.util.List;

public class LightBrowserContainer extends BaseContainerPresenter implements NativeAdAdapter, HandButtonLinearLayoutAdInfo {
    private static final boolean DEBUG = AppRuntime3.DEBUG;

    /**
     * May be null; every adapter method below checks it before use and falls back when it is
     * absent.
     */
    public NativeAdAdapter delegate;

    public ToolbarPresenter chromeHelper;

    public LightBrowserContainer(ReaderHost bdIBroswerActivity, LayoutHost bundle, ProgressCallback listener, NativeAdAdapter iNativeAdAdapter) {
        super(bdIBroswerActivity, bundle, listener);
        delegate = iNativeAdAdapter;
        chromeHelper = new ToolbarPresenter(this, this);
    }

    public LightBrowserContainer(ReaderHost bdIBroswerActivity, LayoutHost bundle, ProgressCallback listener, NativeAdAdapter iNativeAdAdapter, Object extra) {
        super(bdIBroswerActivity, bundle, listener);
        delegate = iNativeAdAdapter;
        chromeHelper = new ToolbarPresenter(this, this);
    }

    public void releaseWebView() {
        chromeHelper.release();
        // The layout listener is removed only when the root view, its observer and the listener
        // are all present.
        if (rootView != null && rootView.getViewTreeObserver() != null && layoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }

        if (externalListener != null) {
            externalListener.onRelease();
        }

        if (browserView != null) {
            // The view is detached from its parent before being destroyed, so the layout no longer
            // holds it.
            if (browserView.getParent() instanceof ViewGroup) {
                ((ViewGroup) browserView.getParent()).removeView(browserView);
            }
            LightBrowserView temp = browserView;
            // Exceptions from destroy are swallowed, and logged only in debug builds, so release
            // continues and browserView is still cleared.
            try {
                temp.destroy();
            } catch (Exception e) {
                if (BaseContainerPresenter.DEBUG) {
                    Log.e("BaseContainerPresenter", "releaseWebView - exception");
                    e.printStackTrace();
                }
            }
            browserView = null;
        }
        // Clears the listener collection stored under the "light_browser" key; the map entry
        // itself stays in place.
        if (H5LifecycleRegistry.listeners != null && H5LifecycleRegistry.listeners.get("light_browser") != null) {
            if (AppRuntime3.DEBUG) {
                Log.d("H5PageLifeCycle", "unRegisterAll, type  = " + "light_browser");
            }
            H5LifecycleRegistry.listeners.get("light_browser").clear();
        }

        // Posting to the main handler runs the container update after the current work on the main
        // thread finishes.
        ActivityTracker.getMainHandler().post(new ContainerUpdateTask(this));
    }


    @Override
    public void onPageLoadError(final com.baidu.browser.sailor.BdSailorWebView view, final String message) {
        Object tag = view.getTag(com.example.novelaarmerge.R.id.webcontent_error_code);
        int errorCode = 0;
        if (tag != null) {
            errorCode = (int) tag;
        }
        // The update is scheduled first, then the error is forwarded unchanged to the external
        // listener when one is set.
        ActivityTracker.getMainHandler().post(new ContainerUpdateTask(this));

        if (externalListener != null) {
            externalListener.onPageLoadError(view, message);
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Hides the soft keyboard first, using the decor view's window token.
        ActivityTracker.hideSoftInput(AppRuntime3.getAppContext(),
                this.getWindow().getDecorView().getWindowToken());
        boolean isOutBack = false;
        if (isBrowserReady()) {
            // Short-circuit: handleBackToOtherApp runs only when the web view's own back handling
            // returns false.
            isOutBack = browserView.getLightBrowserWebView().handleBack() || handleBackToOtherApp();
        } else {
            isOutBack = handleBackToOtherApp();
        }
        BdSailorWebView utsWebView;
        // utsWebView is assigned only when the browser is ready; the toolbar is rebound only if
        // that view is alive and still has back history after the back press.
        boolean isUtsWebView = isBrowserReady()
                && (utsWebView = browserView.getLightBrowserWebView().getSailorWebView()) != null
                && !utsWebView.isDestroyed()
                && utsWebView.canGoBack();
        if (isUtsWebView) {
            chromeHelper.bindToolbar();
        }
        return isOutBack;
    }

    public void setFullscreen(boolean full) {
        chromeHelper.refresh(full);
        if (!isFullscreenUnsupported()) {
            // Only the 0x2000 bit changes; other flags are kept. For example, flag 0x2400 becomes
            // 0x0400 when full and stays 0x2400 when not full.
            int flag = host.getActivity().getWindow().getDecorView().getSystemUiVisibility();
            if (full) {
                host.getActivity().getWindow().getDecorView().setSystemUiVisibility(flag & ~0x2000);
            } else {
                host.getActivity().getWindow().getDecorView().setSystemUiVisibility(flag | 0x2000);
            }
        }
    }

    @Override
    public void initView() {
        ToolbarPresenter helper = this.chromeHelper;
        Intent intent = helper.getIntent();
        if (intent != null) {
            // The "switches" and "showtitlebar" extras must be copied into the helper before the
            // toolbar is built below.
            helper.switches = intent.getStringExtra("switches");
            helper.showTitleBar = intent.getStringExtra("showtitlebar");
        }
        ActivityTracker.initTitleBar(helper);
        ReaderToolbarHelper.setupToolbar(helper);
        ReaderToolbarHelper.getToolbarView(helper).setItemClickListener(new ToolbarItemClickListener(helper));
        if (ReaderToolbarHelper.getToolbarView(helper) != null
                && ReaderToolbarHelper.getToolbarView(helper).getViewTreeObserver() != null) {
            ReaderToolbarHelper.getToolbarView(helper).getViewTreeObserver()
                    .addOnGlobalLayoutListener(ReaderToolbarHelper.getLayoutListener(helper));
        } else {
            ReaderToolbarHelper.getToolbarView(helper).getViewTreeObserver();
        }
        ActivityTracker.applyIntentExtras(helper, helper.getIntent());
        // The action bar title is taken from the host activity's title only when that title is
        // non-empty.
        if (helper.getHostActivity() != null
                && !TextUtils.isEmpty(helper.getHostActivity().getTitle())) {
            ActivityTracker.getActionBar(helper)
                    .setTitle(helper.getHostActivity().getTitle().toString());
        }
        if (ReaderToolbarHelper.getToolbarView(helper) != null) {
            ReaderToolbarHelper.getToolbarView(helper).refresh();
        }
        FactoryHolder.getFactory()
                .handleIntent(ReaderToolbarHelper.getToolbarView(helper), helper.getIntent());
        // The base initView runs last, after the toolbar is fully configured.
        super.initView();
    }

    @Override
    public void loadContent() {
        // When the config is enabled, nothing is loaded here.
        if (config != null && config.isEnabled()) {
            return;
        }
        if (isBrowserReady()) {
            browserView.loadUrl(currentUrl);
        }
    }

    public static ToolbarPresenter getHelper(LightBrowserContainer container) {
        return container.chromeHelper;
    }

    @Override
    public HashMap<String, String> getExtraInfo(ViewItem2 item) {
        // Returns the delegate's map when it is non-null; otherwise a new empty map, so this
        // method never returns null.
        if (delegate != null && delegate.getExtraInfo(item) != null) {
            return delegate.getExtraInfo(item);
        }
        return new HashMap<String, String>();
    }

    @Override
    public void onViewClicked(View v) {
        // Maps the clicked view through chromeHelper before the base class handles it.
        super.onViewClicked(chromeHelper.findView(v));
    }

    public boolean handleTouchEvent(MotionEvent event) {
        if (isBrowserReady()) {
            return browserView.getLightBrowserWebView().handleTouch(event);
        }
        return false;
    }

    @Override
    public void onDetach() {
        chromeHelper.setupToolbar();
        if (externalListener != null) {
            externalListener.onDetach();
        }
    }

    public void dispatchEvent(ActionCallback event) {
        event.handle();
    }

    public BdActionBar getActionBar() {
        return chromeHelper.getActionBar();
    }

    @Override
    public boolean isTouchable(View view, ViewItem2 item) {
        // Returns true if the delegate accepts the touch; otherwise the factory's onItemAction
        // decides.
        if (delegate != null && delegate.isTouchable(view, item)) {
            return true;
        }
        return FactoryHolder.getFactory().onItemAction(this, view, item);
    }

    @Override
    public List<ViewItem2> getAdList() {
        // A null delegate list falls back to the factory's action list for this container.
        if (delegate != null && delegate.getAdList() != null) {
            return delegate.getAdList();
        }
        return FactoryHolder.getFactory().getActions(this);
    }

    @Override
    public boolean isValid() {
        // Returns true on both paths; when the delegate is absent or invalid, a back press is
        // performed as a side effect.
        if (delegate != null && delegate.isValid()) {
            return true;
        } else {
            handleBackPressed();
        }
        return true;
    }

    @Override
    public boolean isReady() {
        // Same pattern as isValid: always true, with a back press performed whenever the delegate
        // is absent or not ready.
        if (delegate != null && delegate.isReady()) {
            return true;
        } else {
            handleBackPressed();
        }
        return true;
    }

    @Override
    public String getAdType() {
        if (delegate != null && !TextUtils.isEmpty(delegate.getAdType())) {
            return delegate.getAdType();
        }
        // Default type when there is no delegate or it reports an empty type.
        return "light_h5";
    }

    @Override
    public void release() {
        if (delegate != null)
            delegate.release();
    }

    @Override
    public boolean isExpired() {
        // Without a delegate, the ad counts as expired.
        if (delegate != null) {
            return delegate.isExpired();
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only keys consumed by chromeHelper's menu handling are reported as handled.
        if (chromeHelper.onMenuKey(keyCode, event)) {
            return true;
        }
        return false;
    }

}
