/*
 * Singleton that manages the "thanks" message shown at the tail of a novel's last page.
 * inflateThanksView builds the view once from text stored per novel id in SharedPreferences, and
 * updateThanksView and applyNightTheme restyle it for font size, line spacing and day or night
 * mode. renderSnapshot draws a view into a cached RGB_565 bitmap, and drawOnPage and paintThanks
 * then stamp that bitmap onto the last page's tail. Other methods post layout work to the FBReader
 * UI thread. Apart from getInstance, fields are read and written without locking.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;

import org.geometerplus.android.fbreader.FBReader;

import app.reader.presenter.ReaderPresenter;

public class ReaderPreferences {
    public static volatile ReaderPreferences instance;
    /**
     * The current novel id is appended to this prefix, so each book has its own stored thanks
     * text.
     */
    public String thanksKeyPrefix = "key_gift_reward_thanks_content";
    /**
     * 书尾感谢缓存
     */
    public View thanksView;
    public View thanksContainer;
    /**
     * Null means there is nothing to draw, and paintThanks then leaves pages untouched.
     */
    public Bitmap snapshot = null;
    /**
     * Set by invalidateSnapshot and cleared when paintThanks runs with both bitmaps present;
     * callers read it through isDirty.
     */
    public boolean dirty = false;
    /**
     * Pixel text sizes indexed by the StyleManager style index; any index outside 0 to 9 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] TEXT_SIZES = new int[]{42, 44, 50, 55, 60, 65, 70, 76, 81, 86};
    /**
     * Set only through withLineHeight; while it stays 0, updateThanksView uses fallback spacing.
     */
    public int lineHeight;
    public reader.engine.core.model.page.PageElement layoutHelper;

    /**
     * In landscape the width comes from heightPixels, so the snapshot keeps the screen's short
     * side as its width. The old bitmap is reused only on an exact width and height match and is
     * otherwise recycled through the pool. If view is null, or creation throws an Exception or
     * OutOfMemoryError, snapshot ends up null and the earlier bitmap is dropped.
     */
    public static void renderSnapshot(ReaderPreferences thanksManager, View view, int height) {
        Bitmap bitmap = thanksManager.snapshot;
        DisplayMetrics displayMetrics = ReaderUtility.getContext().getResources().getDisplayMetrics();
        int width;
        if (ReaderUtility.isLandscapeOrientation()) {
            width = displayMetrics.heightPixels;
        } else {
            width = displayMetrics.widthPixels;
        }
        Bitmap result = null;
        try {
            // 尺寸不符时重建缓存
            if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() != width
                    || bitmap.getHeight() != height) {
                Bitmap created = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                if (bitmap != null && bitmap != created) {
                    BitmapPoolHolder.recycleBitmap(bitmap);
                }
                bitmap = created;
            }
            if (view != null) {
                try {
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
                    view.measure(widthSpec, heightSpec);
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    View bitmapView;
                    // Both the outer view and the view that is actually drawn get measured and
                    // laid out at exactly the snapshot size.
                    if (view instanceof BitmapHostView) {
                        bitmapView = ((BitmapHostView) view).getBitmapView();
                    } else {
                        bitmapView = view;
                    }
                    bitmapView.measure(widthSpec, heightSpec);
                    bitmapView.layout(0, 0, bitmapView.getMeasuredWidth(), bitmapView.getMeasuredHeight());
                    Canvas canvas = new Canvas(bitmap);
                    // The theme background is applied only for the draw and then reset to
                    // transparent, so the live view keeps no opaque background.
                    bitmapView.setBackgroundColor(ReaderUtility.getThemeBackgroundColor(view.getContext()));
                    bitmapView.draw(canvas);
                    bitmapView.setBackgroundColor(Color.TRANSPARENT);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                result = bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // 内存不足时不缓存
        }
        thanksManager.snapshot = result;
    }

    /**
     * Returns the bitmap unchanged unless the page in dir is visible, has a tail, and is in the
     * last chapter (with 20 chapters, index 19). Next and current both get paintThanks, and any
     * other direction passes through untouched.
     */
    public Bitmap drawOnPage(Bitmap bitmap, app.core.model.view.page.PageDirection dir) {
        com.lanmelor.ChapterInfo chapterInfo = ReaderUtility.getChapterInfo();
        if (chapterInfo == null) {
            return bitmap;
        }
        reader.model.PageItem pageInfo = chapterInfo.getPageItem(dir);
        if (pageInfo == null) {
            return bitmap;
        }
        if (pageInfo.hidden) {
            return bitmap;
        }
        boolean isLastPage = pageInfo.chapter.getIndex() == ReaderUtility.getChapterList().chapters.size() - 1;
        boolean pageTail = pageInfo.hasTail();
        if (pageTail && isLastPage) {
            if (dir == app.core.model.view.page.PageDirection.next) {
                return paintThanks(bitmap, pageInfo);
            } else if (dir == app.core.model.view.page.PageDirection.current) {
                bitmap = paintThanks(bitmap, pageInfo);
            }
        }
        return bitmap;
    }

    /**
     * chapterInfo must be a ReaderAdapterHost or the cast throws. The result is true only when
     * start minus the top offset is both positive and above limit. With start 500, offset 100 and
     * limit 300, 400 gives true; with an adjusted -10 and limit -50, it gives false because -10 is
     * not positive.
     */
    public final boolean exceedsLimit(int start, int limit) {
        com.lanmelor.ChapterInfo chapterInfo = ReaderUtility.getChapterInfo();
        if (null != chapterInfo) {
            start -= ((ReaderAdapterHost) chapterInfo).getScrollTimer().getTopOffset();
        }
        if (start > limit) {
            // y轴可移动范围
            int y = start;
            if (y > 0) {
                if (y > limit) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing until inflateThanksView has created the view. Below Android P, or with no line
     * height set, spacing falls back to 4 px extra and a 1.4 multiplier. A single line of text
     * gets twice the dimen_21_5dp right margin; getLineCount is 0 before the first layout, which
     * gives the single margin.
     */
    public final void updateThanksView() {
        if (null == thanksView) {
            return;
        }
        TextView textView = thanksView.findViewById(R.id.thanks_text);
        //1. 设置字体
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZES[StyleManager.getInstance().getStyleIndex()]);
        ReaderPresenter readerController = ReaderUtility.getReaderController();
        if (null != readerController) {
            //2. 夜间模式
            applyNightTheme(readerController.isNightModeOn());
        }
        //3. 行间距
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && lineHeight > 0) {
            textView.setLineHeight(lineHeight);
        } else {
            textView.setLineSpacing(4, 1.4f);
        }
        ReaderPresenter controller = ReaderUtility.getReaderController();
        //4. 单行时加大右侧距离
        if (null == controller) {
            return;
        }
        Resources resources = controller.context.getResources();
        int margin = textView.getLineCount() == 1 ? resources.getDimensionPixelOffset(R.dimen.dimen_21_5dp) * 2 : resources.getDimensionPixelOffset(R.dimen.dimen_21_5dp);
        // The cast requires the text view's parent in the layout to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.rightMargin = margin;
        textView.setLayoutParams(layoutParams);
        textView.requestLayout();
    }

    public static Bitmap getSnapshot(ReaderPreferences thanksManager) {
        return thanksManager.snapshot;
    }

    public static Bitmap setSnapshot(ReaderPreferences thanksManager, Bitmap snapshot) {
        thanksManager.snapshot = snapshot;
        return thanksManager.snapshot;
    }

    public static View setThanksView(ReaderPreferences thanksManager, View thanksView) {
        thanksManager.thanksView = thanksView;
        return thanksManager.thanksView;
    }

    public static View getThanksContainer(ReaderPreferences thanksManager) {
        return thanksManager.thanksContainer;
    }

    public static View getThanksView(ReaderPreferences thanksManager) {
        return thanksManager.thanksView;
    }

    public static boolean isDirty(ReaderPreferences thanksManager) {
        return thanksManager.dirty;
    }

    public static boolean exceedsLimitOf(ReaderPreferences thanksManager, int start, int limit) {
        return thanksManager.exceedsLimit(start, limit);
    }

    public static void refreshThanksView(ReaderPreferences thanksManager) {
        thanksManager.updateThanksView();
    }

    public static void ensureView(ReaderPreferences thanksManager) {
        thanksManager.inflateThanksView();
    }

    /**
     * Double-checked locking; because instance is volatile, other threads see a fully constructed
     * object.
     */
    public static ReaderPreferences getInstance() {
        if (null == instance) {
            synchronized (ReaderPreferences.class) {
                if (null == instance) {
                    instance = new ReaderPreferences();
                }
            }
        }
        return instance;
    }

    /**
     * Returns without a view when no text is stored or no reader activity exists, so a later call
     * tries again. Click listeners are attached only when the container id is found in the
     * inflated layout.
     */
    public final void inflateThanksView() {
        if (null != thanksView) {
            return;
        }
        String thanksText = loadThanksText();
        if (TextUtils.isEmpty(thanksText)) {
            return;
        }
        Activity activity = ReaderUtility.getReaderActivity();
        if (null == activity) {
            return;
        }
        Context context = activity.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        thanksView = inflater.inflate(R.layout.bdreader_book_tail_thanks_layout, null, false);
        TextView content = thanksView.findViewById(R.id.thanks_text);
        content.setText(thanksText);
        thanksContainer = thanksView.findViewById(R.id.fl_thanks_view_container);
        if (null == thanksContainer) {
            return;
        }
        thanksContainer.setOnClickListener(new ThanksClickListener(this));
        thanksContainer.setOnLongClickListener(new EmptyLongClickListener(this));
    }

    /**
     * AppState.current must be a ReaderPresenter or the cast throws; a missing context, presenter
     * or book gives an empty string.
     */
    public String loadThanksText() {
        Context appContext = ReaderUtility.getContext();
        ReaderPresenter controller = (ReaderPresenter) AppState.current;
        if (null == appContext || null == controller || null == controller.currentBook) {
            return "";
        }
        SharedPreferences prefs = appContext.getSharedPreferences("NOVEL_SP_READER", Context.MODE_PRIVATE);
        return prefs.getString(thanksKeyPrefix + controller.currentBook.getNovelId(), "");
    }

    /**
     * Heights of 71 or less are ignored and the earlier value is kept; returns this for chaining.
     */
    public ReaderPreferences withLineHeight(int height) {
        if (height > 71) {
            lineHeight = height;
        }
        return this;
    }

    /**
     * Skips when the reader layout is missing or already GONE, and otherwise removes it on the UI
     * thread.
     */
    public void removeThanksLayout() {
        FBReader activity = ReaderUtility.getReader();
        if (activity == null)
            return;
        RelativeLayout relativeLayout = activity.t60jǳt60jേǳ();
        if (relativeLayout == null || relativeLayout.getVisibility() == View.GONE)
            return;
        activity.runOnUiThread(new RemoveLayoutTask(this, relativeLayout));
    }

    public void showThanksPage(reader.model.PageItem pageInfo, boolean flag) {
        FBReader activity = ReaderUtility.getReader();
        if (activity == null)
            return;
        int topOffset = 0;
        if (this.layoutHelper != null) {
            // Adds half the page's line count, rounded up, to the helper's top offset; for
            // example, offset 120 with 5 lines gives 120 + 3 = 123.
            topOffset = this.layoutHelper.topOffset + ((this.layoutHelper.pageRef.info.getLineCount() + 1) / 2);
        }
        activity.runOnUiThread(new ReaderPageLayoutTask(this, activity, pageInfo, ReaderUtils.getPageRemain(pageInfo), topOffset, flag));
    }

    public void postDelayedRefresh(int delayMillis) {
        // Style and night mode are read when the refresh runs, not when it is posted.
        ThreadHelper.runDelayed(() -> refreshThanksView(this), delayMillis);
    }

    public boolean isBookTailVisible() {
        FBReader activity = ReaderUtility.getReader();
        if (activity == null)
            return false;
        RelativeLayout relativeLayout = activity.t60jǳt60jേǳ();
        return relativeLayout != null && relativeLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Drops the cached bitmap without recycling it; until renderSnapshot stores a new one,
     * paintThanks draws nothing.
     */
    public void invalidateSnapshot() {
        this.snapshot = null;
        this.dirty = true;
    }

    /**
     * Draws the snapshot at x 0 and at the page's tail start. dirty is cleared before the
     * reader-widget check, so it resets even when nothing gets drawn; errors are logged and the
     * page bitmap is returned.
     */
    public final Bitmap paintThanks(Bitmap bitmap, reader.model.PageItem pageInfo) {
        if (bitmap != null && snapshot != null) {
            try {
                dirty = false;
                Canvas canvas = new Canvas(bitmap);

                if (null == ReaderUtility.getReaderWidget()) {
                    return bitmap;
                }
                int pageOffset = ReaderUtils.getPageStart(pageInfo);
                canvas.drawBitmap(snapshot, 0, pageOffset, null);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Returns 0 both when there is no activity or layout and when the layout has not been measured
     * yet.
     */
    public int getReaderHeight() {
        FBReader activity = ReaderUtility.getReader();
        if (activity != null) {
            RelativeLayout relativeLayout = activity.t60jǳt60jേǳ();
            if (relativeLayout != null) {
                return relativeLayout.getMeasuredHeight();
            }
        }
        return 0;
    }

    /**
     * The quote images switch between their day and night drawables. The text colour comes from
     * the presenter's secondary colour, and the fixed fallbacks apply only when there is no
     * presenter.
     */
    public void applyNightTheme(boolean isNightModeOn) {
        Context context = ReaderUtility.getContext();
        if (null == thanksView || null == context) {
            return;
        }
        ImageView left = thanksView.findViewById(R.id.thanks_left_quote);
        if (null != left) {
            int lDrawableRes = isNightModeOn ? R.drawable.bdreader_book_tail_left_quote_night : R.drawable.bdreader_book_tail_left_quote_day;
            left.setImageDrawable(context.getResources().getDrawable(lDrawableRes));
        }
        ImageView right = thanksView.findViewById(R.id.thanks_right_quote);
        if (null != right) {
            int rDrawableRes = isNightModeOn ? R.drawable.bdreader_book_tail_right_quote_night : R.drawable.bdreader_book_tail_right_quote_day;
            right.setImageDrawable(context.getResources().getDrawable(rDrawableRes));
        }
        TextView txtView = thanksView.findViewById(R.id.thanks_text);
        ReaderPresenter controller = ReaderUtility.getReaderController();
        if (null != txtView) {
            // without a controller: night #d6404040, day #d6000000
            int color = null == controller ?
                    (isNightModeOn ? new ArgbColor(214, 64, 64, 64) : new ArgbColor(214, 0, 0, 0)).intValue() :
                    controller.getSecondaryColor();
            txtView.setTextColor(color);
        }

    }
    public void bindThanksView() {
    }

    public static CharSequence getThanksKey() {
        return null;
    }

    public void setPosition(int arg0) {
    }

    public static void save() {
    }

    public static void reset() {
    }

    public Object cachedTypeface;
    public Object cachedLineSpace;
}
