/*
 * Builds nested LinearLayout and FrameLayout trees of fixed proportions in code and exposes chosen
 * boxes through public fields. The constructor picks the tree by style: styles 1 and 5 share
 * buildCompactLayout, while 2, 3, 4 and 6 are built inline. Sizes come from the card width,
 * converted to pixels by dpToPx, and from LinearLayout weights set by createLinearLayout and
 * createColumn. The overlay builders make a separate transparent frame with small corner blocks
 * and record it in the same fields. Which fields end up set therefore depends on the branch taken
 * and on the order of calls inside it. The helpers read the context, width and isLarge fields, so
 * the constructor stores every argument before any building starts.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 信息流模板
 * 对应 NMExpressFeedTemplate 在不同 styleFlag 下的布局
 */
public final class ExpressFeedTemplate {

    /**
     * View slots start null and are filled only by the chosen branch. For example, sideLayout is
     * set only when isLarge is true, tagView only in style 6, and thirdImage only in style 4 with
     * a variant other than 2. Callers must therefore expect null in any slot their style does not
     * assign.
     */
    public View rootView = null;
    public View containerView = null;
    public View buttonArea = null;
    public View actionButton = null;
    public View titleView = null;
    public View footerView = null;
    public View logoView = null;
    public View tagView = null;
    public View sideLayout = null;
    public View leftImage = null;
    public View rightImage = null;
    public View thirdImage = null;
    public View overlayView = null;
    public View bottomBar = null;
    public View iconView = null;
    public View overlayRoot = null;
    public View extraViewA = null;
    public View extraViewB = null;
    public View extraViewC = null;
    public View extraViewD = null;
    public View footerButton = null;

    /**
     * Context for every view created here; while it is null, dpToPx returns unscaled values and
     * both layout factories return null.
     */
    public Context context;
    /**
     * Card width in dp; the root's pixel width is dpToPx(width), and each style's height and the
     * overlay block sizes are fractions of it.
     */
    public int width;
    public int style;
    /**
     * Compared in styles 2, 4 and 6 with a figure derived from the card height, to choose between
     * a 24-weight and a 49-weight row.
     */
    public int threshold;
    /**
     * Read only in style 4: 2 gives two image boxes, any other value gives three.
     */
    public int variant;
    /**
     * Raises each style's height ratio and adds a 36-weight band at the bottom of the root.
     */
    public boolean isLarge;
    /**
     * Read only in style 6, where it decides whether a leading box and its gap are added to the
     * top row.
     */
    public boolean showTag;
    /**
     * Read only by cancelShake, which skips the call while this is null.
     */
    public ShakeDecorator shakeDecorator;

