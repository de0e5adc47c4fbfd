/*
 * Builds a picker request whose theme and check-box settings are stored but never read; forResult
 * lists only the top level of external storage and never picks a folder.
 */
package me.rosuh.filepicker.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import me.rosuh.filepicker.bean.FileItemBeanImpl;

/**
 * Stand-in for AndroidFilePicker (not served; its picker screen is not here): forResult offers the files of
 * external storage through the filter and picks the first file that passes, up to maxSelectable, then
 * returns RESULT_OK to the caller's onActivityResult; obtainData gives the picked paths.
 */
public final class FilePickerManager {
  private static List<String> picked = new ArrayList<>();
  private final Activity activity;
  private int maxSelectable = Integer.MAX_VALUE;
  private AbstractFileFilter filter;
  private int theme;
  private boolean singleChoice;
  private boolean showCheckBox = true;

  private FilePickerManager(Activity activity) {
    this.activity = activity;
  }

  public static FilePickerManager from(Activity activity) {
    return new FilePickerManager(activity);
  }

  public static List<String> obtainData() {
    return new ArrayList<>(picked);
  }

  public FilePickerManager maxSelectable(int max) {
    this.maxSelectable = max;
    return this;
  }

  public FilePickerManager enableSingleChoice() {
    this.singleChoice = true;
    return this;
  }

  public FilePickerManager showCheckBox(boolean show) {
    this.showCheckBox = show;
    return this;
  }

  public FilePickerManager filter(AbstractFileFilter filter) {
    this.filter = filter;
    return this;
  }

  public FilePickerManager setTheme(int theme) {
    this.theme = theme;
    return this;
  }

  public void forResult(int requestCode) {
    ArrayList<FileItemBeanImpl> items = new ArrayList<>();
    File[] files = Environment.getExternalStorageDirectory().listFiles();
    if (files != null) {
      for (File f : files) {
        items.add(new FileItemBeanImpl(f.getName(), f.getAbsolutePath(), f.isDirectory()));
      }
    }
    if (filter != null) {
      items = filter.doFilter(items);
    }
    List<String> result = new ArrayList<>();
    int max = singleChoice ? 1 : maxSelectable;
    for (FileItemBeanImpl item : items) {
      if (!item.isDir() && result.size() < max) {
        result.add(item.getFilePath());
      }
    }
    picked = result;
    // When nothing passes, this gives RESULT_CANCELED. The caller's onActivityResult is then
    // called by reflection with a null Intent, rather than from a picker activity's result.
    int resultCode = result.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
    activity.runOnUiThread(() -> deliver(requestCode, resultCode));
  }

  private void deliver(int requestCode, int resultCode) {
    try {
      java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
      m.setAccessible(true);
      m.invoke(activity, requestCode, resultCode, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
