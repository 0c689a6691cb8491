/*
 * Shows the comment entry on the pay-preview layer with the chapter's comment count. bindPreview
 * stores a presenter and reports a show event. It then either renders the supplied item or asks
 * the presenter to load comments for this view; bindData renders an item directly. Colours come
 * from fixed resources in updateTheme, and detaching releases the presenter.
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
import com.lanmelor.ColorResolver;
import com.lanmelor.CommentClickHandler;
import com.lanmelor.CursorUtils;
import com.lanmelor.PayPreviewClickListener;
import com.lanmelor.ReportItem;
import com.lanmelor.SqlBuilder;

import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * 付费预览层评论入口
 */
public class NovelPayPreviewCommentView extends BaseNovelCustomView {

    public RelativeCardView rootView;
    public ImageView icon;
    public TextView countText;
    public CommentClickHandler presenter;
    public String commentId;

    public NovelPayPreviewCommentView(Context context) {
        super(context, null);
    }

    public static CommentClickHandler accessPresenter(NovelPayPreviewCommentView view) {
        return view.presenter;
    }

    public static String accessCommentId(NovelPayPreviewCommentView view) {
        return view.commentId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_pay_preview_comment;
    }

    @Override
    public void initViews() {
        rootView = (RelativeCardView) findViewById(R.id.rcv_root_view);
        icon = (ImageView) findViewById(R.id.iv_icon);
        countText = (TextView) findViewById(R.id.tv_text);
    }

    @Override
    public void bindListeners() {
        // The listener is on the whole view rather than the card root, so it is set even if the
        // layout has no rcv_root_view.
        this.setOnClickListener(new PayPreviewClickListener(this));
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    private void setCommentData(ReportItem item) {
        int count = 0;

        if (item != null) {
            // A null item means a count of zero and keeps any earlier commentId.
            count = item.typeId;
            commentId = item.commentId;
        }

        if (countText != null) {
            String s;
            // Example: 0 shows the bare label, 42 shows the label with 42, and 25000 becomes 2.5
            // followed by 万.
            if (count <= 0) {
                s = "本章评论";
            } else if (count < 10000) {
                s = SqlBuilder.concat("本章评论·", count);
            } else {
                final NumberFormat numberInstance = NumberFormat.getNumberInstance();
                // 保留一位小数, 小数部分四舍五入。
                numberInstance.setMaximumFractionDigits(1);
                numberInstance.setRoundingMode(RoundingMode.HALF_UP);
                s = SqlBuilder.startWith("本章评论·")
                        .append(numberInstance.format(count / 10000.0))
                        .append("万")
                        .toString();
            }
            countText.setText(s);
        }
    }

    @Override
    public boolean supportsTheme() {
        return true;
    }

    @Override
    public void onRegisterEvents() {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // No ServiceLocator2 unregistration happens here because this view does not register on
        // attach.
        if (presenter != null) {
            presenter.release();
        }
    }

    public void bindData(ReportItem item) {
        setCommentData(item);
    }

    public void bindPreview(ReportItem item, CommentClickHandler presenter) {
        this.presenter = presenter;
        if (presenter != null) {
            // The show event is reported on every bindPreview call that passes a presenter.
            CursorUtils.reportCommonEvent("novel", "show", "readpage", "chapterscomment", null);
        }
        // An item without a comment id counts as not loaded, so the presenter is asked to load
        // comments instead of the item being rendered; with no presenter, nothing is drawn.
        if (item == null || TextUtils.isEmpty(item.commentId)) {
            // 没拿到评论数据，拉取评论数据
            if (presenter != null) {
                presenter.loadComments(NovelPayPreviewCommentView.this);
            }
        } else {
            setCommentData(item);
        }
    }

    @Override
    public void updateTheme() {
        if (rootView != null) {
            // The background is a fixed colour resource rather than one that depends on the reader
            // theme.
            rootView.setCardBackgroundColor(ColorResolver.getColorById(R.color.NC215));
        }
        if (icon != null) {
            icon.setImageDrawable(ColorResolver.getDrawableById(R.drawable.novel_pay_preview_comment_icon));
        }
        if (countText != null) {
            countText.setTextColor(ColorResolver.getColorById(R.color.NC1));
        }
    }
}
