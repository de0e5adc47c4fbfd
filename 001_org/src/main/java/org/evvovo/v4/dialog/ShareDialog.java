/*
 * Shows a bottom dialog with a four-column grid of share targets and routes each tap to a QQ or
 * QZone share (after a storage permission check), a WeChat or Moments share, or the complaint
 * screen. Callers first supply the link, title, text and cover through setShareData, and
 * optionally complaint data and a reward code. startShare checks the link and that the target app
 * is installed, then has Glide load the cover. From the Glide callback it composes a 120x120
 * thumbnail and sends a ShareAction. A successful share bumps a TaskSp counter and, when enabled,
 * claims a task reward whose points go to the share listener.
 */
package org.evvovo.v4.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.brisarex.main.helper.QuickAdapter;
import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.evvovo.common.dialog.BaseDialog;
import org.evvovo.common.utils.Logger;
import org.evvovo.feature.share.ShareHandlerCallback;
import org.evvovo.fungolive.R;
import org.evvovo.user.TaskSp;
import org.evvovo.v4.bean.task.TaskRewardResponse;
import org.evvovo.v4.emum.ComplaintType;
import org.evvovo.v4.emum.ShareDialogItemType;
import org.evvovo.v4.manager.JumpManager;
import org.evvovo.v4.service.UserService;
import org.evvovo.v5.utils.PermissionHelper;

public class ShareDialog extends BaseDialog {

    /**
     * reportId, videoName, nickName and complaintType are filled together by setComplaintData and
     * passed to jumpComplain; while complaintType is null the Report item does nothing and no
     * share counter is bumped.
     */
    private String reportId;
    private String videoName;

    private ComplaintType complaintType;

    private String nickName;

    /**
     * Built in the constructor; it binds each ShareDialogItemType to a name and icon cell and
     * attaches that item's click routing.
     */
    private QuickAdapter<ShareDialogItemType> adapter;

    /**
     * Default heading, written into tv_title when initView runs.
     */
    private String title = "分享到";

    /**
     * Starts empty and is changed in place by setSimpleShare (clear and add) and by show (add when
     * empty), so any list stored here must support those operations.
     */
    private List<ShareDialogItemType> itemList = new ArrayList<>();

    /**
     * Cover image URL, used both as the first thumbnail of the share and as the Glide source for
     * the composed thumbnail.
     */
    private String converUrl;

    /**
     * When true, the icon_share_play drawable is drawn centred over the composed thumbnail.
     */
    private boolean needPlayIcon = false;

    /**
     * gainYb and codeId are set together by setGainYb; when gainYb is true, a successful share
     * sends codeId to getYbAfterShareSuccess.
     */
    private boolean gainYb;

    private int codeId;

    public void setGainYb(boolean gainYb, int codeId) {
        this.gainYb = gainYb;
        this.codeId = codeId;
    }

    public boolean isGainYb() {
        return gainYb;
    }

    public int getCodeId() {
        return codeId;
    }

    public ShareHandlerCallback getShareListener() {
        return shareListener;
    }

