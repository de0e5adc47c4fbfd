/*
 * Sends one of three kinds of report, chosen by the "report_type" extra: 1 reports a user (needs
 * "to_user_id"), 2 reports a photo (needs "photo_id"), and any other value becomes 0, plain
 * feedback. onCreate checks the required extra, sets the title and hint, and attaches a text
 * watcher and a submit listener. submitReport reads both fields, shows a loading dialog and starts
 * the matching protocol request with a callback bound to this activity. The dialog is held in
 * progressDialog so that finish can dismiss it.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.common.utils.DialogUtils;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.protocol.me.FeedbackProtocol;
import com.zaltatro.fanxing.core.protocol.photo.ReportPhotoProtocol;
import com.zaltatro.fanxing.core.protocol.user.ReportUserProtocol;

public class ReportAvtivity extends BaseUIActivity {

    /**
     * After onCreate this holds only 0, 1 or 2, because unknown values are normalised to 0.
     */
    int reportType;
    
    EditText contentEdit;
    EditText contactEdit;
    TextView countText;
    Dialog progressDialog = null;

    /**
     * Empty content shows a toast; empty contact returns with no request and no message. A
     * logged-out user is sent as -1.
     */
    static void submitReport(ReportAvtivity avtivity) {
        String content = avtivity.contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(avtivity, R.string.fx_report_hint);
        } else {
            String contact = avtivity.contactEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(contact)) {
                avtivity.hideKeyboard();
                long userId;
                if (UserSession.isLoggedIn()) {
                    userId = UserSession.getUserId();
                } else {
                    userId = -1L;
                }
                if (avtivity.reportType == 1) {
                    avtivity.progressDialog = DialogUtils.showLoadingDialog(avtivity);
                    long toUserId = avtivity.getIntent().getLongExtra("to_user_id", -1L);
                    new ReportUserProtocol(avtivity).request(userId, content, contact, toUserId,
                            new UserReportCallback(avtivity));
                } else if (avtivity.reportType == 2) {
                    avtivity.progressDialog = DialogUtils.showLoadingDialog(avtivity);
                    int photoId = avtivity.getIntent().getIntExtra("photo_id", -1);
                    new ReportPhotoProtocol(avtivity).request(photoId, content, contact, userId,
                            new PhotoReportCallback(avtivity));
                } else {
                    // prefix the advice with device model, OS release and app version
                    String deviceInfo = "";
                    if (!TextUtils.isEmpty(Build.MODEL)) {
                        deviceInfo = "" + Build.MODEL;
                    }
                    // With MODEL "X1", RELEASE "4.4" and version "2.1", this gives "Android:[X1
                    // 4.4 2.1]" followed by the content; an empty model leaves a leading space
                    // inside the brackets.
                    String feedback = String.format("Android:[%1$s]",
                            (!TextUtils.isEmpty(Build.VERSION.RELEASE) ? deviceInfo + " " + Build.VERSION.RELEASE : deviceInfo) + " "
                            + AppUtils.getVersionName((Context) avtivity)) + content;
                    avtivity.progressDialog = DialogUtils.showLoadingDialog(avtivity);
                    new FeedbackProtocol(avtivity).request(userId, feedback, contact, new AdviceReportCallback(avtivity));
                }
            }
        }
    }

    final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
    
    final void hideKeyboard() {
        contentEdit.clearFocus();
        contactEdit.clearFocus();
        AppUtils.hideSoftInput(this);
    }
    
    @Override
    protected final void onPanelSlide(int area, float delta, int status) {
        super.onPanelSlide(area, delta, status);
        // The absolute value treats slides in both directions alike. The 0.5–0.6 window fires the
        // keyboard hide partway through a slide rather than at every movement.
        delta = Math.abs(delta);
        if(delta > 0.5f && delta < 0.6f)
            hideKeyboard();
    }

    @Override
    public void finish() {
        dismissProgressDialog();
        // onCreate can call finish before setContentView when a required extra is missing, and
        // then the edit fields are still null.
        if (contentEdit != null)
            hideKeyboard();
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra defaults to 0, the feedback mode.
        reportType = intent.getIntExtra("report_type", 0);
        
        if(reportType == 1) {
            if(!intent.hasExtra("to_user_id")) {
                finish();
                return;
            }
            setTitle(R.string.fx_report_user_title);
        }else if(reportType == 2) {
            if(!intent.hasExtra("photo_id")) {
                finish();
                return;
            }
            setTitle(R.string.fx_report_photo_title);
        }else {
            // Maps any unknown type to 0 so the feedback hint below and the final else branch in
            // submitReport both apply.
            reportType = 0;
            setTitle(R.string.fx_report_advise_title);
        }
        
        showHomeAsUpLayout(true);
        setContentView(R.layout.fx_photo_report_activity);

        contentEdit = (EditText) findViewById(R.id.content_edit);
        contactEdit = (EditText) findViewById(R.id.contact_edit);
        countText = (TextView) findViewById(R.id.count_text);
        
        // Only feedback mode replaces the layout's default content hint.
        if(reportType == 0) {
            contentEdit.setHint(getResources().getString(R.string.fx_report_advise));
        }
        
        contentEdit.addTextChangedListener(new ReportTextWatcher(this));
        
        setClickListener(R.id.submit_btn, new ReportSubmitListener(this));
    }

}
