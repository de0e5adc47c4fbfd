package org.evvovo.v3.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.evvovo.fungolive.R;
import org.evvovo.v3.activity.BeautiesActivity;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.view.ProgressWebView;

/**
 * 酷狗直播插件界面
 * 
 */
public class KugouShowFragment extends Fragment {

	static final String FANXING_PACKAGE_NAME = "com.zaltatro.fanxing";
	private SharedPreferences prefs;
	@InjectView(R.id.wv)
	ProgressWebView mWebView;
	/**
	 * A new receiver is created and registered each time a download is enqueued; it matches
	 * completion broadcasts against downloadId.
	 */
	DownLoadCompleteReceiver downloadReceiver;
	/**
	 * Read from prefs in onActivityCreated and returned to the page by yuntuGetId; when the key is
	 * absent it holds the literal string "null".
	 */
	private String uid;
    /**
     * True from the start of downKugouShowAPK until the matching completion broadcast, or until a
     * storage check fails; while it is true, .apk links only show a dialog.
     */
    private boolean isDownding = false;
	private DownloadManager downloadManager = null;
	/**
	 * Stays -1 until a download is enqueued, then holds the id returned by enqueue so the receiver
	 * can recognise its own broadcast.
	 */
	private long downloadId = -1;
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.message, container, false);
		// Fills the @InjectView field mWebView from the inflated view; onActivityCreated relies on
		// it being set.
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The host activity must be a BeautiesActivity, or this cast throws ClassCastException.
		prefs = ((BeautiesActivity)getActivity()).getPrefs();
		uid = prefs.getString("userserialid", "null");

		final String url =  "http://fanxing.zaltatro.com/staticPub/mobile/thirdParty/views/index.html?source=h5test1&distribution=227&nobar=true";
		mWebView.setVisibility(View.VISIBLE);
		// The object is reachable from page script as window.Android; only its
		// @JavascriptInterface methods are callable.
		mWebView.addJavascriptInterface(new JavaScriptinterface(), "Android");

		mWebView.setWebChromeClient(new MyWebChromeClient(mWebView
				.getProgressBar()));
		// handleUrl gets the first chance at each link. Links it declines go to apkUrlOverride,
		// whose return value is ignored here; the callback still returns false.
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (handleUrl(url)) {
					return true;
				} else {
					apkUrlOverride(view, url);
					return false;
				}
			}

		});
		// Loaded only after the interface and both clients are installed, so the first page
		// already sees them.
		mWebView.loadUrl(url);
        MobclickAgent.onEvent(getActivity(),"kugou_beauty_gate");
	}


    /**
     * For a link ending in .apk, starts downKugouShowAPK, or shows a wait dialog if isDownding is
     * already true. Any other link is loaded into the view. Both branches return true.
     */
    protected boolean apkUrlOverride(WebView view, String url) {
        if (url.endsWith(".apk")) {
            if (isDownding) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("酷狗繁星美女提示")
                        .setMessage("插件正在努力下载中，请稍后")
                        .setPositiveButton("知道了",
                                new DialogInterface.OnClickListener() {
                                    // Empty listener: the button only dismisses the dialog.
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                    }
                                }).show();
            }else {
                downKugouShowAPK(url);
            }
            return true;
        }else {
            view.loadUrl(url);
            return true;
        }
    }

    @SuppressLint("NewApi")
    private void downKugouShowAPK(String downloadUrl){
        // DownloadManager exists only from API 9 (GINGERBREAD); on older devices nothing happens
        // and isDownding stays false.
        if(android.os.Build.VERSION.SDK_INT  >= android.os.Build.VERSION_CODES.GINGERBREAD){
            // Set before the storage checks, so each failure branch below has to clear it again.
            isDownding = true;
            MobclickAgent.onEvent(getActivity(),"kugou_show_download");
            downloadManager = (DownloadManager)getActivity().getSystemService(getActivity().DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));

            //设置条件允许的网络下载
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            // Needs mounted external storage and a non-null getExternalFilesDir result; if either
            // is missing, a toast is shown, isDownding is cleared and nothing is enqueued.
            boolean sdCardExist = Environment.getExternalStorageState()
                    .equals(android.os.Environment.MEDIA_MOUNTED);
            if (sdCardExist)
            {
                File parent = getActivity().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
                if (parent != null){
                    // The file name is fixed, so every download goes to the same file in the app's
                    // external Downloads directory.
                    File file = new File(parent,"kugoushow.apk");
                    request.setDestinationUri(Uri.fromFile(file));
                    // The id returned here is the one the completion broadcast carries in
                    // EXTRA_DOWNLOAD_ID.
                    downloadId = downloadManager.enqueue(request);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                    downloadReceiver = new DownLoadCompleteReceiver();
                    getActivity().registerReceiver(downloadReceiver, intentFilter);
                }
                else {
                    Toast.makeText(getActivity(),
                            "检测不到SD卡存在，请确认", Toast.LENGTH_LONG).show();
                    isDownding = false;
                }
            }
            else {
                Toast.makeText(getActivity(),
                        "检测不到SD卡存在，请确认", Toast.LENGTH_LONG).show();
                isDownding = false;
            }

        }
    }

	private boolean handleUrl(String url){
		if (url.startsWith("fanxing://")) {
			try {
				Utils.Logging("handleUrl:");

	            Intent intent = new Intent(Intent.ACTION_VIEW);
	            intent.setData(Uri.parse(url));
	            intent.setPackage(FANXING_PACKAGE_NAME);
	            // Needed to start the other app's activity in its own task.
	            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(intent);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Mirrors the page's load progress on the bar taken from the ProgressWebView.
	 */
	class MyWebChromeClient extends WebChromeClient {

		ProgressBar progressbar;

		public MyWebChromeClient(ProgressBar progressbar) {
			this.progressbar = progressbar;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Example: progress 40 makes a hidden bar visible and sets it to 40; progress 100
			// hides it until the next load reports a lower value.
			if (newProgress == 100) {
				progressbar.setVisibility(View.GONE);
			} else {
				if (progressbar.getVisibility() == View.GONE)
					progressbar.setVisibility(View.VISIBLE);
				progressbar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	class JavaScriptinterface {

		@JavascriptInterface
		public String yuntuGetId() {
			return uid;
		}
		
		@JavascriptInterface
		public boolean isInstalledApp(String packagename){
		    // Sends an analytics event on every call, then answers from CommonCache.checkIsInstall
		    // for the given package name.
		    MobclickAgent.onEvent(getActivity(),"kugou_beauty_house");

			return CommonCache.checkIsInstall(packagename);
		}

	}

    /**
     * Ignores broadcasts for other download ids. For the id in downloadId, it clears isDownding
     * and then calls CommonCache.initInstallApk with the receiving context.
     */
    private class DownLoadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if(id==downloadId){
                    isDownding = false;

                    CommonCache.initInstallApk(context);
                }
            }
        }

    }

}
