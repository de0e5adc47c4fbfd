/*
 * Shows permission-related DialogX dialogs from one shared instance. createPermissionTipsDialog
 * builds a top-aligned, non-cancelable tips dialog and stores it in customDialog. It is then shown
 * or dismissed through that field, so it must be created first or showing does nothing. The two
 * message dialogs, for the app-settings page and the overlay setting, also clear the tips dialog.
 * The app-settings dialog does this when a button is pressed, and the overlay dialog does it as it
 * opens, so the tips dialog does not stay stacked beneath them.
 */
package org.evvovo.v5.utils

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.PermissionUtils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlin.jvm.JvmStatic
import org.evvovo.fungolive.R

class PermissionHelper {

    private var customDialog: CustomDialog? = null

    companion object {
        /**
         * The lazy delegate is synchronized by default, so callers on any thread share one
         * PermissionHelper and therefore one customDialog.
         */
        @JvmStatic
        @get:JvmName("instance")
        val instance: PermissionHelper by lazy {
            PermissionHelper()
        }

        // Kotlin callers ask for getInstance() (Java callers too); instance stays for the others.
        @JvmStatic
        fun getInstance(): PermissionHelper = instance
    }

    /**
     * Only builds the dialog, and nothing appears until showPermissionTipsDialog is called.
     * Calling this again replaces the stored reference.
     */
    fun createPermissionTipsDialog(title: String, content: String) {
        customDialog = CustomDialog.build()
            .setAlign(CustomDialog.ALIGN.TOP_CENTER)
            .setCustomView(object : OnBindView<CustomDialog?>(R.layout.layout_tip_permission_desc){
                // Runs when DialogX binds the layout, so the layout must contain
                // AppCompatTextViews with ids tvTitle and tvContent.
                override fun onBind(dialog: CustomDialog?, v: View) {
                    val tvTitle = v.findViewById<AppCompatTextView>(R.id.tvTitle)
                    val tvContent = v.findViewById<AppCompatTextView>(R.id.tvContent)
                    tvTitle.text = title
                    tvContent.text = content
                }
            })
            .setCancelable(false)
    }

    fun showPermissionTipsDialog() {
        customDialog?.show()
    }

    fun dismissPermissionTipsDialog() {
        customDialog?.dismiss()
        // Clearing the reference makes a later showPermissionTipsDialog a no-op until the dialog
        // is created again.
        customDialog = null
    }

    /**
     * Returns the dialog already shown, so the caller can keep a handle to it.
     */
    fun showOpenAppSettingDialog(title: String, content: String): MessageDialog {
        return MessageDialog.build()
                .setTheme(DialogX.THEME.LIGHT)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setCancelButton("否") { dialog, v ->
                    dialog.dismiss()
                    // Cancel also removes the tips dialog, since that dialog was built
                    // non-cancelable and will not close on its own.
                    dismissPermissionTipsDialog()
                    false
                }
                .setOkButton("是") { dialog, v ->
                    dismissPermissionTipsDialog()
                    // Opens the system details settings page for this app.
                    PermissionUtils.launchAppDetailsSettings()
                    false
                }
                .show()
    }

    interface OpenOverlaySettingCallBack{
        fun okClick()
    }

    fun showOpenOverlaySettingDialog(title: String, content: String, openOverlaySettingCallBack: OpenOverlaySettingCallBack) {
        customDialog?.dismiss()
        customDialog = null
        MessageDialog.build()
            .setTheme(DialogX.THEME.LIGHT)
            .setTitle(title)
            .setMessage(content)
            .setCancelable(false)
            .setCancelButton("否") { dialog, v ->
                dialog.dismiss()
                false
            }
            .setOkButton("是") { dialog, v ->
                openOverlaySettingCallBack.okClick()
                false
            }
            .show()
    }
}
