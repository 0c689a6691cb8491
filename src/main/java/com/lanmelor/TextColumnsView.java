/*
 * Renders a text layer as a row of text cells by building an Android view tree and drawing it onto
 * the animation canvas. The constructor creates an outer horizontal row holding one bottom-aligned
 * inner column, adds one TextView per layout item, and lays the row out at the layer's scaled
 * width and size. computeCellTexts cuts the full text, taken from textOverride or from the host's
 * text provider, into one substring per item. On each drawLayer the cells are restyled with fresh
 * texts and the current alpha, re-added, and the row is measured again before it is drawn.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the layout for the text rows and alignment
 */
public class TextColumnsView extends DrawLayer {
    public final LinearLayout.LayoutParams cellParams;
    /**
     * Output list of computeCellTexts, cleared and refilled on each call, so every caller receives
     * this same instance.
     */
    public final List<String> cellTexts;
    /**
     * TextViews taken from the inner column in applyAlpha, kept in item order so they can be
     * re-added after the column is emptied.
     */
    public final List<TextView> cellViews;
    /**
     * Outer row holding the single inner column; it stays null when the layout has no items, which
     * makes drawLayer fall back to the base drawing.
     */
    public LinearLayout rowLayout;
    /**
     * When non-empty, used in place of the provider's text for the layout description.
     */
    public String textOverride;

    /**
     * Lays out, measures at exactly width by height, then lays out again at the measured size. The
     * row is drawn directly onto the canvas, not through a window.
     */
    public static void measureAndLayout(View view, int width, int height) {
        view.layout(0, 0, width, height);
        // EXACTLY specs force the row to the given size regardless of how large its cells want to
        // be.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Rebuilds the cells for the current frame. It re-centers the row, detaches the inner column,
     * restyles each cell with freshly computed text, then re-adds the cells with the given alpha
     * and their bottom margins and lays the row out again. It returns early when there are no
     * items or no column, and it also returns, with the column already detached, when the column's
     * child count differs from the item count.
     */
    private void applyAlpha(float alpha) {
        TextLayout composeTextLayer = this.textLayout;
        if (composeTextLayer == null) {
            return;
        }
        List<TextLayout.Item> textDocuments = composeTextLayer.getItems();
        if (textDocuments == null) {
            return;
        }
        int textDocumentSize = textDocuments.size();
        if (textDocumentSize <= 0) {
            return;
        }
        // 设置整个横向布局行内元素居中
        this.rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        // This replaces the gravity chosen by applyAlignment in the constructor, so once a draw
        // reaches this point the row is centered whatever the first item's align says.
        this.rowLayout.setGravity(Gravity.CENTER);
        if (this.rowLayout.getChildCount() <= 0) {
            return;
        }
        // 获取内层布局
        LinearLayout columnLayout = (LinearLayout) this.rowLayout.getChildAt(0);
        // 设置内层布局的方向以及子元素底部对齐
        columnLayout.setOrientation(LinearLayout.HORIZONTAL);
        columnLayout.setGravity(Gravity.BOTTOM);
        // 移除横向布局中的所有子view
        this.rowLayout.removeAllViews();
        if (columnLayout.getChildCount() != textDocumentSize) {
            return;
        }
        // 计算所有文本内容
        List<String> cellTexts1 = computeCellTexts();
        cellViews.clear();
        for (int i = 0; i < textDocumentSize; i++) {
            TextLayout.Item textDocument = textDocuments.get(i);
            TextView textView = (TextView) columnLayout.getChildAt(i);
            cellViews.add(textView);
            // A missing text, from a null list or fewer entries than items, falls back to an empty
            // string.
            this.applyTextStyle(textView, textDocument,
                    (cellTexts1 == null || i >= cellTexts1.size())
                            ? ""
                            : cellTexts1.get(i));
        }
        // 移除内层布局中的所有子view
        columnLayout.removeAllViews();
        for (int i = 0; i < textDocumentSize; i++) {
            TextLayout.Item textDocument =
                    textDocuments.get(i);
            TextView textView = cellViews.get(i);
            // 设置透明度
            textView.setAlpha(alpha);
            columnLayout.setAlpha(alpha);
            // The margin is in layout units and is scaled like width and size; for example, 10 at
            // scale 2.0 gives a bottom margin of 20.
            int bottomSpace = textDocument.marginBottom;
            if (bottomSpace != 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.bottomMargin =
                        (int) (bottomSpace * CurveKeyHasher.getScale());
                columnLayout.addView(textView, params);
            } else {
                columnLayout.addView(textView);
            }
        }
        // 内层布局添加到横向布局
        this.rowLayout.setAlpha(alpha);
        this.rowLayout.addView(columnLayout);
        float scale = CurveKeyHasher.getScale();
        // The children changed, so the row must be laid out again; for example, width 100 and size
        // 40 at scale 1.5 give a 150 by 60 row.
        measureAndLayout(this.rowLayout,
                (int) (textLayout.getWidth() * scale),
                (int) (textLayout.getSize() * scale));
    }

    /**
     * @param textView 文本view
     * @param item     图层文档中的单个元素
     * @param text     待显示文本内容
     */
    public final void applyTextStyle(TextView textView, TextLayout.Item item, String text) {
        // Null and empty text both end up as an empty string on the view.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText("");
        }
        // 文字颜色设置
        String textColor = item.textColor;
        if (!TextUtils.isEmpty(textColor)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // item colors must be in a form it accepts.
            textView.setTextColor(Color.parseColor(textColor));
        }
        // 背景颜色设置
        String label = item.label;
        // The item's label field is parsed as a background color, not shown as text.
        if (!TextUtils.isEmpty(label)) {
            textView.setBackgroundColor(Color.parseColor(label));
        }
        textView.setGravity(Gravity.CENTER);
        // setTextSize reads the value as sp, and unlike margins and row size it is not multiplied
        // by getScale.
        textView.setTextSize(item.textSize);
    }

