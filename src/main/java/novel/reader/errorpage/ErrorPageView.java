/*
 * Shows a reader error page whose icon, hint text and button text are chosen from a bit-flag state
 * that combines one error kind with a day or night theme. The constructor inflates the layout,
 * caches the child views, loads resources through loadResources and then renders the default
 * network-error day state (0x9). updateView, reached directly or through reloadView and
 * setNightMode, stores the flags in stateFlags and redraws. onClick later reads the same
 * stateFlags to decide which ErrorRetryListener callback the jump button fires, so the button acts
 * on the last rendered state.
 */
package novel.reader.errorpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.AppLog2;
import com.lanmelor.ReaderUtility;
import com.lanmelor.StatisticsTracker;

/**
 * Lint's view constructor check is suppressed because the only constructor takes an extra boolean,
 * so the view must be built in code rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class ErrorPageView extends FrameLayout implements View.OnClickListener {
    /**
     * Callbacks fired by onClick; which one runs depends on the error bit in stateFlags and, for
     * chapter and online-content errors, on isOnline.
     */
    public static interface ErrorRetryListener {

        public void onRetryClick();

        public void onChapterJumpClick();

        public void onBookLostClick();

        public void onNetworkLostClick();

        public void onChapterLostClick();
    }

    // 状态位：0x1 网络错误，0x2 书籍错误，0x4 章节错误，0x20 在线正文错误，0x8 日间模式，0x10 夜间模式
    public int stateFlags = 0x1 | 0x8;
    public ImageView errorImage;
    public TextView hintText;
    public TextView jumpButton;
    public Drawable saleErrorIcon;
    public Drawable saleErrorIconNight;
    public Drawable emptyIcon;
    public Drawable emptyIconNight;
    public Drawable jumpButtonFrame; // 按键外框
    public Drawable jumpButtonFrameNight;
    public String bookErrorText; // 书籍错误提示
    /**
     * Fixed at construction; switches chapter and online-content errors between their online and
     * offline texts and callbacks.
     */
    public boolean isOnline; //是否在线
    public String backToHomeText;
    public String refreshJumpText;
    public String bookcityJumpText;
    public String networkErrorText; //网络错误提示
    public String reloadText;
    public String loadErrorText;
    public String loadErrorSubText;
    public int subTextColor; //二次文本颜色
    /**
     * Stays null unless a caller assigns it; updateView tints the root container only when it is
     * set.
     */
    public Context hostContext;
    /**
     * Null until setOnErrorRetryListener is called; onClick ignores taps while it is null.
     */
    public ErrorRetryListener retryListener;

    public ErrorPageView(Context context, boolean online) {
        super(context);
        isOnline = online;

        //首先加载layout框架
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // findViewById calls below find them.
        layoutInflater.inflate(R.layout.na_reader_error_page, this, true);

        errorImage = (ImageView) this.findViewById(R.id.na_error_view);
        hintText = (TextView) this.findViewById(R.id.na_error_hint_text);
        jumpButton = (TextView) this.findViewById(R.id.na_error_jump);
        // Must run before updateView, which reads the drawables and strings loaded here.
        loadResources();

        //默认更新为网络错误页面
        updateView(stateFlags);
    }

    public final void loadResources() {
        Resources resource = getResources();
        resource.getColor(R.color.ffffff);
        resource.getColor(R.color.ff191919);
        saleErrorIcon = resource.getDrawable(R.drawable.na_from_sale_error);
        saleErrorIconNight = resource.getDrawable(R.drawable.na_from_sale_error_night);
        emptyIcon = resource.getDrawable(R.drawable.empty_icon_network);
        emptyIconNight = resource.getDrawable(R.drawable.empty_icon_network);

        bookErrorText = resource.getString(R.string.novel_native_book_error);
        networkErrorText = resource.getString(R.string.novel_native_network_error);
        bookcityJumpText = resource.getString(R.string.novel_native_bc_jump_text);
        refreshJumpText = resource.getString(R.string.novel_native_refresh_jump_text);
        backToHomeText = resource.getString(R.string.novel_native_back2fe_jump_text);
        reloadText = resource.getString(R.string.bdreader_emptyview_reload);
        loadErrorText = resource.getString(R.string.bdreader_webnovel_load_content_error);
        loadErrorSubText = resource.getString(R.string.bdreader_webnovel_load_content_subtext);
        subTextColor = resource.getColor(R.color.ff666666);

        jumpButtonFrame = resource.getDrawable(R.drawable.na_error_jump_button_frame);
        jumpButtonFrameNight = resource.getDrawable(R.drawable.na_error_jump_button_frame_night);
    }

    /**
     * Logs, then hands newFlags to updateView, which replaces the whole state, so callers must
     * include a theme bit (0x8 or 0x10) or nothing but the colors gets redrawn.
     */
    public void reloadView(int newFlags) {
        AppLog2.log("reload view");
        if ((newFlags == (newFlags & 0x9))
                || (newFlags == (newFlags & 0xc))
                || (newFlags == (newFlags & 0x28))
                || (newFlags == (newFlags & 0xa))
                || (newFlags == (newFlags & 0x11))
                || (newFlags == (newFlags & 0x14))) {
            //这些组合无需额外处理
        }
        updateView(newFlags);
    }

    @Override
    public void onClick(View view) {
        if (view.equals(jumpButton)) {
            if (retryListener == null)
                return;
            // Checks run in the same order as in updateView, lowest error bit first, so with 0x3
            // set the network branch wins and the callback matches the text shown.
            if ((stateFlags & 0x1) == 0x1) {
                StatisticsTracker.reportClickStat("networklost", "networklost");
                retryListener.onNetworkLostClick();
            } else if ((stateFlags & 0x2) == 0x2) {
                StatisticsTracker.reportClickStat("booklost", "booklost");
                retryListener.onBookLostClick();
            } else if ((stateFlags & 0x4) == 0x4) {
                StatisticsTracker.reportClickStat("chapterlost", "chapterlost");
                if (isOnline) {
                    retryListener.onRetryClick();
                } else {
                    retryListener.onChapterLostClick();
                }
            } else if ((stateFlags & 0x20) == 0x20) {
                //在线正文拉取异常
                if (isOnline) {
                    retryListener.onChapterJumpClick();
                    retryListener.onRetryClick();
                }
            }
        }
    }

    public void setOnErrorRetryListener(ErrorRetryListener listener) {
        retryListener = listener;
    }

    public void setNightMode(boolean isNight) {
        int newState = stateFlags;
        // Clears both theme bits and sets one, keeping the error bits: for 0x9 and isNight true,
        // 0x9 & ~0x18 gives 0x1, then | 0x10 gives 0x11.
        newState = (newState & ~0x8 & ~0x10)
                | (isNight ? 0x10 : 0x8);
        updateView(newState);
    }

    public final void updateView(int newFlags) {
        // Stored first so that onClick acts on this state even if no branch below matches.
        stateFlags = newFlags;
        hintText.setTextColor(subTextColor);
        jumpButton.setTextColor(subTextColor);
        // Day is tested before night, so if both theme bits are set the day resources are used;
        // with neither set, the icon and texts keep their previous values.
        if ((newFlags & 0x8) == 0x8) {
            jumpButton.setBackground(jumpButtonFrame);

            if ((newFlags & 0x1) == 0x1) {
                errorImage.setImageDrawable(emptyIcon);
                hintText.setText(networkErrorText);
                jumpButton.setText(reloadText);
            } else if ((newFlags & 0x2) == 0x2) {
                errorImage.setImageDrawable(saleErrorIcon);
                hintText.setText(bookErrorText);
                jumpButton.setText(refreshJumpText);
            } else if ((newFlags & 0x4) == 0x4) {
                errorImage.setImageDrawable(saleErrorIcon);
                if (isOnline) {
                    hintText.setText(loadErrorText);
                    jumpButton.setText(backToHomeText);
                } else {
                    hintText.setText("非常抱歉，该章节已下架");
                    jumpButton.setText("立即刷新");
                }
            } else if ((newFlags & 0x20) == 0x20) {
                errorImage.setImageDrawable(saleErrorIcon);
                if (isOnline) {
                    hintText.setText("正文拉取异常\n您可返回原网页继续阅读");
                    jumpButton.setText("返回原网页");
                }
            }
        } else if ((newFlags & 0x10) == 0x10) {
            //夜间模式
            jumpButton.setBackground(jumpButtonFrameNight);
            if ((newFlags & 0x1) == 0x1) {
                errorImage.setImageDrawable(emptyIconNight);
                hintText.setText(networkErrorText);
                jumpButton.setText(reloadText);
            } else if ((newFlags & 0x2) == 0x2) {
                // Book errors label the button with bookcityJumpText at night but refreshJumpText
                // by day.
                errorImage.setImageDrawable(saleErrorIconNight);
                hintText.setText(bookErrorText);
                jumpButton.setText(bookcityJumpText);
            } else if ((newFlags & 0x4) == 0x4) {
                errorImage.setImageDrawable(saleErrorIconNight);
                // Online chapter errors show loadErrorSubText on the button here, where the day
                // branch shows backToHomeText.
                if (isOnline) {
                    hintText.setText(loadErrorText);
                    jumpButton.setText(loadErrorSubText);
                } else {
                    hintText.setText("非常抱歉，该章节已下架");
                    jumpButton.setText("立即刷新");
                }
            } else if ((newFlags & 0x20) == 0x20) {
                errorImage.setImageDrawable(saleErrorIconNight);
                if (isOnline) {
                    hintText.setText("正文拉取异常\n您可返回原网页继续阅读");
                    jumpButton.setText("返回原网页");
                }
            }
        }

        // getRootView searches the whole window hierarchy, so the container may lie outside this
        // view; its background follows the host theme color from ReaderUtility.
        View view = getRootView();
        if (view != null) {
            ViewGroup errorContainer = (ViewGroup) view.findViewById(R.id.lite_error_container);
            if (errorContainer != null && hostContext != null) {
                errorContainer.setBackgroundColor(ReaderUtility.getThemeBackgroundColor(hostContext));
            }
        }
        // Re-registered on every update; setting the same listener again has no extra effect.
        jumpButton.setOnClickListener(this);
    }
}
