/*
 * Shows and edits the user's real-name certification: a name, an ID number and an ID photo. On
 * create it fetches the saved values from the server and puts them in two separate objects:
 * certficationItem as the baseline and oldCertItem as the working copy. Each row opens an editor
 * for a result, and the returned value goes only into oldCertItem. Submit and back compare the two
 * objects. Submit posts oldCertItem when all three fields are filled and something differs, while
 * back offers a save prompt in that case.
 */
package org.evvovo.v3.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.fungolive.R;
import org.evvovo.user.UserInfoEntity;
import org.evvovo.user.UserSp;
import org.evvovo.v3.model.CertficationItem;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.evvovo.v3.network.HttpUtil;
import org.evvovo.v3.view.YesOrNoDialog;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.ImageLoader;

public class CertificationActivity extends SwipeBackActivity implements View.OnClickListener {

    private final static String GET_CERTFICATION_API = "v3/auth/get_auth_info";
    private final static String SAVE_CERTFICATION_API = "v3/auth/save_auth_info";
    /**
     * Request codes for the three editors; onActivityResult uses them to pick which field of
     * oldCertItem the returned RETURN_DATA string fills.
     */
    private final static int RESULT_CERT_NAME = 1;
    private final static int RESULT_CERT_IDCARD = 2;
    private final static int RESULT_CERT_PHOTO = 3;

    @BindView(R.id.appname)
    TextView tvTitleView;
    @BindView(R.id.back_button)
    View vBackView;
    @BindView(R.id.show_channel)
    Button mShowView;
    @BindView(R.id.rl_cert_name)
    View vCertNameView;
    @BindView(R.id.rl_cert_idcard)
    View vCertIdcardView;
    @BindView(R.id.rl_cert_idcard_photo)
    View vCertIdcardPhotoView;
    @BindView(R.id.tv_cert_content)
    TextView tvContentView;
    @BindView(R.id.tv_cert_name)
    TextView tvNameView;
    @BindView(R.id.tv_cert_idcard)
    TextView tvIdcardView;
    @BindView(R.id.iv_cert_idcard_photo)
    ImageView ivCertIdcardPhotoView;

    /**
     * Snapshot of the values last loaded from the server and the baseline updateCertInfo compares
     * against; only refreshView or a successful save replaces it.
     */
    private CertficationItem certficationItem = new CertficationItem();

