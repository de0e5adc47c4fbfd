/*
 * Shows the logged-in user's profile from UserSession: name, ID, rich and star level icons with
 * progress toward the next level, up to four photos, coin balance, fan and follow counts, an
 * online-visibility switch and a star-card gift icon, all filled by bindUserInfo. onCreate either
 * binds at once or sends the user to login. The login result and each UserEvent then rebind the
 * page or finish it, depending on login state. An avatar change runs from the camera or gallery
 * through request codes 12, 11 and 13 to ImageUploadHelper, and onAvatarUploaded then submits the
 * new path. Callback classes reach private members through the static helpers, and the single
 * dialog field holds whichever loading or tip dialog is open.
 */
package com.zaltatro.fanxing.modul.information.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.helper.ActionGuard;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.common.utils.BitmapBlurHelper;
import com.zaltatro.fanxing.core.common.utils.CameraHelper;
import com.zaltatro.fanxing.core.common.utils.CoinFormatUtils;
import com.zaltatro.fanxing.core.common.utils.DialogUtils2;
import com.zaltatro.fanxing.core.common.utils.FileUtils;
import com.zaltatro.fanxing.core.common.utils.LevelIconHelper;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.information.ui.FansListActivity;
import com.zaltatro.fanxing.core.modul.information.ui.FollowsListActivity;
import com.zaltatro.fanxing.core.modul.information.ui.MessageListActivity;
import com.zaltatro.fanxing.core.modul.mount.ui.MountMyListActivity;
import com.zaltatro.fanxing.core.modul.user.entity.PhotoInfo;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.modul.user.event.UserEvent;
import com.zaltatro.fanxing.core.modul.user.helper.AvatarUploadCallback;
import com.zaltatro.fanxing.core.modul.user.helper.ImageUploadHelper;
import com.zaltatro.fanxing.core.modul.user.helper.ProfileHelper;
import com.zaltatro.fanxing.core.modul.user.ui.UpdateUserInfoActivity;
import com.zaltatro.fanxing.core.protocol.me.OnlineStatusProtocol;
import com.zaltatro.fanxing.core.protocol.me.StarCardGiftProtocol;
import com.zaltatro.fanxing.core.protocol.photo.PhotoUploadProtocol;
import com.zaltatro.fanxing.core.protocol.user.UpdateUserInfoProtocol;
import com.zaltatro.fanxing.core.widget.Switch;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.io.File;
import java.util.List;

/**
 * 我的资料页
 *
 */
public class MyInformationActivity extends BaseUIActivity implements View.OnClickListener, AvatarUploadCallback {
    /**
     * Request code for the login screen; in onActivityResult a user who is still logged out after
     * it causes this page to finish.
     */
    final int loginRequestCode = 10001;

    /**
     * Request code whose result reopens the avatar editor if a session exists by then.
     */
    final int verifyRequestCode = 10002;
    ImageView avatarView;

    private TextView nameView;

    private TextView fansCountView;

    private TextView followCountView;

    private TextView userIdView;

    private ImageView curRichLevelLogo;

    private ProgressBar richLevelProgress;

    private ImageView nextRichLevelLogo;

    private ImageView curStarLevelLogo;

    private ProgressBar starLevelProgress;

    private ImageView nextStarLevelLogo;

    private TextView starCoinView;
    Switch onlineSwitch;


    private RelativeLayout userBackground;
    ImageView starCardGiftView;

    /**
     * Holds the most recent loading or tip dialog; each new one replaces it, and dismissDialog
     * closes it.
     */
    Dialog dialog;

    /**
     * Created only once a user is logged in, so the photo-options click and onDestroy test it for
     * null.
     */
    private ProfileHelper profileHelper;
    /**
     * Four fixed thumbnail slots, filled in order from the user's photo list.
     */
    private ImageView[] photoViews = new ImageView[4];

