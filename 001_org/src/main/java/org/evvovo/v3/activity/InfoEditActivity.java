/*
 * Lets the user edit one profile field; its title, description, starting text and field key all
 * arrive as Intent extras. For the nickname field, a non-blank value is saved locally through
 * UserSp and posted to the server. For the two certification fields, the value is validated and
 * handed back to the caller as RETURN_DATA with RESULT_OK. At save time the field key is read
 * again from the same stored Intent.
 */
package org.evvovo.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.didiglobal.booster.instrument.ShadowToast;
import com.loopj.android.http.RequestParams;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;
import org.evvovo.user.UserInfoEntity;
import org.evvovo.user.UserSp;
import org.evvovo.v3.network.UpdateUserDetailsResponeHandler;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.CertficationUtil;
import org.melvetor.danmaku.helper.PostClientWithCookie;

public class InfoEditActivity extends SwipeBackActivity implements View.OnClickListener{

    /**
     * Intent extra keys shared with callers; the KEY_FIELD value decides how input is restricted
     * and what save does.
     */
    public static final String KEY_PREFS_TO_SAVE = "KEY_PREFS_TO_SAVE";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_DESCRIPTION = "KEY_DESCRIPTION";
    public static final String KEY_EDIT_AREA_CONTENT = "KEY_EDIT_AREA_CONTENT";
    public static final String KEY_FIELD = "KEY_FIELD";
    public static final String RETURN_DATA = "RETURN_DATA";
	
    @BindView(R.id.title_name)
    TextView titleNameView;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.edit_area)
    EditText editArea;
   

	/**
	 * Kept so that setEditType and onClick can read KEY_FIELD again after onCreate.
	 */
	Intent intentFromPreActivity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_edit);
        new InfoEditActivity_ViewBinding(this);

		intentFromPreActivity = getIntent();
		
		titleNameView.setText(intentFromPreActivity.getStringExtra(KEY_TITLE));
		description.setText(intentFromPreActivity.getStringExtra(KEY_DESCRIPTION));

		String editAreaContent =  intentFromPreActivity.getStringExtra(KEY_EDIT_AREA_CONTENT);
		// A blank value or the placeholder text starts the editor empty, instead of showing the
		// placeholder as editable text.
		if (StringUtils.isBlank(editAreaContent)||"未填写".equals(editAreaContent)) {
			editAreaContent = "";
		}
		editArea.setText(editAreaContent);
		// Puts the cursor after the existing text; editAreaContent is never null here because of
		// the check above.
		editArea.setSelection(editAreaContent.length());

		AnalyticsCore.getInstance().onEvent(InfoEditActivity.this, "more_info_update", intentFromPreActivity.getStringExtra(KEY_TITLE));

		setEditType();
	}
	
	private void setEditType(){
		if ("certidcard".equals(intentFromPreActivity.getStringExtra(KEY_FIELD))) {
			// ID card input accepts only digits and an uppercase X.
			editArea.setKeyListener(DigitsKeyListener.getInstance("0123456789X"));
		}
	}

    @OnClick({R.id.back_button, R.id.save})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.save:
			String newContent = editArea.getText().toString().trim();
			String fileStr = intentFromPreActivity.getStringExtra(KEY_FIELD);
			if(!StringUtils.isBlank(newContent) && "nickname".equals(fileStr)){
				UserInfoEntity entity = UserSp.getInstance().getEntity();
				// The local entity is written before the request is posted.
				entity.nickname = newContent;
				UserSp.getInstance().putEntity(entity);
				
				RequestParams params = new RequestParams();
				params.add("value", newContent);
				params.add("field",intentFromPreActivity.getStringExtra(KEY_FIELD));
				PostClientWithCookie.post("v3/account/update_detail_field", params, new UpdateUserDetailsResponeHandler(this,newContent, prefs, intentFromPreActivity,new AsyncHandlerManager.Callback() {
					@Override
					public void call() {
					}
                        }), InfoEditActivity.this);
			}else if("certname".equals(fileStr)){
				// If the name check fails, the page stays open so the user can correct the input.
				if (!CertficationUtil.validateName(this, newContent)) {
					return;
				}
				Intent data = new Intent();
				data.putExtra("RETURN_DATA", newContent);
				setResult(RESULT_OK, data);
			}else if("certidcard".equals(fileStr)){
				//判断身份证号码合法性
				try {
					// A non-empty message means the number is invalid: it is shown and the page
					// stays open. An exception from the check also keeps the page open, without a
					// message.
					String err_str = CertficationUtil.validateIdCard(newContent);
					if (!TextUtils.isEmpty(err_str)) {
                        ShadowToast.show(Toast.makeText(this, err_str, Toast.LENGTH_SHORT));
						Log.d("dada", err_str);
						return;
					}
				} catch (Exception e1) {
					return;
				}
				Intent data = new Intent();
				data.putExtra("RETURN_DATA", newContent);
				setResult(RESULT_OK, data);
			}

			finish();
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