    /**
     * Working copy the user edits: editor results land here and saveCertInfo posts its three
     * fields. It must stay a distinct object from certficationItem, or edits could not be told
     * apart from the baseline.
     */
    private CertficationItem oldCertItem = new CertficationItem();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, because window features cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        // Fills the @BindView fields from the decor view, so it has to follow setContentView and
        // precede initEvent, which dereferences them.
        new CertificationActivity_ViewBinding(this);
        AnalyticsCore.getInstance().onEvent(this, "v3_enter_certification");
        initEvent();
        // The load is asynchronous; until it answers both items hold no data, so back simply
        // finishes and submit reports that nothing changed.
        getCertInfo();
    }

    private void initEvent() {
        tvTitleView.setText("实名认证");
        tvContentView.setText("请按照下图所示拍摄手持身份证照片，确保身份证相关信息全部清晰，并且在照片中露出您的手臂。");
        mShowView.setText("提交");
        mShowView.setOnClickListener(this);

        vBackView.setOnClickListener(this);
        vCertNameView.setOnClickListener(this);
        vCertIdcardView.setOnClickListener(this);
        vCertIdcardPhotoView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if( v.getId() == R.id.back_button){
            // Short-circuit order matters: updateCertInfo calls equals on oldCertItem's fields,
            // and it only runs once isInfoNotEmpty has shown all three are non-empty. Incomplete
            // or unchanged data exits at once with RESULT_OK.
            if(!isInfoNotEmpty() || !updateCertInfo()){
               setResult(Activity.RESULT_OK);
               finish();
            }else {
                // Complete, changed data brings up a save prompt. Choosing save posts the request
                // and leaves the screen open; it closes only if the server answers error_code 1.
                YesOrNoDialog dialog = new YesOrNoDialog(this, false, new YesOrNoDialog.OnClickListener() {
                    @Override
                    public void onSure() {
                        saveCertInfo();
                    }

                    @Override
                    public void onCancel() {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
                dialog.setmTitle("温馨提示");
                dialog.setmContent("信息已修改，是否保存？");
                dialog.setmCancleContent("放弃修改");
                dialog.setmSureContent("保存");
                dialog.showDialog();
            }
        }
        else if (v.getId() == R.id.rl_cert_name) {
            Intent i = new Intent();
            i.setClass(this, InfoEditActivity.class);
            i.putExtra("KEY_TITLE", "修改姓名");
            i.putExtra("KEY_FIELD", "certname");
            // The editor is seeded from the server snapshot, not from oldCertItem, so editing the
            // same field twice starts from the loaded value rather than the previous unsaved edit.
            i.putExtra("KEY_EDIT_AREA_CONTENT", certficationItem.getRealName());
            startActivityForResult(i, RESULT_CERT_NAME);
        }
        else if (v.getId() == R.id.rl_cert_idcard) {
            Intent i = new Intent();
            i.setClass(this, InfoEditActivity.class);
            i.putExtra("KEY_TITLE", "修改身份证号码");
            i.putExtra("KEY_FIELD", "certidcard");
            i.putExtra("KEY_EDIT_AREA_CONTENT", certficationItem.getCertNo());
            startActivityForResult(i, RESULT_CERT_IDCARD);
        }
        else if (v.getId() == R.id.rl_cert_idcard_photo) {
            Intent i = new Intent();
            i.setClass(this, CertficationPhotoActivity.class);
            i.putExtra("PHOTO_URL", certficationItem.getCertUrl1());
            startActivityForResult(i, RESULT_CERT_PHOTO);
        }
        else if (v.getId() == R.id.show_channel) {
            // false means nothing was sent because fields are incomplete or unchanged; true only
            // means the request was posted, and the callbacks report its outcome.
            if(!saveCertInfo()){
                Toast.makeText(this, "您未修改信息", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data is checked, not resultCode. A result updates oldCertItem and
        // the visible field but never certficationItem, so updateCertInfo later sees the change.
        if (data != null) {
            // A missing RETURN_DATA extra gives null, which isInfoNotEmpty then treats as an empty
            // field.
            String contents = data.getStringExtra("RETURN_DATA");
            if (requestCode == RESULT_CERT_NAME) {
                oldCertItem.setRealName(contents);
                tvNameView.setText(contents);
            } else if (requestCode == RESULT_CERT_IDCARD) {
                oldCertItem.setCertNo(contents);
                tvIdcardView.setText(contents);
            } else if (requestCode == RESULT_CERT_PHOTO) {
                oldCertItem.setCertUrl1(contents);
                ImageLoader.getInstance().loadImage(this, contents, ivCertIdcardPhotoView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 保存个人信息
     */
    private boolean saveCertInfo() {
        if(!isInfoNotEmpty() || !updateCertInfo()){
            return false;
        }
        // A transport-level failure only shows a toast; the activity stays open so the user can
        // submit again.
        AsyncRespHandlerCallback failureCallback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... strings) {
                Toast.makeText(CertificationActivity.this, "实名认证失败", Toast.LENGTH_SHORT).show();
            }
        };
        AsyncRespHandlerCallback successCallback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... strings) {
                JSONObject object = null;
                try {
                    object = new JSONObject(strings[0]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (object == null) {
                    return;
                }

                // -666 is the fallback when the response has no error_code, so such a reply lands
                // in the generic failure branch. Example: a reply with error_code -7 shows the
                // duplicate-ID message and logs "认证失败: -7".
                int errorCode = JSONUtils.getInt(object, "error_code", -666);
                if (errorCode == 1) {
                    // On success the baseline becomes the edited object itself. The cached user
                    // entity is marked as authenticated before the screen finishes with RESULT_OK.
                    certficationItem = oldCertItem;
                    UserInfoEntity entity = UserSp.getInstance().getEntity();
                    entity.hasAuth = true;
                    UserSp.getInstance().putEntity(entity);
                    Toast.makeText(CertificationActivity.this, "实名认证成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else if (errorCode == -3) {
                    Toast.makeText(CertificationActivity.this, "填写的信息有误", Toast.LENGTH_SHORT).show();
                } else if (errorCode == -7) {
                    Toast.makeText(CertificationActivity.this, "身份证号码已经被注册", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(CertificationActivity.this, "实名认证失败", Toast.LENGTH_SHORT).show();
                }
                // Logged for every response that parsed, success or not; unparseable replies
                // returned earlier and log nothing.
                AnalyticsCore.getInstance().onEvent(CertificationActivity.this,
                        "v3_finish_certification", errorCode == 1 ? "认证成功" : "认证失败: " + errorCode);
            }
        };
        new HttpUtil.Builder(this, SAVE_CERTFICATION_API, 3)
                .successCallback(successCallback)
                .failureCallback(failureCallback)
                .addParams("realName", oldCertItem.getRealName())
                .addParams("certNo", oldCertItem.getCertNo())
                .addParams("certUrl1", oldCertItem.getCertUrl1())
                .signParams()
                .build()
                .post();
        return true;
    }

    /**
     * 库里的个人信息与界面不一致，需要修改
     */
    private boolean updateCertInfo(){
        // True when any of the three fields differs from the server snapshot. The comparison is
        // exact, so retyping the same name with a trailing space counts as a change.
        if(!oldCertItem.getRealName().equals(certficationItem.getRealName()) ||
                !oldCertItem.getCertNo().equals(certficationItem.getCertNo()) ||
                !oldCertItem.getCertUrl1().equals(certficationItem.getCertUrl1())){
            return true;
        }
        return false;
    }

    /**
     * All three working fields must be non-empty, with null counting as empty, before a save or
     * save prompt can happen.
     */
    private boolean isInfoNotEmpty(){
        return !TextUtils.isEmpty(oldCertItem.getRealName()) &&
                !TextUtils.isEmpty(oldCertItem.getCertNo()) &&
                !TextUtils.isEmpty(oldCertItem.getCertUrl1());
    }

    private void getCertInfo() {
        // Only error_code 1 updates the screen. Other codes and bad JSON leave the items
        // unchanged, and no failure callback is set, so a transport failure does too.
        AsyncRespHandlerCallback successCallback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... strings) {
                JSONObject object = null;
                try {
                    object = new JSONObject(strings[0]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (object == null) {
                    return;
                }
                int errorCode = JSONUtils.getInt(object, "error_code", -666);
                if (errorCode == 1) {
                    JSONObject jsonObject = JSONUtils.getJSONObject(object, "data", null);
                    // This local shadows the field; refreshView is what assigns the field.
                    CertficationItem certficationItem = new CertficationItem(jsonObject);
                    refreshView(certficationItem);
                }
            }
        };
        new HttpUtil.Builder(this, GET_CERTFICATION_API, 3)
                .successCallback(successCallback)
                .signParams()
                .build()
                .post();
    }

    private void refreshView(CertficationItem item) {
        certficationItem = item;
        // Fields are copied rather than sharing the object, so later edits to oldCertItem do not
        // also alter the snapshot and hide the difference from updateCertInfo.
        oldCertItem.setCertNo(item.getCertNo());
        oldCertItem.setCertUrl1(item.getCertUrl1());
        oldCertItem.setRealName(item.getRealName());

        tvIdcardView.setText(item.getCertNo());
        tvNameView.setText(item.getRealName());
        ImageLoader.getInstance().loadImage(this, item.getCertUrl1(), ivCertIdcardPhotoView);
    }

    @Override
    public void onBackPressed() {
        // The hardware back key follows the same path as the on-screen back button, including the
        // unsaved-changes prompt and setting the result before finishing.
        onClick(vBackView);
    }

}
