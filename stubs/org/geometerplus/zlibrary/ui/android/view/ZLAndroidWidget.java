package org.geometerplus.zlibrary.ui.android.view;

/**
 * Stand-in for outside code that no registry serves: only the members its callers use, answering
 * defaults. It is the reader view's host (ReaderDelegate); with no text engine it draws no pages, so
 * the view's layout and scroll events change nothing. A chapter that fails to load shows the
 * engine's error page, whose retry runs the engine's own WidgetClickListener.
 */

public class ZLAndroidWidget extends android.view.SurfaceView implements com.lanmelor.ReaderDelegate {
    public ZLAndroidWidget(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /** Where the finger went down (-1 without a touch), to tell a tap from a drag. */
    private int downX = -1;
    private int downY = -1;

    /** A finger that lifts where it went down is a tap: the widget clicks, as an engine's view does. */
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case android.view.MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                return true;
            case android.view.MotionEvent.ACTION_UP:
                if (downX >= 0 && Math.abs(x - downX) <= slop && Math.abs(y - downY) <= slop) {
                    performClick();
                }
                downX = downY = -1;
                return true;
            case android.view.MotionEvent.ACTION_CANCEL:
                downX = downY = -1;
                return true;
            default:
                return true;
        }
    }

    /**
     * A tap on the page: the engine hands it to the reader's page view (ReaderAdapterHost), whose
     * tap zones name the action the reader runs ("menu" in the middle). A click without a touch
     * (accessibility, the start command) taps the middle of the page.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        com.lanmelor.ReaderAdapterHost view = getContext() instanceof org.geometerplus.android.fbreader.FBReader
                ? ((org.geometerplus.android.fbreader.FBReader) getContext()).pageView : null;
        if (view != null) {
            view.onSingleTap(downX >= 0 ? downX : getWidth() / 2, downY >= 0 ? downY : getHeight() / 2);
        }
        return true;
    }

    @Override
    public void onPageLayout(app.core.model.view.page.PageDirection direction, app.core.model.view.page.PageLayout layout, int position) {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void setScrollable(boolean horizontal, boolean vertical) {
    }

    @Override
    public void onDirectionChanged(app.core.model.view.page.PageDirection direction) {
    }

    @Override
    public void addPage(app.core.model.view.page.PageDirection direction, Integer from, Integer to, app.core.model.view.page.PageLayout layout, int position) {
    }

    @Override
    public void onPageTouch(int x, int y, app.core.model.view.page.PageLayout layout, boolean handled) {
    }

    @Override
    public void onScroll(int dx, int dy) {
    }

    @Override
    public void onScrollBy(int dx, int dy, int duration) {
    }

    public static void fKG8SŜfKG8SĊŜ() {
    }

    /** The menu host of the reader this widget is in (the engine activity's stand-in makes it), or null. */
    public com.lanmelor.ReaderMenuManager getMenuController() {
        return getContext() instanceof org.geometerplus.android.fbreader.FBReader
                ? ((org.geometerplus.android.fbreader.FBReader) getContext()).menuHost : null;
    }

    public static com.lanmelor.MenuHost nip33ċnip33Ҥċ(org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget arg0) {
        return arg0 == null ? null : (com.lanmelor.MenuHost) arg0.getMenuController();
    }

    /** The reader's pay panel over the page (the engine keeps one per page widget). */
    private app.reader.menu.settings.PayPanel payPanel;

    /**
     * The pay panel, made on first use over the view container the widget is in, for the reader
     * (the engine activity's stand-in) the widget shows; null outside a reader.
     */
    public app.reader.menu.settings.PayPanel getPayPreviewController() {
        if (payPanel == null && getContext() instanceof org.geometerplus.android.fbreader.FBReader
                && getParent() instanceof android.view.ViewGroup) {
            payPanel = new app.reader.menu.settings.PayPanel(getContext(), (android.view.ViewGroup) getParent(),
                    org.geometerplus.android.fbreader.FBReader.getPresenter((org.geometerplus.android.fbreader.FBReader) getContext()));
        }
        return payPanel;
    }

    public com.lanmelor.ShiftPageViewController getShiftViewController() {
        return null;
    }

    public int getHeaderAndFooterHeight() {
        return 0;
    }

    public void VOfd4ŋVOfd4Șŋ() {
    }

    public void evxXZūevxXZȮū() {
    }

    public void a() {
    }

    public void FMvfTłFMvfTѷł(boolean arg0) {
    }

    public void runAnimationStep() {
    }

    public void renderItem(reader.model.PageItem arg0) {
    }

    /** Applies a reader widget setting (the stand-in has no text engine to apply it to). */
    public void tt2oĐtt2oࣵĐ(int arg0) {
    }

    public void setAutoReadViewVisible(int arg0) {
    }

    public void scrollToNextPage(boolean arg0) {
    }

    public void onStart() {
    }

    public void reset() {
    }

    public void requestRedraw() {
    }

    public static com.lanmelor.MenuHost nip33ċnip33Ҥċ(Object arg0) {
        return null;
    }

    public boolean pbXxVŦpbXxVȠŦ() {
        return false;
    }

    public org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget.BitmapManager getBitmapManager() {
        return null;
    }

    public static org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget.Xrf33ĬXrf33ࡂĬ Xrf33ĬXrf33ࡂĬ(org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget arg0) {
        return null;
    }

    public static class BitmapManager {
    }

    public static class Xrf33ĬXrf33ࡂĬ {
        public void handleCancel(Object arg0, com.lanmelor.CancelListener arg1) {
        }
    }

    public static Object Epc8UŒEpc8UޮŒ(org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget arg0) {
        return null;
    }

    /** The engine's error page over the widget, made on the first chapter that fails to load. */
    private com.lanmelor.ErrorPageView errorPage;

    /**
     * The shown chapter failed to load over the network (or no longer does): the widget shows its
     * error page, whose retry (WidgetClickListener) loads the chapter again, or hides it.
     */
    public void showLoadFailure(boolean failed) {
        if (failed && errorPage == null && getParent() instanceof android.view.ViewGroup) {
            errorPage = new com.lanmelor.ErrorPageView(getContext(), (android.view.ViewGroup) getParent());
        }
        if (errorPage == null || failed == (errorPage.rootView.getVisibility() == VISIBLE)) {
            return;
        }
        if (failed) {
            a owner = new a();
            owner.this$0 = this;
            errorPage.showRetryView(null, 0, 0, new com.lanmelor.WidgetClickListener(owner));
        } else {
            errorPage.rootView.setVisibility(GONE);
        }
    }

    /** The error page's retry: the page hides and the reader loads the shown chapter again. */
    public static void mJnPŹmJnPדŹ(org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget arg0) {
        arg0.showLoadFailure(false);
        app.reader.presenter.ReaderPresenter presenter = arg0.getContext() instanceof org.geometerplus.android.fbreader.FBReader
                ? org.geometerplus.android.fbreader.FBReader.getPresenter((org.geometerplus.android.fbreader.FBReader) arg0.getContext()) : null;
        if (presenter != null && presenter.bookController != null) {
            presenter.refreshChapter(presenter.bookController.pageState.pageIndex);
        }
    }

    public static class a {
        public ZLAndroidWidget this$0;
        /** Told of a click before the wrapped listener runs. */
        public OwnerCallback val$EmQaUœEmQaUڶœ;
    }

    public static class OwnerCallback {
        public void UiqtmőUiqtmੇő() {
        }
    }

    public void E5LhuŲE5Lhu॓Ų() {
    }

    /** Loads the ad of the page; the stand-in has no ad engine, so nothing loads. */
    public void DfhPAġDfhPAԝġ(reader.model.PageItem arg0, com.lanmelor.LifecycleCallback arg1) {
    }

    /** Draws the page into the bitmap; the stand-in has no text engine and reports the draw done. */
    public void PJkMGğPJkMGݛğ(reader.model.PageItem arg0, android.graphics.Bitmap arg1, com.lanmelor.DualCallback arg2) {
        if (arg2 != null) {
            arg2.onStart();
            arg2.onStop();
        }
    }

}
