/*
 * Lays a preview TextView, capped at maxLines, and a comment view over it in one FrameLayout.
 * setText stores and shows the text and adds a global layout listener. placeCommentAfterText then
 * either moves the comment view just past the end of the last shown line or, when the comment
 * would not fit, ellipsizes the text and shows the shorter copy. The comment view stays invisible
 * until it is placed.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.hudong.comment.widget.NovelPayPreviewCommentView;
import com.lanmelor.AppEnvironment;
import com.lanmelor.CommentClickHandler;
import com.lanmelor.CommentPlacementListener;
import com.lanmelor.DimenResolver;
import com.lanmelor.ReportItem;

public class NovelPayPreviewTextView extends FrameLayout {
    public TextView textView;
    public CharSequence text;
    public NovelPayPreviewCommentView commentView;
    /**
     * setMaxLines only changes this field; the TextView takes the new cap at its next
     * placeCommentAfterText.
     */
    public int maxLines = 7;
    public int commentMarginRight;
    public int commentMarginLeft;
    public FrameLayout.LayoutParams commentLayoutParams;

    public NovelPayPreviewTextView(Context context) {
        super(context);
        initViews();
    }

    public NovelPayPreviewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

    }

    public NovelPayPreviewTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
   }

    public static int setMaxLines(NovelPayPreviewTextView previewTextView, int maxLines) {
        previewTextView.maxLines = maxLines;
        return maxLines;
    }

    public static TextView getTextView(NovelPayPreviewTextView previewTextView) {
        return previewTextView.textView;
    }

    public static int getMaxLines(NovelPayPreviewTextView previewTextView) {
        return previewTextView.maxLines;
    }

    public void setComment(String bookId, ReportItem reportItem) {
        if(commentView != null) {
            commentView.bindPreview(reportItem, new CommentClickHandler(bookId));
        }
    }

    public void setTextColor(int color) {
        if(textView != null) {
            textView.setTextColor(color);
        }
    }


    /**
     * With pureText false, a text equal to the stored non-empty text returns early; any other text
     * is stored. With pureText true, the shortened copy is shown while the full text stays stored,
     * so setting that full text again is still skipped.
     */
    public final void setTextInternal(CharSequence text,boolean pureText) {
        CharSequence textPreview = text;
        if(!pureText) {
            if (!TextUtils.isEmpty(this.text) && this.text.equals(text)) {
                return;
            }
            this.text = text;
        }
        textView.setText(textPreview);
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new CommentPlacementListener(NovelPayPreviewTextView.this,text));
    }

    // Puts the comment view behind the last visible line, or shortens the text when it does not fit.
    public static void placeCommentAfterText(NovelPayPreviewTextView previewTextView,CharSequence text) {
        // Without a comment view both sizes stay 0, so the fit test covers only the last line and
        // the left margin.
        int width = 0;
        int height = 0;
        NovelPayPreviewCommentView commentView = previewTextView.commentView;
        if(commentView != null) {
            width = commentView.getWidth();
            height = previewTextView.commentView.getHeight();
        }
        Layout layout = previewTextView.textView.getLayout();
        if (layout != null) {
            int lineCount = 0;
            lineCount = layout.getLineCount();
            // Lines past maxLines are ignored, so lastLineWidth is the width of the last visible
            // line.
            if (lineCount >= previewTextView.maxLines) {
                lineCount = previewTextView.maxLines;
            }
            float lastLineWidth = layout.getLineWidth(lineCount - 1);
            previewTextView.textView.setMaxLines(lineCount);
            previewTextView.textView.getTextSize();
            layout.getLineEnd(lineCount - 1);
            float extraSpace = width + lastLineWidth + previewTextView.commentMarginLeft - (previewTextView.getWidth() - previewTextView.getPaddingRight() - previewTextView.getPaddingLeft());
            if (extraSpace > 0) {
                TextPaint textPaint = previewTextView.textView.getPaint();
                int totalWidth = 0;
                for (int i = 0; i < lineCount; i++) {
                    if (i < layout.getLineCount()) {
                        totalWidth += layout.getLineWidth(i);
                    }
                }
                // 小于当前可用宽度
                totalWidth -= (width + previewTextView.commentMarginLeft);
                totalWidth -= previewTextView.commentMarginRight;
                // TextUtils.ellipsize measures the text as one run, so the summed widths of the
                // visible lines form the budget. For example, seven lines of 1000 with comment 120
                // and both margins 42 leave 6796 px.
                CharSequence elided = TextUtils.ellipsize(text, textPaint, totalWidth, TextUtils.TruncateAt.END);
                // 直接替换字符串
                previewTextView.setTextInternal(elided,true);
            } else {
                // topMargin centers the comment on the last line: with line top 300, bottom 360
                // and comment height 40, it is 360 - 30 - 20 = 310.
                int textHeight = layout.getLineBottom(lineCount - 1) - layout.getLineTop(lineCount - 1);
                // The comment starts one left margin past the last line's end; for example, 700 +
                // 42 = 742.
                previewTextView.commentLayoutParams.leftMargin = (int) lastLineWidth + previewTextView.commentMarginLeft;
                previewTextView.commentLayoutParams.topMargin = layout.getLineBottom(lineCount - 1) - textHeight / 2 - height / 2;
                if(previewTextView.commentView != null) {
                    previewTextView.commentView.setLayoutParams(previewTextView.commentLayoutParams);
                    previewTextView.commentView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setText(CharSequence text) {
        setTextInternal(text, false);
    }

    public void setTextSize(int textSize, float size) {
        if(textView != null) {
            textView.setTextSize(textSize,size);
        }
    }

    public final void initViews() {
        AppEnvironment.getContext();
        commentMarginLeft = DimenResolver.dpToPx(14.0f);
        AppEnvironment.getContext();
        commentMarginRight = DimenResolver.dpToPx(14.0f);
        textView = new TextView(getContext());
        textView.setLineSpacing(1, 1.2f);
        textView.setIncludeFontPadding(false);
        textView.setMaxLines(maxLines);
        commentView = new NovelPayPreviewCommentView(AppEnvironment.getContext());
        commentLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentView.setLayoutParams(commentLayoutParams);
        // INVISIBLE, unlike GONE, keeps the view measured and laid out, so its width and height
        // are known when placement runs.
        commentView.setVisibility(View.INVISIBLE);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Added after the text view, so FrameLayout draws it above the text.
        addView(commentView);
    }
}
