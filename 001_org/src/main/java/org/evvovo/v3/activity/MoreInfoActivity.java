/*
 * Edits the signed-in user's profile: it shows nickname, sex, age, location, IDs, verification
 * state and bound phone from the cached entity in UserSp, and lets the user change them. Sex and
 * birth year are posted straight to the update_detail_field endpoint; on success the cached entity
 * is updated and initView redraws the screen. Nickname, phone binding and verification open other
 * activities, and onActivityResult or onResume refresh the rows when they return. A new avatar
 * from camera or gallery goes to MyfragmentViewModel, whose result is broadcast as a
 * RefreshUserHeaderEvent that this screen also listens to in order to redraw the head image.
 * clickActionIntent is shared by every click handler.
 */
package org.evvovo.v3.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.didiglobal.booster.instrument.ShadowToast;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hwangjr.rxbus.RxBus;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;
import org.evvovo.user.UserInfoEntity;
import org.evvovo.user.UserSp;
import org.evvovo.v3.fragment.viewmodel.MyfragmentViewModel;
import org.evvovo.v3.network.UpdateUserDetailsResponeHandler;
import org.evvovo.v3.view.WheelView;
import org.evvovo.v5.event.RefreshUserHeaderEvent;
import org.evvovo.v5.utils.ImagePickerHelper;
import org.evvovo.v5.utils.PermissionHelper;
import org.melvetor.danmaku.activity.login.NewBindPhoneActivity;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.DisplayImageOptions;
import org.melvetor.danmaku.helper.ImageLoader;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.evvovo.v3.view.CircleImageView;

public class MoreInfoActivity extends SwipeBackActivity implements View.OnClickListener {
    private static final String TITLE_NICK = "更改昵称";
    private static final String DESCRIPTION_NICK = "好名字可以让你的朋友更容易记住你。";
    private static final String TEXT_FOR_NOT_SIGN = "未填写";
    private static final int REQ_CODE_NICK = 1;
    private static final int REQ_CODE_AREA = 3;
    private static final int START_YEAR = 1950;
    /**
     * Current calendar year, read once when the class loads; it sets the last entry of YEAR_LIST
     * and is the base for the age and wheel-position arithmetic.
     */
    private static int year = Calendar.getInstance().get(Calendar.YEAR);
    @BindView(R.id.iv_top_head)
    CircleImageView avataView;
    private static final int REQ_CODE_SELETE_PHOTO = 19;
    private static final int REQ_CODE_TAKE_PHOTO = 20;
    private static final int REQ_CODE_CERT = 4;

    private static final int REQ_CODE_PHONE = 5;
    /**
     * Reset to true when a REQ_CODE_AREA result comes back; nothing in this class sets it to
     * false.
     */
    private boolean areaViewCanOpen = true;
    private DisplayImageOptions options;

    private static final String[] JOB_ARRAY = {"计算机/互联网/通信", "生产/工艺/制造", "商业/服务业/个体经营", "金融/银行/投资/保险", "文化/广告/传媒",
            "娱乐/艺术/表演", "医疗/护理/制药", "律师/法务", "教育/培训", "公务员/事业单位", "学生"};
    /**
     * Filled by the static block with every year from START_YEAR through year inclusive, as
     * strings, so the entry at index i is START_YEAR + i.
     */
    private static final List<String> YEAR_LIST = new ArrayList<>();

