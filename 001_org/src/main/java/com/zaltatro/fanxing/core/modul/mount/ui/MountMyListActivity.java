/*
 * Shows the current user's mounts in a list and lets them use, stop using or delete each one.
 * onCreate puts the LoadingHelper into its loading state, adds a shop icon to the top bar,
 * attaches a MountListAdapter wired to a MountItemHandler, and requests the list through
 * MountListProtocol with a MountListCallback. The static helpers take the activity as an explicit
 * argument. The use, unuse and delete helpers each store a loading dialog in progressDialog, then
 * send a protocol request whose callback receives both the activity and the MountInfo.
 * dismissProgressDialog closes that dialog. Any non-null MountEvent causes a full reload.
 */
package com.zaltatro.fanxing.core.modul.mount.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.helper.LoadingHelper;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.common.utils.DialogUtils;
import com.zaltatro.fanxing.core.modul.mount.adapter.MountItemListener;
import com.zaltatro.fanxing.core.modul.mount.adapter.MountListAdapter;
import com.zaltatro.fanxing.core.modul.mount.entity.MountInfo;
import com.zaltatro.fanxing.core.modul.mount.event.MountEvent;
import com.zaltatro.fanxing.core.protocol.mount.MountDeleteProtocol;
import com.zaltatro.fanxing.core.protocol.mount.MountListProtocol;
import com.zaltatro.fanxing.core.protocol.mount.MountUnuseProtocol;
import com.zaltatro.fanxing.core.protocol.mount.MountUseProtocol;

/**
 * 座驾列表
 */
public class MountMyListActivity extends BaseUIActivity {
    private ListView mountList;
    private TextView tipText;
    private View tipTool;

    MountListAdapter mountAdapter;
    LoadingHelper loadingHelper;

    Dialog progressDialog;
    /**
     * Built when the instance is constructed and handed to the adapter in onCreate, so item
     * actions reach this activity.
     */
    private MountItemListener itemListener = new MountItemHandler(this);

    // 删除前弹出确认框
    static void confirmDeleteMount(MountMyListActivity activity, MountInfo mountInfo) {
        // Nothing is deleted here. The DeleteConfirmListener gets the activity and the mount to
        // act on once the user confirms.
        DialogUtils.showConfirmDialog(activity, activity.getString(R.string.fx_mount_delete_msg),
                activity.getString(R.string.fx_common_ok), activity.getString(R.string.fx_common_cancel),
                new DeleteConfirmListener(activity, mountInfo));
    }

    static void useMount(MountMyListActivity activity, MountInfo mountInfo) {
        // Each call replaces progressDialog, so dismissProgressDialog only tracks the most
        // recently shown loading dialog.
        activity.progressDialog = DialogUtils.showLoadingDialog(activity);
        new MountUseProtocol(activity).request(mountInfo.mountId, new MountUseCallback(activity, mountInfo));
    }

    static void unuseMount(MountMyListActivity activity, MountInfo mountInfo) {
        activity.progressDialog = DialogUtils.showLoadingDialog(activity);
        new MountUnuseProtocol(activity).request(mountInfo.mountId, new MountUnuseCallback(activity, mountInfo));
    }

    static void dismissProgressDialog(MountMyListActivity activity) {
        // Does nothing if no dialog was shown or it is already closed.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.cancel();
        }
    }

    static void deleteMount(MountMyListActivity activity, MountInfo mountInfo) {
        activity.progressDialog = DialogUtils.showLoadingDialog(activity);
        new MountDeleteProtocol(activity).request(mountInfo.mountId, new MountDeleteCallback(activity, mountInfo));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHomeAsUpLayout(true);
        setContentView(R.layout.fx_mount_activity);

        loadingHelper = new LoadingHelper(this);
        // The empty-list text comes from a string resource parsed as HTML.
        loadingHelper.setEmptyText(Html.fromHtml(getString(R.string.fx_mounnt_empty_tips)));
        // The loading state is shown before any request is sent, and MountListCallback later
        // receives the result.
        loadingHelper.showLoading();
        loadingHelper.setRefreshHandler(new MountRefreshHandler(this));
        mountList = (ListView)findViewById(R.id.fx_id_mount_list);
        tipText  = (TextView)findViewById(R.id.fx_mount_tip_txt);
        tipTool = findViewById(R.id.fx_mount_tip_tool);

        ImageView topRightView = new ImageView(this);
        topRightView.setImageResource(R.drawable.fx_icon_shopping);
        topRightView.setOnClickListener(new ShopClickListener(this));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 10 dp converted to pixels, used for the padding on all four sides and for the right
        // margin.
        int padding = AppUtils.dipToPx(this, 10.0F);
        topRightView.setPadding(padding, padding, padding, padding);
        params.setMargins(0, 0, padding, 0);
        params.gravity = Gravity.CENTER;
        addTopRightView(topRightView, params);

        mountAdapter = new MountListAdapter(this);
        mountAdapter.setItemListener(itemListener);
        mountList.setAdapter(mountAdapter);
        loadMounts();
    }

    /**
     * Builds a new protocol object on every call. Used both at startup and on each MountEvent.
     */
    final void loadMounts() {
        MountListProtocol protocol = new MountListProtocol(this);
        protocol.request(new MountListCallback(this));
    }

    /**
     * The event's content is ignored. Any non-null event reloads the whole list from the server.
     */
    public void onEventMainThread(MountEvent event) {
        if (event != null) {
            loadMounts();
        }
    }
}
