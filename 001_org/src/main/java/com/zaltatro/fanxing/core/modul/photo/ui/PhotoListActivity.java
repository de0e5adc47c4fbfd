/*
 * Shows a four-column grid of album photos, either the current user's own album, which can be
 * edited, or another user's album chosen by a "user_id" intent extra. For the own album, a plus
 * button in the top bar and a PhotoSelectHelper handle photo picking. The helper gets this
 * activity's activity results forwarded to it, and uploadPhoto and uploadPhotoFile start the
 * uploads. A PhotoListController owns the pull-to-refresh list and the empty view, while the
 * PhotoAdapter holds the photos that delete events trim.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.common.utils.FileUtils;
import com.zaltatro.fanxing.core.modul.photo.adapter.PhotoAdapter;
import com.zaltatro.fanxing.core.modul.photo.event.PhotoEvent;
import com.zaltatro.fanxing.core.modul.photo.helper.PhotoSelectHelper;
import com.zaltatro.fanxing.core.modul.photo.helper.PhotoSelectListener;
import com.zaltatro.fanxing.core.modul.user.entity.PhotoInfo;
import com.zaltatro.fanxing.core.modul.user.helper.AvatarUploadCallback;
import com.zaltatro.fanxing.core.modul.user.helper.ImageUploadHelper;
import com.zaltatro.fanxing.core.protocol.photo.PhotoUploadProtocol;
import com.zaltatro.fanxing.core.protocol.photo.PhotoUploadRequest;

import java.util.Iterator;
import java.util.List;

public class PhotoListActivity extends BaseUIActivity implements PhotoSelectListener, AvatarUploadCallback {
    /**
     * Created only for the own album and null otherwise, which is why onActivityResult and
     * onDestroy check it for null.
     */
    PhotoSelectHelper photoSelectHelper;
    PhotoAdapter adapter;
    PhotoListController listController;
    boolean isSelf = true;
    /**
     * -1 means no user_id extra was given.
     */
    long userId = -1;
    GridLayoutManager layoutManager;
    /**
     * Built when the activity is constructed and attached to the RecyclerView in onCreate.
     */
    RecyclerView.OnScrollListener scrollListener = new PhotoScrollListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards the result of a pick started from the plus button. For another user's album
        // there is no helper and results are ignored.
        if (this.photoSelectHelper != null) {
            this.photoSelectHelper.handleActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showHomeAsUpLayout(true);
        setContentView((int) R.layout.fx_photo_album_activity);
        if (getIntent().hasExtra("user_id")) {
            // The default of -1 gives an extra without a long value the same meaning as a missing
            // extra.
            this.userId = getIntent().getLongExtra("user_id", -1);
        }
        // Without a user id the album belongs to the current user and can be edited.
        this.isSelf = this.userId == -1;
        if (this.isSelf) {
            this.adapter = new PhotoAdapter(this);
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.fx_album_icon_plus_selector);
            imageView.setOnClickListener(new AddPhotoClickListener(this));
            // -2 is WRAP_CONTENT for width and height, and gravity 17 is Gravity.CENTER.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 17;
            // 10 dp in pixels serves as padding on all sides, which enlarges the touch area, and
            // as the right margin.
            int dpToPx = AppUtils.dpToPx(this, 10.0f);
            imageView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
            layoutParams.setMargins(0, 0, dpToPx, 0);
            addTopRightView(imageView, layoutParams);
            this.photoSelectHelper = new PhotoSelectHelper(this);
            this.photoSelectHelper.setListener(this);
        } else {
            this.adapter = new PhotoAdapter(this, this.userId);
        }
        this.listController = new PhotoListController(this, this);
        this.listController.setRefreshLayoutId(R.id.fx_common_pulltorefresh_layout);
        this.listController.setListId((int) R.id.fx_common_pulltorefresh_layout);
        this.listController.setEmptyView(findViewById(R.id.fx_common_layout));
        // Four columns, orientation 1 (vertical), not reversed.
        this.layoutManager = new GridLayoutManager(this.context, 4, 1, false);
        int dimension = (int) (getResources().getDimension(R.dimen.fx_user_photo_padding) / 2.0f);
        RecyclerView recyclerView = (RecyclerView) this.listController.getListView();
        recyclerView.setPadding(dimension, 0, dimension, 0);
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setOnScrollListener(this.scrollListener);
        // Tells the RecyclerView that adapter changes do not change its own size, so it need not
        // re-measure itself on each update.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
        this.listController.setLoadEnabled(this.isSelf);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so the helper lets go of this activity while it is still
        // valid.
        if (this.photoSelectHelper != null) {
            this.photoSelectHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onUploadFailed(String message) {
        // The message argument is ignored, and a fixed toast is shown with duration 1
        // (LENGTH_LONG).
        Toast.makeText(this, "上传相片失败", 1).show();
    }

    @Override
    public final void uploadPhoto(Bitmap bitmap) {
        // Null or recycled bitmaps cannot be uploaded and are dropped without any message to the
        // user.
        if (bitmap != null && !bitmap.isRecycled()) {
            // This activity is passed as the upload callback.
            new ImageUploadHelper(this).upload(bitmap, PhotoUploadProtocol.ImageModel.FxUserAlbum, this);
        }
    }

    @Override
    public final void uploadPhotoFile(String path, long size) {
        if (!TextUtils.isEmpty(path)) {
            // The file key is derived from the path, and the size is cast to int for the request.
            // Results go to an AlbumUploadCallback rather than to this activity.
            new PhotoUploadRequest(this).upload(FileUtils.getFileKey(path), path, (int) size, new AlbumUploadCallback(this));
        }
    }

    public void onEventMainThread(PhotoEvent photoEvent) {
        // 257 marks a deleted photo; its id is carried in data.
        if (photoEvent != null && photoEvent.type == 257 && this.adapter != null && photoEvent.data != null) {
            // Removes only the first photo whose id matches, because the loop breaks after one
            // remove. notifyDataSetChanged runs even when nothing matched.
            List<PhotoInfo> photos = this.adapter.getPhotos();
            if (photos != null) {
                // data must be an Integer, and any other type throws ClassCastException here.
                int intValue = ((Integer) photoEvent.data).intValue();
                Iterator<PhotoInfo> it = photos.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (it.next().photoId == intValue) {
                            it.remove();
                            break;
                        }
                    } else {
                        break;
                    }
                }
                this.adapter.notifyDataSetChanged();
            }
        }
    }
}
