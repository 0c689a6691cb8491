/*
 * Immutable point that also holds an estimated module size and a count of how many detections were
 * merged into it. combineEstimate returns a new count-weighted average, and aboutEquals decides
 * whether a new detection lies close enough to merge.
 */
package com.lanmelor;

public final class FinderPattern extends PixelPoint {

    public final float estimatedModuleSize;
    public final int count;

    public FinderPattern(float posX, float posY, float estimatedModuleSize) {
        this(posX, posY, estimatedModuleSize, 1);
    }

    public FinderPattern(float posX, float posY, float estimatedModuleSize, int count) {
        super(posX, posY);
        this.estimatedModuleSize = estimatedModuleSize;
        this.count = count;
    }

    public float getEstimatedModuleSize() {
        return estimatedModuleSize;
    }

    public int getCount() {
        return count;
    }

    // Averages this estimate with a new one
    public FinderPattern combineEstimate(float y, float x, float newModuleSize) {
        // The weighting treats the existing values as count samples. For example, count 2 at x=10
        // merged with x=13 gives (2*10+13)/3 = 11, and the new count is 3.
        int combinedCount = count + 1;
        float combinedX = (count * getX() + x) / combinedCount;
        float combinedY = (count * getY() + y) / combinedCount;
        float combinedModuleSize = (count * estimatedModuleSize + newModuleSize) / combinedCount;
        return new FinderPattern(combinedX, combinedY, combinedModuleSize, combinedCount);
    }

    /**
     * Parameters come in the order moduleSize, y, x. Position must lie within moduleSize on both
     * axes, and the size test passes if the sizes differ by at most 1 or by at most the stored
     * estimate.
     */
    public boolean aboutEquals(float moduleSize, float y, float x) {
        if (Math.abs(y - getY()) <= moduleSize && Math.abs(x - getX()) <= moduleSize) {
            float moduleSizeDiff = Math.abs(moduleSize - estimatedModuleSize);
            return moduleSizeDiff <= 1.0f || moduleSizeDiff <= estimatedModuleSize;
        }
        return false;
    }
}
