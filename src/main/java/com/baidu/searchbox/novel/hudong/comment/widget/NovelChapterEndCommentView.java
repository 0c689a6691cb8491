/*
 * Renders a chapter-end card that shows the chapter's comment count or a prompt, and hands clicks
 * on the card to a listener. bindData feeds a ReportItem into the text views. updateTheme colours
 * them and takes the card background from the reader's current theme. Attaching registers the view
 * with ServiceLocator2 and subscribes to ThemeChangeEvent. Detaching releases the presenter, if
 * one is set, and unregisters from ServiceLocator2.
 */
package com.baidu.searchbox.novel.hudong.comment.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;
import com.lanmelor.AppEnvironment;
import com.lanmelor.ChapterEndCommentCallback;
import com.lanmelor.ColorResolver;
import com.lanmelor.CommentClickHandler;
import com.lanmelor.CommentClickListener;
import com.lanmelor.Logger2;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.ReportItem;
import com.lanmelor.SqlBuilder;
import com.lanmelor.ServiceLocator2;
import com.lanmelor.ThemeChangeEvent;

import java.math.RoundingMode;
import java.text.NumberFormat;

import app.ad.model2.ReaderManager;

public class NovelChapterEndCommentView extends BaseNovelCustomView {

    public RelativeCardView rootView;
    public ImageView icon;
    public TextView midText;
    public TextView rightText;
    public ImageView rightArrow;
    public CommentClickHandler presenter;
    /**
     * Comment id from the last bound item; the click listener reads it through accessCommentId.
     * Binding a null item leaves it unchanged.
     */
    public String commentId;

    public NovelChapterEndCommentView(Context context) {
        super(context, null);
    }

    public static String accessCommentId(NovelChapterEndCommentView view) {
        return view.commentId;
    }

    public static CommentClickHandler accessPresenter(NovelChapterEndCommentView view) {
        return view.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_chapter_end_comment;
    }

    @Override
    public void initViews() {
        rootView = (RelativeCardView) findViewById(R.id.rcv_root_view);
        icon = (ImageView) findViewById(R.id.iv_icon);
        midText = (TextView) findViewById(R.id.tv_mid_text);
        rightText = (TextView) findViewById(R.id.tv_right_text);
        rightArrow = (ImageView) findViewById(R.id.iv_right_arrow);
    }

    @Override
    public void bindListeners() {
        if (rootView != null) {
            // Clicks are taken on the card root, not the whole view, so nothing is clickable if
            // the layout lacks rcv_root_view.
            rootView.setOnClickListener(new CommentClickListener(NovelChapterEndCommentView.this));
        }
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    private void setCommentData(ReportItem item) {
        int count = 0;
        String content = null;

        if (item != null) {
            // The count is read from typeId; a null item is treated as zero comments.
            count = item.typeId;
            content = item.desc;
            commentId = item.commentId;
        }

        if (midText != null) {
            String s;
            // Zero or negative counts show the item's description if it has one, otherwise a fixed
            // prompt.
            if (count <= 0) {
                if (!TextUtils.isEmpty(content)) {
                    s = content;
                } else {
                    s = "快来占领本章首评";
                }
            } else if (count <= 9999) {
                s = SqlBuilder.concat("本章评论·", count);
            } else {
                // Example: 19960 / 10000.0 = 1.996, which with one fraction digit and HALF_UP
                // formats as 2, giving 2 followed by 万; 12345 gives 1.2. Grouping and decimal
                // separators follow the default locale.
                final NumberFormat numberInstance = NumberFormat.getNumberInstance();
                // 保留一位小数, 小数部分四舍五入。
                numberInstance.setMaximumFractionDigits(1);
                numberInstance.setRoundingMode(RoundingMode.HALF_UP);
                s = SqlBuilder.builder("本章评论·")
                        .append(numberInstance.format(count / 10000.0))
                        .append("万")
                        .toString();
            }
            midText.setText(s);
        }

        if (rightText != null) {
            // Only an exact zero picks the first label, so a negative count shows the prompt in
            // the middle but the second label on the right.
            rightText.setText(count == 0 ? "抢沙发" : "全部评论");
        }
    }

    @Override
    public boolean supportsTheme() {
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A registration failure is only logged, so the theme event below is still subscribed.
        try {
            ServiceLocator2.getInstance().register(this);
        } catch (Exception e) {
            Logger2.error(e.toString());
        }
        onRegisterEvents();
    }

    @Override
    public void onRegisterEvents() {
        // The callback receives this view, so theme changes are routed back to this instance.
        NovelShelfUtils.register(NovelChapterEndCommentView.this,
                ThemeChangeEvent.class,
                new ChapterEndCommentCallback(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.release();
        }
        ServiceLocator2.getInstance().unregister(this);
    }

    public void bindData(ReportItem item) {
        setCommentData(item);
    }

    @Override
    public void updateTheme() {
        if (rootView != null) {
            rootView.setCardBackgroundColor(getBgColorByCurrentTheme());
        }
        if (icon != null) {
            icon.setImageDrawable(ColorResolver.getDrawableById(R.drawable.novel_chapter_end_comment_icon));
        }
        if (midText != null) {
            midText.setTextColor(ColorResolver.getColorById(R.color.GC1));
        }
        if (rightText != null) {
            rightText.setTextColor(ColorResolver.getColorById(R.color.GC4));
        }
        if (rightArrow != null) {
            rightArrow.setImageDrawable(ColorResolver.getDrawableById(R.drawable.novel_chapter_end_comment_arrow_right));
        }
    }

    // Card background per reader theme, as ARGB ints.
    private int getBgColorByCurrentTheme() {
        // Fallback ARGB colour used when the theme name is empty, unknown, "simple", or cannot be
        // read.
        int defaultColor = -1381654;
        try {
            ReaderManager readerMgr = ReaderManager.getInstance(AppEnvironment.getContext());
            // The theme name comes from a script call on the reader; a non-String result throws
            // ClassCastException, which the catch below turns into the default.
            Object obj = readerMgr.callScriptFunction("getReaderTheme", new Object[0]);
            String theme = (String) obj;
            if (TextUtils.isEmpty(theme)) {
                return defaultColor;
            }
            switch (theme) {
                case "defaultDark":
                    return -15461356;
                case "gray":
                    return -3947581;
                case "parchment":
                    return -1187642;
                case "darkyellow":
                    return -2114932;
                case "eye_friendly":
                    return -4072513;
                case "memory":
                    return -1847344;
                case "simple":
                default:
                    return defaultColor;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return defaultColor;
        }
    }
}
