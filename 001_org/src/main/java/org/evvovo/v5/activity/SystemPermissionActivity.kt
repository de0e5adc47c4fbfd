/*
 * Lists the permissions the app currently holds and sends the user to the app's system settings
 * page to change them. initData checks each grant at that moment and gives the adapter a label for
 * every granted permission. initView sets the title, the click handling, a footer, and the list's
 * layout and divider.
 */
package org.evvovo.v5.activity

import android.os.Build
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import org.brisarex.main.mvvm.BaseKtActivity
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.ActivitySystemPermissionBinding
import org.evvovo.v5.adapter.SystemPermissionAdapter
import org.evvovo.v5.utils.DividerLinearDecoration
import org.melvetor.danmaku.helper.SystemUtility

class SystemPermissionActivity : BaseKtActivity<ActivitySystemPermissionBinding>(){

    private val systemPermissionAdapter by lazy { SystemPermissionAdapter() }

    override fun initData() {
        // Only granted permissions get a label, so a user who has granted none sees an empty list
        // with just the footer.
        val result = mutableListOf<String>()
        if (XXPermissions.isGranted(applicationContext, Permission.ACCESS_COARSE_LOCATION)){
            result.add("位置")
        }
        if (XXPermissions.isGranted(applicationContext, Permission.RECORD_AUDIO)){
            result.add("麦克风")
        }
        val permissions : ArrayList<String> = ArrayList()
        // The storage label depends on which set is checked: above Android 12 (S) it is the read
        // and write pair, and otherwise it is MANAGE_EXTERNAL_STORAGE.
        if (SystemUtility.getSDKVersionCode() > Build.VERSION_CODES.S){
            permissions.add(Permission.READ_EXTERNAL_STORAGE)
            permissions.add(Permission.WRITE_EXTERNAL_STORAGE)
        }else{
            permissions.add(Permission.MANAGE_EXTERNAL_STORAGE)
        }
        if (XXPermissions.isGranted(applicationContext,permissions)){
            result.add("存储")
        }
        if (XXPermissions.isGranted(applicationContext, Permission.CAMERA)){
            result.add("相机")
        }
        systemPermissionAdapter.setNewData(result)
    }

    override fun initView() {
        setTitle("系统权限管理")
        // Every row opens the same settings page, and the clicked position is not used.
        systemPermissionAdapter.setOnItemClickListener { adapter, view, position ->
            PermissionUtils.launchAppDetailsSettings()
        }
        val footView = layoutInflater.inflate(R.layout.footer_system_permission, null)
        footView.findViewById<AppCompatTextView>(R.id.tvToSystemSetting).setOnClickListener {
            PermissionUtils.launchAppDetailsSettings()
        }
        systemPermissionAdapter.addFooterView(footView)
        val rv = binding.rv
        rv.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Adds a 1 dp vertical divider in color_c5c5c5 between the rows.
        rv.addItemDecoration(
            DividerLinearDecoration(
                LinearLayoutCompat.VERTICAL,
                ContextCompat.getColor(applicationContext, R.color.color_c5c5c5),
                ConvertUtils.dp2px(1f)
            )
        )
        rv.adapter = systemPermissionAdapter
    }

    /**
     * No view model is used, because the screen reads grant state directly.
     */
    override fun initViewModel() {

    }
}
