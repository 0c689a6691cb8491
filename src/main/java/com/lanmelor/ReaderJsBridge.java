/*
 * Exposes reader and novel operations to page JavaScript and forwards each call to a
 * NovelBridgeApi delegate held in a public field. Every exposed method except pullToRefresh goes
 * through resolveDelegate, which returns the delegate if set and otherwise asks PluginLoader to
 * load and returns null. When the delegate is null the call does nothing, and value-returning
 * methods give a fixed fallback: false for booleans, null for most strings, and an empty string
 * for getLastReadBookStatus. Nothing in this class assigns delegate, so it stays null until code
 * outside the class sets the field; until then, each call through resolveDelegate starts another
 * load request.
 */
package com.lanmelor;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.baidu.browser.sailor.BdSailorWebView;

/**
 * Reader JavaScript Bridge
 * <p>
 * Handles JavaScript to Java communication for the reader/novel module
 */
public class ReaderJsBridge extends BaseJsInterface implements NovelBridgeApi {

    // Lazy loaded delegate (NovelBridgeApi implementation)
    public NovelBridgeApi delegate;

    /**
     * Passes the context and web view to the base interface class; delegate starts null, so the
     * first forwarded call triggers a load.
     */
    public ReaderJsBridge(Context context, BdSailorWebView webView) {
        super(context, webView);
    }

    /**
     * Returns the cached delegate with no side effects when present. When absent it logs, hands a
     * PluginLoadCallback wrapping this bridge to the shared loader, and returns null right away.
     * The caller therefore sees no delegate for this call even if loading finishes later, and the
     * current call is not retried.
     */
    public final NovelBridgeApi resolveDelegate() {
        if (this.delegate != null) {
            return this.delegate;
        }
        // At this point delegate is known to be null, so this block always runs when reached; the
        // log message carries the literal true rather than any load state.
        if (this.delegate == null) {
            Log.i("xyl--", "插件是否加载" + true);
            // If delegate not loaded, trigger plugin loading
            PluginLoader.instance.load(new PluginLoadCallback(this));
        }
        return null;
    }

    @JavascriptInterface
    @Override
    public void callNativeShare(String params) {
        // When a delegate exists, resolveDelegate is evaluated twice, once to test and once to
        // call. When it is absent only the test runs, so one load request is made per call.
        if (resolveDelegate() != null) {
            resolveDelegate().callNativeShare(params);
        }
    }

