/*
 * A started service that asks the server, through UserService.listPlugin, which of two plugins to
 * fetch, and stores each one in the app's private files directory. Every start command creates a
 * new PluginUtils and sends the request. The encrypt-so entry of the reply is fetched only when
 * CommonCache.serverConfig.evvovo_encrypt_plugin_download is 1, while the config-text entry is
 * fetched whenever it is present. downloadPlugin skips the work when a local copy already matches
 * the server MD5. Otherwise it downloads to a ".temp" file, checks that file's MD5, and then
 * renames it to the final name or unzips it on an AsyncTask. Failures are only logged and reported
 * as analytics events.
 */
package org.melvetor.danmaku.helper;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import org.apache.http.Header;

import java.io.File;

import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.FileUtil;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.MD5Utils;
import org.evvovo.common.utils.PluginUtils;
import org.evvovo.common.utils.UnzipFile;
import org.evvovo.v4.bean.PluginListEntity;
import org.evvovo.v4.service.UserService;

import timber.log.Timber;

/**
 * 远程下载插件的服务
 */
public class DownloadPluginService extends Service {

    /**
     * Recreated on each onStartCommand; in this code it is only ever assigned.
     */
    private PluginUtils pluginUtils;

    public DownloadPluginService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        pluginUtils = new PluginUtils(this);
        fetchEvvovoPlugin();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means this service can only be started, not bound.
        return null;
    }

    /**
     * 拉取 evvovo 的插件
     */
    private void fetchEvvovoPlugin() {
        // Entries are separated by ';' and each holds three comma-separated fields. The second
        // field names a plugin that matches one of the two getters read from the reply.
        String support_plugins = "yuntu_android,evvovo_encrypt_so,1.0.0;yuntu_android,evvovo_cst_src,1.0.1;";
        NetworkHelper.getInstance()
                .obtainRetrofitService(UserService.class)
                .listPlugin(support_plugins)
                .subscribe(new RxObserver<PluginListEntity>()
                {
                    @Override
                    public void onNext(PluginListEntity entity)
                    {

                        // If entity or entity.data is null, the NullPointerException lands in the
                        // catch below and neither plugin is fetched. Each download method catches
                        // its own errors, so the second still runs when the first fails.
                        try {
                            Timber.tag("pluginListEntity").d((entity == null) + " " + entity.data);
                            // 服务端下发插件，则下载
                            downloadEncryptSoPlugin(entity.data.getEvvovo_encrypt_so());
                            downloadDiyConfigFile(entity.data.getEvvovo_cst_src());
                        } catch (Exception ex) {
                            Timber.e(ex);
                        }
                    }
                });

        Logger.i(support_plugins);
    }


    private void downloadDiyConfigFile(PluginListEntity.PluginListEntityBean.DiySourceEntity config) {
        Log.d("downloadDiyConfigFile", (config == null) + " ");
        try {
            if (config != null) {
                // Passing "" as local_md5 means the delete-and-return branch in downloadPlugin
                // runs only when the server MD5 is itself empty.
                downloadPlugin("evvovo_cst_src.txt",
                        config.getLink(),
                        config.getMd5(),
                        "");
            }
        } catch (Throwable ex) {
            Logger.e(ex);
        }
    }


    /**
     * 加密随机串，远程下载更新插件
     *
     * @param encrypt_so 服务端下发的插件信息
     */
    private void downloadEncryptSoPlugin(PluginListEntity.PluginListEntityBean.EvvovoEncryptSoEntity encrypt_so) {
        try {
            // Both the server-side switch and a non-null entry are needed; otherwise nothing is
            // fetched and any existing files are left alone.
            if (CommonCache.serverConfig.evvovo_encrypt_plugin_download == 1 && encrypt_so != null) {
                // When the server MD5 equals PluginUtils.ENCRYPT_PLUGIN_MD5, downloadPlugin
                // deletes any downloaded copy and its temp file instead of downloading.
                downloadPlugin(PluginUtils.ENCRYPT_PLUGIN_NAME,
                        encrypt_so.getLink(),
                        encrypt_so.getMd5(),
                        PluginUtils.ENCRYPT_PLUGIN_MD5);
            }
        } catch (Throwable ex) {
            Logger.e(ex);
        }
    }

    /*
    *校验文件
    * */
    private boolean checkFileMd5OK(File file, String v1_plugin_md5) {
        // The comparison ignores case. Any exception, such as a null expected MD5, returns false,
        // so an error reads the same as a mismatch.
        boolean ret = false;
        try {
            String md5 = MD5Utils.getFileMD5String(file).toUpperCase();
            ret = md5.equals(v1_plugin_md5.toUpperCase());
            Logger.i(md5, v1_plugin_md5.toUpperCase());
        } catch (Throwable ex) {
            Logger.e(ex);
        }
        return ret;
    }


    public String getPluginFileDir() {
        // The trailing separator makes this usable as the target directory for unzipping.
        return new StringBuilder(getFilesDir().getPath()).append(File.separator).toString();
    }

    private String getPluginFilePath(String file_name) {
        return getFilesDir().getPath()
                + File.separator + file_name;
    }

    private String getPluginTempFilePath(String file_name) {
        // For example, "evvovo_cst_src.txt" becomes "<filesDir>/evvovo_cst_src.txt.temp".
        return getPluginFilePath(file_name) + ".temp";
    }

    private void downloadPlugin(String file_name, String url, String md5, String local_md5) {
        downloadPlugin(file_name, url, md5, local_md5, false);
    }

    /**
     * Steps, in order: compare with local_md5, reuse a verified final file, reuse a verified temp
     * archive, clear a stale temp, then download asynchronously. A null md5 throws at the first
     * comparison and is only logged.
     */
    private void downloadPlugin(final String file_name, String link, final String md5, String local_md5,
                                final boolean with_un_zip) {
        try {
            final File pluginFile = new File(getPluginFilePath(file_name));
            final File pluginFileTemp = new File(getPluginTempFilePath(file_name));
            if (md5.equals(local_md5)) {
                if (pluginFile.exists()) {
                    pluginFile.delete();
                }
                if (pluginFileTemp.exists()) {
                    pluginFileTemp.delete();
                }
                return;
            }

            if (pluginFile.exists() && checkFileMd5OK(pluginFile, md5)) {
                return;
            }
            // For unzipped plugins the server MD5 describes the archive itself, so a temp file
            // that matches it counts as already fetched.
            if (with_un_zip && pluginFileTemp.exists() && checkFileMd5OK(pluginFileTemp, md5)) {
                return;
            }
            // Deleting the stale temp file means the download starts into a fresh file.
            if (pluginFileTemp.exists()) {
                pluginFileTemp.delete();
            }
            AnalyticsCore.getInstance().onEvent(this, "plugin_need_upgrade", md5);
            String url = Utils.getYunShangUrl(link);
            PostClient.get(url, new FileAsyncHttpResponseHandler(pluginFileTemp) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, File file) {
                    Logger.i("downloadPlugin success:" + md5);
                    // The MD5 is checked on pluginFileTemp, the file this handler was created
                    // with. A mismatch deletes the file, so the next start downloads it again.
                    if (!checkFileMd5OK(pluginFileTemp, md5)) {
                        AnalyticsCore.getInstance().onEvent(DownloadPluginService.this, "plugin_download_fail_for_cdn", md5);
                        Logger.i("plugin_download_fail_for_cdn");
                        pluginFileTemp.delete();
                    } else {
                        AnalyticsCore.getInstance().onEvent(DownloadPluginService.this, "plugin_download_success", md5);
                        if (with_un_zip) {
                            new UnzipAsyncTask(pluginFile, pluginFileTemp).execute();
                        } else {
                            // The final name is only given after the MD5 check passes, so a
                            // half-written download never sits at pluginFile.
                            FileUtil.renameFile(pluginFileTemp, pluginFile);
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      Throwable throwable, File file) {
                    Logger.e(throwable);
                    AnalyticsCore.getInstance().onEvent(DownloadPluginService.this, "plugin_download_fail", md5);
                }
            });
        } catch (Throwable ex) {
            Logger.e(ex);
        }
    }

    /*
    *解压文件
    * */
    private class UnzipAsyncTask extends AsyncTask<String, Void, Void> {

        File pluginFile;
        File pluginFileTemp;

        UnzipAsyncTask(File pluginFile, File pluginFileTemp) {
            this.pluginFile = pluginFile;
            this.pluginFileTemp = pluginFileTemp;
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                File output_file = UnzipFile.getUnZipFile(pluginFileTemp, getPluginFileDir());
                Logger.i(output_file.toString());
                FileUtil.renameFile(pluginFile, output_file);
            } catch (Throwable ex) {
                Logger.e(ex);
            }
            return null;
        }
    }
}
