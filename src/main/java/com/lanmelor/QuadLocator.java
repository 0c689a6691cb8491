/*
 * Finds four corner points of a dark region in a BitMatrix. A box around a start point grows side
 * by side until none of its edge lines holds a set pixel. Short diagonals across each corner of
 * the grown box are then scanned for the first set pixel, and expandCorners nudges the four hits.
 * The box edges fixed in the constructor are never changed: detect works on local copies, so
 * repeated calls start from the same box. Every failure throws the shared NotFoundException
 * instance.
 */
package com.lanmelor;

import com.google.zxing.NotFoundException;

/**
 * 从图片中心的一个小框开始向四周扩展, 直到框的四条边上都没有黑点, 再在扩展后的框的四个角附近寻找黑点,
 * 以此定位二维码的四个角.
 */
public final class QuadLocator {

    /**
     * 默认起始框的长度
     */
    public static final int WINDOW_SIZE = 10;

    /**
     * 扩展起始框一次的步长
     */
    public static final int MIN_STEP = 1;

    public final BitMatrix image;
    public final int height;
    public final int width;

    /**
     * Edges of the start box, inclusive because hasBlackOnLine scans from begin through end; the
     * constructor guarantees all four lie inside the image.
     */
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    /**
     * Same as {@code QuadLocator(image, WINDOW_SIZE, image.getWidth() / 2, image.getHeight() / 2)}.
     *
     * @param image 图片的位操作矩阵类
     * @throws NotFoundException .
     */
    public QuadLocator(BitMatrix image) throws NotFoundException {
        // Centers the default 10-pixel box; e.g. a 200x100 image gives center (100, 50) and a box
        // spanning 95..105 by 45..55.
        this(image, WINDOW_SIZE, image.getWidth() / 2, image.getHeight() / 2);
    }

