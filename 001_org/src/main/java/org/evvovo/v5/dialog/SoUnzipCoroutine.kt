/*
 * Extracts the archive at zipPath into zipDir, deletes the archive, then passes soConf and the
 * dialog to the dialog's installSoConfig on the main dispatcher.
 */
package org.evvovo.v5.dialog

import com.blankj.utilcode.util.ZipUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.evvovo.v5.entity.SoConfEntity

/**
 * 解压zip文件
 */
suspend fun CoroutineScope.unzipSoCoroutine(zipPath: String, zipDir: String,soConf:SoConfEntity,dialog: XiaoaiSoDownloadDialog) {
    //解压文件
    ZipUtils.unzipFile(zipPath, zipDir)
    //删除zip文件
    val file = File(zipPath)
    if (file.exists()) {
        file.delete()
    }
    // A child coroutine on the main dispatcher, started only after extraction and deletion have
    // finished.
    launch(Dispatchers.Main) {
        dialog.installSoConfig(soConf,dialog)
    }
}
