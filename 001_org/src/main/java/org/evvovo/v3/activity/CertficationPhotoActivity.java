/*
 * Lets the user take or pick one photo for identity certification, shows it at full width, and
 * hands its path back to the calling activity. onCreate binds the views, then either shows the
 * photo named by the PHOTO_URL extra or opens the chooser dialog at once. The right title-bar
 * button reopens that dialog. Each choice first checks storage (and, for the camera, camera)
 * permissions through XXPermissions, with an explanatory tips dialog before the system prompt,
 * then launches EasyPhotos. A chosen path flows through onUpdateUrl into both refreshUI and the
 * activity result.
 */
package org.evvovo.v3.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.fungolive.R;
import org.evvovo.v3.dialog.PhotoDialog;
import org.evvovo.v5.utils.GlideEngine;
import org.evvovo.v5.utils.PermissionHelper;
import org.melvetor.danmaku.helper.ImageLoader;

/**
 * Acts as its own click listener, so both title-bar buttons are routed through the single onClick
 * switch.
 */
public class CertficationPhotoActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * The three title-bar ids come from the library's R class, so the inflated layout must include
     * views carrying those library ids.
     */
    @BindView(com.library.ksad.R.id.tv_titlebar_title)
    TextView tvTitleView;

    @BindView(com.library.ksad.R.id.iv_titlebar_back)
    View vBackView;

    @BindView(com.library.ksad.R.id.iv_titlebar_right)
    ImageView mShowView;

    /**
     * Its height is rewritten from each loaded bitmap's aspect ratio in refreshUI.
     */
    @BindView(R.id.iv_cert_photo_show)
    ImageView ivShowView;

    /**
     * Created on first use, reused for every later showing, and dropped in onDestroy.
     */
    private PhotoDialog photoDialog;

    /**
     * Intent extra key for an existing photo; when it is absent or empty, onCreate opens the
     * chooser instead.
     */
    public static final String PHOTO_URL="PHOTO_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this has to stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certfication_photo);
        // Binding looks views up under the decor view, so it only works after setContentView; a
        // missing id throws here rather than failing later.
        new CertficationPhotoActivity_ViewBinding(this);
        initEvent();

        String url = getIntent().getStringExtra(PHOTO_URL);
        // TextUtils.isEmpty treats null and "" alike, so both a missing extra and an empty one
        // open the dialog.
        if(TextUtils.isEmpty(url)){
            showPhotoDialog();
        }else{
            refreshUI(url);
        }

    }

    private void initEvent() {
        tvTitleView.setText("手持身份证照");

        mShowView.setImageResource(R.drawable.icon_more_dot);

        vBackView.setOnClickListener(this);
        mShowView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case com.library.ksad.R.id.iv_titlebar_back:
                finish();
                break;
            case com.library.ksad.R.id.iv_titlebar_right:
                showPhotoDialog();
                break;
        }
    }

    private void showPhotoDialog() {
        // The listener is attached only once, when the dialog is first built.
        if(photoDialog == null){
            photoDialog = new PhotoDialog(this);
            photoDialog.setOnPhotoSelectListener(new PhotoDialog.OnPhotoSelectListener() {
                @Override
                public void onSelectCamera() {
                    // The camera flow asks for storage as well as CAMERA; the album flow below
                    // asks for storage only.
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Permission.READ_EXTERNAL_STORAGE);
                    permissions.add(Permission.WRITE_EXTERNAL_STORAGE);
                    permissions.add(Permission.CAMERA);

                    // When everything is already granted, neither the tips dialog nor the system
                    // prompt appears and the camera opens directly.
                    if (XXPermissions.isGranted(getApplicationContext(), permissions)) {
                        // The capture is shared through a FileProvider whose authority is the
                        // package name plus ".fileprovider".
                        EasyPhotos.createCamera(CertficationPhotoActivity.this,false)
                                .setFileProviderAuthority(getPackageName()+".fileprovider")
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                        // Only the first returned photo is used; an empty list
                                        // leaves both the shown image and the activity result
                                        // unchanged.
                                        if(!photos.isEmpty()){
                                            String path = photos.get(0).path;
                                            onUpdateUrl(path);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    } else {
                        // Request path: the interceptor puts up the tips dialog, and the callback
                        // then either opens the camera or offers the settings screen.
                        XXPermissions.with(CertficationPhotoActivity.this)
                                .permission(permissions)
                                .interceptor(new OnPermissionInterceptor() {

                                    @Override
                                    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                                        // The tips dialog is shown first, then the default
                                        // interceptor behaviour launches the real system
                                        // permission request.
                                        PermissionHelper.getInstance().createPermissionTipsDialog("拍摄照片、录制权限和设备存储授权提示","为了实现实名认证功能。需要访问您的拍摄照片、录制权限和设备存储权限，您如果拒绝开启，将无法使用上述功能。");
                                        PermissionHelper.getInstance().showPermissionTipsDialog();

                                        OnPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                                    }

                                    // The granted and denied hooks only delegate to the default
                                    // behaviour; the outcome is handled in the request callback.
                                    @Override
                                    public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean all, OnPermissionCallback callback) {
                                        OnPermissionInterceptor.super.grantedPermissionRequest(activity, allPermissions, grantedPermissions, all, callback);
                                    }

                                    @Override
                                    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
                                        OnPermissionInterceptor.super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, never, callback);
                                    }
                                })
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // Closes the tips dialog opened in
                                        // launchPermissionRequest, then runs the same camera flow
                                        // as the already-granted branch.
                                        PermissionHelper.getInstance().dismissPermissionTipsDialog();
                                        EasyPhotos.createCamera(CertficationPhotoActivity.this,false)
                                                .setFileProviderAuthority(getPackageName()+".fileprovider")
                                                .start(new SelectCallback() {
                                                    @Override
                                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                        if(!photos.isEmpty()){
                                                            String path = photos.get(0).path;
                                                            onUpdateUrl(path);
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // Default denial handling runs first; the settings dialog
                                        // then lets the user enable the permissions by hand.
                                        OnPermissionCallback.super.onDenied(permissions, never);

                                        PermissionHelper.getInstance().showOpenAppSettingDialog("拍摄照片、录制权限和设备存储授权提示","您已永久拒绝拍摄照片、录制权限和设备存储权限，无法使用实名认证功能，是否跳转到设置自行开启权限?" );
                                    }
                                });
                    }
                }

                @Override
                public void onSelectPhoto() {
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Permission.READ_EXTERNAL_STORAGE);
                    permissions.add(Permission.WRITE_EXTERNAL_STORAGE);

                    // Same pattern as the camera branch, but the album picker is opened with the
                    // GlideEngine loader.
                    if (XXPermissions.isGranted(getApplicationContext(), permissions)) {
                        EasyPhotos.createAlbum(CertficationPhotoActivity.this,false, true, GlideEngine.getInstance())
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                        if(!photos.isEmpty()){
                                            String path = photos.get(0).path;
                                            onUpdateUrl(path);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    } else {
                        XXPermissions.with(CertficationPhotoActivity.this)
                                .permission(permissions)
                                .interceptor(new OnPermissionInterceptor() {

                                    @Override
                                    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                                        PermissionHelper.getInstance().createPermissionTipsDialog("设备存储授权提示","为了实现实名认证功能。需要访问您的设备存储权限，您如果拒绝开启，将无法使用上述功能。");
                                        PermissionHelper.getInstance().showPermissionTipsDialog();

                                        OnPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                                    }

                                    @Override
                                    public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean all, OnPermissionCallback callback) {
                                        OnPermissionInterceptor.super.grantedPermissionRequest(activity, allPermissions, grantedPermissions, all, callback);
                                    }

                                    @Override
                                    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
                                        OnPermissionInterceptor.super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, never, callback);
                                    }
                                })
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // Closes the storage tips dialog before the album picker
                                        // appears.
                                        PermissionHelper.getInstance().dismissPermissionTipsDialog();
                                        EasyPhotos.createAlbum(CertficationPhotoActivity.this,false, true, GlideEngine.getInstance())
                                                .start(new SelectCallback() {
                                                    @Override
                                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                        if(!photos.isEmpty()){
                                                            String path = photos.get(0).path;
                                                            onUpdateUrl(path);
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        OnPermissionCallback.super.onDenied(permissions, never);

                                        // Points the user to app settings after a denial, since
                                        // the album cannot open without storage access.
                                        PermissionHelper.getInstance().showOpenAppSettingDialog("拍摄设备存储授权提示","您已永久拒绝拍设备存储权限，无法使用实名认证功能，是否跳转到设置自行开启权限?" );
                                    }
                                });
                    }
                }


            });
        }

        // Skips a second show while the dialog is already up, and avoids showing it on an activity
        // that is being torn down.
        if(!photoDialog.isShowing() && !isFinishing()){
            photoDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the dialog so it does not keep a reference to this destroyed activity.
        photoDialog = null;
    }

    /**
     * Called with the path of each newly chosen photo; it updates the preview and the value
     * returned to the caller.
     */
    public void onUpdateUrl(String url){
        refreshUI(url);

        Intent intent = new Intent();
        intent.putExtra("RETURN_DATA",url);
        // Each later pick replaces the earlier result, so the caller receives the last chosen path
        // under "RETURN_DATA" when this activity finishes.
        setResult(RESULT_OK,intent);
    }

    private void refreshUI(final String url) {
        // The bitmap arrives asynchronously; sizing and display happen only in the success
        // callback.
        ImageLoader.getInstance().loadImage(this, url, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Height that keeps the bitmap's aspect ratio at the view's current width
                int height = (int)((float)ivShowView.getWidth() / bitmap.getWidth() * (float)bitmap.getHeight());
                // For example, a 1080-pixel-wide view and a 720×960 bitmap give 1080 / 720 × 960 =
                // 1440. The new params must match the parent's type, which is why each container
                // is checked; they replace whatever params the layout had set.
                if (ivShowView.getParent() instanceof FrameLayout) {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    ivShowView.setLayoutParams(lp);
                } else if (ivShowView.getParent() instanceof RelativeLayout) {
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    ivShowView.setLayoutParams(lp);
                } else if (ivShowView.getParent() instanceof LinearLayout) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    ivShowView.setLayoutParams(lp);
                }
                // Set after the resize so the bitmap is shown at the computed height.
                ivShowView.setImageBitmap(bitmap);
            }

            // On failure nothing changes, and the previous image stays visible.
            @Override
            public void onFailure() {

            }
        });
    }
}
