package com.hz.lib.xui.widget.imageview.crop;

import android.graphics.Rect;

/**
 * The four edges of the crop window, each holding its coordinate (x for LEFT/RIGHT, y for
 * TOP/BOTTOM). Moving an edge keeps the window at least MIN_CROP_LENGTH_PX long, snaps it to the
 * image bounds within the snap radius, and can follow a fixed aspect ratio (width / height).
 */
public enum Edge {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    /** The shortest side the crop window may have. */
    public static final int MIN_CROP_LENGTH_PX = 40;

    private float coordinate;

    public void setCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }

    public void offset(float distance) {
        coordinate += distance;
    }

    public float getCoordinate() {
        return coordinate;
    }

    /** Moves this edge to the touch point, within the image, the minimum size and the ratio. */
    public void adjustCoordinate(float x, float y, Rect imageRect, float imageSnapRadius, float aspectRatio) {
        switch (this) {
            case LEFT:
                coordinate = adjustLeft(x, imageRect, imageSnapRadius, aspectRatio);
                break;
            case TOP:
                coordinate = adjustTop(y, imageRect, imageSnapRadius, aspectRatio);
                break;
            case RIGHT:
                coordinate = adjustRight(x, imageRect, imageSnapRadius, aspectRatio);
                break;
            default:
                coordinate = adjustBottom(y, imageRect, imageSnapRadius, aspectRatio);
                break;
        }
    }

    /** Places this edge where the other three and the aspect ratio put it. */
    public void adjustCoordinate(float aspectRatio) {
        float left = LEFT.getCoordinate();
        float top = TOP.getCoordinate();
        float right = RIGHT.getCoordinate();
        float bottom = BOTTOM.getCoordinate();
        switch (this) {
            case LEFT:
                coordinate = calculateLeft(top, right, bottom, aspectRatio);
                break;
            case TOP:
                coordinate = calculateTop(left, right, bottom, aspectRatio);
                break;
            case RIGHT:
                coordinate = calculateRight(left, top, bottom, aspectRatio);
                break;
            default:
                coordinate = calculateBottom(left, top, right, aspectRatio);
                break;
        }
    }

    /**
     * Whether snapping the given (adjacent) edge to the image and then fitting this edge to the
     * aspect ratio would put the window outside the image.
     */
    public boolean isNewRectangleOutOfBounds(Edge edge, Rect imageRect, float aspectRatio) {
        float offset = edge.snapOffset(imageRect);
        switch (this) {
            case LEFT:
                if (edge == TOP) {
                    float top = imageRect.top;
                    float bottom = BOTTOM.getCoordinate() - offset;
                    float right = RIGHT.getCoordinate();
                    return isOutOfBounds(top, calculateLeft(top, right, bottom, aspectRatio), bottom, right, imageRect);
                } else if (edge == BOTTOM) {
                    float bottom = imageRect.bottom;
                    float top = TOP.getCoordinate() - offset;
                    float right = RIGHT.getCoordinate();
                    return isOutOfBounds(top, calculateLeft(top, right, bottom, aspectRatio), bottom, right, imageRect);
                }
                break;
            case TOP:
                if (edge == LEFT) {
                    float left = imageRect.left;
                    float right = RIGHT.getCoordinate() - offset;
                    float bottom = BOTTOM.getCoordinate();
                    return isOutOfBounds(calculateTop(left, right, bottom, aspectRatio), left, bottom, right, imageRect);
                } else if (edge == RIGHT) {
                    float right = imageRect.right;
                    float left = LEFT.getCoordinate() - offset;
                    float bottom = BOTTOM.getCoordinate();
                    return isOutOfBounds(calculateTop(left, right, bottom, aspectRatio), left, bottom, right, imageRect);
                }
                break;
            case RIGHT:
                if (edge == TOP) {
                    float top = imageRect.top;
                    float bottom = BOTTOM.getCoordinate() - offset;
                    float left = LEFT.getCoordinate();
                    return isOutOfBounds(top, left, bottom, calculateRight(left, top, bottom, aspectRatio), imageRect);
                } else if (edge == BOTTOM) {
                    float bottom = imageRect.bottom;
                    float top = TOP.getCoordinate() - offset;
                    float left = LEFT.getCoordinate();
                    return isOutOfBounds(top, left, bottom, calculateRight(left, top, bottom, aspectRatio), imageRect);
                }
                break;
            default:
                if (edge == LEFT) {
                    float left = imageRect.left;
                    float right = RIGHT.getCoordinate() - offset;
                    float top = TOP.getCoordinate();
                    return isOutOfBounds(top, left, calculateBottom(left, top, right, aspectRatio), right, imageRect);
                } else if (edge == RIGHT) {
                    float right = imageRect.right;
                    float left = LEFT.getCoordinate() - offset;
                    float top = TOP.getCoordinate();
                    return isOutOfBounds(top, left, calculateBottom(left, top, right, aspectRatio), right, imageRect);
                }
                break;
        }
        return true;
    }

    /** Moves this edge onto the image's matching side; returns how far it moved. */
    public float snapToRect(Rect imageRect) {
        float old = coordinate;
        coordinate = imageSide(imageRect);
        return coordinate - old;
    }

    /** How far snapToRect would move this edge, without moving it. */
    public float snapOffset(Rect imageRect) {
        return imageSide(imageRect) - coordinate;
    }

    /** Whether this edge lies within margin of (or beyond) the image's matching side. */
    public boolean isOutsideMargin(Rect rect, float margin) {
        switch (this) {
            case LEFT:
                return coordinate - rect.left < margin;
            case TOP:
                return coordinate - rect.top < margin;
            case RIGHT:
                return rect.right - coordinate < margin;
            default:
                return rect.bottom - coordinate < margin;
        }
    }

    public static float getWidth() {
        return RIGHT.getCoordinate() - LEFT.getCoordinate();
    }

    public static float getHeight() {
        return BOTTOM.getCoordinate() - TOP.getCoordinate();
    }

    private float imageSide(Rect imageRect) {
        switch (this) {
            case LEFT:
                return imageRect.left;
            case TOP:
                return imageRect.top;
            case RIGHT:
                return imageRect.right;
            default:
                return imageRect.bottom;
        }
    }

    private static boolean isOutOfBounds(float top, float left, float bottom, float right, Rect imageRect) {
        return top < imageRect.top || left < imageRect.left || bottom > imageRect.bottom || right > imageRect.right;
    }

    private static float adjustLeft(float x, Rect imageRect, float imageSnapRadius, float aspectRatio) {
        if (x - imageRect.left < imageSnapRadius) {
            return imageRect.left;
        }
        float byWidth = Float.POSITIVE_INFINITY;
        float byHeight = Float.POSITIVE_INFINITY;
        if (x >= RIGHT.getCoordinate() - MIN_CROP_LENGTH_PX) {
            byWidth = RIGHT.getCoordinate() - MIN_CROP_LENGTH_PX;
        }
        if ((RIGHT.getCoordinate() - x) / aspectRatio <= MIN_CROP_LENGTH_PX) {
            byHeight = RIGHT.getCoordinate() - MIN_CROP_LENGTH_PX * aspectRatio;
        }
        return Math.min(x, Math.min(byWidth, byHeight));
    }

    private static float adjustRight(float x, Rect imageRect, float imageSnapRadius, float aspectRatio) {
        if (imageRect.right - x < imageSnapRadius) {
            return imageRect.right;
        }
        float byWidth = Float.NEGATIVE_INFINITY;
        float byHeight = Float.NEGATIVE_INFINITY;
        if (x <= LEFT.getCoordinate() + MIN_CROP_LENGTH_PX) {
            byWidth = LEFT.getCoordinate() + MIN_CROP_LENGTH_PX;
        }
        if ((x - LEFT.getCoordinate()) / aspectRatio <= MIN_CROP_LENGTH_PX) {
            byHeight = LEFT.getCoordinate() + MIN_CROP_LENGTH_PX * aspectRatio;
        }
        return Math.max(x, Math.max(byWidth, byHeight));
    }

    private static float adjustTop(float y, Rect imageRect, float imageSnapRadius, float aspectRatio) {
        if (y - imageRect.top < imageSnapRadius) {
            return imageRect.top;
        }
        float byHeight = Float.POSITIVE_INFINITY;
        float byWidth = Float.POSITIVE_INFINITY;
        if (y >= BOTTOM.getCoordinate() - MIN_CROP_LENGTH_PX) {
            byHeight = BOTTOM.getCoordinate() - MIN_CROP_LENGTH_PX;
        }
        if ((BOTTOM.getCoordinate() - y) * aspectRatio <= MIN_CROP_LENGTH_PX) {
            byWidth = BOTTOM.getCoordinate() - MIN_CROP_LENGTH_PX / aspectRatio;
        }
        return Math.min(y, Math.min(byHeight, byWidth));
    }

    private static float adjustBottom(float y, Rect imageRect, float imageSnapRadius, float aspectRatio) {
        if (imageRect.bottom - y < imageSnapRadius) {
            return imageRect.bottom;
        }
        float byHeight = Float.NEGATIVE_INFINITY;
        float byWidth = Float.NEGATIVE_INFINITY;
        if (y <= TOP.getCoordinate() + MIN_CROP_LENGTH_PX) {
            byHeight = TOP.getCoordinate() + MIN_CROP_LENGTH_PX;
        }
        if ((y - TOP.getCoordinate()) * aspectRatio <= MIN_CROP_LENGTH_PX) {
            byWidth = TOP.getCoordinate() + MIN_CROP_LENGTH_PX / aspectRatio;
        }
        return Math.max(y, Math.max(byHeight, byWidth));
    }

    private static float calculateLeft(float top, float right, float bottom, float aspectRatio) {
        return right - aspectRatio * (bottom - top);
    }

    private static float calculateTop(float left, float right, float bottom, float aspectRatio) {
        return bottom - (right - left) / aspectRatio;
    }

    private static float calculateRight(float left, float top, float bottom, float aspectRatio) {
        return left + aspectRatio * (bottom - top);
    }

    private static float calculateBottom(float left, float top, float right, float aspectRatio) {
        return top + (right - left) / aspectRatio;
    }
}