    /**
     * The branches read the fields, not the parameters, so all seven are assigned first. A style
     * outside 1 to 6 reaches default and leaves every view slot null.
     */
    public ExpressFeedTemplate(Context context, int width, int style, int threshold,
                               int variant, boolean isLarge, boolean showTag) {
        this.context = context;
        this.width = width;
        this.style = style;
        this.threshold = threshold;
        this.variant = variant;
        this.isLarge = isLarge;
        this.showTag = showTag;
        AdLog.logInfo("ADallianceLog", "NMExpressFeedTemplate: styleFlag = " + style);
        switch (style) {
            case 1:
                // Styles 1 and 5 differ only in this flag: true puts the media box before the text
                // column, false after it.
                buildCompactLayout(true);
                return;
            case 2:
                // Height in dp as a fraction of width; at width 360 a large card gets 306 and a
                // small one 270 before the threshold test.
                float height;
                if (isLarge) {
                    height = (float) ((width * 0.85));
                } else {
                    height = (float) ((width * 0.75));
                }
                float buttonHeight;
                // 换算后的高度与阈值比较，决定按钮区高度并加高整体
                if ((dpToPx(height) * 0.9) / 16.0d <= threshold) {
                    buttonHeight = 49.0f;
                    // The extra 25 dp equals the 25 weight the taller row adds (49 minus 24), so
                    // the other rows keep roughly their size.
                    height += 25.0f;
                } else {
                    buttonHeight = 24.0f;
                }
                // The root is vertical with exact pixel sizes. Its descendants use 0 on the
                // weighted axis and -1 (MATCH_PARENT) across it, so weights alone divide the
                // space.
                LinearLayout rootLayout = createLinearLayout( dpToPx(width),  dpToPx(height), 1.0f, 1);
                LinearLayout wideContainer = null;
                LinearLayout sideLayout = null;
                if (isLarge) {
                    // Horizontal band holding a createColumn between two 12-weight spacers; it is
                    // attached only further down, after the content container.
                    wideContainer = createLinearLayout(-1, 0, 36.0f, 0);
                    setRoundedBackground(wideContainer, "#FFF1F5F9", 0.0f, 0.0f, 0.0f, 0.0f);
                    LinearLayout wideLeftSpacer = createLinearLayout( 0,-1, 12.0f, 1);
                    sideLayout = createColumn( 336.0f);
                    LinearLayout wideRightSpacer = createLinearLayout( 0,-1, 12.0f, 1);
                    wideContainer.addView(wideLeftSpacer);
                    wideContainer.addView(sideLayout);
                    wideContainer.addView(wideRightSpacer);
                }
                LinearLayout contentContainer = createLinearLayout(-1, 0, 296.0f, 0);
                rootLayout.addView(contentContainer);
                // The band is added after contentContainer, so it sits beneath it. With the band,
                // the content gets 296 of 332 shares: about 273 of 306 dp for a large 360 dp card
                // with the 24 row. The null check also covers createLinearLayout having returned
                // null.
                if (isLarge && wideContainer != null) {
                    rootLayout.addView(wideContainer);
                    this.sideLayout = sideLayout;
                }
                // The weights 12, 336 and 12 sum to 360, so at width 360 a weight is about one dp
                // and the centre column about 336 dp wide.
                LinearLayout leftSpacer = createLinearLayout( 0,-1, 12.0f, 1);
                LinearLayout centerColumn = createLinearLayout(0,-1, 336.0f, 1);
                LinearLayout rightSpacer = createLinearLayout( 0,-1, 12.0f, 1);
                contentContainer.addView(leftSpacer);
                contentContainer.addView(centerColumn);
                contentContainer.addView(rightSpacer);
                LinearLayout topSpacer = createLinearLayout(-1, 0, 12.0f, 1);
                // Black box of weight 224 with 4 dp corners; the FrameLayout inside fills it and
                // becomes containerView.
                LinearLayout mediaContainer = createLinearLayout(-1, 0, 224.0f, 1);
                setRoundedBackground(mediaContainer, "#FF000000", 4.0f, 4.0f, 4.0f, 4.0f);
                FrameLayout mediaFrame = new FrameLayout(context);
                mediaFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                mediaContainer.addView(mediaFrame);
                // Fills iconView, overlayRoot, overlayView, bottomBar and footerButton. With false
                // no logo block is built, and logoView is assigned by this branch further down.
                buildOverlayLayout(false);
                LinearLayout afterMediaSpacer = createLinearLayout(-1, 0, 12.0f, 1);
                // Takes the 24 or 49 chosen above, so the centre column's weights total 320 or
                // 345.
                LinearLayout actionRow = createLinearLayout( -1,0, buttonHeight, 1);
                LinearLayout actionSpacer = createLinearLayout( -1,0, 12.0f, 1);
                LinearLayout textRow = createLinearLayout(-1, 0, 24.0f, 0);
                LinearLayout textSpacer = createLinearLayout(-1, 0, 12.0f, 1);
                centerColumn.addView(topSpacer);
                centerColumn.addView(mediaContainer);
                centerColumn.addView(afterMediaSpacer);
                centerColumn.addView(actionRow);
                centerColumn.addView(actionSpacer);
                centerColumn.addView(textRow);
                centerColumn.addView(textSpacer);
                // Bottom row weights are 42, 8, 174, 12, 80, 6 and 20, totalling 342. Only the 174
                // slot is a createColumn, so only its children are stacked and vertically centred.
                LinearLayout logoColumn = createLinearLayout(0, -1, 42.0f, 1);
                LinearLayout logoSpacer = createLinearLayout(0, -1, 8.0f, 1);
                LinearLayout contentColumn = createColumn( 174.0f);
                LinearLayout contentSpacer = createLinearLayout(0, -1, 12.0f, 1);
                LinearLayout compactActionButton = createLinearLayout( 0,-1, 80.0f, 1);
                LinearLayout buttonSpacer = createLinearLayout( 0,-1, 6.0f, 1);
                LinearLayout titleTextView = createLinearLayout(0, -1, 20.0f, 1);
                textRow.addView(logoColumn);
                textRow.addView(logoSpacer);
                textRow.addView(contentColumn);
                textRow.addView(contentSpacer);
                textRow.addView(compactActionButton);
                textRow.addView(buttonSpacer);
                textRow.addView(titleTextView);

                // The slots follow the build: actionButton gets the 174-weight column, titleView
                // the 80-weight box, footerView the 20-weight box and logoView the 42-weight box.
                this.rootView = rootLayout;
                this.containerView = mediaFrame;
                this.buttonArea = actionRow;
                this.actionButton = contentColumn;
                this.titleView = compactActionButton;
                this.footerView = titleTextView;
                this.logoView = logoColumn;
                return;
            // Same frame as style 2 without the action row or the threshold test. The height is
            // just 0.775 or 0.675 of width (279 or 243 dp at width 360), and this branch does not
            // assign buttonArea.
            case 3:
                float height2;
                if (isLarge) {
                    height2 = (float) ((width * 0.775));
                } else {
                    height2 = (float) ((width * 0.675));
                }
                LinearLayout rootLayout2 = createLinearLayout(dpToPx(width), dpToPx(height2), 1.0f, 1);
                LinearLayout contentContainer2 = createLinearLayout(-1, 0, 243.0f, 0);
                LinearLayout wideContainer2 = null;
                LinearLayout sideLayout2 = null;
                if (isLarge) {
                    wideContainer2 = createLinearLayout( -1,0, 36.0f, 0);
                    setRoundedBackground(wideContainer2, "#FFF1F5F9", 0.0f, 0.0f, 0.0f, 0.0f);
                    LinearLayout wideLeftSpacer2 = createLinearLayout( 0,-1, 12.0f, 1);
                    sideLayout2 = createColumn(336.0f);
                    LinearLayout wideRightSpacer2 = createLinearLayout( 0,-1, 12.0f, 1);
                    wideContainer2.addView(wideLeftSpacer2);
                    wideContainer2.addView(sideLayout2);
                    wideContainer2.addView(wideRightSpacer2);
                }
                rootLayout2.addView(contentContainer2);
                if (isLarge && wideContainer2 != null) {
                    rootLayout2.addView(wideContainer2);
                    this.sideLayout = sideLayout2;
                }
                LinearLayout leftSpacer2 = createLinearLayout( 0,-1, 12.0f, 1);
                LinearLayout centerColumn2 = createLinearLayout(0,-1, 336.0f, 1);
                LinearLayout rightSpacer2 = createLinearLayout( 0,-1, 12.0f, 1);
                contentContainer2.addView(leftSpacer2);
                contentContainer2.addView(centerColumn2);
                contentContainer2.addView(rightSpacer2);
                LinearLayout topSpacer2 = createLinearLayout(-1, 0, 12.0f, 1);
                // Media box weight 209; the centre column's weights are 12, 209, 12, 24 and 12,
                // totalling 269.
                LinearLayout mediaContainer2 = createLinearLayout( -1,0, 209.0f, 1);
                setRoundedBackground(mediaContainer2, "#FF000000", 4.0f, 4.0f, 4.0f, 4.0f);
                FrameLayout mediaFrame2 = new FrameLayout(context);
                mediaFrame2.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                mediaContainer2.addView(mediaFrame2);
                // Fills the same overlay slots as style 2; logoView is then set to the 42-weight
                // textColumn at the end of the branch.
                buildOverlayLayout(false);
                LinearLayout afterMediaSpacer2 = createLinearLayout( -1,0, 12.0f, 1);
                LinearLayout textRow2 = createLinearLayout( -1,0, 24.0f, 0);
                LinearLayout textSpacer2 = createLinearLayout( -1,0, 12.0f, 1);
                centerColumn2.addView(topSpacer2);
                centerColumn2.addView(mediaContainer2);
                centerColumn2.addView(afterMediaSpacer2);
                centerColumn2.addView(textRow2);
                centerColumn2.addView(textSpacer2);
                LinearLayout textColumn = createLinearLayout( 0,-1, 42.0f, 1);
                LinearLayout textSpacerLeft = createLinearLayout(  0,-1, 8.0f, 1);
                LinearLayout actionColumn = createColumn( 174.0f);
                LinearLayout actionSpacerLeft = createLinearLayout(0, -1, 12.0f, 1);
                LinearLayout actionTextView = createLinearLayout( 0,-1, 80.0f, 1);
                LinearLayout actionSpacerRight = createLinearLayout( 0,-1, 6.0f, 1);
                LinearLayout secondaryTextView = createLinearLayout(0,-1, 20.0f, 1);
                textRow2.addView(textColumn);
                textRow2.addView(textSpacerLeft);
                textRow2.addView(actionColumn);
                textRow2.addView(actionSpacerLeft);
                textRow2.addView(actionTextView);
                textRow2.addView(actionSpacerRight);
                textRow2.addView(secondaryTextView);

                this.rootView = rootLayout2;
                this.containerView = mediaFrame2;
                this.actionButton = actionColumn;
                this.titleView = actionTextView;
                this.footerView = secondaryTextView;
                this.logoView = textColumn;
                return;
            // Shortest inline style: 0.53 or 0.43 of width, about 191 or 155 dp at width 360,
            // before the threshold test.
            case 4:
                float height3;
                if (isLarge) {
                    height3 = (float) (width * 0.53);
                } else {
                    height3 = (float) (width * 0.43);
                }
                float buttonHeight3;
                // 换算后的高度与阈值比较，决定按钮区高度并加高整体
                if (dpToPx(height3) * 0.9/ 16.0d <= threshold) {
                    buttonHeight3 = 49.0f;
                    height3 += 25.0f;
                } else {
                    buttonHeight3 = 24.0f;
                }
                LinearLayout rootLayout3 = createLinearLayout(dpToPx(width), dpToPx(height3), 1.0f, 1);
                LinearLayout contentContainer3 = createLinearLayout(-1, 0, 181.0f, 0);
                LinearLayout wideContainer3 = null;
                LinearLayout sideLayout3 = null;
                if (isLarge) {
                    wideContainer3 = createLinearLayout(-1, 0, 36.0f, 0);
                    setRoundedBackground(wideContainer3, "#FFF1F5F9", 0.0f, 0.0f, 0.0f, 0.0f);
                    LinearLayout wideLeftSpacer3 = createLinearLayout(0, -1, 12.0f, 1);
                    sideLayout3 = createColumn( 336.0f);
                    LinearLayout wideRightSpacer3 = createLinearLayout( 0,-1, 12.0f, 1);
                    wideContainer3.addView(wideLeftSpacer3);
                    wideContainer3.addView(sideLayout3);
                    wideContainer3.addView(wideRightSpacer3);
                }
                rootLayout3.addView(contentContainer3);
                if (isLarge && wideContainer3 != null) {
                    rootLayout3.addView(wideContainer3);
                    this.sideLayout = sideLayout3;
                }
                LinearLayout leftSpacer3 = createLinearLayout(0, -1, 12.0f, 1);
                LinearLayout mainColumn = createLinearLayout( 0,-1, 336.0f, 1);
                LinearLayout rightSpacer3 = createLinearLayout(0, -1, 12.0f, 1);
                contentContainer3.addView(leftSpacer3);
                contentContainer3.addView(mainColumn);
                contentContainer3.addView(rightSpacer3);
                // Main column weights are 12, action row, 12, 72 for images, 12, 24 for text, 12.
                // No overlay builder runs in this style, so the overlay slots stay null.
                LinearLayout firstSpacer = createLinearLayout(-1, 0, 12.0f, 1);
                LinearLayout actionRow3 = createLinearLayout(-1, 0, buttonHeight3, 1);
                LinearLayout secondSpacer = createLinearLayout( -1,0, 12.0f, 1);
                LinearLayout imageContainer = createLinearLayout(-1, 0, 72.0f, 0);
                FrameLayout imageFrame = new FrameLayout(context);
                imageFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                imageContainer.addView(imageFrame);
                // Fills the image frame on both axes with -1 (MATCH_PARENT); it is added to the
                // frame only after its image boxes are in place.
                LinearLayout imageRow = createLinearLayout(-1, -1, 1.0f, 0);
                LinearLayout thirdSpacer = createLinearLayout(-1, 0, 12.0f, 1);
                LinearLayout textRow3 = createLinearLayout(-1, 0, 24.0f, 0);
                LinearLayout fourthSpacer = createLinearLayout(-1, 0, 12.0f, 1);
                mainColumn.addView(firstSpacer);
                mainColumn.addView(actionRow3);
                mainColumn.addView(secondSpacer);
                mainColumn.addView(imageContainer);
                mainColumn.addView(thirdSpacer);
                mainColumn.addView(textRow3);
                mainColumn.addView(fourthSpacer);
                // Variant 2 gives two 166-weight boxes around a 4 gap (336 in all). Any other
                // value gives three 109-weight boxes with two 4 gaps (335), and only then is
                // thirdImage set.
                if (variant == 2) {
                    LinearLayout leftImageWrap = createLinearLayout(0, -1, 166.0f, 1);
                    setRoundedBackground(leftImageWrap, "#FF000000", 4.0f, 4.0f, 4.0f, 4.0f);
                    LinearLayout middleSpacer = createLinearLayout(0, -1, 4.0f, 1);
                    LinearLayout rightImageWrap = createLinearLayout(0, -1, 166.0f, 1);
                    setRoundedBackground(rightImageWrap, "#FF000000", 4.0f, 4.0f, 4.0f, 4.0f);
                    imageRow.addView(leftImageWrap);
                    imageRow.addView(middleSpacer);
                    imageRow.addView(rightImageWrap);
                    this.leftImage = leftImageWrap;
                    this.rightImage = rightImageWrap;
                } else {
                    LinearLayout leftImageWrap = createLinearLayout(0, -1, 109.0f, 1);
                    setRoundedBackground(leftImageWrap, "#FF000000", 4.0f, 4.0f, 4.0f, 4.0f);
                    LinearLayout firstImageSpacer = createLinearLayout(0, -1, 4.0f, 1);
                    LinearLayout midImageWrap = createLinearLayout(0, -1, 109.0f, 1);
                    setRoundedBackground(midImageWrap, "#FF000000", 4.0f, 4.0f, 4.0f, 4.0f);
                    LinearLayout secondImageSpacer = createLinearLayout(0, -1, 4.0f, 1);
                    LinearLayout thirdImageWrap = createLinearLayout(0, -1, 109.0f, 1);
                    setRoundedBackground(thirdImageWrap, "#FF000000", 4.0f, 4.0f, 4.0f, 4.0f);
                    imageRow.addView(leftImageWrap);
                    imageRow.addView(firstImageSpacer);
                    imageRow.addView(midImageWrap);
                    imageRow.addView(secondImageSpacer);
                    imageRow.addView(thirdImageWrap);
                    // In the three-box case rightImage receives the middle box and thirdImage the
                    // last.
                    this.leftImage = leftImageWrap;
                    this.rightImage = midImageWrap;
                    this.thirdImage = thirdImageWrap;
                }
                imageFrame.addView(imageRow);
                LinearLayout textColumn2 = createLinearLayout(0, -1, 42.0f, 1);
                LinearLayout textSpacerLeft2 = createLinearLayout(0, -1, 8.0f, 1);
                LinearLayout actionColumn2 = createColumn(174.0f);
                LinearLayout actionSpacerLeft2 = createLinearLayout(0, -1, 12.0f, 1);
                LinearLayout actionTextView2 = createLinearLayout(0, -1, 80.0f, 1);
                LinearLayout actionSpacerRight2 = createLinearLayout(0, -1, 6.0f, 1);
                LinearLayout secondaryTextView2 = createLinearLayout(0, -1, 20.0f, 1);
                textRow3.addView(textColumn2);
                textRow3.addView(textSpacerLeft2);
                textRow3.addView(actionColumn2);
                textRow3.addView(actionSpacerLeft2);
                textRow3.addView(actionTextView2);
                textRow3.addView(actionSpacerRight2);
                textRow3.addView(secondaryTextView2);

                this.containerView = imageFrame;
                this.rootView = rootLayout3;
                this.buttonArea = actionRow3;
                this.actionButton = actionColumn2;
                this.titleView = actionTextView2;
                this.footerView = secondaryTextView2;
                this.logoView = textColumn2;
                return;
            case 5:
                buildCompactLayout(false);
                return;
            // Tallest style: 0.9 or 0.8 of width (324 or 288 dp at width 360) before the threshold
            // test. Here the text row comes first and the image box last.
            case 6:
                float height4;
                if (isLarge) {
                    height4 = (float) (width * 0.9);
                } else {
                    height4 = (float) (width * 0.8);
                }
                float buttonHeight4;
                // 换算后的高度与阈值比较，决定按钮区高度并加高整体
                if ((dpToPx(height4) * 0.9) / 16.0d <= threshold) {
                    buttonHeight4 = 49.0f;
                    height4 += 25.0f;
                } else {
                    buttonHeight4 = 24.0f;
                }
                LinearLayout rootLayout4 = createLinearLayout( dpToPx(width),  dpToPx(height4), 1.0f, 1);
                LinearLayout contentContainer4 = createLinearLayout(-1, 0, 296.0f, 0);
                LinearLayout wideContainer4 = null;
                LinearLayout sideLayout4 = null;
                if (isLarge) {
                    wideContainer4 = createLinearLayout( -1,0, 36.0f, 0);
                    setRoundedBackground(wideContainer4, "#FFF1F5F9", 0.0f, 0.0f, 0.0f, 0.0f);
                    LinearLayout wideLeftSpacer4 = createLinearLayout(0,-1, 12.0f, 1);
                    sideLayout4 = createColumn(336.0f);
                    LinearLayout wideRightSpacer4 = createLinearLayout( 0,-1, 12.0f, 1);
                    wideContainer4.addView(wideLeftSpacer4);
                    wideContainer4.addView(sideLayout4);
                    wideContainer4.addView(wideRightSpacer4);
                }
                rootLayout4.addView(contentContainer4);
                if (isLarge && wideContainer4 != null) {
                    rootLayout4.addView(wideContainer4);
                    this.sideLayout = sideLayout4;
                }
                LinearLayout leftSpacer4 = createLinearLayout( 0,-1, 12.0f, 1);
                LinearLayout centerColumn4 = createLinearLayout( 0,-1, 336.0f, 1);
                LinearLayout rightSpacer4 = createLinearLayout(  0,-1, 12.0f, 1);
                contentContainer4.addView(leftSpacer4);
                contentContainer4.addView(centerColumn4);
                contentContainer4.addView(rightSpacer4);
                LinearLayout topSpacer4 = createLinearLayout(-1, 0, 12.0f, 1);
                // Centre column weights are 12, 32, 12, action row, 12, 197 and 12, totalling 301
                // with the 24 row or 326 with the 49 row.
                LinearLayout infoRow = createLinearLayout( -1,0, 32.0f, 0);
                LinearLayout infoSpacer = createLinearLayout(-1, 0, 12.0f, 1);
                LinearLayout footerRow = createLinearLayout( -1,0, buttonHeight4, 1);
                LinearLayout footerSpacer = createLinearLayout(-1, 0, 12.0f, 1);
                LinearLayout imageContainer4 = createLinearLayout(-1, 0, 197.0f, 1);
                setRoundedBackground(imageContainer4, "#FF000000", 4.0f, 4.0f, 4.0f, 4.0f);
                FrameLayout imageFrame4 = new FrameLayout(context);
                imageFrame4.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                imageContainer4.addView(imageFrame4);
                // True also builds the logo block and stores it in logoView, which this branch
                // never overwrites.
                buildOverlayLayout(true);
                LinearLayout afterImageSpacer = createLinearLayout( -1,0, 12.0f, 1);
                centerColumn4.addView(topSpacer4);
                centerColumn4.addView(infoRow);
                centerColumn4.addView(infoSpacer);
                centerColumn4.addView(footerRow);
                centerColumn4.addView(footerSpacer);
                centerColumn4.addView(imageContainer4);
                centerColumn4.addView(afterImageSpacer);
                LinearLayout leftColumn;
                // With showTag, a 32-weight box and a 12 gap lead the row and the box becomes
                // tagView; without it, tagView is assigned null.
                if (showTag) {
                    leftColumn = createLinearLayout(0,-1, 32.0f, 1);
                    LinearLayout tagSpacer = createLinearLayout(  0,-1, 12.0f, 1);
                    infoRow.addView(leftColumn);
                    infoRow.addView(tagSpacer);
                } else {
                    leftColumn = null;
                }
                LinearLayout detailColumn = createColumn( 192.0f);
                // The gap widens to 56 without the tag, which equals 32 + 12 + 12. The row's
                // weights therefore total 354 either way, and the remaining boxes keep their
                // widths.
                LinearLayout detailSpacerLeft = createLinearLayout( 0,-1, showTag ? 12 : 56, 1);
                // Unlike the other styles, the 80-weight box here is a createColumn, so its
                // children are stacked and centred vertically.
                LinearLayout primaryTextView = createColumn( 80.0f);
                LinearLayout primarySpacer = createLinearLayout( 0,-1, 6.0f, 1);
                LinearLayout secondaryTextView3 = createLinearLayout( 0,-1, 20.0f, 1);
                infoRow.addView(detailColumn);
                infoRow.addView(detailSpacerLeft);
                infoRow.addView(primaryTextView);
                infoRow.addView(primarySpacer);
                infoRow.addView(secondaryTextView3);

                this.rootView = rootLayout4;
                this.containerView = imageFrame4;
                this.buttonArea = footerRow;
                this.actionButton = detailColumn;
                this.titleView = primaryTextView;
                this.footerView = secondaryTextView3;
                this.tagView = leftColumn;
                return;
            default:
                return;
        }
    }

