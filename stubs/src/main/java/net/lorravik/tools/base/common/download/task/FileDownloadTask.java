package net.lorravik.tools.base.common.download.task;

import java.io.File;

/** Stand-in for the lorravik video-ad SDK (not served): a file download and the file it writes to (it downloads nothing here). */
public class FileDownloadTask {
  private File storeFile;

  public File getStoreFile() {
    return storeFile;
  }
}
