/*
 * Holds the outcome of one barcode decode: its text, raw bytes, format, located points and
 * creation time. Callers can add metadata and points afterwards. Metadata is created lazily as an
 * EnumMap by putMetadata, or adopted from the map given to putAllMetadata. Points grow by
 * concatenation in addResultPoints.
 */
package com.lanmelor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;

import java.util.EnumMap;
import java.util.Map;

/**
 * 表示条码扫描或解码尝试的结果。
 *
 */
public final class DecodedResult {

    public final String text;
    public final byte[] rawBytes;
    public PixelPoint[] resultPoints;
    public final BarcodeFormat format;
    public Map<ResultMetadataType, Object> resultMetadata;
    public final long timestamp;

    public DecodedResult(String text, byte[] rawBytes, PixelPoint[] resultPoints,
                         BarcodeFormat format) {
        // Stamps the result with the current wall-clock time in milliseconds.
        this(text, rawBytes, resultPoints, format, System.currentTimeMillis());
    }

    public DecodedResult(String text,
                         byte[] rawBytes,
                         PixelPoint[] resultPoints,
                         BarcodeFormat format,
                         long timestamp) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.resultPoints = resultPoints;
        this.format = format;
        this.resultMetadata = null;
        this.timestamp = timestamp;
    }

    public String getText() {
        return text;
    }

    public byte[] getRawBytes() {
        return rawBytes;
    }

    public PixelPoint[] getResultPoints() {
        return resultPoints;
    }

    public BarcodeFormat getBarcodeFormat() {
        return format;
    }

    public Map<ResultMetadataType, Object> getResultMetadata() {
        return resultMetadata;
    }

    public void putMetadata(ResultMetadataType type, Object value) {
        if (resultMetadata == null) {
            // The map is created only on first use, so getResultMetadata returns null until
            // metadata is added.
            resultMetadata = new EnumMap<>(ResultMetadataType.class);
        }
        resultMetadata.put(type, value);
    }

    public void putAllMetadata(Map<ResultMetadataType, Object> metadata) {
        if (metadata != null) {
            if (resultMetadata == null) {
                // With no map yet, the caller's map object itself is kept rather than copied, so
                // later puts write into that same map.
                resultMetadata = metadata;
            } else {
                resultMetadata.putAll(metadata);
            }
        }
    }

    public void addResultPoints(PixelPoint[] newPoints) {
        PixelPoint[] oldPoints = resultPoints;
        // With no existing points, the new array is taken as it is, even when it is null or empty.
        if (oldPoints == null) {
            resultPoints = newPoints;
        } else if (newPoints != null && newPoints.length > 0) {
            // For example, 3 existing points plus 2 new ones give a 5-slot array with the old
            // points first. A null or empty new array leaves the existing points untouched.
            PixelPoint[] allPoints = new PixelPoint[oldPoints.length + newPoints.length];
            System.arraycopy(oldPoints, 0, allPoints, 0, oldPoints.length);
            System.arraycopy(newPoints, 0, allPoints, oldPoints.length, newPoints.length);
            resultPoints = allPoints;
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return text;
    }
}
