/*
 * A Handler on the main thread runs scanFrame while the screen is resumed. Each pass takes the
 * newest camera frame from CameraFrames, shows it in the preview and tries to decode it with
 * ZXing. A hit sets the result and finishes. A miss or a missing frame posts the same task again
 * 200 ms later, and onPause cancels the pending pass.
 */
package com.synerio.palychannelbusiness.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.util.Logger;

import camera.CameraFrames;

/**
 * Scans a QR code or barcode with the camera and hands its text back as "result" (RESULT_OK).
 * Leaving the screen without a code returns RESULT_CANCELED.
 */
public class ScanActivity extends BaseActivity {
    private ImageView previewImage;
    /**
     * Created with the activity on the main thread, so scanFrame runs there and may touch
     * previewImage.
     */
    private final Handler handler = new Handler();
    private final Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            scanFrame();
        }
    };

    @Override
    public void initLayout() {
        setContentView(R.layout.ac_scan);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("扫一扫");
        previewImage = findViewById(R.id.preview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is only looked at while the screen is in front.
        handler.post(scanTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the pending task stops the polling loop until onResume posts it again.
        handler.removeCallbacks(scanTask);
    }

    /**
     * 取最新一帧并解码：解出则返回结果，否则200毫秒后再取
     */
    private void scanFrame() {
        Bitmap frame = CameraFrames.latestFrame();
        if (frame != null) {
            previewImage.setImageBitmap(frame);
            String code = decode(frame);
            if (code != null) {
                Logger.log("扫描结果：" + code);
                Intent intent = new Intent();
                intent.putExtra("result", code);
                setResult(RESULT_OK, intent);
                finish();
                // Returning skips the repost below, so no pass runs after finish.
                return;
            }
        }
        handler.postDelayed(scanTask, 200L);
    }

    /**
     * The text of the first code found in the frame, or null when it holds none.
     */
    private String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        // One ARGB int per pixel, read row by row with a stride of width; a 640×480 frame fills
        // 307200 entries.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            // MultiFormatReader tries each format it supports; NotFoundException is the only
            // checked failure its decode throws.
            return new MultiFormatReader().decode(bitmap).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    /**
     * Required by BaseActivity; this screen has no clickable views of its own.
     */
    @Override
    public void onClick(View v) {

    }
}
