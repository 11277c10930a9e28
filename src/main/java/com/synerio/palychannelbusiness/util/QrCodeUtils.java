/*
 * Encodes text as a QR matrix with ZXing and copies each module into an ARGB pixel array to build
 * a Bitmap.
 */
package com.synerio.palychannelbusiness.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes.
 */
public class QrCodeUtils {

    /**
     * The text as a black-on-white QR code of width x height pixels.
     */
    public static Bitmap encode(String text, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // Without this hint ZXing encodes bytes as ISO-8859-1, which cannot hold Chinese text.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix;
        try {
            // ZXing scales the code, quiet zone included, to the requested size, so width and
            // height set the final bitmap size.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            // Text too long for any QR version ends here.
            throw new IllegalArgumentException("Cannot encode as a QR code: " + text, e);
        }
        // Four bytes per pixel: 500 x 500 takes about 1 MB.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major order, matching createBitmap with a stride equal to width.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
