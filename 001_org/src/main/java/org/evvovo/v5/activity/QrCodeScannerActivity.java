/*
 * A camera scanner that decodes only QR codes inside a central region. When the decoded text
 * contains "/q/v?", it opens AgreeAuthorizationActivity and passes on the URL's code query
 * parameter. The base scanning activity calls initUI, initCameraScan, createAnalyzer and
 * getLayoutId to build the screen. It sends each decode to onScanResultCallback, which stops
 * analysis and closes this screen whether or not the code matched.
 */
package org.evvovo.v5.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.zxing.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.BarcodeCameraScanActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.QRCodeAnalyzer;
import org.evvovo.fungolive.R;

public class QrCodeScannerActivity extends BarcodeCameraScanActivity {
    @Override
    public void initUI() {
        super.initUI();

        // A white status bar at 0.2 alpha with dark icons, fitted to the system windows so the
        // layout sits below it.
        ImmersionBar.with(this).reset().statusBarColor(R.color.white, 0.2f).statusBarDarkFont(true).fitsSystemWindows(true).init();

        findViewById(org.evvovo.fungolive.R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initCameraScan(CameraScan<Result> cameraScan) {
        super.initCameraScan(cameraScan);
        // 根据需要设置CameraScan相关配置
        cameraScan.setPlayBeep(true);
    }

    /**
     * 创建分析器
     */
    @Override
    public Analyzer<Result> createAnalyzer() {
        // 初始化解码配置
        DecodeConfig config = new DecodeConfig();
        // Because full-area scan is off, only the centred region covering 0.8 of the preview, with
        // no offset, is decoded.
        config.setHints(DecodeFormatManager.QR_CODE_HINTS) //只识别二维码
                .setFullAreaScan(false)//设置是否全区域识别
                .setAreaRectRatio(0.8f)//设置识别区域比例
                .setAreaRectVerticalOffset(0)//设置识别区域相对于中心的垂直偏移量
                .setAreaRectHorizontalOffset(0);//设置识别区域相对于中心的水平偏移量
        return new QRCodeAnalyzer(config);
    }

    /**
     * 识别结果回调
     * @param result 分析结果
     */
    @Override
    public void onScanResultCallback(AnalyzeResult<Result> result) {
        //停止分析
        getCameraScan().setAnalyzeImage(false);
        // Only texts containing "/q/v?" are acted on; any other QR code just closes the scanner
        // with no message.
        if (result.getResult().getText().contains("/q/v?")){
            Uri uri = Uri.parse(result.getResult().getText());
            Intent intent = new Intent(this, AgreeAuthorizationActivity.class);
            // Uri.getQueryParameter returns null when the URL has no code parameter, so the extra
            // can be null.
            intent.putExtra("code", uri.getQueryParameter("code"));
            startActivity(intent);
        }

        // Reached on both branches, so one scan always ends this screen.
        finish();
    }


    @Override
    public int getLayoutId() {
        return org.evvovo.fungolive.R.layout.activity_qrcode_scanner;
    }
}