    public void setShareListener(ShareHandlerCallback shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Only used to receive getYunBiCall with the awarded points after a reward claim; it is not
     * the callback given to ShareAction.
     */
    private ShareHandlerCallback shareListener;

    /**
     * Sets the layout and builds the adapter; no data is bound until initView.
     */
    public ShareDialog() {
        setLayoutId(R.layout.dialog_share_report);
        hasBottomUP(true);
        adapter = new QuickAdapter<ShareDialogItemType>(R.layout.recycler_share_report_dialog) {
            @Override
            protected void convert(BaseViewHolder helper, final ShareDialogItemType item) {
                helper.setText(R.id.tv_name, item.getName())
                        .setImageResource(R.id.iv_icon, item.getDrawableId())
                        .itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each branch maps the tapped item to a share platform or to the complaint
                        // screen.
                        switch (item) {
                            case QQ:
                            // If both storage permissions are already granted the share starts at
                            // once; otherwise XXPermissions asks for them first and the share runs
                            // from onGranted.
                            case QQZone://QQ和QQ空间 需要申请存储权限
                                List<String> permissions = new ArrayList<>();
                                permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                                if (XXPermissions.isGranted(mContext.getApplicationContext(), permissions)) {
                                    startShare(item == ShareDialogItemType.QQ ? SHARE_MEDIA.QQ : SHARE_MEDIA.QZONE);
                                } else {
                                    XXPermissions.with(mContext)
                                            .permission(permissions)
                                            .interceptor(new OnPermissionInterceptor() {
                                                @Override
                                                public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                                                    PermissionHelper.getInstance().createPermissionTipsDialog("设备存储授权提示",
                                                            "为了实现分享功能。需要访问您的设备存储权限，您如果拒绝开启，将无法使用上述功能。");
                                                    PermissionHelper.getInstance().showPermissionTipsDialog();
                                                    OnPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                                                }

                                                @Override
                                                public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedList, boolean all, OnPermissionCallback callback) {
                                                    OnPermissionInterceptor.super.grantedPermissionRequest(activity, allPermissions, grantedList, all, callback);
                                                }

                                                @Override
                                                public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedList, boolean never, OnPermissionCallback callback) {
                                                    OnPermissionInterceptor.super.deniedPermissionRequest(activity, allPermissions, deniedList, never, callback);
                                                }
                                            })
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    PermissionHelper.getInstance().dismissPermissionTipsDialog();
                                                    startShare(item == ShareDialogItemType.QQ ? SHARE_MEDIA.QQ : SHARE_MEDIA.QZONE);
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {
                                                    OnPermissionCallback.super.onDenied(permissions, never);
                                                    PermissionHelper.getInstance().showOpenAppSettingDialog("设备存储授权提示",
                                                            "您已永久拒绝设备存储权限，无法使用分享功能，是否跳转到设置自行开启权限?");
                                                }
                                            });

                                }
                                break;
                            case Wechat:
                                startShare(SHARE_MEDIA.WEIXIN);
                                break;
                            case Circle:
                                startShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                                break;
                            // Without complaint data the tap is ignored and the dialog stays open;
                            // with it, the complaint screen opens and the dialog closes.
                            case Report:
                                if (complaintType != null) {
                                    JumpManager.getInstance().jumpComplain(getActivity(), reportId, videoName, nickName, complaintType);
                                    ShareDialog.this.dismiss();
                                }
                                break;
                        }
                    }
                });
            }
        };
    }

    /**
     * Fields set before the view exists (title, item list) are applied here, and the grid is fixed
     * at four columns.
     */
    @Override
    protected void initView() {
        super.initView();
        TextView titleView = mViewHolder.getView(R.id.tv_title);
        titleView.setText(title);
        RecyclerView recyclerView = mViewHolder.getView(R.id.rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(itemList);
    }

    public void setNeedPlayIcon(boolean needPlayIcon) {
        this.needPlayIcon = needPlayIcon;
    }

    /**
     * Changes the dialog heading, not the share title, which comes from setShareData.
     */
    public void setTitle(String title) {
        this.title = title;
        updateView();
    }

    /**
     * Stores the caller's list by reference, so later setSimpleShare or show calls mutate the
     * caller's list too.
     */
    public void setItemList(List<ShareDialogItemType> itemList) {
        this.itemList = itemList;
        updateView();
    }

    /**
     * The items are copied into a modifiable list, so setSimpleShare and show can still clear or
     * add to it afterwards.
     */
    public void setItemList(ShareDialogItemType... itemList) {
        this.itemList = new ArrayList<>(Arrays.asList(itemList));
        updateView();
    }

    /**
     * Enables the Report item and selects the TaskSp counter a successful share increments:
     * CHANNEL uses the channel count and any other value the short video count.
     */
    public void setComplaintData(String reportId, String videoName, String nickName, ComplaintType type) {
        this.reportId = reportId;
        this.videoName = videoName;
        this.nickName = nickName;
        this.complaintType = type;
    }

    /**
     * converUrl is the cover image, title and message become the web card's title and description,
     * and url is the link; startShare does nothing but toast while url is empty.
     */
    public void setShareData(String converUrl, String title, String message, String url) {
        this.converUrl = converUrl;
        this.shareMessage = message;
        this.shareTitle = title;
        this.shareUrl = url;
    }

    private String shareUrl;
    private String shareTitle;
    private String shareMessage;

    //分享
    private void startShare(final SHARE_MEDIA type) {
        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtils.showShort("暂无分享数据");
            return;
        }

        final FragmentActivity context = getActivity();

        if (context != null && !context.isFinishing()) {
            //判断手机是否安装qq或微信
            if (!UMShareAPI.get(context).isInstall(context, type)) {
                if (type == SHARE_MEDIA.QQ || type == SHARE_MEDIA.QZONE) {
                    ToastUtils.showShort("您没有安装QQ");
                } else if (type == SHARE_MEDIA.WEIXIN || type == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    ToastUtils.showShort("您没有安装微信");
                }
            } else {
                final ShareAction controller = new ShareAction(context);
                controller.setPlatform(type);
                // The URL thumbnail stays on the card unless a composed bitmap replaces it in
                // onResourceReady.
                final UMImage image = new UMImage(context, converUrl);
                final UMWeb web = new UMWeb(shareUrl);
                web.setTitle(shareTitle);
                web.setThumb(image);
                web.setDescription(shareMessage);


                // Glide's fitCenter with override(120, 120) returns an image that fits inside
                // 120x120 with its aspect ratio kept, so one side may be shorter than 120.
                int width = 120;//压缩后尺寸
                int height = 120;
                RequestOptions options = new RequestOptions()
                        .fitCenter()
                        .dontAnimate()
                        .override(width, height);

                // The share is sent only from inside onResourceReady. If the image fails to load,
                // onLoadFailed passes it a non-bitmap drawable so the URL thumbnail is kept.
                Glide.with(context).load(converUrl).apply(options)
                        .into(new CustomTarget<Drawable>() {
                            // Runs for both a real load and a failed one, because onLoadFailed
                            // calls it with a ColorDrawable. Only a BitmapDrawable with a positive
                            // size gets the composed thumbnail; in every other case the card is
                            // sent with the URL thumbnail.
                            @Override
                            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                Bitmap bitmap = null;
                                if (drawable instanceof BitmapDrawable) {
                                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                                }
                                if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                                    int w = bitmap.getWidth();
                                    int h = bitmap.getHeight();
                                    // Taking the larger ratio makes the bitmap cover the full
                                    // 120x120 square. For example, a 120x90 result gives ratios
                                    // 1.0 and 1.333, so it is scaled to 160x120.
                                    float scale = Math.max((float) width / (float) w, (float) height / (float) h);
                                    Matrix matrix = new Matrix();
                                    matrix.postScale(scale, scale);
                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                                    // The 120x120 canvas is the final thumbnail; the scaled bitmap
                                    // is drawn into it so that any overflow is cropped.
                                    final Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565); //绘制缩略图
                                    // If the activity finished during the load, this returns
                                    // before withMedia and share, so nothing is shared.
                                    if (context.isFinishing()) {
                                        return;
                                    }
                                    Bitmap playBitmap = BitmapFactory.decodeResource(context.getResources(),
                                            R.drawable.icon_share_play);
                                    Canvas canvas = new Canvas(newBitmap);
                                    // Offsets centre the scaled bitmap. For a 160x120 bitmap the x
                                    // offset is (120-160)/2 = -20, cropping 20 pixels from each
                                    // side.
                                    canvas.drawBitmap(bitmap, (width - bitmap.getWidth()) / 2, (height - bitmap.getHeight()) / 2, new Paint());
                                    if (playBitmap != null && needPlayIcon) {
                                        canvas.drawBitmap(playBitmap, (width - playBitmap.getWidth()) / 2, (height - playBitmap.getHeight()) / 2, new Paint());
                                    }
                                    web.setThumb(new UMImage(context, newBitmap));
                                    Logger.e("分享：sm  web : starting2");
                                }

                                // Attached in every path that reaches this line, whether or not a
                                // composed thumbnail replaced the URL one.
                                controller.withMedia(web);

                                controller.setCallback(new ShareHandlerCallback() {
                                    @Override
                                    public void onResult(SHARE_MEDIA platform) {
                                        super.onResult(platform);
                                        ToastUtils.showShort("分享成功");
                                        // Counts only when complaint data was set; CHANNEL bumps
                                        // the channel count, and every other type bumps the short
                                        // video count.
                                        if (complaintType != null) {
                                            if (complaintType == ComplaintType.CHANNEL)
                                                TaskSp.getInstance().addShareChannelCount();
                                            else {
                                                TaskSp.getInstance().addShareShortVideoCount();
                                            }
                                        }
                                        // The reward claim is a separate network request started
                                        // only after a reported success.
                                        if (ShareDialog.this.isGainYb()) {
                                            getYbAfterShareSuccess();
                                        }
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA platform, Throwable t) {
                                        super.onError(platform, t);
                                        ToastUtils.showShort("分享失败");
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA platform) {
                                        super.onCancel(platform);
                                        ToastUtils.showShort("取消分享");
                                    }

                                    @Override
                                    public void getYunBiCall(int i) {

                                    }
                                });
                                controller.share();
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                onResourceReady(new ColorDrawable(), null);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });


                // Dismisses while Glide is still loading; the callback uses the captured activity
                // and fields, not the dialog's views.
                this.dismiss();
            }
        }
    }

    /**
     * 分享后领取云币
     */
    private void getYbAfterShareSuccess() {
        // Sends codeId to the reward endpoint. The result is used only when a share listener is
        // set: a codeId of 8 also bumps the channel share count, and then the awardPoints are
        // passed to getYunBiCall.
        NetworkHelper.getInstance().obtainRetrofitService(UserService.class)
                .getTaskReceiveAward(codeId)
                .subscribe(new RxObserver<TaskRewardResponse>(null) {
                    @Override
                    public void onNext(TaskRewardResponse taskRewardResponse) {
                        if (ShareDialog.this.getShareListener() != null) {
                            if (codeId == 8) {
                                TaskSp.getInstance().addShareChannelCount();
                            }
                            ShareDialog.this.getShareListener().getYunBiCall(taskRewardResponse.data.awardPoints);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public boolean hasToast() {
                        return false;
                    }
                });
    }

    /**
     * Gives the four share platforms without the Report item; it clears the current list in place.
     */
    public void setSimpleShare() {
        itemList.clear();
        itemList.add(ShareDialogItemType.Wechat);
        itemList.add(ShareDialogItemType.Circle);
        itemList.add(ShareDialogItemType.QQ);
        itemList.add(ShareDialogItemType.QQZone);
        updateView();
    }

    /**
     * Skips the call if the dialog is already added. An empty list is filled with the four
     * platforms plus Report before showing, so setSimpleShare or setItemList must run first to get
     * another set.
     */
    @Override
    public void show(FragmentActivity context) {
        if (isAdded()) return;
        if (itemList.size() == 0) {
            itemList.add(ShareDialogItemType.Wechat);
            itemList.add(ShareDialogItemType.Circle);
            itemList.add(ShareDialogItemType.QQ);
            itemList.add(ShareDialogItemType.QQZone);
            itemList.add(ShareDialogItemType.Report);
            updateView();
        }
        super.show(context);
    }
}
