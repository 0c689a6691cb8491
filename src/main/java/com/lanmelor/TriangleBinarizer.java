package com.lanmelor;

import com.google.zxing.NotFoundException;

/**
 * A binarizer that picks one global luminance threshold from a histogram, searching
 * for the deepest point between the two main peaks of the histogram.
 */
public class TriangleBinarizer extends Binarizer {

    public static final int LUMINANCE_BITS = 5;
    /**
     * 5 bits give a shift of 3 and 32 buckets, so luminance 200 lands in bucket 25.
     */
    public static final int LUMINANCE_SHIFT = 8 - LUMINANCE_BITS;
    public static final int LUMINANCE_BUCKETS = 1 << LUMINANCE_BITS;
    public static final byte[] EMPTY = new byte[0];

    public byte[] luminances = EMPTY;
    public final int[] buckets = new int[LUMINANCE_BUCKETS];

    public TriangleBinarizer(LuminanceSource source) {
        super(source);
    }

    /**
     * Finds the luminance threshold between the two highest peaks of the histogram.
     *
     * @param buckets pixel histogram
     * @return luminance below which pixels count as black
     * @throws NotFoundException if the peaks are too close
     */
    public static int findThreshold(int[] buckets) throws NotFoundException {
        int threshold = 0;
        int bucketsLength = buckets.length;
        int maxBucket0Count = 0;
        int bestBucket0 = 0;
        for (int x = 0; x < bucketsLength; x++) {
            if (buckets[x] > maxBucket0Count) {
                maxBucket0Count = buckets[x];
                bestBucket0 = x;
            }
            if (buckets[x] > threshold) {
                // This holds the tallest bucket count, the same value as maxBucket0Count. The
                // valley score subtracts each bucket from it.
                threshold = buckets[x];
            }
        }

        // Find a secondary peak, favouring buckets far from the first one
        int fPeak = 0;
        int fMax = 0;
        for (int x = 0; x < bucketsLength; x++) {
            int dist = x - bestBucket0;
            // Squaring the distance favours far buckets: a count of 10 four buckets away scores
            // 160 and beats a count of 100 one bucket away.
            int thr = buckets[x] * dist * dist;
            if (thr > fMax) {
                fPeak = x;
                fMax = thr;
            }
        }

        // Keep the higher bucket index in bestBucket0
        if (bestBucket0 <= fPeak) {
            int temp = bestBucket0;
            bestBucket0 = fPeak;
            fPeak = temp;
        }

        // With 32 buckets the limit is 2, so the two peaks must be at least 3 buckets apart.
        if (bestBucket0 - fPeak <= bucketsLength / 16) {
            // Peaks are too close
            throw NotFoundException.getNotFoundInstance();
        }
        int bestScore = -1;
        int bestThreshold = bestBucket0 - 1;
        for (int x = bestBucket0 - 1; x > fPeak; x--) {
            int dist = x - fPeak;
            // Penalize distant points by squaring the distance
            int score = dist * dist * (bestBucket0 - x) * (threshold - buckets[x]);
            if (score > bestScore) {
                bestThreshold = x;
                bestScore = score;
            }
        }

        // Shifting by 3 (LUMINANCE_SHIFT) turns a bucket index back into luminance, so bucket 12
        // becomes 96.
        return bestThreshold << 3;
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {

        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();

        BitMatrix matrix = new BitMatrix(width, height);
        // The buckets array persists across calls, so it is cleared here before the histogram is
        // built.
        initArrays(width);

        int[] localBuckets = buckets;

        // Sample four rows, at 1/5 to 4/5 of the height, over the middle part of each row
        for (int y = 1; y < 5; y++) {
            // For a height of 500 this samples rows 100, 200, 300 and 400, over columns width/5 up
            // to 4/5 of the width.
            byte[] localLuminances = source.getRow(height * y / 5, luminances);
            int right = width * 4 / 5;
            for (int x = width / 5; x < right; x++) {
                int pixel = localLuminances[x] & 0xff;
                localBuckets[pixel >> LUMINANCE_SHIFT]++;
            }
        }
        int adaptByRowThreshold = findThreshold(localBuckets);

        // The single threshold from the sampled rows applies to the whole row-major matrix, read
        // at offset y*width.
        byte[] localLuminancesArray = source.getMatrix();
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                int pixel = localLuminancesArray[offset + x] & 0xff;
                if (pixel < adaptByRowThreshold) {
                    matrix.set(x, y);
                }
            }
        }

        return matrix;
    }

    public final void initArrays(int luminanceSize) {
        if (luminances.length < luminanceSize) {
            luminances = new byte[luminanceSize];
        }
        // Clear the buckets
        for (int x = 0; x < LUMINANCE_BUCKETS; x++) {
            buckets[x] = 0;
        }
    }

    @Override
    public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        // A row that is large enough is reused and cleared rather than reallocated.
        if (row == null || row.getSize() < width) {
            row = new BitArray(width);
        } else {
            row.clear();
        }

        initArrays(width);
        byte[] localLuminances = source.getRow(y, luminances);
        int[] localBuckets = buckets;

        for (int x = 0; x < width; x++) {
            int pixel = localLuminances[x] & 0xff;
            localBuckets[pixel >> LUMINANCE_SHIFT]++;
        }
        int rowByBlackPointThreshold = findThreshold(localBuckets);

        int left = localLuminances[0] & 0xff;
        int center = localLuminances[1] & 0xff;
        // The first and last pixels have only one neighbour, so they are never set.
        for (int x = 1; x < width - 1; x++) {
            int right = localLuminances[x + 1] & 0xff;
            // A simple -1 4 -1 box filter with a weight of 2.
            if (((center * 4) - left - right) / 2 < rowByBlackPointThreshold) {
                row.set(x);
            }
            left = center;
            center = right;
        }
        return row;
    }


    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new TriangleBinarizer(source);
    }
}