    /**
     * Counts above 1,000,000 are shown in units of ten thousand using integer division, e.g.
     * 1,234,567 becomes "123万"; exactly 1,000,000 and anything below is shown in full.
     */
    private static String formatCount(int count) {
        if (count > 1000000)
            return count / 10000 + "万";
        return String.valueOf(count);
    }

    /**
     * Blurs the given bitmap to the header's size and sets it as the header background; a null
     * bitmap leaves the background as it is.
     */
    private void applyBlurredBackground(Bitmap bitmap) {
        if (bitmap != null) {
            int width = userBackground.getWidth();
            int height = userBackground.getHeight();
            // Before layout the view reports zero size, so the screen width and the header-height
            // dimension are used as the target size instead.
            if (width == 0)
                width = AppUtils.getScreenWidth(this);
            if (height == 0) {
                height = (int) getResources().getDimension(R.dimen.fx_information_user_background_height);
            }
            try {
                bitmap = BitmapBlurHelper.blur(this, bitmap, width, height);

            } catch (OutOfMemoryError e) {
                // If blurring runs out of memory, the current background is kept.
                return;
            }
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            userBackground.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Copies every displayed field from userInfo into the views. It runs on create, after login
     * returns and on each UserEvent, so it may run repeatedly on the same views.
     */
    private void bindUserInfo(UserInfo userInfo) {
        nameView.setText("" + userInfo.getNickName());
        userIdView.setText("ID:" + userInfo.getUserId());

        curStarLevelLogo.setImageResource(LevelIconHelper.getStarLevelIcon(this, userInfo.getStarLevel()));
        curRichLevelLogo.setImageResource(LevelIconHelper.getRichLevelIcon(this, userInfo.getRichLevel()));
        // The next-level icons use the current level + 1.
        nextStarLevelLogo.setImageResource(LevelIconHelper.getStarLevelIcon(this, userInfo.getStarLevel() + 1));
        nextRichLevelLogo.setImageResource(LevelIconHelper.getRichLevelIcon(this, userInfo.getRichLevel() + 1));

        richLevelProgress.setMax(100);
        // Progress is the share of the way from the current level's threshold to the next, scaled
        // to 0–100: a rich value of 150 with current 100 and next 200 gives 100 × 50 / 100 = 50.
        double modelRich = userInfo.getRichInfo().getRichValue() - userInfo.getRichInfo().getRichCurValue();
        double coinGap = userInfo.getRichInfo().getRichNextValue() - userInfo.getRichInfo().getRichCurValue();
        int richProgress = (int) (100d * modelRich / coinGap);
        richLevelProgress.setProgress(richProgress);

        starLevelProgress.setMax(100);
        // The star bar uses the same formula on the star values.
        double modelStar = userInfo.getStarInfo().starValue - userInfo.getStarInfo().starCurValue;
        double modelGap = userInfo.getStarInfo().starNextValue - userInfo.getStarInfo().starCurValue;
        int starProgress = (int) (100d * modelStar / modelGap);

        starLevelProgress.setProgress(starProgress);

        loadAvatar(userInfo.getUserLogoM());

        List<PhotoInfo> photoList = userInfo.getPhotoInfoList();
        // A null photo list skips the loop entirely and leaves all four slots untouched; a shorter
        // list leaves the remaining slots on the default background.
        for (int i = 0; photoList != null && i < photoViews.length; i++) {
            ImageView imageView = photoViews[i];
            PhotoInfo photoInfo = photoList.size() > i ? photoList.get(i) : null;

            if (photoInfo == null) {
                imageView.setImageResource(R.drawable.fx_user_photo_default_bg);
            } else {
                String oldPhotoThumb = (String) imageView.getTag(R.id.image);
                // Prefers the thumbnail URL and falls back to the full URL when the thumbnail is
                // empty.
                String photoThumb = TextUtils.isEmpty(photoInfo.urlThumb) ? photoInfo.url : photoInfo.urlThumb;
                final boolean notEmptyNew = !TextUtils.isEmpty(photoThumb);
                // Loads only when the URL differs from the one kept in the view's tag under
                // R.id.image, or when there is no URL at all, so rebinding does not refetch
                // unchanged photos; AvatarLoadCallback receives the view and the URL.
                if (notEmptyNew && !photoThumb.equals(oldPhotoThumb)  ||  TextUtils.isEmpty(photoThumb) )
                    ActivityHelper.getImageLoader().loadImage(photoThumb, imageView, R.drawable.fx_user_photo_default_bg,
                            new AvatarLoadCallback(MyInformationActivity.this, imageView, photoThumb));
            }
        }
            starCoinView.setText(CoinFormatUtils.format(userInfo.getCoin()));
        int sex = userInfo.getSex();
        int vip = userInfo.getVip();
        int isLook = userInfo.getIsLook();

        // The switch is shown as on only when vip is above 1 and isLook equals 1.
        boolean visible = vip > 1 && isLook == 1;
        updateOnlineSwitch(visible);
        int starCard = userInfo.getStarCard();
        int isGift = userInfo.getIsGift();
        // The gift icon is hidden when starCard is 0 or less; otherwise isGift 0 picks the enabled
        // image and any other value the disabled one.
        starCardGiftView.setVisibility(starCard > 0 ? View.VISIBLE : View.GONE);
        if (starCard > 0)
            starCardGiftView.setImageResource(isGift == 0 ? R.drawable.fx_info_star_card_enable : R.drawable.fx_info_star_card_disable);

        int fansCount = userInfo.getFansCount();
        int followCount = userInfo.getFollowCount();
        // Zero counts hide their labels.
        fansCountView.setVisibility(fansCount > 0 ? View.VISIBLE : View.GONE);
        followCountView.setVisibility(followCount > 0 ? View.VISIBLE : View.GONE);
        fansCountView.setText(formatCount(fansCount));
        followCountView.setText(formatCount(followCount));
    }

    // 供同包的回调类调用
    static void applyBackground(MyInformationActivity activity, Bitmap bitmap) {
        activity.applyBlurredBackground(bitmap);
    }

    // 供同包的回调类调用
    static void reloadAvatar(MyInformationActivity activity, String avatarUrl) {
        activity.loadAvatar(avatarUrl);
    }

    /**
     * 切换在线状态：未登录先去登录，非白金VIP提示开通
     */
    static void changeOnlineMode(MyInformationActivity activity, boolean checked) {
        // A logged-out user has the switch reset to off before login starts.
        if (!ActivityHelper.checkLoggedIn()) {
            activity.updateOnlineSwitch(false);
            ActivityHelper.startLogin(activity);
        } else if (UserSession.getUserInfo().getVip() > 1) {
            // Only users with vip above 1 reach this branch. Checked maps to mode 1 and unchecked
            // to 0. The loading dialog is stored in dialog so dismissDialog can close it, and
            // OnlineStatusCallback receives the activity and the requested state.
            int mode = checked ? 1 : 0;
            activity.dialog = DialogUtils2.showLoadingDialog(activity);
            new OnlineStatusProtocol(activity).request(mode, new OnlineStatusCallback(activity, checked));
        } else {
            // Users without VIP see the switch turned back off and a tip dialog whose answer is
            // handled by OpenVipListener.
            activity.updateOnlineSwitch(false);
            activity.dialog = DialogUtils2.showTipDialog(activity, "您还不是白金VIP,赶紧开通白金VIP吧", "马上开通", "暂不开通",
                    new OpenVipListener(activity));
        }
    }

    private void loadAvatar(String avatarUrl) {
        // The URL last loaded is read from the view's tag under R.id.image. When that tag is empty
        // or differs, the header first gets a blurred default image, so no earlier background
        // remains while the new avatar loads.
        String oldAvatarUrl = (String) avatarView.getTag(R.id.image);
        if (TextUtils.isEmpty(oldAvatarUrl) || !oldAvatarUrl.equals(avatarUrl)) {
            applyBlurredBackground(NBSBitmapFactoryInstrumentation.decodeResource(this.getResources(),
                    R.drawable.fx_icon_user_default_228_square));
            // PhotoLoadCallback receives this activity and the URL it loads.
            ActivityHelper.getImageLoader().loadImage(avatarUrl, avatarView, R.drawable.fx_icon_user_default_75,
                    new PhotoLoadCallback(this, avatarUrl));
        }
    }

    final void updateOnlineSwitch(final boolean checked) {
        // Clearing the listener before posting OnlineToggleTask means a switch change made while
        // it is detached is not delivered to onlineCheckListener.
        onlineSwitch.setOnCheckedChangeListener(null);
        onlineSwitch.post(new OnlineToggleTask(this, checked));
    }

    private void openAvatarEditor() {
        // Logged-out users go to login with loginRequestCode; on return, onActivityResult either
        // binds the page or finishes it.
        if (!UserSession.isLoggedIn()) {
            ActivityHelper.startLoginForResult(this, loginRequestCode);
        } else {
            ActivityHelper.openAvatarPicker(this, UserSession.getUserId());
        }

    }

    final void dismissDialog() {
        // Does nothing when no dialog was opened or it is no longer showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public final void onAvatarUploaded(final String newFilePath, long fileId) {
        // An empty path means the upload gave no usable file, so a failure toast is shown and no
        // profile update is sent.
        if (TextUtils.isEmpty(newFilePath)) {
            Toast.makeText(this, "修改头像失败", Toast.LENGTH_LONG).show();
            return;
        }
        UpdateUserInfoProtocol updateUserInfoProtocol = new UpdateUserInfoProtocol(this);
        // The uploaded path is sent as the new avatar; LogoUpdateCallback receives this activity
        // and the path.
        updateUserInfoProtocol.uploadAvatar(null, newFilePath, null, null, new LogoUpdateCallback(this, newFilePath));
    }

    @Override
    public final void onAvatarUploadError(String message) {
        // Falls back to a generic failure text when the message is empty; the toast is kept in the
        // inherited toast field.
        toast = ToastUtils.makeToast(MyInformationActivity.this, TextUtils.isEmpty(message) ? "修改头像失败" : message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login and verify results are handled whatever the result code, before the RESULT_OK
        // branch below.
        if (requestCode == loginRequestCode) {
            // Returning from login still logged out closes this page without an exit animation;
            // otherwise the page is bound and the profile helper is created if absent.
            if (!ActivityHelper.checkLoggedIn()) {
                finish();
                overridePendingTransition(0, 0);
                return;
            }
            bindUserInfo(UserSession.getUserInfo());
            if (profileHelper == null)
                profileHelper = new ProfileHelper(this);
        } else if (requestCode == verifyRequestCode) {
            if (UserSession.isLoggedIn())
                openAvatarEditor();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 12: //相机拍照
                {
                    // Camera result (12) proceeds only if a capture is pending and its file
                    // exists. It passes that file to the CameraHelper intent and waits for code
                    // 13; clearing capturePending stops a later result from reusing the same file.
                    if (CameraHelper.capturePending && FileUtils.isFileExists(CameraHelper.capturePath)) {
                        Intent itt = CameraHelper.createIntent(this);
                        itt.setData(Uri.fromFile(new File(CameraHelper.capturePath)));
                        startActivityForResult(itt,
                                13);
                        CameraHelper.capturePending = false;
                    }
                }
                break;
                case 11: {
                    // Gallery result (11): the picked item's URI is forwarded the same way, and it
                    // also returns under code 13.
                    if(data!=null){
                        Intent itt = CameraHelper.createIntent(this);
                        itt.setData(data.getData());
                        startActivityForResult(itt,
                                13);
                    }
                }
                break;
                case 13: {
                    if(data!=null){
                        // Code 13: an action of "inline-data" means the bitmap is in the extras
                        // under "data". Any other action is parsed as a URI and read through
                        // MediaStore, where a failure leaves the bitmap null.
                        Bitmap bmpPhoto = null;
                        String pathString = data.getAction();
                        if (!TextUtils.isEmpty(pathString) && "inline-data".equals(pathString)) {
                            Bundle extras = data.getExtras();
                            bmpPhoto = (Bitmap) extras.get("data");
                        } else {
                            Uri uri = Uri.parse(pathString);
                            try {
                                bmpPhoto = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                        if (bmpPhoto != null) {
                            ImageUploadHelper imageUploadHelper = new ImageUploadHelper(this);
                            PhotoUploadProtocol.ImageModel imageModel = PhotoUploadProtocol.ImageModel.FxUserlogo;
                            // A decoded bitmap is uploaded as a user logo with this activity as
                            // the AvatarUploadCallback, whose onAvatarUploaded and
                            // onAvatarUploadError handle the outcome.
                            imageUploadHelper.upload(bmpPhoto, imageModel, this);

                        }

                    }
                }
                break;
            }
          }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);

        // When ActionGuard refuses, the click is ignored entirely.
        if (!ActionGuard.canProceed())
            return;
        int id = v.getId();
        if (id == R.id.logout_button) {
            // Logout asks for confirmation first; LogoutConfirmListener handles the answer.
            DialogUtils2.showConfirmDialog(MyInformationActivity.this, null, "您确认退出当前账号?", "确认", "取消", new LogoutConfirmListener(this));
        } else if (id == R.id.fx_me_starcoin_layout) {
            ActivityHelper.openStarCoinPage(this);

        } else if (id == R.id.fx_me_mount_layout) {
            Intent itt = new Intent(this, MountMyListActivity.class);
            startActivity(itt);
        } else if (id == R.id.fx_myinfo_pic_box) {
            openAvatarEditor();

        } else if (id == R.id.fx_myinfo_photo) {
            // profileHelper is null until login, so this tap does nothing before then.
            if (profileHelper != null)
                profileHelper.showPhotoOptions();

        } else if (id == R.id.fx_myinfo_fans_box) {//跳转到粉丝界面
            Intent intent = new Intent(this, FansListActivity.class);
            startActivity(intent);

        } else if (id == R.id.fx_myinfo_follow_box) {//跳转到关注界面
            Intent intent = new Intent(this, FollowsListActivity.class);
            startActivity(intent);

        } else if (id == R.id.fx_me_leave_message_layout) {

            MessageListActivity.start(this, UserSession.getUserId());

        } else if (id == R.id.fx_myinfo_starcard_gift) {
            UserInfo userInfo = UserSession.getUserInfo();
            int starCard = userInfo.getStarCard();
            int isGift = userInfo.getIsGift();
            // A user with a star card who has already claimed it (isGift 1) gets only a toast;
            // every other case shows a loading dialog and requests the gift.
            if (starCard > 0 && isGift == 1) {
                toast = ToastUtils.makeToast(MyInformationActivity.this, "您已经领取过了");
            } else {
                dialog = DialogUtils2.showLoadingDialog(this);
                StarCardGiftProtocol protocol = new StarCardGiftProtocol(this);
                protocol.requestStarCardGift(new StarCardGiftCallback(MyInformationActivity.this));
            }

        } else if (id == R.id.fx_myinfo_setting) {
            Intent intent = new Intent(MyInformationActivity.this, UpdateUserInfoActivity.class);
            startActivity(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHomeAsUpLayout(true);
        setContentView(R.layout.fx_myinfo_activity);
        avatarView = (ImageView) findViewById(R.id.fx_myinfo_photo);
        nameView = (TextView) findViewById(R.id.fx_myinfo_name);
        fansCountView = (TextView) findViewById(R.id.fx_myinfo_fans_count);
        followCountView = (TextView) findViewById(R.id.fx_myinfo_follow_count);
        userIdView = (TextView) findViewById(R.id.fx_myinfo_userid);
        curRichLevelLogo = (ImageView) findViewById(R.id.fx_myinfo_cur_rich_level_logo);
        richLevelProgress = (ProgressBar) findViewById(R.id.fx_myinfo_rich_level_progress);
        nextRichLevelLogo = (ImageView) findViewById(R.id.fx_myinfo_next_rich_level_logo);
        curStarLevelLogo = (ImageView) findViewById(R.id.fx_myinfo_cur_star_level_logo);
        starLevelProgress = (ProgressBar) findViewById(R.id.fx_myinfo_star_level_progress);
        nextStarLevelLogo = (ImageView) findViewById(R.id.fx_myinfo_next_star_level_logo);
        onlineSwitch = (Switch) findViewById(R.id.fx_myinfo_online_offline);
        userBackground = (RelativeLayout) findViewById(R.id.fx_myinfo_user_photo_big_bg);
        // bindClickListener returns the view, which is kept so bindUserInfo can change its image
        // and visibility.
        starCardGiftView = (ImageView) bindClickListener(R.id.fx_myinfo_starcard_gift, this);
        photoViews[0] = (ImageView) findViewById(R.id.fx_myinfo_pic_1);
        photoViews[1] = (ImageView) findViewById(R.id.fx_myinfo_pic_2);
        photoViews[2] = (ImageView) findViewById(R.id.fx_myinfo_pic_3);
        photoViews[3] = (ImageView) findViewById(R.id.fx_myinfo_pic_4);
        starCoinView = (TextView) findViewById(R.id.fx_me_starcoin_number);

        // Count labels start hidden; bindUserInfo shows them only for counts above zero.
        fansCountView.setVisibility(View.GONE);
        followCountView.setVisibility(View.GONE);
        bindClickListener(R.id.fx_me_starcoin_layout, this);
        bindClickListener(R.id.logout_button, this);
        bindClickListener(R.id.fx_me_mount_layout, this);
        bindClickListener(R.id.fx_myinfo_pic_box, this);
        bindClickListener(R.id.fx_myinfo_fans_box, this);
        bindClickListener(R.id.fx_myinfo_follow_box, this);
        bindClickListener(R.id.fx_me_leave_message_layout, this);
        bindClickListener(R.id.fx_myinfo_setting,this);

        avatarView.setOnClickListener(this);
        // onlineCheckListener is set by a field initializer, so it already exists here even though
        // it is declared further down.
        onlineSwitch.setOnCheckedChangeListener(onlineCheckListener);


        // When no one is logged in, login is launched only on a fresh start; after recreation
        // savedInstanceState is non-null and no second login is started.
        if (!ActivityHelper.checkLoggedIn()) {
            if (savedInstanceState == null)
                ActivityHelper.startLoginForResult(this, loginRequestCode);
        } else {
            bindUserInfo(UserSession.getUserInfo());
            profileHelper = new ProfileHelper(this);
        }
    }

    /**
     * 在线状态开关的监听
     */
    CompoundButton.OnCheckedChangeListener onlineCheckListener = new OnlineSwitchListener(this);

    @Override
    protected void onDestroy() {
        // Closes any open dialog before the window goes away, and releases the profile helper if
        // one was created.
        dismissDialog();
        if (profileHelper != null) {
            profileHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(UserEvent event) {
        super.onEventMainThread(event);
        // Each UserEvent rebinds the page from the session, or closes it when the user is no
        // longer logged in.
        if (ActivityHelper.checkLoggedIn()) {
            bindUserInfo(UserSession.getUserInfo());
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume asks for fresh user info while a user is logged in.
        if (ActivityHelper.checkLoggedIn())
            ActivityHelper.refreshUserInfo(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


}
