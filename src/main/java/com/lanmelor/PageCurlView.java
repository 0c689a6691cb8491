/*
 * Animates a page turn in which the current page curls or folds away to reveal the next, on top of
 * PageAnimator. setLayout records the sizes and resets the animation; setScrollTarget and
 * updateManualPosition place the touch anchor (dragStartX, downY) and the moving corner (currentX,
 * currentY); startAnimation then moves that corner over time using getPageOffset. drawPage renders
 * through drawCurl, and switches to an offscreen bitmap if clipping a path on the canvas throws
 * UnsupportedOperationException. drawCurl draws a flat vertical fold (drawFoldEdge) for backward
 * turns or a touch in the middle third of the height, and otherwise a diagonal corner curl
 * anchored at the top or bottom edge. Both paths, both paints, the page bitmaps and pageColor are
 * reused from frame to frame.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Build;

import app.reader.presenter.ReaderPresenter;
import app.core.model.view.page.PageDirection;
import app.core.model.view.page.PageLayout;
import app.reader.scroll.PageAnimator;
import app.reader.scroll.ScrollState;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class PageCurlView extends PageAnimator {

    /**
     * Plain paint for opaque page draws; no alpha or shader is set on it.
     */
    public final Paint bitmapPaint = new Paint();

    /**
     * Reused clip outline, rewound before every use: the front page's visible part in a fold, or
     * the shadow and revealed areas in a curl.
     */
    public final Path firstPath = new Path();

    /**
     * Reused outline of the folded strip or curled flap, rewound before every use.
     */
    public final Path secondPath = new Path();

    /**
     * Bitmaps chosen by drawCurl for the current frame. startAnimation finishes at once if either
     * is null and clears both when the turn completes.
     */
    public Bitmap firstBitmap;

    public Bitmap secondBitmap;

    /**
     * Fill for the back of the folded page: the theme background when a presenter with a colour
     * profile exists, otherwise a colour taken from a page bitmap.
     */
    public int pageColor;

    /**
     * Copies made by copyBitmap, keyed by layoutTime plus the source's string form. Soft
     * references let the collector reclaim them under memory pressure, and setLayout clears the
     * map.
     */
    public Map<String, SoftReference<Bitmap>> copyCache = new HashMap<>();

    /**
     * Time of the last setLayout; because it is part of every cache key, copies made under an
     * earlier layout never match.
     */
    public long layoutTime;

    /**
     * Target for fallback rendering, reallocated only when its size no longer matches pageSize by
     * viewWidth.
     */
    public Bitmap offscreenBitmap;

    /**
     * Set when drawCurl throws UnsupportedOperationException. Nothing in this class clears it, so
     * all later frames go through offscreenBitmap.
     */
    public volatile boolean fallbackToOffscreen = false;

    /**
     * Black at alpha 205, 51, 26 and 0 out of 255, used as gradient stops; the transparent end
     * makes each shadow fade out.
     */
    public static final int darkShadowColor = Color.argb(205, 0, 0, 0);

    public static final int shadowColor = Color.argb(51, 0, 0, 0);

    public static final int lightShadowColor = Color.argb(26, 0, 0, 0);

    public static final int transparentColor = Color.argb(0, 0, 0, 0);

    /**
     * Fill paint whose shader is replaced before each shadow rectangle is drawn.
     */
    public final Paint shadowPaint;

    /**
     * Alpha 32 of 255 lets the mirrored page image show faintly over the pageColor fill.
     */
    public final Paint alphaPaint;

    public PageCurlView(PageBitmapCache pageBitmapCache){
        super(pageBitmapCache);
        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);
        alphaPaint = new Paint();
        alphaPaint.setAntiAlias(false);
        alphaPaint.setAlpha(32);
    }

    @Override
    public int getPageOffset(long currentTime) {
        if (startTime <= 0L) {
            return 0;
        }
        long deltaTime = currentTime - startTime;
        int width = (int) (pageSize - viewHeight);
        return deltaTime > animationDuration ? (int) (width * 1.6666666F + 1.0F)
                : (int) (((double) deltaTime / baseDuration) * pageSize);
    }

    @Override
    public void setLayout(PageLayout pageLayout, int viewSize, int viewWidth, int viewHeight) {
        this.pageLayout = pageLayout;
        this.pageSize = viewSize;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.startTime = -1L;
        this.layoutTime = System.currentTimeMillis();
        copyCache.clear();
    }

    @Override
    public int getScrollDelta(int startX, int startY, int touchTolerance) {
        // Distance from startX to the edge the page moves toward; 0 without a layout or when
        // startX equals dragStartX.
        int dx;
        PageDirection distance;
        if ((pageLayout != null) && dragStartX > startX) {
            distance = PageDirection.next;
        } else if ((pageLayout != null) && (dragStartX < startX)) {
            distance = PageDirection.previous;
        } else {
            distance = PageDirection.current;
        }
        // Example: pageSize 1000 and startX 300. If dragStartX was pushed to pageSize the
        // direction is next and the result is 700; if it was pushed to -pageSize the direction is
        // previous and the result is 300.
        if (distance == PageDirection.next) {
            dx = (int) (pageSize - startX);
        } else if (distance == PageDirection.previous) {
            dx = startX;
        } else {
            dx = 0;
        }
        return dx;
    }

    /**
     * Returns a mutable ARGB_8888 copy of source. Within one layout the same source gets the
     * cached copy again instead of a new one.
     */
    public final Bitmap copyBitmap(Bitmap source) {
        Bitmap copy;
        String key = String.valueOf(layoutTime) + source.toString();
        SoftReference<Bitmap> reference = copyCache.get(key);
        if (reference == null) {
            copy = source.copy(Bitmap.Config.ARGB_8888, true);
            reference = new SoftReference<>(copy);
            copyCache.put(key, reference);
        } else {
            // The soft reference may have been cleared, in which case the copy is made again and
            // cached.
            copy = reference.get();
            if (copy == null) {
                copy = source.copy(Bitmap.Config.ARGB_8888, true);
                copyCache.put(key, new SoftReference<>(copy));
            }
        }

        return copy;
    }

    @Override
    public void drawPage(Canvas canvas) {
        if (fallbackToOffscreen) {
            Bitmap first = getCurrentBitmap();
            if (first == null){
                return;
            }

            if (offscreenBitmap == null || offscreenBitmap.getWidth() != pageSize
                    || offscreenBitmap.getHeight() != viewWidth) {
                offscreenBitmap = Bitmap.createBitmap(pageSize, viewWidth, first.getConfig());
            }

            drawCurl(new Canvas(offscreenBitmap));

            canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, bitmapPaint);
        } else {
            try {
                drawCurl(canvas);
            } catch (UnsupportedOperationException uoe) {
                // The canvas can't clip this path; render through an offscreen bitmap instead
                fallbackToOffscreen = true;
                // The flag is already set here, so this second call takes the offscreen branch and
                // recurses only once.
                drawPage(canvas);
            }
        }
    }

    /**
     * Draws a straight vertical fold. Example: travel 1000 and currentX 400 give foldWidth (1000 -
     * 400) * 0.4 = 240 and foldX 640. The front page shows left of 400, the folded strip covers
     * 400 to 640, and a shadow spans 640 to 720. For a backward turn both edges move left by
     * foldWidth, to 160 and 400. A currentX beyond the travel is clamped, which makes foldWidth 0.
     */
    public final void drawFoldEdge(Canvas canvas, Bitmap front, Bitmap back) {
        int maxX = Math.max(1, pageSize - viewHeight);
        int x = currentX;
        int limit = pageSize - viewHeight;
        if (x > limit) {
            x = limit;
        }
        int foldWidth = (int) ((maxX - x) * 0.4);
        int foldX = x + foldWidth;
        if (getPageDirection() == PageDirection.previous) {
            foldX -= foldWidth;
            x -= foldWidth;
        }
        // The back page is drawn whole first and the front is clipped to 0..x over it, so the back
        // stays visible only right of the edge.
        canvas.drawBitmap(back, 0.0F, 0.0F, bitmapPaint);
        firstPath.rewind();
        float edgeX = x;
        firstPath.moveTo(edgeX, 0.0F);
        firstPath.lineTo(edgeX, viewWidth);
        firstPath.lineTo(0.0F, viewWidth);
        firstPath.lineTo(0.0F, 0.0F);
        canvas.save();
        canvas.clipPath(firstPath);
        canvas.drawBitmap(front, 0.0F, 0.0F, bitmapPaint);
        canvas.restore();

        ReaderPresenter presenter = (ReaderPresenter) AppHolder.instance;
        if (presenter != null && presenter.currentColorProfile() != null) {
            pageColor = ChapterUtils.adjustColor(presenter.currentColorProfile().theme.getBackgroundColor());
        } else {
            ArgbColor color = ChapterUtils.extractColor(front);
            pageColor = Color.argb(color.alpha, color.red, color.green, color.blue);
        }

        secondPath.rewind();
        float foldEdgeX = foldX;
        secondPath.moveTo(foldEdgeX, 0.0F);
        secondPath.lineTo(foldEdgeX, viewWidth);
        secondPath.lineTo(edgeX, viewWidth);
        secondPath.lineTo(edgeX, 0.0F);
        canvas.save();
        canvas.clipPath(secondPath);
        canvas.drawColor(pageColor);
        canvas.restore();

        // Mirrored back side of the folded strip
        canvas.save();
        canvas.clipPath(secondPath);
        Matrix matrix = new Matrix();
        // Mirrors horizontally about pageSize/2 (integer division), then shifts by x - viewHeight.
        // Front column u lands at 2*(pageSize/2) - u + x - viewHeight, so for an even pageSize
        // column pageSize - viewHeight lands on edgeX. The mirrored image is drawn with alphaPaint
        // inside the strip only.
        matrix.postScale(-1.0F, 1.0F, pageSize / 2, viewWidth / 2);
        matrix.postTranslate(x - viewHeight, 0.0F);
        canvas.drawBitmap(front, matrix, alphaPaint);
        canvas.restore();

        // Shadow cast by the strip onto the back page, fading over 80 px to the right of the fold.
        float shadowEndX = foldX + 80;
        shadowPaint.setShader(new LinearGradient(foldEdgeX, 0.0F, shadowEndX, 0.0F, shadowColor,
                transparentColor, Shader.TileMode.CLAMP));
        canvas.drawRect(foldEdgeX, 0.0F, shadowEndX, viewWidth, shadowPaint);

        // Light gradient that runs from the page edge 18 px to the left.
        float innerShadowX = x - 18;
        shadowPaint.setShader(new LinearGradient(edgeX, 0.0F, innerShadowX, 0.0F,
                lightShadowColor, transparentColor, Shader.TileMode.CLAMP));
        canvas.drawRect(edgeX, 0.0F, innerShadowX, viewWidth, shadowPaint);

        float foldSize = foldX - x;
        // The two truncated fractions add up to about half the strip. For foldSize 240 they are 30
        // + 90, so creaseX = 640 - 120 = 520. The result is held at 1 or more, and the three
        // evenly spaced stops put the darkest point midway between creaseX and the fold.
        int creaseX = foldX - (int) (0.125F * foldSize) - (int) (foldSize * 0.375F);
        creaseX = creaseX <= 0 ? 1 : creaseX;
        float creaseStartX = creaseX;
        shadowPaint.setShader(new LinearGradient(creaseStartX, 0.0F, foldEdgeX, 0.0F,
                new int[] {transparentColor, lightShadowColor, transparentColor},
                null, Shader.TileMode.CLAMP));
        canvas.drawRect(creaseStartX, 0.0F, foldEdgeX, viewWidth, shadowPaint);
    }

    public final void drawCurl(Canvas canvas) {
        Bitmap first = getCurrentBitmap();
        Bitmap second = getNextBitmap();

        if (first == null || second == null) {
            return;
        }

        firstBitmap = first;
        secondBitmap = second;

        System.currentTimeMillis();

        // Below Android O the drawing uses mutable ARGB_8888 copies from copyBitmap; on O and
        // later it uses the bitmaps as returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            firstBitmap = copyBitmap(first);
            secondBitmap = copyBitmap(second);
        }

        if (firstBitmap == null || secondBitmap == null) {
            return;
        }

        // A backward turn uses the fold with the current page in front.
        if (getPageDirection() == PageDirection.previous) {
            drawFoldEdge(canvas, firstBitmap, secondBitmap);
            return;
        }
        // A touch strictly inside the middle third also uses the fold, with the pages swapped. For
        // viewWidth 1800 that means downY between 600 and 1200.
        if ((downY > (viewWidth / 3)) && (downY < (viewWidth / 3 * 2))) {
            drawFoldEdge(canvas, secondBitmap, firstBitmap);
            return;
        }

        // The current page fills the canvas, and the curl layers are drawn over it.
        canvas.drawBitmap(firstBitmap, 0, 0, bitmapPaint);

        // A touch in the lower half anchors the curl at the bottom corner (height = viewWidth),
        // otherwise at the top (height = 0). curlHeight is the opposite edge. sqrt limits how far
        // y may stray from the anchored edge. Example: dx 1000 and x 400 give sqrt(1000 * 600 / 3
        // + 400) ≈ 447.7, so a top-anchored y of 600 becomes 447.
        int dx = (int) (pageSize - viewHeight);
        boolean right = downY > viewWidth / 2;
        int height = right ? viewWidth : 0;
        int curlHeight = (int) Math.abs(viewWidth - height);
        int x = (int) (currentX > dx ? dx : currentX);
        int y = currentY;
        int remaining = dx - x;
        float sqrt = ChapterUtils.squareRoot((float) dx * remaining / 3.0F + x);
        if ((height != 0) && ((height - y) > sqrt)) {
            y = (int) (height - sqrt);
        } else if ((height == 0) && (y > sqrt)) {
            y = (int) sqrt;
        }

        int offsetX = x - dx;
        int dh = (int) Math.max(1, Math.abs(offsetX));
        int offsetY = y - height;
        int dv = (int) Math.max(1, Math.abs(offsetY));
        // a is the point on the anchored edge equally far from the corner (dx, height) and the
        // touch; c is the same point on the side x = dx. Together they mark the crease. Example:
        // dx 1000, touch (400, 300), top anchor: dh 600 and dv 300 give a = 1000 - (150 + 600) / 2
        // = 625 and b = c = 750. Point (625, 0) is 375 from both. Max(1, ...) prevents division by
        // zero.
        int a = dx == 0 ? (dv * dv / dh + dh) / 2 : dx - (dv * dv / dh + dh) / 2;
        int b = (dh * dh / dv + dv) / 2;
        int c = height != 0 ? height - b : b;

        float bottomDx = x - a;
        float bottomDy = offsetY;
        // f and g are half the distances from the touch to those crease points; g is negated for a
        // top anchor and f when dx is 0. In the example, f = 375 / 2 = 187.5 and g = -375, so the
        // curl reaches the edges at bottomCurlX 437.5 and sideCurlY 1125.
        float f = ChapterUtils.squareRoot(bottomDy * bottomDy + bottomDx * bottomDx) / 2.0F;
        if (dx == 0) {
            f = -f;
        }
        float sideDx = offsetX;
        int cornerY = y - c;
        float sideDy = cornerY;
        float g = ChapterUtils.squareRoot(sideDy * sideDy + sideDx * sideDx) / 2.0F;
        if (height == 0) {
            g = -g;
        }
        // The constant converts radians to degrees. where is the flap's rotation about the touch
        // point, turned a further 180° for a bottom anchor.
        double angle = -(float) Math.atan2(offsetX, cornerY) * 57.29577951308232D;
        float where = (float) ((height != 0) ? angle + 180.0 : angle);

        // The fold points sit 7/8 of the way from the touch to the crease points, pulled back by f
        // and g. The mid points halve touch-to-crease, and several of these divide in integers.
        float foldBottomX = (a * 7 + x - f * 2.0F) / 8.0F;
        float foldBottomY = (height * 7 + y) / 8;
        float foldSideX = (dx * 7 + x) / 8;
        float foldSideY = (c * 7 + y - g * 2.0F) / 8.0F;
        float bottomMidX = (x + a) / 2;
        int yPlusHeight = y + height;
        float bottomMidY = yPlusHeight / 2;
        float sideMidX = (x + dx) / 2;
        float sideMidY = (y + c) / 2;

        float t1 = distance(x, y, foldBottomX, foldBottomY);
        float t2 = distance(foldBottomX, foldBottomY, foldSideX, foldSideY);
        float t3 = distance(x, y, foldSideX, foldSideY);
        // Height of the fold triangle over its base t2 (Heron's formula)
        float s = (t1 + t2 + t3) / 2.0F;
        // Heron's formula gives the triangle's area; twice the area over base t2 is t4, the touch
        // point's distance from the line through the two fold points.
        float t4 = ChapterUtils.squareRoot((s - t3) * ((s - t2) * ((s - t1) * s))) * 2.0F / t2;
        float diagonal = ChapterUtils.squareRoot(dv * dv + dh * dh);

        // p lies t4 along the touch-to-corner direction from the touch, c is the midpoint of touch
        // and corner, and h lies 18 px from the touch in the opposite direction. diagonal uses the
        // clamped dh and dv.
        int px = (int) (remaining * t4 / diagonal + x);
        int toHeight = height - y;
        int py = (int) (toHeight * t4 / diagonal + y);
        int cx = remaining / 2 + x;
        int cy = toHeight / 2 + y;
        int hx = (int) (x - remaining * 18 / diagonal);
        int hy = (int) (y - toHeight * 18 / diagonal);

        float sideCurlY = c - g;
        float bottomCurlX = a - f;

        firstPath.rewind();
        firstPath.moveTo(x, y);
        firstPath.lineTo(sideMidX, sideMidY);
        firstPath.quadTo(dx, c, dx, sideCurlY);
        // If the side curve ends at or past the opposite edge, the outline also passes through
        // (dx, curlHeight). The second outline below uses the opposite test.
        if (Math.abs(sideCurlY - height) >= viewWidth) {
            firstPath.lineTo(dx, curlHeight);
        }
        firstPath.lineTo(dx, height);

        if (Math.abs(bottomCurlX - dx) >= dx) {
            firstPath.lineTo(0, height);
        }
        firstPath.lineTo(bottomCurlX, height);
        firstPath.quadTo(a, height, bottomMidX, bottomMidY);
        canvas.save();
        canvas.clipPath(firstPath);
        // Dark shadow that is clear at the touch-to-corner midpoint and darkest at the touch,
        // painted only inside the first outline.
        shadowPaint.setShader(new LinearGradient(cx, cy, x, y, transparentColor, darkShadowColor,
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, pageSize, viewWidth, shadowPaint);
        canvas.restore();

        firstPath.rewind();
        firstPath.moveTo(x, y);
        firstPath.lineTo(sideMidX, sideMidY);
        firstPath.quadTo(dx, c, dx, sideCurlY);
        if (Math.abs(sideCurlY - height) < viewWidth)
            firstPath.lineTo(dx, curlHeight);
        // This outline reaches the opposite edge (curlHeight) and x = 0, and the next page is
        // drawn inside it.
        firstPath.lineTo(0, curlHeight);

        if (Math.abs(bottomCurlX - dx) < dx)
            firstPath.lineTo(0, height);
        firstPath.lineTo(bottomCurlX, height);
        firstPath.quadTo(a, height, bottomMidX, bottomMidY);
        canvas.save();
        canvas.clipPath(firstPath);
        canvas.drawBitmap(secondBitmap, 0.0f, 0.0f, bitmapPaint);
        canvas.restore();

        ReaderPresenter presenter = (ReaderPresenter) AppHolder.instance;
        if (presenter != null && presenter.currentColorProfile() != null) {
            pageColor = ChapterUtils.adjustColor(presenter.currentColorProfile().theme
                    .getBackgroundColor());
        } else {
            // The local variable shadows the field; the field gets the colour extracted from the
            // next page.
            ArgbColor pageColor = ChapterUtils.extractColor(secondBitmap);
            this.pageColor = Color.argb(pageColor.alpha,
                    pageColor.red, pageColor.green, pageColor.blue);
        }

        secondPath.rewind();
        secondPath.moveTo(x, y);
        secondPath.lineTo(sideMidX, sideMidY);
        // The flap outline: two quadratic curves whose control points sit 3/4 of the way toward
        // the crease points, joined by the fold line.
        float sideControlX = (dx * 3 + x) / 4;
        float sideControlY = (c * 3 + y) / 4;
        secondPath.quadTo(sideControlX, sideControlY, foldSideX, foldSideY);
        secondPath.lineTo(foldBottomX, foldBottomY);
        float bottomControlX = (a * 3 + x) / 4;
        float bottomControlY = (height * 3 + y) / 4;
        secondPath.quadTo(bottomControlX, bottomControlY, bottomMidX, bottomMidY);

        canvas.save();
        canvas.clipPath(secondPath);
        canvas.drawColor(pageColor);
        canvas.restore();

        // Mirrored back side of the curled page
        canvas.save();
        canvas.clipPath(secondPath);
        Matrix matrix1 = new Matrix();
        // Flip vertically, shift by (offsetX, y + height), then rotate by where about the touch.
        // This carries page point (dx, height) onto (x, y), so the page corner sits under the
        // finger.
        matrix1.postScale(1, -1);
        matrix1.postTranslate(offsetX, yPlusHeight);
        matrix1.postRotate(where, x, y);
        canvas.drawBitmap(secondBitmap, matrix1, alphaPaint);
        canvas.restore();

        int creaseX = (px - x) / 2 + x;
        int creaseY = (py - y) / 2 + y;
        canvas.save();
        canvas.clipPath(secondPath);
        // The crease shadow starts clear at the midpoint between touch and p, peaks at 0.75 of the
        // way and fades to clear at p.
        shadowPaint.setShader(new LinearGradient(creaseX, creaseY, px, py, new int[] {
                transparentColor, lightShadowColor, transparentColor
        }, new float[] {
                0.0F, 0.75F, 1.0F
        }, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, pageSize, viewWidth, shadowPaint);
        canvas.restore();

        // An 18 px light gradient is rotated by where and painted only over the flap's side half,
        // from the touch to h and the side fold point.
        LinearGradient linearGradient = new LinearGradient(x, y,
                x + 18, y, lightShadowColor, transparentColor, Shader.TileMode.CLAMP);
        secondPath.rewind();
        secondPath.moveTo(x, y);
        secondPath.lineTo(sideMidX, sideMidY);
        secondPath.quadTo(sideControlX, sideControlY, foldSideX, foldSideY);
        secondPath.lineTo(hx, hy);
        Matrix matrix3 = new Matrix();
        matrix3.postRotate(where, x, y);
        linearGradient.setLocalMatrix(matrix3);
        shadowPaint.setShader(linearGradient);
        canvas.save();
        canvas.clipPath(secondPath);
        canvas.drawRect(0, 0, pageSize, viewWidth, shadowPaint);
        canvas.restore();

        // A further -270° (top) or 270° (bottom) is a quarter turn, so the same gradient lies
        // across the flap's bottom half.
        float degrees = height == 0 ? -270.0F : 270.0F;

        secondPath.rewind();

        secondPath.moveTo(x, y);
        secondPath.lineTo(hx, hy);
        secondPath.lineTo(foldBottomX, foldBottomY);
        secondPath.quadTo(bottomControlX, bottomControlY, bottomMidX, bottomMidY);

        Matrix matrix4 = new Matrix();
        matrix4.postRotate(where + degrees, x, y);
        linearGradient.setLocalMatrix(matrix4);
        shadowPaint.setShader(linearGradient);
        canvas.save();
        canvas.clipPath(secondPath);
        canvas.drawRect(0.0f, 0.0f, pageSize, viewWidth, shadowPaint);
        canvas.restore();
    }

    @Override
    public void startAnimation(long currentTime) {
        if (secondBitmap == null || firstBitmap == null) {
            finishAnimation();
            return;
        }

        // Setup runs only while startTime is exactly 0; getPageOffset treats any non-positive
        // value as not started.
        if (startTime == 0) {
            startTime = currentTime;

            int xm = (int) (pageSize - viewHeight);
            animStartX = currentX;

            float MH = ChapterUtils.squareRoot((xm - currentX) * (float) xm / 3.0f + currentX);
            // Sets the y that the corner starts from. A bottom anchor raises currentY to at least
            // viewWidth - MH, and a top anchor caps it at MH. Example: travel 900 and currentX 300
            // give MH ≈ sqrt(600 * 900 / 3 + 300) ≈ 424.6, so a top-anchored currentY of 600
            // becomes 424.
            animTarget = downY > viewWidth / 2 ? (currentY < viewWidth - MH ? (int) (viewWidth - MH) : downY <= viewWidth / 2 && currentY > MH ? (int) MH : currentY) : (downY <= viewWidth / 2 && currentY > MH ? (int) MH : currentY);

            // A forward turn travels to xm; otherwise the corner travels to -2/3 xm. The duration
            // scales the distance by pageSize, matching getPageOffset's rate: distance 600 with
            // pageSize 1000 lasts 0.6 * baseDuration.
            int dx = scrollDirection > 0 ? xm - currentX : (int) (xm * 0.6666667F + currentX);
            dx = dx < 0 ? 0 : dx;
            animationDuration = (long) ((double) dx / pageSize * baseDuration);
        }

        // Frames advance only while the scroll state says it is animating.
        if (!scrollState.animating) {
            return;
        }

        int offset = getPageOffset(currentTime);
        int xm = (int) (pageSize - viewHeight);

        currentX = animStartX + offset * (scrollDirection);
        int MH = (int) (1.73201F * xm / 8.0f);
        MH = downY > viewWidth / 2 ? viewWidth - MH : MH;

        float minX = xm * -0.6666667F;
        int minXInt = (int) minX;
        // y moves linearly from animTarget at animStartX to MH at minX and is clamped to
        // 0..viewWidth. Example: xm 900 gives MH 194 and minX -600, so with animTarget 424 and
        // animStartX 300, y is 424 at x 300 and 194 at x -600.
        currentY = (int) ((float) (animTarget - MH) / (animStartX - minXInt) * (currentX - minXInt) + MH);
        if (currentY < 0)
            currentY = 0;
        else if (currentY > viewWidth)
            currentY = viewWidth;

        // The turn ends when the corner passes -2/3 xm or reaches xm; clearing the bitmaps makes
        // the next start finish at once unless drawCurl sets them again.
        if (currentX <= minX || currentX >= xm) {
            finishAnimation();
            firstBitmap = null;
            secondBitmap = null;
        }

    }

    @Override
    public void setScrollTarget(Integer startX, Integer startY) {
        int dx = 3;
        // dragStartX ends in [3, travel-3], or 3 for a start of 0. Without a usable startX it goes
        // to travel-3 when moving backward and to 0 otherwise.
        if (startX != null && startX <= (pageSize - viewHeight)) {
            if (startX != 0) {
                dx = (pageSize - viewHeight) - 3;
                if (startX <= dx) {
                    dx = startX;
                }
            }
        } else if (scrollDirection < 0) {
            dx = (int) ((pageSize - viewHeight) - 3);
        } else {
            dx = 0;
        }
        // currentX starts one pixel past dragStartX in the scroll direction, so comparing the two
        // already gives a direction.
        int ax = scrollDirection < 0 ? dx - 1 : dx + 1;
        // Without a startY, downY is half of viewWidth, which lies in the middle third for usual
        // sizes, so drawCurl uses the flat fold.
        int dy = startY == null ? viewWidth / 2 : startY;
        int ay = startY == null ? viewWidth / 2 : startY;

        this.dragStartX = dx;
        this.downY = dy;
        this.currentX = ax;
        this.currentY = ay;
    }

    @Override
    public PageDirection getPageAt(int screenX, int screenY) {
        if (pageLayout == null) {
            return PageDirection.current;
        } else if (dragStartX > screenX) {
            return PageDirection.next;
        } else if (dragStartX < screenX) {
            return PageDirection.previous;
        } else {
            return PageDirection.current;
        }
    }

    /**
     * Euclidean distance between the two points, used for the flap triangle's sides.
     */
    public final float distance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return ChapterUtils.squareRoot(dy * dy + dx * dx);
    }

    @Override
    public void updateManualPosition(int src, int src2) {
        // Updates are ignored unless the view is in manual scrolling.
        if (scrollState == ScrollState.ManualScrolling) {
            this.currentX = src;
            this.currentY = src2;
            // The first move past dragStartX pushes it to ±pageSize, so later moves keep the
            // same direction; an equal position changes nothing.
            if (dragStartX > src) {
                this.dragStartX = pageSize;
            } else if (dragStartX < src) {
                this.dragStartX = -pageSize;
            }
        }
    }

    public static android.graphics.Bitmap getCurrentBitmap() {
        return null;
    }

    public static android.graphics.Bitmap getNextBitmap() {
        return null;
    }

    public static void finishAnimation() {
    }

    /**
     * Starting y of the automatic animation, set during startAnimation's setup and used as the y
     * value at animStartX.
     */
    public int animTarget;
    public static Object pageLayout;
}
