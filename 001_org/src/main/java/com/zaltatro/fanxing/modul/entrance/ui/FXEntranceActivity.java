/*
 * Acts as a gate to another app. On creation it asks EntranceHelper for a launch intent and, if
 * one exists, starts it in a new task and closes itself. Otherwise it shows an entrance page whose
 * image is fetched from the protocol host while a progress bar is visible. The down_tx button
 * repeats the same check at click time: it starts the intent when present and opens the download
 * page otherwise.
 */
package com.zaltatro.fanxing.modul.entrance.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.modul.entrance.helper.EntranceHelper;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Fanxing entrance activity
 *
 */
public class FXEntranceActivity extends BaseUIActivity implements View.OnClickListener {

    private ImageView imageView;
    ProgressBar loadingProgress;

    @Override
    public void onClick(View v) {
        // Reports the click to the tracing agent before any handling.
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.down_tx){
            Intent launchintent = EntranceHelper.getLaunchIntent(FXEntranceActivity.this);
            // A null intent means there is nothing to launch, so the download page is offered
            // instead; a failure to start is only printed, and this page stays open.
            if(launchintent!=null){
                launchintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    FXEntranceActivity.this.startActivity(launchintent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                EntranceHelper.openDownloadPage(FXEntranceActivity.this);
            }
        }
    }

    @Override
    protected final void applySlideTransition() {
        // Final, so subclasses keep the bottom slide-in and slide-out animations.
        overridePendingTransition(R.anim.fx_slide_bottom_in,R.anim.fx_slide_bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHomeAsUpLayout(true);
        Intent launchintent = EntranceHelper.getLaunchIntent(this);
        if(launchintent!=null){
            launchintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            FXEntranceActivity.this.startActivity(launchintent);
            // Finishing right after handing off means the layout is never inflated when a launch
            // intent exists.
            finish();
        }else{
            setContentView(R.layout.fx_entrance_activity);
            imageView = (ImageView) findViewById(R.id.imageview);
            loadingProgress = (ProgressBar) findViewById(R.id.loaidng_progress);
            findViewById(R.id.down_tx).setOnClickListener(this);
            // The progress bar is made visible before the image request starts;
            // EntranceImageCallback receives the load result together with this activity.
            loadingProgress.setVisibility(View.VISIBLE);
            ActivityHelper.getImageLoader().loadImage(BaseProtocol.getHost() + "/entrance.jpg", imageView, 0, new EntranceImageCallback(FXEntranceActivity.this));
        }
    }
}