    /**
     * Multiplies by display density and adds 0.5 before the int cast, rounding half up for
     * non-negative input; for example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28. Without a
     * context it logs and returns the dp value truncated, so 12.7 gives 12.
     */
    public final int dpToPx(float dp) {
        Context localContext = this.context;
        if (localContext == null) {
            AdLog.logError("ADallianceLog", "NMExpressFeedTemplate: context is null");
        } else {
            dp = (dp * localContext.getResources().getDisplayMetrics().density) + 0.5f;
        }
        return (int) dp;
    }

    /**
     * Short, wide card: 0.37 or 0.27 of width, about 133 or 97 dp at width 360. It has no
     * threshold test; z only decides on which side of the text the media box goes.
     */
    public final void buildCompactLayout(boolean z) {
        float height;
        if (isLarge) {
            height = (float) (width * 0.37);
        } else {
            height = (float) (width * 0.27);
        }
        LinearLayout rootLayout =  createLinearLayout( dpToPx(width),  dpToPx(height), 1.0f, 1);
        LinearLayout infoRow = createLinearLayout(-1, 0, 72.0f, 0);
        LinearLayout topSpacer = createLinearLayout(-1, 0, 12.0f, 1);
        LinearLayout bottomSpacer = createLinearLayout(-1, 0, 12.0f, 1);
        LinearLayout wideContainer = null;
        LinearLayout sideLayout = null;
        if (isLarge) {
            wideContainer = createLinearLayout(-1, 0, 36.0f, 0);
            setRoundedBackground(wideContainer, "#FFF1F5F9", 0.0f, 0.0f, 0.0f, 0.0f);
            LinearLayout wideLeftSpacer = createLinearLayout(0, -1, 12.0f, 1);
            sideLayout = createColumn(336.0f);
            LinearLayout wideRightSpacer = createLinearLayout(0, -1, 12.0f, 1);
            wideContainer.addView(wideLeftSpacer);
            wideContainer.addView(sideLayout);
            wideContainer.addView(wideRightSpacer);
        }
        // Spacers and row are added before the band, so the band is always last. The row gets 72
        // of 132 weight shares with the band and 72 of 96 without it.
        rootLayout.addView(topSpacer);
        rootLayout.addView(infoRow);
        rootLayout.addView(bottomSpacer);
        if (isLarge && wideContainer != null) {
            rootLayout.addView(wideContainer);
            this.sideLayout = sideLayout;
        }
        LinearLayout leftSpacer = createLinearLayout( 0,-1, 12.0f, 1);
        // 128-weight black media box; the row's weights total 12 + 128 + 12 + 196 + 12 = 360.
        LinearLayout mediaContainer = createLinearLayout(0, -1, 128.0f, 1);
        setRoundedBackground(mediaContainer, "#FF000000", 4.0f, 4.0f, 4.0f, 4.0f);
        FrameLayout mediaFrame = new FrameLayout(context);
        mediaFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mediaContainer.addView(mediaFrame);
        // Fills iconView, overlayRoot, logoView, overlayView and bottomBar; footerButton is not
        // assigned on this path.
        buildIconOverlay();
        LinearLayout leftImageSpacer = createLinearLayout( 0,-1, 12.0f, 1);
        LinearLayout textColumn = createLinearLayout(0, -1, 196.0f, 1);
        LinearLayout rightSpacer = createLinearLayout( 0,-1, 12.0f, 1);
        infoRow.addView(leftSpacer);
        // The 12 gap stays between media and text in both orders; only the outer sequence flips.
        if (z) {
            infoRow.addView(mediaContainer);
            infoRow.addView(leftImageSpacer);
            infoRow.addView(textColumn);
        } else {
            infoRow.addView(textColumn);
            infoRow.addView(leftImageSpacer);
            infoRow.addView(mediaContainer);
        }
        infoRow.addView(rightSpacer);
        // Text column stacks weights 49, 7 and 18; the 18-weight row is horizontal and holds three
        // of the exposed boxes.
        LinearLayout detailColumn = createLinearLayout( -1,0, 49.0f, 1);
        LinearLayout detailSpacer = createLinearLayout(-1, 0, 7.0f, 1);
        LinearLayout tagView = createLinearLayout(-1, 0, 18.0f, 0);
        textColumn.addView(detailColumn);
        textColumn.addView(detailSpacer);
        textColumn.addView(tagView);
        LinearLayout detailRowLeft = createLinearLayout( 0,-1, 118.0f, 1);
        LinearLayout detailRowSpacer = createLinearLayout( 0,-1, 6.0f, 1);
        LinearLayout descColumn = createLinearLayout( 0,-1, 52.0f, 1);
        LinearLayout descSpacer = createLinearLayout( 0,-1, 6.0f, 1);
        LinearLayout ratingView = createLinearLayout( 0,-1, 20.0f, 1);
        tagView.addView(detailRowLeft);
        tagView.addView(detailRowSpacer);
        tagView.addView(descColumn);
        tagView.addView(descSpacer);
        tagView.addView(ratingView);
        // buttonArea gets the 49-weight top box, actionButton the 118 box, titleView the 52 box
        // and footerView the 20 box. logoView keeps the block set by buildIconOverlay.
        rootView = rootLayout;
        containerView = mediaFrame;
        buttonArea = detailColumn;
        actionButton = detailRowLeft;
        titleView = descColumn;
        footerView = ratingView;
    }