    /**
     *
     * @param image 图片的位操作矩阵类
     * @param initSize 检测框的初始大小
     * @param centerX 检测框中心的x坐标
     * @param centerY 检测框中心的y坐标
     * @throws NotFoundException 起始框超出图片范围时抛出
     */
    public QuadLocator(BitMatrix image, int initSize, int centerX, int centerY) throws NotFoundException {
        this.image = image;
        height = image.getHeight();
        width = image.getWidth();

        // Integer halving drops a remainder: initSize 11 still gives halfSize 5, so each side
        // spans 2*halfSize+1 pixels inclusive.
        int halfSize = initSize / 2;
        left = centerX - halfSize;
        right = centerX + halfSize;
        top = centerY - halfSize;
        bottom = centerY + halfSize;

        // bottom and right must stay strictly below height and width because they are used as
        // pixel indices; e.g. centerX 3 with size 10 gives left -2 and throws.
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    //region 获取二维码的最终限定框

    /**
     * 从起始框向四个方向扩展, 再在扩展后的框的四个角附近寻找黑点, 作为二维码的四个角。
     *
     * @return 返回二维码的四个角的大概坐标
     * @throws NotFoundException 如果没有找到二维码, 则抛出NotFoundException
     */
    public PixelPoint[] detect() throws NotFoundException {
        // Init向四个方向开始扩延, 直到框的四条边上都没有黑点。
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        // notFound marks a side that ran off the image; foundSomething records that some round
        // ended with at least one side moved onto black.
        boolean notFound = false;
        boolean foundSomething = false;
        boolean rightT = false;
        boolean bottomT = false;
        boolean leftT = false;
        boolean topT = false;
        // 本轮是否有任意一边扩展过, 有的话再来一轮
        boolean changed = true;

        // Rounds repeat because growing one side lengthens the lines the other sides scan, which
        // can reveal new black pixels. The loop ends after a round in which no side met black.
        while (changed) {

            changed = false;

            // 向右尝试, 只要右边有任意一个黑点就继续尝试, 还没碰到过黑点时遇到白边也继续向外移动
            boolean isUpdated = true;
            // Continues while the last edge line held black, or while this side has never touched
            // black. The edge first drifts over white to reach the region, and in later rounds it
            // stops at the first all-white line.
            while ((isUpdated || !rightT) && right < width) {
                isUpdated = hasBlackOnLine(top, bottom, right, false);
                if (isUpdated) {
                    right += MIN_STEP;
                    rightT = true;
                    changed = true;
                } else if (!rightT) {
                    right += MIN_STEP;
                }
            }

            // Reaching the image border ends detection at once instead of clamping the edge.
            if (right >= width) {
                notFound = true;
                break;
            }

            // 向下尝试
            isUpdated = true;
            // Scans from left to the right edge as just grown, so each side checks the box as
            // already enlarged in this round.
            while ((isUpdated || !bottomT) && bottom < height) {
                isUpdated = hasBlackOnLine(left, right, bottom, true);
                if (isUpdated) {
                    bottom += MIN_STEP;
                    bottomT = true;
                    changed = true;
                } else if (!bottomT) {
                    bottom += MIN_STEP;
                }
            }

            if (bottom >= height) {
                notFound = true;
                break;
            }

            // 向左尝试
            isUpdated = true;
            while ((isUpdated || !leftT) && left >= 0) {
                isUpdated = hasBlackOnLine(top, bottom, left, false);
                if (isUpdated) {
                    left -= MIN_STEP;
                    leftT = true;
                    changed = true;
                } else if (!leftT) {
                    left -= MIN_STEP;
                }
            }

            if (left < 0) {
                notFound = true;
                break;
            }

            // 向上尝试
            isUpdated = true;
            while ((isUpdated || !topT) && top >= 0) {
                isUpdated = hasBlackOnLine(left, right, top, true);
                if (isUpdated) {
                    top -= MIN_STEP;
                    changed = true;
                    topT = true;
                } else if (!topT) {
                    top -= MIN_STEP;
                }
            }

            if (top < 0) {
                notFound = true;
                break;
            }

            if (changed) {
                foundSomething = true;
            }
        }

        if (notFound || !foundSomething) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Refine找到二维码的最终框

        PixelPoint bl = null;

        // 在左下角附近沿斜线寻找第一个黑点
        int step = right - left;
        // The box width bounds the diagonal length for all four corners. i starts at 1, so the
        // shortest diagonal, nearest the corner, is tried first.
        for (int i = 1; i < step; i++) {
            // For i = 3 the line runs from (left, bottom-3) to (left+3, bottom), about 4.24 pixels
            // long, which findBlackPoint rounds to get its step count.
            bl = findBlackPoint(left, bottom - i, left + i, bottom);
            if (bl != null) {
                break;
            }
        }

        if (bl == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        PixelPoint tl = null;

        // The other three corners use the same diagonal mirrored: each one starts on the box's
        // left or right edge and ends on its top or bottom edge.
        for (int i = 1; i < step; i++) {
            tl = findBlackPoint(left, top + i, left + i, top);
            if (tl != null) {
                break;
            }
        }

        if (tl == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        PixelPoint tr = null;

        for (int i = 1; i < step; i++) {
            tr = findBlackPoint(right, top + i, right - i, top);
            if (tr != null) {
                break;
            }
        }

        if (tr == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        PixelPoint br = null;

        for (int i = 1; i < step; i++) {
            br = findBlackPoint(right, bottom - i, right - i, bottom);
            if (br != null) {
                break;
            }
        }

        if (br == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The arguments are ordered bottom-right, bottom-left, top-right, top-left, while the
        // returned array is ordered top-left, bottom-left, top-right, bottom-right.
        return expandCorners(br, bl, tr, tl);
    }

    /**
     * 根据右下角是否在图片的左半边, 把四个角各挪动一个像素, 返回挪动后的四个角。
     *
     * @param bottomRight .
     * @param bottomLeft .
     * @param topRight .
     * @param topLeft .
     * @return 返回四个经过调整的大概位置
     */
    public final PixelPoint[] expandCorners(PixelPoint bottomRight, PixelPoint bottomLeft, PixelPoint topRight, PixelPoint topLeft) {
        float x0 = bottomRight.getX();
        float y0 = bottomRight.getY();
        float x1 = bottomLeft.getX();
        float y1 = bottomLeft.getY();
        float x2 = topRight.getX();
        float y2 = topRight.getY();
        float x3 = topLeft.getX();
        float y3 = topLeft.getY();

        // 右下角在图片的左半边
        if (x0 < width / 2f) {
            // Taken when the bottom-right x is below width / 2f. The half width is a float, so an
            // odd width such as 101 is compared against 50.5.
            return new PixelPoint[] {
                    new PixelPoint(x3 - 1f, y3 + 1f),
                    new PixelPoint(x1 + 1f, y1 + 1f),
                    new PixelPoint(x2 - 1f, y2 - 1f),
                    new PixelPoint(x0 + 1f, y0 - 1f)
            };
        }
        // Here each corner moves one pixel toward the box interior; e.g. a top-left hit at (40,
        // 40) becomes (41, 41), and a bottom-right hit at (60, 60) becomes (59, 59).
        return new PixelPoint[] {
                new PixelPoint(x3 + 1f, y3 + 1f),
                new PixelPoint(x1 + 1f, y1 - 1f),
                new PixelPoint(x2 - 1f, y2 + 1f),
                new PixelPoint(x0 - 1f, y0 - 1f)
        };
    }

    //endregion

    //region 判断二维码是否在当前框里和寻找二维码的四个角

    /**
     * 检测给出的直线上是否有黑点
     *
     * @param begin 直线的起点
     * @param end 直线的终点
     * @param fixed 如果是水平直线就是固定的y, 如果是垂直直线就是固定的x
     * @param horizontal 检测的直线是否是水平方向的
     * @return .
     */
    public final boolean hasBlackOnLine(int begin, int end, int fixed, boolean horizontal) {
        // Both bounds are inclusive. BitMatrix.get is called without clamping, so the caller must
        // keep fixed and the whole range inside the image.
        if (horizontal) {
            for (int x = begin; x <= end; x++) {
                if (image.get(x, fixed)) {
                    return true;
                }
            }
        } else {
            for (int y = begin; y <= end; y++) {
                if (image.get(fixed, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 在给出的两点的直线上检测是否有黑色的像素
     *
     * @param startX .
     * @param startY .
     * @param endX .
     * @param endY .
     * @return 如果找到了黑色像素, 返回该像素, 否则返回{@code null}
     */
    public final PixelPoint findBlackPoint(float startX, float startY, float endX, float endY) {
        // steps is the rounded MathUtils distance, and samples are taken at start plus i times the
        // step for each i below steps. The end point itself is never tested, and a zero length
        // tests nothing and returns null.
        int steps = MathUtils.round(MathUtils.distance(startX, startY, endX, endY));
        float xStep = (endX - startX) / steps;
        float yStep = (endY - startY) / steps;

        int x, y;
        // 以一个像素为单位, 来回移动
        for (int i = 0; i < steps; i++) {
            // Each sample is rounded to whole-pixel coordinates, so the returned point is the
            // exact pixel that was tested.
            x = MathUtils.round(startX + i * xStep);
            y = MathUtils.round(startY + i * yStep);
            if (image.get(x, y)) {
                return new PixelPoint(x, y);
            }
        }

        return null;
    }

    //endregion

}