    @JavascriptInterface
    @Override
    public void closeBeanRechargePage(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().closeBeanRechargePage(params);
        }
    }

    @JavascriptInterface
    @Override
    public void closeBuyChapterPage(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().closeBuyChapterPage(params);
        }
    }

    @JavascriptInterface
    @Override
    public void closeCurrentAndInvoke(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().closeCurrentAndInvoke(params);
        }
    }

    @JavascriptInterface
    @Override
    public void closeWindow() {
        if (resolveDelegate() != null) {
            resolveDelegate().closeWindow();
        }
    }

    @JavascriptInterface
    @Override
    public void deleteAccessRecord(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().deleteAccessRecord(params);
        }
    }

    /**
     * Returns false rather than an error when no delegate is loaded, so a false result may mean
     * either a refused follow or an unloaded plugin.
     */
    @JavascriptInterface
    @Override
    public boolean follow(String params) {
        if (resolveDelegate() != null) {
            return resolveDelegate().follow(params);
        }
        return false;
    }

    /**
     * Yields null while no delegate is loaded, unlike getLastReadBookStatus, which yields an empty
     * string.
     */
    @JavascriptInterface
    @Override
    public String getFollowStatusList(String params) {
        if (resolveDelegate() != null) {
            return resolveDelegate().getFollowStatusList(params);
        }
        return null;
    }

    /**
     * Falls back to an empty string instead of null, so callers checking this result get a string
     * even before the plugin loads.
     */
    @JavascriptInterface
    @Override
    public String getLastReadBookStatus(String params) {
        if (resolveDelegate() != null) {
            return resolveDelegate().getLastReadBookStatus(params);
        }
        return "";
    }

    @JavascriptInterface
    @Override
    public String getRecentAccessRecords(String params) {
        if (resolveDelegate() != null) {
            return resolveDelegate().getRecentAccessRecords(params);
        }
        return null;
    }

    @JavascriptInterface
    @Override
    public boolean invokeTiebaPlugin(String params) {
        if (resolveDelegate() != null) {
            return resolveDelegate().invokeTiebaPlugin(params);
        }
        return false;
    }

    /**
     * Reports false whenever no delegate is loaded, regardless of the actual display setting.
     */
    @JavascriptInterface
    @Override
    public boolean isNightMode() {
        if (resolveDelegate() != null) {
            return resolveDelegate().isNightMode();
        }
        return false;
    }

    @JavascriptInterface
    @Override
    public void novelPageLoadComplete(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().novelPageLoadComplete(params);
        }
    }

    @JavascriptInterface
    @Override
    public void novelSubIAP(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().novelSubIAP(params);
        }
    }

    @JavascriptInterface
    @Override
    public void onTabSwitch(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().onTabSwitch(params);
        }
    }

    @JavascriptInterface
    @Override
    public void onUserReceiveNewCoupon(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().onUserReceiveNewCoupon(params);
        }
    }

    @JavascriptInterface
    @Override
    public void openBeanRechargePage(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().openBeanRechargePage(params);
        }
    }

    @JavascriptInterface
    @Override
    public boolean openCatalog(String params) {
        if (resolveDelegate() != null) {
            return resolveDelegate().openCatalog(params);
        }
        return false;
    }

    @JavascriptInterface
    @Override
    public boolean openReader(String params) {
        if (resolveDelegate() != null) {
            return resolveDelegate().openReader(params);
        }
        return false;
    }

    @JavascriptInterface
    @Override
    public boolean openSubPage(String params) {
        if (resolveDelegate() != null) {
            return resolveDelegate().openSubPage(params);
        }
        return false;
    }

    @JavascriptInterface
    @Override
    public void pageVisibility(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().pageVisibility(params);
        }
    }

    /**
     * Unlike the other methods, this reads the field directly, so with no delegate it silently
     * returns and does not request a plugin load.
     */
    @JavascriptInterface
    @Override
    public void pullToRefresh(String params) {
        if (this.delegate != null) {
            this.delegate.pullToRefresh(params);
        }
    }

    @JavascriptInterface
    @Override
    public void pullToRefreshFinished(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().pullToRefreshFinished(params);
        }
    }

    @JavascriptInterface
    @Override
    public void purchaseNovel(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().purchaseNovel(params);
        }
    }

    /**
     * Returns null without a delegate; the same null fallback applies to readPurchaseStatus and
     * getRecentAccessRecords.
     */
    @JavascriptInterface
    @Override
    public String readInfo(String params) {
        if (resolveDelegate() != null) {
            return resolveDelegate().readInfo(params);
        }
        return null;
    }

    @JavascriptInterface
    @Override
    public String readPurchaseStatus(String params) {
        if (resolveDelegate() != null) {
            return resolveDelegate().readPurchaseStatus(params);
        }
        return null;
    }

    @JavascriptInterface
    @Override
    public void readPurchasedNovel(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().readPurchasedNovel(params);
        }
    }

    @JavascriptInterface
    @Override
    public void refreshBottomButton(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().refreshBottomButton(params);
        }
    }

    @JavascriptInterface
    @Override
    public void setNativeTabSwipe(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().setNativeTabSwipe(params);
        }
    }

    /**
     * Without a delegate this reports false, which callers cannot distinguish from a real negative
     * answer.
     */
    @JavascriptInterface
    @Override
    public boolean shelfContainsOLNovel() {
        if (resolveDelegate() != null) {
            return resolveDelegate().shelfContainsOLNovel();
        }
        return false;
    }

    @JavascriptInterface
    @Override
    public void showBottomButton(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().showBottomButton(params);
        }
    }

    @JavascriptInterface
    @Override
    public void showNewUserBonus(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().showNewUserBonus(params);
        }
    }

    @JavascriptInterface
    @Override
    public void showShelfPositionGuide() {
        if (resolveDelegate() != null) {
            resolveDelegate().showShelfPositionGuide();
        }
    }

    @JavascriptInterface
    @Override
    public void toastWithTypes(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().toastWithTypes(params);
        }
    }

    /**
     * Timing reports sent before the delegate exists are dropped, not queued.
     */
    @JavascriptInterface
    @Override
    public void ubcTimeReport(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().ubcTimeReport(params);
        }
    }

    @JavascriptInterface
    @Override
    public void updateEnterDetailPageTime(String params) {
        if (resolveDelegate() != null) {
            resolveDelegate().updateEnterDetailPageTime(params);
        }
    }

    /**
     * Like the other boolean calls, this returns false while the plugin is not loaded, and each
     * such call starts a new load request.
     */
    @JavascriptInterface
    @Override
    public boolean updatePurchaseStatus(String params) {
        if (resolveDelegate() != null) {
            return resolveDelegate().updatePurchaseStatus(params);
        }
        return false;
    }
}
