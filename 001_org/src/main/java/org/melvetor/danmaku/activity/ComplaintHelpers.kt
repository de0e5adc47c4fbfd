package org.melvetor.danmaku.activity

import android.app.Activity
import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import org.brisarex.main.helper.QuickAdapter
import org.evvovo.fungolive.R
import org.evvovo.v3.view.YesOrNoDialog
import org.evvovo.v5.utils.PermissionHelper
import org.melvetor.danmaku.bean.ReportImageItem
import org.melvetor.danmaku.bean.ReportQuestionItem

/**
 * The question choices of the complaint screen; the chosen one is drawn in the accent colour.
 */
class QuestionAdapter : QuickAdapter<ReportQuestionItem>(R.layout.complaint_item_report) {
    override fun convert(holder: BaseViewHolder, data: ReportQuestionItem?) {
        val title = holder.getView<AppCompatTextView>(R.id.tvTitle)
        title.text = data?.title
        // A null item shows no title, in grey.
        title.setTextColor(if (data?.select == true) Color.parseColor("#F38400") else Color.DKGRAY)
    }
}

/**
 * Explains why the complaint screen asks for the storage permission before the system asks.
 */
class PermissionInterceptor : OnPermissionInterceptor {
    /**
     * The tips dialog is shown first; super then starts the system request. Both callbacks dismiss
     * the dialog.
     */
    override fun launchPermissionRequest(activity: Activity, allPermissions: List<String>, callback: OnPermissionCallback) {
        PermissionHelper.instance.createPermissionTipsDialog("设备存储授权提示",
                "为了实现添加举报图片功能，需要访问您的设备存储权限，您如果拒绝开启，将无法使用上述功能。")
        PermissionHelper.instance.showPermissionTipsDialog()
        super.launchPermissionRequest(activity, allPermissions, callback)
    }
}

/**
 * Opens the image picker of the complaint screen once storage may be read.
 */
class PermissionCallback(private val activity: ComplaintActivity) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, all: Boolean) {
        PermissionHelper.instance.dismissPermissionTipsDialog()
        // The picker opens only when every requested permission was granted. A partial grant just
        // closes the tips.
        if (all) {
            activity.selectPhoto()
        }
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        PermissionHelper.instance.dismissPermissionTipsDialog()
        // A permanent denial can only be undone in the app settings.
        if (never) {
            PermissionHelper.instance.showOpenAppSettingDialog("设备存储授权提示",
                    "您已永久拒绝设备存储权限，无法添加举报图片，是否跳转到设置自行开启权限?")
        }
    }
}

/**
 * "Delete this picture?": yes takes the picture at position out of the complaint and brings back
 * the add tile when there is room for another picture (at most 5).
 */
class YesOrNoClickListener(private val activity: ComplaintActivity, private val position: Int) : YesOrNoDialog.OnClickListener {
    override fun onCancel() {
    }

    override fun onSure() {
        val images = activity.images
        // The list may have changed while the dialog was open.
        if (position < 0 || position >= images.size) return
        images.removeAt(position)
        // Type 0 is the add tile. It comes back only if none is present and fewer than 5 entries
        // remain. For example, 5 pictures with one deleted leaves 4 pictures plus the tile.
        if (images.none { it.type == 0 } && images.size < 5) {
            images.add(ReportImageItem("", 0))
        }
        activity.imageAdapter.notifyDataSetChanged()
    }
}