    private static final String[] INTEREST_ARRAY = {"电视剧", "新闻", "电影", "体育", "综艺", "生活", "游戏", "记录"};
    private static final List<String> JOB_LIST = Arrays.asList(JOB_ARRAY);
    private static final List<String> INTEREST_LIST = Arrays.asList(INTEREST_ARRAY);
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.job)
    TextView job;
    @BindView(R.id.interest)
    TextView interest;
    @BindView(R.id.serial_id)
    TextView serialId;
    @BindView(R.id.love_serial_id)
    TextView mTvLoveSerialId;
    @BindView(R.id.appname)
    TextView titleNameView;
    @BindView(R.id.tv_certification)
    TextView mTvCertificationView;
    private Dialog avatarDialog;
    private ImagePickerHelper imagePickerHelper;
    private MyfragmentViewModel myfragmentViewModel;

    static {
        // Inclusive bound, so the list has year - START_YEAR + 1 entries and its last index is
        // year - START_YEAR.
        for (int i = START_YEAR; i <= year; i++) {
            YEAR_LIST.add(i + "");
        }
    }


    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.ivPhone)
    ImageView ivPhone;
    @BindView(R.id.phone_view)
    RelativeLayout phoneView;

    /**
     * One builder is kept and reused; each birth-year click gives it a freshly inflated wheel view
     * before showing it.
     */
    private AlertDialog.Builder wheelSelectorDialogBuilder;
    /**
     * Index into sexArray: 0 for the first entry, 1 for the second. It is both the checked item of
     * the sex dialog and the value compared against a new pick.
     */
    private int sexSelected;
    private String userJob;
    private String userInterest;
    /**
     * Holds the year the wheel currently points at; the wheel listener overwrites it while
     * scrolling and the confirm button posts whatever it holds at that moment.
     */
    private String userBirthYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);

        setContentView(R.layout.activity_more_info);
        // Both pick callbacks reach myfragmentViewModel, which is assigned later in initObserver;
        // they fire only after a user pick, by which point onCreate has finished.
        imagePickerHelper = new ImagePickerHelper(this);
        imagePickerHelper.registerGalleryLauncher(new ImagePickerHelper.ImagePickerResult() {
            @Override
            public void pickSuccess(String path) {
                myfragmentViewModel.uploadPhoto(MoreInfoActivity.this, path);
            }

            @Override
            public void pickFail() {

            }
        });

        imagePickerHelper.registerCameraLauncher(new ImagePickerHelper.ImagePickerResult() {
            @Override
            public void pickSuccess(String path) {
                myfragmentViewModel.uploadPhoto(MoreInfoActivity.this, path);
            }

            @Override
            public void pickFail() {

            }
        });
        // Binds the @BindView fields and the @OnClick handler to the inflated layout, so it has to
        // follow setContentView and precede initView, which uses those fields.
        new MoreInfoActivity_ViewBinding(this);
        // Paired with the unregister in onDestroy.
        RxBus.get().register(this);

        // The view model must exist before the pick callbacks can upload anything, and initView
        // sets up the avatar listener that consumes what the view model posts.
        initObserver();
        initView();
    }

    private void initObserver(){
        myfragmentViewModel = new ViewModelProvider(this).get(MyfragmentViewModel.class);
        myfragmentViewModel.setLifecycleOwner(this);

        // The update observer emits the new avatar address after an upload; a blank value is
        // dropped, otherwise it is rebroadcast so every listener, including the one set up in
        // initView, reloads the head image.
        myfragmentViewModel.getUpdateObserver().observe(this, avatar -> {
            if (!StringUtils.isBlank(avatar)){
                LiveEventBus.get(RefreshUserHeaderEvent.class).post(new RefreshUserHeaderEvent(avatar));
            }

        });

    }


    private String[] sexArray = {"男", "女"};
    private DialogInterface.OnClickListener sexDialogOnClickListener;
    private AlertDialog.Builder sexDialogBuilder;

    private void initView() {
        final UserInfoEntity entity = UserSp.getInstance().getEntity();
        titleNameView.setText("更多资料");
        serialId.setText(entity.serial_id);
        mTvLoveSerialId.setText(entity.getXiaoaiInfo().uid + "");
        nick.setText(entity.getNickname());
        // The entity stores sex as a flag; it is turned into an index so it lines up with sexArray
        // and the single-choice dialog.
        sexSelected = entity.getDetail().isMan() ? 0 : 1;
        sex.setText(sexSelected == 0 ? sexArray[0] : sexArray[1]);
        userBirthYear = entity.getDetail().getBirthYear();
        // getAge counts the birth year itself as year one, so a birth year ten years before the
        // current year shows 11.
        age.setText(getAge(userBirthYear) + "");
        // The job row is seeded with the third entry of JOB_ARRAY, not with a value from the
        // entity.
        userJob = JOB_ARRAY[2];
        addr.setText(entity.location);
        interest.setText("");
        mTvCertificationView.setText(entity.hasAuth ? "已认证" : "尚未认证");
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_login_mp)
                .showImageForEmptyUri(R.drawable.ic_login_mp)
                .showImageOnFail(R.drawable.ic_login_mp)
                .build();
        // The image options must be built before this call, because refreshHead passes them to the
        // loader.
        refreshHead(UserSp.getInstance().getEntity().getAvatar());
        setBindPhone();


        findViewById(R.id.back_button).setOnClickListener((v) -> finish());
        wheelSelectorDialogBuilder = new AlertDialog.Builder(this);
        // Receives the RefreshUserHeaderEvent posted by initObserver after an upload and loads the
        // new head image; the observer is tied to this activity's lifecycle.
        LiveEventBus.get(RefreshUserHeaderEvent.class).observe(this,
                event -> {
                    refreshHead(event.getHead());
                });
    }

    private void refreshHead(String head) {
        // An empty address skips the network load and puts the placeholder drawable in place at
        // once.
        if (!TextUtils.isEmpty(head)) {
            ImageLoader.getInstance().loadImage(this, head, options, new ImageLoader.ImageLoadCallback() {
                @Override
                public void onSuccess(Bitmap loadedImage) {
                    // The load completes asynchronously, so the view and bitmap are checked before
                    // use; a failed load keeps whatever the options showed while loading.
                    if (avataView != null && loadedImage != null) {
                        avataView.setImageBitmap(loadedImage);
                    }
                }

                @Override
                public void onFailure() {
                }
            });
        } else {
            avataView.setImageResource(R.drawable.ic_login_mp);
        }
    }


    /**
     * One handler serves every profile row; the rows for location, job and interest fall through
     * to the default branch and do nothing here.
     */
    @OnClick({R.id.rl_top_head, R.id.love_serial_id_view, R.id.sex_view, R.id.interest_view, R.id.age_view, R.id.addr_view,
            R.id.job_view, R.id.serial_id_view, R.id.nick_view, R.id.rl_certification_view,R.id.phone_view})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.age_view: {
                // A new wheel view is inflated on each click because the reused builder takes a
                // fresh view every time it is shown.
                View wheelRootView = LayoutInflater.from(this).inflate(R.layout.view_wheel, null);
                WheelView wheelView = (WheelView) wheelRootView.findViewById(R.id.wheel_view_wv);
                wheelView.setOffset(1);
                wheelView.setItems(YEAR_LIST);
                // The starting year comes from prefs under the key that
                // UpdateUserDetailsResponeHandler is told to save, defaulting to 2015 when nothing
                // is stored.
                userBirthYear = prefs.getString("org.evvovo.v3.userBirthYear", "2015");
                // Index is year minus START_YEAR; for START_YEAR + 10 the wheel opens on position
                // 10.
                wheelView.setSeletion(getAgeSelectedPosition(userBirthYear));
                wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        userBirthYear = item;
                    }
                });
                wheelSelectorDialogBuilder.setView(wheelRootView).setTitle("选择出生年份")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RequestParams params = new RequestParams();
                                params.add("value", userBirthYear);
                                params.add("field", "birthYear");
                                // Tells the response handler which prefs key the new value belongs
                                // to; the same shared intent is later used to launch activities,
                                // so this extra stays on it.
                                clickActionIntent.putExtra("KEY_PREFS_TO_SAVE", "org.evvovo.v3.userBirthYear");
                                // On success the callback writes the year into the cached entity
                                // and reruns initView, which recomputes the age row from it.
                                PostClientWithCookie.post("v3/account/update_detail_field", params,
                                        new UpdateUserDetailsResponeHandler(MoreInfoActivity.this, userBirthYear, prefs,
                                                clickActionIntent, new AsyncHandlerManager.Callback() {
                                            @Override
                                            public void call() {
                                                UserInfoEntity entity = UserSp.getInstance().getEntity();
                                                entity.getDetail().setBirthYear(userBirthYear);
                                                UserSp.getInstance().putEntity(entity);
                                                initView();
                                            }
                                        }), MoreInfoActivity.this);
                                AnalyticsCore.getInstance().onEvent(MoreInfoActivity.this, "more_info_update",
                                        "出生年份：" + userBirthYear);
                            }
                        }).show();
                break;
            }
            case R.id.love_serial_id_view:
                copyToClipBoard(2);
                break;
            case R.id.nick_view:
                clickActionIntent.setClass(this, InfoEditActivity.class);
                clickActionIntent.putExtra("KEY_TITLE", TITLE_NICK);
                clickActionIntent.putExtra("KEY_DESCRIPTION", DESCRIPTION_NICK);
                clickActionIntent.putExtra("KEY_EDIT_AREA_CONTENT", nick.getText());
                clickActionIntent.putExtra("KEY_FIELD", "nickname");
                clickActionIntent.putExtra("KEY_PREFS_TO_SAVE", "userscreentname");
                startActivityForResult(clickActionIntent, REQ_CODE_NICK);
                break;
            case R.id.phone_view:
                // Only an empty bound number opens the binding screen; setBindPhone also turns the
                // row unclickable once a number exists.
                if (StringUtils.isBlank(prefs.getString("bindPhoneNumber", ""))) {
                    clickActionIntent.setClass(this, NewBindPhoneActivity.class);
                    clickActionIntent.putExtra("type", "资料页面请求绑定");
                    startActivityForResult(clickActionIntent, REQ_CODE_PHONE);
                    AnalyticsCore.getInstance().onEvent(this, "bdpage_pv", "更多资料页");
                }
                break;
            case R.id.rl_certification_view:
                AnalyticsCore.getInstance().onEvent(this, "v3_more_enter_certfication");
                startActivityForResult(new Intent(this, CertificationActivity.class), REQ_CODE_CERT);
                break;
            case R.id.rl_top_head:
                showPickAvatarDialog();
                break;
            case R.id.serial_id_view:
                copyToClipBoard(1);
                break;
            case R.id.sex_view: {
                // The listener and builder are created on the first click and reused afterwards,
                // so later dialogs keep the same title and handler.
                if (sexDialogOnClickListener == null) {
                    sexDialogOnClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Picking the entry already checked does nothing and leaves the dialog
                            // open; a different pick is recorded in sexSelected at once, before
                            // the server replies.
                            if (sexSelected != which) {
                                sexSelected = which;
                                boolean isMan = which == 0;
                                RequestParams params = new RequestParams();
                                params.add("value", sexArray[which]);
                                params.add("field", "sex");
                                clickActionIntent.putExtra("KEY_PREFS_TO_SAVE", "PREFS_USER_SEX");
                                // The handler receives the choice as a Boolean (true for index 0),
                                // while the request itself sends the display string from sexArray.
                                PostClientWithCookie.post("v3/account/update_detail_field", params,
                                        new UpdateUserDetailsResponeHandler(MoreInfoActivity.this, Boolean.valueOf(isMan), prefs,
                                                clickActionIntent, new AsyncHandlerManager.Callback() {
                                            @Override
                                            public void call() {
                                                AnalyticsCore.getInstance().onEvent("update_user_detail_feild", "success : PREFS_USER_SEX");
                                                UserInfoEntity entity = UserSp.getInstance().getEntity();
                                                // The entity's sex is stored as the sexArray string
                                                // so initView can read it back through isMan and
                                                // redraw the row.
                                                entity.getDetail().sex = sexArray[which];
                                                UserSp.getInstance().putEntity(entity);
                                                initView();
                                            }
                                        }), MoreInfoActivity.this);
                                AnalyticsCore.getInstance().onEvent(MoreInfoActivity.this, "more_info_update",
                                        "性别：" + sexArray[which]);
                                dialog.dismiss();
                            }
                        }
                    };
                }
                if (sexDialogBuilder == null) {
                    sexDialogBuilder = new AlertDialog.Builder(this);
                    sexDialogBuilder.setTitle("性别");
                }
                // Passing sexSelected marks the current choice each time the dialog opens.
                sexDialogBuilder.setSingleChoiceItems(sexArray, sexSelected, sexDialogOnClickListener).show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * A single Intent reused by every click; extras put by earlier clicks, such as
     * KEY_PREFS_TO_SAVE, remain on it for later launches and response handlers.
     */
    private Intent clickActionIntent = new Intent();

    private void showPickAvatarDialog() {
        View dialogWindowView = getLayoutInflater().inflate(R.layout.pick_avatar_dialog, null, false);
        View cancelView = dialogWindowView.findViewById(R.id.cancel);
        View cameraDialogView = dialogWindowView.findViewById(R.id.camera_to_avatar);
        View albumView = dialogWindowView.findViewById(R.id.album_to_avatar);
        cancelView.setOnClickListener(this);
        cameraDialogView.setOnClickListener(this);
        albumView.setOnClickListener(this);
        // A new dialog is built on each avatar tap and kept in avatarDialog, so cancel, camera and
        // gallery always dismiss the latest one; its buttons route to this activity's onClick.
        avatarDialog = new Dialog(this);
        avatarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        avatarDialog.setContentView(dialogWindowView);
        Window dialogWindow = avatarDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Showing a dialog on a finishing activity can throw a window leak or bad-token error, so
        // it is only shown while the activity is alive.
        if (!isFinishing()) {
            avatarDialog.show();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                avatarDialog.dismiss();
                break;
            case R.id.camera_to_avatar:
                // With camera permission already held the camera opens directly; otherwise a
                // request is made first, and the gallery branch below needs no permission check.
                if (XXPermissions.isGranted(getApplicationContext(), Manifest.permission.CAMERA)) {
                    imagePickerHelper.openCamera();
                    avatarDialog.dismiss();
                } else {
                    XXPermissions.with(this)
                            .permission(Manifest.permission.CAMERA)
                            .interceptor(new OnPermissionInterceptor() {
                                @Override
                                public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                                    // The tips dialog is shown before the system permission prompt
                                    // and closed again in onGranted.
                                    PermissionHelper.getInstance().createPermissionTipsDialog("相机信息授权提示", "为了实现设置头像功能。需要访问您的拍摄照片和录制权限，您如果拒绝开启，将无法使用上述功能。");
                                    PermissionHelper.getInstance().showPermissionTipsDialog();
                                    OnPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                                }

                                @Override
                                public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean allGranted, OnPermissionCallback callback) {
                                    OnPermissionInterceptor.super.grantedPermissionRequest(activity, allPermissions, grantedPermissions, allGranted, callback);
                                }

                                @Override
                                public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean doNotAskAgain, OnPermissionCallback callback) {
                                    OnPermissionInterceptor.super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, doNotAskAgain, callback);
                                }
                            })
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // The explanation dialog and the avatar sheet are closed
                                    // before the camera opens, mirroring the already-granted
                                    // branch.
                                    PermissionHelper.getInstance().dismissPermissionTipsDialog();
                                    avatarDialog.dismiss();
                                    imagePickerHelper.openCamera();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // The settings dialog is shown on any denial, whatever the
                                    // value of never.
                                    OnPermissionCallback.super.onDenied(permissions, never);
                                    PermissionHelper.getInstance().showOpenAppSettingDialog("相机信息授权提示", "您已永久拒绝拍摄照片和录制权限，无法使用设置头像功能，是否跳转到设置自行开启权限?");
                                }
                            });

                }
                break;

            case R.id.album_to_avatar:
                imagePickerHelper.openGallery();
                avatarDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nickname results are not handled here; onResume reruns initView after returning, which
        // re-reads the cached entity.
        if (requestCode == REQ_CODE_AREA) {
            areaViewCanOpen = true;
        } else if (requestCode == REQ_CODE_CERT) {
            UserInfoEntity entity = UserSp.getInstance().getEntity();
            if (entity.hasAuth) {
                mTvCertificationView.setText("已认证");
            } else {
                mTvCertificationView.setText("尚未认证");
            }
        } else if (requestCode == REQ_CODE_PHONE) {
            setBindPhone();
        }
    }


    private void setBindPhone() {
        String bindPhoneNumber = prefs.getString("bindPhoneNumber", "");
        // Blank means no bound phone: the row reads as an invitation, stays clickable and shows
        // its arrow; otherwise it shows the number and the arrow is hidden but keeps its space.
        if (StringUtils.isBlank(bindPhoneNumber)) {
            phone.setText("马上绑定");
            phoneView.setClickable(true);
            ivPhone.setVisibility(View.VISIBLE);
        } else {
            phone.setText(bindPhoneNumber);
            phoneView.setClickable(false);
            ivPhone.setVisibility(View.INVISIBLE);
        }
    }


    private int getAge(String userBirthYear) {
        // Counts both the birth year and the current year, so someone born in the current year is
        // shown as 1.
        return year - StringUtils.parseInt(userBirthYear) + 1;
    }

    // Falls back to the first year of the list when the stored year is out of range
    private int getAgeSelectedPosition(String userBirthYear) {
        // Index into YEAR_LIST, where index 0 is START_YEAR.
        int position = StringUtils.parseInt(userBirthYear) - START_YEAR;
        if (position < 0 || position > year - START_YEAR + 1) {
            position = 0;
            this.userBirthYear = START_YEAR + "";
        }
        return position;
    }

    private int getJobSelectedPosition() {
        // indexOf returns -1 when the text is not in JOB_LIST; then userJob is reset to the third
        // entry and index 2 is returned.
        int position = JOB_LIST.indexOf(userJob);
        if (position < 0) {
            userJob = JOB_ARRAY[2];
            position = 2;
        }
        return position;
    }

    private void copyToClipBoard(int type) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Type 1 copies the serial ID, any other value copies the uid from getXiaoaiInfo; both are
        // read from the cached entity, not from the labels.
        ClipData mClipData = ClipData.newPlainText("serial_id", type == 1 ? UserSp.getInstance().getEntity().getSerial_id() : UserSp.getInstance().getEntity().getXiaoaiInfo().uid + "");
        cmb.setPrimaryClip(mClipData);
        ShadowToast.show(Toast.makeText(this, "已将ID值复制到粘贴板中", Toast.LENGTH_LONG));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the cached entity each time the activity comes to the front, so rows changed by
        // other screens, such as the nickname editor, are redrawn.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate.
        RxBus.get().unregister(this);
    }
}
