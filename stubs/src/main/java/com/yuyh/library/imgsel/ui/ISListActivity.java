package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import java.util.ArrayList;

/**
 * Stand-in for ImageSelector's image list screen (smuyyh, not served): shows no list; it hands back the
 * newest picture in the device's storage (MediaStore) under "result", or cancels when there is none.
 */
public class ISListActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        new String[] {MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
      if (c != null && c.moveToFirst()) {
        ArrayList<String> result = new ArrayList<>();
        result.add(c.getString(0));
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", result));
      } else {
        setResult(RESULT_CANCELED);
      }
    }
    finish();
  }
}