    /**
     * Builds the view tree once. If the layer has no text layout or no items, only the two lists
     * are created and rowLayout stays null.
     */
    public TextColumnsView(AnimationHost host, com.bytedance.adsdk.lottie.ox.ox.s model, Context context) {
        super(host, model);
        // WRAP_CONTENT: cells keep their natural size inside the column.
        this.cellParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.cellTexts = new ArrayList();
        this.cellViews = new ArrayList();
        TextLayout layout = this.textLayout;
        if (layout == null) {
            return;
        }
        List<TextLayout.Item> items = layout.getItems();
        if (items == null || items.size() <= 0) {
            return;
        }
        this.rowLayout = new LinearLayout(context);
        this.rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Only the first item's align decides the row's alignment.
        String alignment = items.get(0).align;
        applyAlignment(alignment);
        // 设置内层布局中的内容是底部对齐
        LinearLayout columnLayout = new LinearLayout(context);
        columnLayout.setOrientation(LinearLayout.HORIZONTAL);
        columnLayout.setGravity(Gravity.BOTTOM);
        rowLayout.addView(columnLayout);
        // 计算所有文本内容
        List<String> textList = computeCellTexts();
        // 依次添加cell
        for (int i = 0; i < items.size(); i++) {
            TextLayout.Item item = items.get(i);
            // 创建文本view
            TextView textView = new TextView(context);
            String text = "";
            // Items beyond the computed texts, or every item when the texts are null, start blank.
            if (textList != null && i < textList.size()) {
                text = textList.get(i);
            }
            // 为当前元素设置文本相关
            this.applyTextStyle(textView, item, text);
            int bottomSpace = item.marginBottom;
            if (bottomSpace != 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.bottomMargin =
                        (int) (bottomSpace * CurveKeyHasher.getScale());
                columnLayout.addView(textView, params);
            } else {
                columnLayout.addView(textView);
            }
        }
        float scale = CurveKeyHasher.getScale();
        // Laying out here gives the row its size before the first draw, at the same scaled
        // dimensions applyAlpha uses.
        measureAndLayout(this.rowLayout,
                (int) (layout.getWidth() * scale),
                (int) (layout.getSize() * scale));
    }

