package com.king.zxing;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.analyze.Analyzer;

/**
 * Stand-in for ZXingLite's scanning screen (served, but its CameraX 1.3.4, logx and viewfinderview are not):
 * shows the subclass's layout and sets up the scan session, but no camera runs here, so no result comes.
 */
public abstract class BarcodeCameraScanActivity extends AppCompatActivity {
  private final CameraScan<Result> cameraScan = new CameraScan<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    initUI();
  }

  public void initUI() {
    initCameraScan(cameraScan);
    createAnalyzer();
  }

  public void initCameraScan(CameraScan<Result> cameraScan) {
  }

  public abstract Analyzer<Result> createAnalyzer();

  public abstract void onScanResultCallback(AnalyzeResult<Result> result);

  public abstract int getLayoutId();

  public CameraScan<Result> getCameraScan() {
    return cameraScan;
  }
}
