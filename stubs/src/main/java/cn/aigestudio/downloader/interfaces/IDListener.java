package cn.aigestudio.downloader.interfaces;

import java.io.File;

/** Stand-in for AigeStudio's DLManager (not served): download progress callbacks. */
public interface IDListener {
  void onPrepare();

  void onStart(String fileName, String realUrl, int fileLength);

  void onProgress(int progress);

  void onStop(int progress);

  void onFinish(File file);

  void onError(int status, String error);
}
