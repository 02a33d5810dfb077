/*
 * Scans QR codes from the camera preview. Whenever no decode is running, a frame goes to a
 * background thread that reads it with zxing, and any text found is posted back to the UI thread
 * for handleDecode. handleDecode acts only on the first code, puts the text in the result under
 * "result" and finishes. The camera opens when the preview surface is created and is closed
 * through releaseCamera on pause, on surface loss and on the first decoded code. The static decode
 * methods also read codes from still Bitmaps.
 */
package com.jalvevo.wanna.activity.chat.qrcodescan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.actions.BonusActionsCreator;
import com.jalvevo.wanna.activity.chat.DePersonalDetailActivity;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.WebHelperActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫：相机预览帧用 zxing 解二维码。邀请链接（public/relation/会员号）打开该会员资料，线下会员码（导购二维码）
 * 交给 BonusActionsCreator.scanOffLineMember，其它网址用网页打开，其余内容当礼品卡码领取（结果在首页弹出）。
 * 以 RESULT_OK 返回，"result" 为扫到的文字。
 */
public class MipcaActivityCapture extends TitleBarActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Null whenever the camera is not open, which lets releaseCamera be called more than once.
     */
    private Camera mCamera;
    /**
     * Set on the camera callback thread and cleared by the worker thread, hence volatile; it lets
     * only one frame be decoded at a time, and frames arriving meanwhile are dropped.
     */
    private volatile boolean mDecoding;
    /**
     * Stays true after the first handled code, so later frames and late decode results do nothing.
     */
    private boolean mHandled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        setTitle("扫一扫");
        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        ((SurfaceView) findViewById(R.id.capture_preview)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open with no argument opens the first back-facing camera and returns null
            // when the device has none.
            mCamera = Camera.open();
            if (mCamera == null) {
                showToast("无法打开相机");
                return;
            }
            mCamera.setPreviewDisplay(holder);
            // The callback is registered before startPreview so that the first frames already
            // reach onPreviewFrame.
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            showToast("无法打开相机");
            // Any failure, such as the camera being held by another app, shows a toast and
            // releases whatever was opened.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera has to stop drawing into the surface before the surface goes away.
        releaseCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause frees the camera for other apps; it is opened again only in
        // surfaceCreated.
        releaseCamera();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is cleared first so that no frame arrives for a camera that is being
            // released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // Frames are skipped while another is being decoded, after a code was handled, or when the
        // buffer is null, so at most one worker runs at a time.
        if (mDecoding || mHandled || data == null) {
            return;
        }
        // The preview size is read here, on the callback thread, while the camera is certainly
        // still open.
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        mDecoding = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height);
                // Cleared before posting the result so that the next frame can start a new decode
                // when this one found nothing.
                mDecoding = false;
                if (text != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handleDecode(text);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 解一帧 NV21 预览图（只用亮度部分），解不出为 null
     */
    public static String decode(byte[] yuv, int width, int height) {
        // PlanarYUVLuminanceSource reads only the first width*height bytes, the Y plane of NV21,
        // cropped to the full frame and not mirrored; a 640x480 frame uses the first 307200 bytes.
        return decode(new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false));
    }

    /**
     * 解一张图片里的二维码，解不出为 null
     */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, so a 1000x1000 bitmap needs a 1,000,000-element array, about 4
        // MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private static String decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Limiting the formats to QR_CODE keeps the reader from trying other barcode types, and
        // the UTF-8 hint sets how the code's bytes become text.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * 按扫到的内容处理，并以 "result" 返回给调用者
     */
    public void handleDecode(String text) {
        // Runs on the UI thread; mHandled lets only the first code act even if two workers post
        // results.
        if (mHandled || TextUtils.isEmpty(text)) {
            return;
        }
        mHandled = true;
        // Released at once so that no more frames arrive while the next screen opens.
        releaseCamera();
        String relation = "public/relation/";
        if (text.contains(relation)) {
            Intent intent = new Intent(this, DePersonalDetailActivity.class);
            // The member id is everything after the first public/relation/, wherever it occurs, so
            // abc/public/relation/123 gives 123.
            intent.putExtra("USERID", text.substring(text.indexOf(relation) + relation.length()));
            startActivity(intent);
        } else if (text.startsWith(InterfaceConstants.MEMBER_CODE_CONTENT)) {
            // Only the part after the prefix is passed on.
            BonusActionsCreator.get().scanOffLineMember(text.substring(InterfaceConstants.MEMBER_CODE_CONTENT.length()));
            showToast("已识别线下会员");
        } else if (text.startsWith("http://") || text.startsWith("https://")) {
            // Other web links open in WebHelperActivity with the scanned text as its URL.
            startActivity(new Intent(this, WebHelperActivity.class).putExtra("URL", text).putExtra("TITLE", "扫描结果"));
        } else {
            // Any remaining text, whatever it looks like, is sent as a gift card code.
            BonusActionsCreator.get().getScanGiftCard(text);
        }
        // The result is set in every branch, including those that also started another screen.
        setResult(RESULT_OK, new Intent().putExtra("result", text));
        finish();
    }
}
