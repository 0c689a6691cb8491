/*
 * Turns a string into a black-and-white QR code bitmap of the requested size, using ZXing's QR
 * writer with UTF-8 as the character set; empty input or an encoding failure gives null.
 */
package com.hz.wzsdk.common.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class ZxingUtils {
    /**
     * 生成二维码bitmap
     */
    public static Bitmap generateQrcodeBitmap(String url,int mWidth,int mHeight) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        QRCodeWriter qrCodeEncoder = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix = null;
        try {
            matrix = qrCodeEncoder.encode(url, BarcodeFormat.QR_CODE,
                    mWidth, mHeight, hints);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        if (matrix == null) {
            return null;
        }
        // Pixels are row-major with the width as stride; the outer loop walks columns (named y)
        // and the inner loop walks rows (named x), so module column 3, row 2 of a 200-wide code
        // lands at index 2*200+3 = 403.
        int[] pixels = new int[mWidth * mHeight];
        for (int y = 0; y < mWidth; y++) {
            for (int x = 0; x < mHeight; x++) {
                if (matrix.get(y, x)) {
                    pixels[x * mWidth + y] = Color.BLACK;
                } else {
                    pixels[x * mWidth + y] = Color.WHITE;
                }
            }
        }
        return Bitmap.createBitmap(pixels, mWidth, mHeight,
                Bitmap.Config.ARGB_8888);
    }
}
