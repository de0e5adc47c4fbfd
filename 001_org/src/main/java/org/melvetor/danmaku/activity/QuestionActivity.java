/*
 * Shows the FAQ page in a WebView. onCreate requests "tv/question.html". On success the text is
 * written to question.html under Constants.FILE_PATH and the WebView loads that file. On failure,
 * readHtmlFormAssets loads the copy bundled in assets instead. Both paths apply the same WebView
 * settings before loading.
 */
package org.melvetor.danmaku.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import com.tencent.smtt.sdk.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class QuestionActivity extends SwipeBackActivity{
	
	private String mMsgPath;
	private String mMsgName;
	private WebView mWebView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.new_titlebar);
		TextView mTitleName = (TextView)findViewById(R.id.appname);
		mTitleName.setText("常见问题");
		ImageButton mBackbutton = (ImageButton) findViewById(R.id.back_button);
		mBackbutton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				finish();
			}
			
		});
		mWebView = (WebView) findViewById(R.id.wv);
		PostClient.nowtvGet("tv/question.html", asyncHttpResponseHandler); // the nowtv host setting (ServiceHostManager), not a fixed address
	}
	
	private AsyncHttpResponseHandler asyncHttpResponseHandler = new TextHttpResponseHandler(){
		   @Override
		    public void onSuccess(int statusCode, Header[] headers, String responseString) {
			   BufferedReader br = null;
			   try{
				   // The parent directory is created on first use so that FileWriter can create
				   // the file.
				   File file = new File(Constants.FILE_PATH+"question.html");
					if(!file.getParentFile().exists())
						file.getParentFile().mkdirs();
					br = new BufferedReader(new StringReader(responseString));
					BufferedWriter bw = new BufferedWriter(new FileWriter(file));
					char[] buf = new char[1024];
					int len;
					// The response text is copied to the file in chunks of up to 1024 characters.
					while((len = br.read(buf)) != -1){
						bw.write(buf,0,len);
					}
					bw.flush();
					br.close();
					// Setting br to null after closing keeps the finally block from closing it a
					// second time.
					br = null;
					bw.close();
			   }catch(IOException e){ 
				   // Even after a write error, the code below still points the WebView at the
				   // local file path.
				   if(Constants.Debug)
					   e.printStackTrace();
			   }
			   finally{
				   try {
					   	if(br != null)
					   		br.close();
					} catch (IOException e) {
						if(Constants.Debug)
							e.printStackTrace();
					}
			   }
			   mWebView.setVisibility(View.VISIBLE);
				mWebView.getSettings().setLoadWithOverviewMode(true);
				// Colour 0 is fully transparent, so the page shows over the layout's own
				// background.
				mWebView.setBackgroundColor(0);
				// The page is loaded from the file just written rather than straight from the
				// response string.
				mWebView.loadUrl("file://" + Constants.FILE_PATH + "question.html");

		    }
		   
		   @Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
				 // Any network failure falls back to the bundled asset copy.
				 readHtmlFormAssets();
			 }
	};
	
	
	private void readHtmlFormAssets() {
		mWebView.setVisibility(View.VISIBLE);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.setBackgroundColor(0);
		mWebView.loadUrl("file:///android_asset/html/" + "question.html");
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Analytics timing starts after the base activity resumes and stops after it pauses.
		MobclickAgent.onResume(this);	
		}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		}
}