    /**
     * Maps align to row gravity: "left" gives LEFT and "right" gives RIGHT, while null, empty or
     * any other value centers the row. Matching is case-sensitive, so "Left" centers.
     */
    public final void applyAlignment(String alignment) {
        if (TextUtils.isEmpty(alignment)) {
            // 居中显示
            this.rowLayout.setGravity(Gravity.CENTER);
        } else {
            if (!alignment.equals("left")) {
                if (!alignment.equals("right")) {
                    // 居中显示
                    this.rowLayout.setGravity(Gravity.CENTER);
                    return;
                }
                // 右对齐
                this.rowLayout.setGravity(Gravity.RIGHT);
                return;
            }
            // 左对齐
            this.rowLayout.setGravity(Gravity.LEFT);
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix matrix, int i) {
        // With no row built, the base class draws the layer instead.
        if (this.rowLayout == null) {
            super.drawLayer(canvas, matrix, i);
            return;
        }
        // 保存画板状态
        canvas.save();
        // 矩阵叠加到画布
        canvas.concat(matrix);
        // Save and restore keep the layer matrix from affecting later drawing on the shared
        // canvas.
        this.prepareDraw(i);
        // 配置透明度
        float alpha =
                this.getAlpha();
        // Rebuilding just before drawing picks up changed text and the current alpha every frame.
        this.applyAlpha(alpha);
        this.rowLayout.draw(canvas);
        // 回退画板状态
        canvas.restore();
    }

    /**
     * Splits the full text into one piece per item, using item.start as an offset and item.end as
     * a length, not an end index. It returns null when the layout, host, provider, items or text
     * are missing, or when both the description and the override are empty. Otherwise it returns
     * the shared cellTexts list.
     */
    public final List<String> computeCellTexts() {
        TextLayout layout;
        AnimationHost host;
        TextProvider textProvider;
        layout = this.textLayout;
        if (layout == null) {
            return null;
        }
        host = this.host;
        if (host == null) {
            return null;
        }
        textProvider = host.getTextProvider();
        if (textProvider == null) {
            return null;
        }
        String description = layout.getDescription();
        if (TextUtils.isEmpty(description) && TextUtils.isEmpty(this.textOverride)) {
            return null;
        }
        List<TextLayout.Item> items = layout.getItems();
        if (items == null) {
            return null;
        }
        // A non-empty textOverride takes precedence over the provider's text for the description.
        String fullText = this.textOverride;
        if (TextUtils.isEmpty(fullText)) {
            fullText = textProvider.getText(description);
        }
        if (TextUtils.isEmpty(fullText)) {
            return null;
        }
        int length = fullText.length();
        this.cellTexts.clear();
        int index = 0;
        while (index < items.size()) {
            TextLayout.Item item = items.get(index);
            int start = item.start;
            int end = item.end;
            // 内容起始位置, 负数则从末尾倒数
            if (start < 0) {
                // A negative offset counts from the end and clamps at 0; with length 10, start -3
                // becomes 7 and start -15 becomes 0.
                start = Math.max(start + length, 0);
            }
            // 内容长度,负数则代表剩余长度
            if (end < 0) {
                // A negative length means the whole length minus that many; with length 10, end -4
                // becomes 6.
                end = Math.max(end + length, 0);
            }
            // A piece that would run past the text becomes empty; with length 10, start 7 and end
            // 5 give 12, which is over 10.
            if (start + end > length) {
                this.cellTexts.add("");
            } else {
                // A single item with offset 0 and length 0 takes the whole text.
                if (items.size() == 1 && start == 0 && end == 0) {
                    end = length;
                }
                // With length 10, start 2 and end 3 give characters 2 through 4.
                this.cellTexts.add(fullText.substring(start, start + end));
            }
            ++index;
        }
        return this.cellTexts;
    }

    /**
     * The new value is picked up by the next computeCellTexts call, which drawLayer triggers
     * through applyAlpha.
     */
    public void setTextOverride(String textOverride) {
        this.textOverride = textOverride;
    }
}