    /**
     * Builds a transparent, full-size frame whose four children are drawn in add order, so later
     * ones paint over earlier ones where they overlap. At width 360 the icon is about 16 dp
     * square, the middle block about 42 by 18 dp and the footer block about 29 by 11 dp.
     */
    public final void buildIconOverlay() {
        FrameLayout rootFrame = new FrameLayout(context);
        rootFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rootFrame.setBackgroundColor(Color.parseColor("#00000000" ));

        FrameLayout iconFrame = new FrameLayout(context);
        float iconSize = (float) (width * 0.045);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(dpToPx(iconSize), dpToPx(iconSize));
        iconParams.gravity = Gravity.START | Gravity.TOP;
        iconParams.setMargins(dpToPx(2.0f), dpToPx(2.0f), 0, 0);
        iconFrame.setLayoutParams(iconParams);

        FrameLayout centerBlock = new FrameLayout(context);
        float centerWidth = (float) (width * 0.117);
        float centerHeight = (float) (width * 0.050);
        FrameLayout.LayoutParams centerParams = new FrameLayout.LayoutParams(dpToPx(centerWidth), dpToPx(centerHeight));
        centerParams.gravity = 8388691;
        centerBlock.setLayoutParams(centerParams);

        FrameLayout overlayFooter = new FrameLayout(context);
        float footerWidth = (float) (width * 0.080);
        float footerHeight = (float) (width * 0.030);
        FrameLayout.LayoutParams footerParams = new FrameLayout.LayoutParams(dpToPx(footerWidth), dpToPx(footerHeight));
        footerParams.gravity = 8388693;
        footerParams.setMargins(0, 0, dpToPx(2.0f), dpToPx(4.0f));
        overlayFooter.setLayoutParams(footerParams);

        FrameLayout bottomBar = new FrameLayout(context);
        // Full-width strip 3 dp tall on the bottom edge; -1 is MATCH_PARENT.
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(-1, dpToPx(3.0f));
        bottomParams.gravity = Gravity.BOTTOM;
        bottomBar.setLayoutParams(bottomParams);

        rootFrame.addView(iconFrame);
        rootFrame.addView(centerBlock);
        rootFrame.addView(overlayFooter);
        rootFrame.addView(bottomBar);

        iconView = iconFrame;
        overlayRoot = rootFrame;
        logoView = centerBlock;
        overlayView = overlayFooter;
        this.bottomBar = bottomBar;
    }

