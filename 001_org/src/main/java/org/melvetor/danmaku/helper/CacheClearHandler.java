/*
 * Clears the app's cache on a background thread while a horizontal progress dialog shows percent
 * done. The task deletes the files passed in as a list, then the contents of the context cache
 * directory, then ImageLoader's disk cache. Progress is the ratio of deletions counted so far
 * (prgNums) to an up-front count of cache files plus list entries (allNums). On completion the
 * dialog closes, a toast confirms, and the optional Callback runs. The dialog is created when the
 * context is set, so a context must be given before execution.
 */
package org.melvetor.danmaku.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * Params carry the extra files to delete, progress values are percentages, and the result is
 * always null.
 */
public class CacheClearHandler extends AsyncTask<List<File>, Integer, String> {
    private ProgressDialog mProgressDialog;
    private Context context;
    private String message;
    /**
     * allNums is the expected number of deletions and prgNums the number done so far; their ratio
     * becomes the published percentage.
     */
    private int allNums = 0;
    private int prgNums = 0;

    private Callback mCallback;

    public void addCallback(Callback c) {
        mCallback = c;
    }

    /**
     * Drops the callback so that onPostExecute no longer reaches it.
     */
    public void release() {
        mCallback = null;
    }


    public static interface Callback{
        public void onCompletion();
    }

    public CacheClearHandler(Context context, String message) {
        setContext(context, message);
    }

    /**
     * Each call creates a new dialog with the given message, bound to the given context.
     */
    public void setContext(Context context, String message) {
        this.context = context;
        this.message = message;
        initProgressDialog();
    }

    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(message);
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setMax(100);
        //设置进度条风格，风格为水平进度条
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }


    public void closeProgressDialog() {
        if (null != mProgressDialog) {
            mProgressDialog.cancel();
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Counts regular files recursively. Directories add only their contents, and a missing path
     * gives 0.
     */
    private int getDirFileNums(File f) {
        int size = 0;
        if (f.exists()) {
            if (f.isDirectory()) {
                File flist[] = f.listFiles();
                for (File file : flist) {
                    size = size + getDirFileNums(file);
                }
            } else {
                size = 1;
            }
        }
        return size;
    }



    /**
     * Returns the size in megabytes as bytes/1024/1024, summed over a tree. For example, 2,097,152
     * bytes gives 2.0. Listing errors inside a directory are caught, and whatever was summed by
     * then is returned.
     */
    public static double getDirSize(File f) {// 读取文件的大小
        double size = 0;

        if (f.exists()) {
            if (f.isDirectory()) {
                try {
                    File flist[] = f.listFiles();
                    for (File file : flist) {
                        size = size + getDirSize(file);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                size = f.length();
                size = size / 1024; // 转换成 kb
                size = size / 1024.000; // 转换成 mb
            }

        }
        return size;
    }


    /**
     * Works depth-first. A non-empty directory has each child cleared recursively and then deleted
     * by this loop, but the directory itself stays. A file or empty directory is deleted and
     * counted in prgNums.
     */
    private void deleteAll(File pf) {
        if (!pf.isFile() && pf.listFiles() != null && pf.listFiles().length != 0) {
            for (File f : pf.listFiles()) {
                deleteAll(f);
                f.delete();
            }
        } else {
            pf.delete();
            prgNums++;
            // Every earlier branch's case is also a multiple of 5. Any multiple of 5 they miss
            // reaches the last branch, so a percentage goes out on every fifth counted deletion.
            // With allNums 200, the 55th deletion publishes 100*55/200 = 27.
            if (prgNums > 1000 && prgNums % 100 == 0) {
                publishProgress(100 * prgNums / allNums);
            } else if (prgNums > 500 && prgNums % 50 == 0) {
                publishProgress(100 * prgNums / allNums);
            } else  if (prgNums > 100 && prgNums % 20 == 0) {
                publishProgress(100 * prgNums / allNums);
            } else if (prgNums > 50 && prgNums % 10 == 0) {
                publishProgress(100 * prgNums / allNums);
            } else if (prgNums % 5 == 0) {
                publishProgress(100 * prgNums / allNums);
            }
        }
    }


    @Override
    protected String doInBackground(List<File>... params) {
        try {
            if (context != null){
                File f = context.getCacheDir();
                if (f.exists()){
                    allNums = getDirFileNums(f);
                }

                if (params.length > 0) {
                    if (params[0] != null) {
                        // The list size is added before any deletion, so percentages cover both
                        // sources.
                        allNums += params[0].size();

                        clearCache(params[0]);
                    }
                }

                deleteAll(f);

                ImageLoader.getInstance().clearDiskCache(context);
            }
        } catch (Exception e) {

        }
        return null;
    }

    private void clearCache(List<File> cacheList) {
        if (cacheList.size() > 0) {
            for (File persistentCacheFile : cacheList) {
                if (persistentCacheFile.exists())
                    persistentCacheFile.delete();
                // Entries are counted even when the file did not exist. The caller's list is
                // emptied afterwards.
                prgNums++;
            }
            cacheList.clear();
        }
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog.show();
        if (null != mProgressDialog) {
            mProgressDialog.setProgress(0);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (null != mProgressDialog) {
            mProgressDialog.setProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        closeProgressDialog();
        ShadowToast.show(Toast.makeText(context, "垃圾清理完毕～", Toast.LENGTH_SHORT));
        if (mCallback != null) {
            mCallback.onCompletion();
        }
    }
}
