/*
 * Lets the logged-in user view and edit a profile: nickname, sex, location and avatar, plus the
 * user id and progress bars for the rich and star levels. Views are drawn from a `UserInfo`
 * snapshot taken from `UserSession`, and redrawn when the session reports a change. Row taps open
 * pickers through `ProfileHelper`, which calls back through `ProfileEditListener`. Each callback
 * writes the new value into its view, then calls `saveUserInfo`, which reads all fields back from
 * the views and sends them in one request. A new avatar goes from an image result (request 11 or
 * 12) to a crop (request 13), then to an upload, and `onUploadSuccess` stores the URL and saves.
 */
package com.zaltatro.fanxing.core.modul.user.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.imageloader.BitmapDrawableWrapper;
import com.zaltatro.fanxing.core.common.utils.CameraHelper;
import com.zaltatro.fanxing.core.common.utils.FileUtils;
import com.zaltatro.fanxing.core.common.utils.ImageUrlUtils;
import com.zaltatro.fanxing.core.common.utils.LevelIconHelper;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.user.entity.RichInfo;
import com.zaltatro.fanxing.core.modul.user.entity.StarInfo;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.modul.user.helper.AvatarUploadCallback;
import com.zaltatro.fanxing.core.modul.user.helper.ImageUploadHelper;
import com.zaltatro.fanxing.core.modul.user.helper.LevelDetailHelper;
import com.zaltatro.fanxing.core.modul.user.helper.ProfileEditListener;
import com.zaltatro.fanxing.core.modul.user.helper.ProfileHelper;
import com.zaltatro.fanxing.core.protocol.photo.PhotoUploadProtocol;
import com.zaltatro.fanxing.core.protocol.user.UpdateUserInfoProtocol;
import com.zaltatro.fanxing.core.widget.circle.imageview.CircleImage;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateUserInfoActivity extends BaseUIActivity implements View.OnClickListener, ProfileEditListener, AvatarUploadCallback
{
    /**
     * Snapshot that `refreshViews` draws from. It is replaced from `UserSession` on create and in
     * `onUserInfoChanged`.
     */
    UserInfo userInfo;
    private CircleImage photoView;
    private TextView nicknameView;
    private TextView sexView;
    private TextView locationView;
    private ProfileHelper userInfoPresenter;
    /**
     * Set only by `onUploadSuccess`. Until then it is null, so a nickname, sex or location save
     * sends a null logo URL.
     */
    private String userLogoUrl;
    private PopupWindow popupWindow;
    private TextView userIdView;
    /**
     * Maps the sex label shown in `sexView` to its code. It is filled in `onCreate`, and its codes
     * 0 to 2 must follow the same order as the label array in `refreshViews`.
     */
    private final Map<String, Integer> sexOptions = new HashMap<String, Integer>(3);
    private ImageView curRichLevelImage;
    private ImageView nextRichLevelImage;
    private ProgressBar richLevelProgress;
    private ImageView curStarLevelImage;
    private ImageView nextStarLevelImage;
    private ProgressBar starLevelProgress;
    private View starLevelLayout;
    
    /**
     * A label not in the map gives 0. For example, the label mapped to 2 returns 2, and an empty
     * `sexView` returns 0.
     */
    private int getSexValue(String sexLabel)
    {
        int result = 0;
        if (sexOptions.containsKey(sexLabel))
        {
            Integer code = sexOptions.get(sexLabel);
            result = code.intValue();
        }
        return result;
    }
    
    /**
     * The request body comes from the current view text, not from `userInfo`, so every save sends
     * all four fields together. The callback keeps the same `UserInfo` that was sent.
     */
    private void saveUserInfo() {
        UpdateUserInfoProtocol protocol = new UpdateUserInfoProtocol(this);
        UpdateUserInfoCallback localg = new UpdateUserInfoCallback(this);
        localg.userInfo = new UserInfo();
        localg.userInfo.setNickName(nicknameView.getText().toString());
        localg.userInfo.setUserLogoM(userLogoUrl);
        localg.userInfo.setSex(getSexValue(sexView.getText().toString()));
        localg.userInfo.setLocation(locationView.getText().toString());
        // Sex is sent as the code that `getSexValue` got from the label, so the view text must be
        // one of the three map keys or it goes out as 0.
        protocol.request(localg.userInfo.getNickName(), userLogoUrl, Integer.valueOf(localg.userInfo.getSex()), 
                localg.userInfo.getLocation(), localg);
    }
    
    /**
     * Does nothing while `userInfo` is null.
     */
    final void refreshViews()
    {
        if (userInfo != null) {
            nicknameView.setText(userInfo.getNickName());
            locationView.setText(userInfo.getLocation());
            // A sex value outside 0 to 2 falls back to index 0. The array order matches the codes
            // in `sexOptions`.
            sexView.setText(new String[]{"保密", "男", "女"}[((userInfo.getSex() >= 0) && (userInfo.getSex() < 3) ? userInfo.getSex() : 0)]);
            
            ActivityHelper.getImageLoader().displayImage(ImageUrlUtils.buildUrl(this, userInfo.getUserLogoM()), photoView, R.drawable.fx_icon_user_default_100_square);
            
            RichInfo info = userInfo.getRichInfo();
            curRichLevelImage.setImageResource(LevelIconHelper.getRichLevelIcon(this, userInfo.getRichLevel()));
            nextRichLevelImage.setImageResource(LevelIconHelper.getRichLevelIcon(this, userInfo.getRichLevel() + 1));
            int progress;
            // At or above the highest rich level the bar is simply full and the next-level formula
            // is not used.
            if (userInfo.getRichLevel() >= LevelIconHelper.getMaxRichLevel()) {
                progress = 100;
            } else {
                // Percent of the way from the current level threshold to the next one. For
                // example, current 1000, next 2000 and value 1500 give 100 × 500 / 1000 = 50. The
                // cast truncates, so 49.9 becomes 49.
                progress = (int)(100.0D * (info.richValue - info.richCurValue) / (info.richNextValue - info.richCurValue));
            }
            richLevelProgress.setProgress(progress);
            
            StarInfo starInfo = userInfo.getStarInfo();
            
            curStarLevelImage.setImageResource(LevelIconHelper.getStarLevelIcon(this, userInfo.getStarLevel()));
            // The next-level icon is the current level plus one.
            nextStarLevelImage.setImageResource(LevelIconHelper.getStarLevelIcon(this, userInfo.getStarLevel() + 1));
            
            if (userInfo.getStarLevel() >= LevelIconHelper.getMaxStarLevel()) {
                progress = 100;
            } else {
                // Same percentage as the rich bar, using the star thresholds.
                progress = (int)(100.0D * (starInfo.starValue - starInfo.starCurValue) / (starInfo.starNextValue - starInfo.starCurValue));
            }
            starLevelProgress.setProgress(progress);
            userIdView.setText(String.valueOf(userInfo.getUserId()));
        }
    }
    
    @Override
    public final void onNicknameChanged(String nickname)
    {
        // The view is updated first because `saveUserInfo` reads its values from the views.
        nicknameView.setText(nickname);
        saveUserInfo();
    }
    
    @Override
    public final void onUploadSuccess(String fileUrl, long fileSize)
    {
        // The URL is stored before saving so the request carries the new avatar.
        userLogoUrl = fileUrl;
        saveUserInfo();
    }
    
    @Override
    public final void onUploadFailed(String message)
    {
        // Only a toast is shown. `photoView` keeps the cropped bitmap that was set before the
        // upload started.
        toast = ToastUtils.showToast(this, "修改头像失败");
    }
    
    @Override
    public final void onSexChanged(String sex)
    {
        sexView.setText(sex);
        saveUserInfo();
    }
    
    @Override
    public final void onLocationChanged(String location)
    {
        locationView.setText(location);
        saveUserInfo();
    }
    
    @Override
    public final void onUserInfoChanged()
    {
        super.onUserInfoChanged();
        // Re-reads the session copy so the views match what the session now holds.
        userInfo = UserSession.getUserInfo();
        refreshViews();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode)
        {
        case 11:
        {
            // Request 11 gives a URI in `data.getData()`. That URI is handed to the crop intent,
            // whose result comes back as request 13.
            if (data != null)
            {
                Intent intent = CameraHelper.getCropIntent(this);
                intent.setData(data.getData());
                startActivityForResult(intent, 13);
            }
            break;
        }
        case 12:
        {
            // Request 12 uses the file at `CameraHelper.capturePath`, but only while
            // `capturePending` is set. The flag is cleared after the crop starts, so another
            // result with code 12 does nothing until the flag is set again.
            if ((CameraHelper.capturePending) && (FileUtils.exists(CameraHelper.capturePath)))
            {
                Intent intent = CameraHelper.getCropIntent(this);
                intent.setData(Uri.fromFile(new File(CameraHelper.capturePath)));
                startActivityForResult(intent, 13);
                CameraHelper.capturePending = false;
            }
            break;
        }
        case 13:
        {
            if (data != null)
            {
                // The crop result carries the image URI in the action; an empty action or
                // "inline-data" means the bitmap is in the extras under "data" instead.
                String scheme = data.getAction();
                Bitmap bitmap = null;
                if ((!TextUtils.isEmpty(scheme)) && (!"inline-data".equals(scheme)))
                {
                    Uri uri = Uri.parse(scheme);
                    try
                    {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    }
                    catch(Exception e) {
                        e.getMessage();
                    }
                }
                else
                {
                    Bundle cameraBundle = data.getExtras();
                    // The bitmap sits in the extras under "data".
                    bitmap = (Bitmap)cameraBundle.get("data");
                }
                // The cropped bitmap is shown at once, before the upload. This activity is passed
                // as the callback, so the upload ends in `onUploadSuccess` or `onUploadFailed`.
                Drawable drawable = new BitmapDrawableWrapper(getResources(), bitmap);
                photoView.setImageDrawable(drawable);
                new ImageUploadHelper(this).upload(bitmap, PhotoUploadProtocol.ImageModel.FxUserlogo, this);
            }
            break;
        }
        }
        return;
    }
    
    @Override
    public void onClick(View view)
    {
        NBSEventTrace.onClickEvent(view);
        int id = view.getId();
        if (id == R.id.fx_user_update_location_line)
        {
            userInfoPresenter.showLocationPicker();
        }
        else if (id == R.id.fx_user_update_photo_line)
        {
            userInfoPresenter.showPhotoPicker();
        }
        else if (id == R.id.fx_user_update_sex_line)
        {
            String sex = sexView.getText().toString();
            // The picker is given the code of the current label, so it can preselect it.
            userInfoPresenter.showSexPicker(getSexValue(sex));
        }
        else if (id == R.id.fx_user_update_nickname_line)
        {
            String nickname = nicknameView.getText().toString();
            userInfoPresenter.showNicknameEditor(nickname);
        }
        else if (id == R.id.fx_rich_star_level_layout)
        {
            // The level detail view is anchored to the level row it was opened from.
            LevelDetailHelper.show(this, userInfo, starLevelLayout);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without a logged-in user the activity finishes with no layout and no presenter, which is
        // why `onDestroy` null-checks `userInfoPresenter`.
        if (!UserSession.isLoggedIn())
        {
            finish();
        }
        else
        {
            showHomeAsUpLayout(true);
            setContentView(R.layout.fx_user_update_info_activity);
            userInfo = UserSession.getUserInfo();
            
            // These labels must match the strings in the `refreshViews` array exactly, or
            // `getSexValue` falls back to 0.
            sexOptions.put("保密", Integer.valueOf(0));
            sexOptions.put("男", Integer.valueOf(1));
            sexOptions.put("女", Integer.valueOf(2));
            photoView = (CircleImage)findViewById(R.id.fx_user_update_photo);
            nicknameView = (TextView)findViewById(R.id.fx_user_update_nickname);
            sexView = (TextView)findViewById(R.id.fx_user_update_sex);
            locationView = (TextView)findViewById(R.id.fx_user_update_location);
            userIdView = (TextView)findViewById(R.id.fx_user_id_text);
            curRichLevelImage = (ImageView)findViewById(R.id.fx_cur_rich_level_image);
            richLevelProgress = (ProgressBar)findViewById(R.id.fx_rich_level_progress);
            nextRichLevelImage = (ImageView)findViewById(R.id.fx_next_rich_level_image);
            curStarLevelImage = (ImageView)findViewById(R.id.fx_cur_star_level_image);
            starLevelProgress = (ProgressBar)findViewById(R.id.fx_star_level_progress);
            nextStarLevelImage = (ImageView)findViewById(R.id.fx_next_star_level_image);
            bindClickView(R.id.fx_user_update_location_line, this);
            bindClickView(R.id.fx_user_update_photo_line, this);
            bindClickView(R.id.fx_user_update_sex_line, this);
            bindClickView(R.id.fx_user_update_nickname_line, this);
            starLevelLayout = bindClickView(R.id.fx_rich_star_level_layout, this);
            // Views are filled before the presenter exists, because drawing does not need it.
            refreshViews();
            userInfoPresenter = new ProfileHelper(this);
            userInfoPresenter.setListener(this);
        }
    }
    
    @Override
    protected void onDestroy()
    {
        // The presenter is released before the base class is destroyed. It is null when `onCreate`
        // finished early.
        if (userInfoPresenter != null) {
            userInfoPresenter.release();
        }
        if ((popupWindow != null) && (popupWindow.isShowing())) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }
}