    /**
     * Width and height are raw LayoutParams values: -1 for MATCH_PARENT, 0 for a weighted axis, or
     * pixels from dpToPx. Orientation 0 is horizontal and 1 vertical. Each box starts opaque white
     * until setRoundedBackground replaces its background. Without a context it logs and returns
     * null.
     */
    public final LinearLayout createLinearLayout(int width, int height, float weight, int orientation) {
        if (context == null) {
            AdLog.logError("ADallianceLog", "NMExpressFeedTemplate: context is null");
            return null;
        }
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height, weight);
        layout.setOrientation(orientation);
        layout.setLayoutParams(params);
        layout.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        return layout;
    }

    /**
     * Fixed to zero width, full height and vertical stacking, so it only sizes correctly as a
     * weighted child of a horizontal row.
     */
    public final LinearLayout createColumn(float weight) {
        if (context == null) {
            AdLog.logError("ADallianceLog", "NMExpressFeedTemplate: context is null");
            return null;
        }
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Centres the column's children vertically.
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setLayoutParams(params);
        layout.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        return layout;
    }

    /**
     * Larger overlay used by styles 2, 3 and 6. It holds a square block of 0.078 of width, an
     * optional logo block, a block of 0.106 by 0.050, a 2 dp strip, and a bottom-centred block of
     * 0.4 by 0.08 (about 144 by 29 dp at width 360).
     */
    public final void buildOverlayLayout(boolean z) {
        FrameLayout rootFrame = new FrameLayout(context);
        rootFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rootFrame.setBackgroundColor(Color.parseColor("#00000000"));
        FrameLayout topLeft = new FrameLayout(context);
        float topLeftSize = (float) (width * 0.078);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dpToPx(topLeftSize), dpToPx(topLeftSize));
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.setMargins(dpToPx(4.0f), dpToPx(4.0f), 0, 0);
        topLeft.setLayoutParams(layoutParams);
        FrameLayout bottomCenter = null;

        // With z false, no logo block is built and logoView keeps whatever value it already had.
        if (z) {
            bottomCenter = new FrameLayout(context);
            float centerWidth = (float) (width * 0.117);
            float centerHeight = (float) (width * 0.050);
            FrameLayout.LayoutParams centerParams = new FrameLayout.LayoutParams(dpToPx(centerWidth), dpToPx(centerHeight));
            centerParams.setMargins(dpToPx(8.0f), 0, 0, dpToPx(8.0f));
            centerParams.gravity = 8388691;
            bottomCenter.setLayoutParams(centerParams);
            // Added before the other children, so it is drawn first and lies under any of them
            // that overlap it.
            rootFrame.addView(bottomCenter);
            logoView = bottomCenter;
        }

        FrameLayout bottomRight = new FrameLayout(context);
        float bottomRightWidth = (float) (width * 0.106);
        float bottomRightHeight = (float) (width * 0.050);
        FrameLayout.LayoutParams bottomRightParams = new FrameLayout.LayoutParams(dpToPx(bottomRightWidth), dpToPx(bottomRightHeight));
        bottomRightParams.gravity = 8388693;
        bottomRightParams.setMargins(0, 0, dpToPx(8.0f), dpToPx(8.0f));
        bottomRight.setLayoutParams(bottomRightParams);

        FrameLayout shadowBar = new FrameLayout(context);
        FrameLayout.LayoutParams shadowParams = new FrameLayout.LayoutParams(-1, dpToPx(2.0f));
        shadowParams.gravity = Gravity.BOTTOM;
        shadowBar.setLayoutParams(shadowParams);
        
        FrameLayout footerButton = new FrameLayout(context);
        float footerWidth = (float) (width * 0.400);
        float footerHeight = (float) (width * 0.080);
        FrameLayout.LayoutParams footerParams = new FrameLayout.LayoutParams(dpToPx(footerWidth), dpToPx(footerHeight));
        // Bottom-centred and lifted 5 dp off the bottom edge, with the strip added just before it.
        footerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        footerParams.setMargins(0, 0, 0, dpToPx(5.0f));
        footerButton.setLayoutParams(footerParams);

        rootFrame.addView(topLeft);
        rootFrame.addView(bottomRight);
        rootFrame.addView(shadowBar);
        rootFrame.addView(footerButton);
        iconView = topLeft;
        overlayRoot = rootFrame;
        overlayView = bottomRight;
        bottomBar = shadowBar;
        this.footerButton = footerButton;
    }

    /**
     * Stops shake detection on the decorator if one has been assigned; with none, the method
     * returns without effect.
     */
    public final void cancelShake() {
        ShakeDecorator decorator = this.shakeDecorator;
        if (decorator != null) {
            decorator.stopShakeDetection();
        }
    }

    /**
     * Replaces the view's background with a filled rectangle, which also drops the white set by
     * the factories. A null view, as createLinearLayout returns without a context, is skipped.
     * Color.parseColor throws IllegalArgumentException on a malformed colour string.
     */
    public final void setRoundedBackground(View view, String color, float topRight, float topLeft, float bottomLeft, float bottomRight) {
        if (view == null) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(Color.parseColor(color));
        // setCornerRadii takes x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. The first argument therefore rounds the top-left corner and the second the
        // top-right, whatever the parameter names say. Each radius goes through dpToPx, so 4 dp at
        // density 3 becomes 12 px.
        background.setCornerRadii(new float[]{dpToPx(topRight), dpToPx(topRight), dpToPx(topLeft), dpToPx(topLeft), dpToPx(bottomLeft), dpToPx(bottomLeft), dpToPx(bottomRight), dpToPx(bottomRight)});
        view.setBackground(background);
    }
}
