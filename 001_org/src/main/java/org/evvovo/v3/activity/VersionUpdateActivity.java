/*
 * Shows a title bar with the app name and a back button that closes the screen, and displays the
 * bundled html/index.html asset in a web view.
 */
package org.evvovo.v3.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.fungolive.R;

public class VersionUpdateActivity extends SwipeBackActivity{
	
	private WebView mWebView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_version_update);
		TextView appname = (TextView)findViewById(R.id.appname);  
		appname.setText(getResources().getString(R.string.app_name));
		((ImageButton)findViewById(R.id.back_button)).setOnClickListener((view)->this.finish());
		mWebView = (WebView) findViewById(R.id.wv);
		  // 加载本地资源
	    readHtmlFormAssets();
	         
	}
	 private void readHtmlFormAssets() {  
		 mWebView.setVisibility(View.VISIBLE);
		 mWebView.getSettings().setLoadWithOverviewMode(true);
		 // Color 0 is fully transparent, so the layout behind shows through wherever the page
		 // draws nothing.
		 mWebView.setBackgroundColor(0);
	     mWebView.loadUrl("file:///android_asset/html/index.html");
	  }  
	
	
}
