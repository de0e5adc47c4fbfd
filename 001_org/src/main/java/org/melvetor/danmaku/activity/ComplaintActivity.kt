/*
 * Collects a user's report about a video, author, channel or danmaku item and submits it,
 * optionally with up to five pictures. Intent extras fix the report target. The user picks one of
 * nine reasons in a grid, and an image grid holds the chosen pictures plus a trailing add tile.
 * With no pictures, submit calls report directly; otherwise it runs copyImages, then
 * startCompress, then upLoadToQiniu once per compressed file in order, and report after the last
 * upload succeeds. uploadedUrls and loadingDialog are shared across these asynchronous steps, and
 * any failing step dismisses the dialog and stops the chain.
 */
package org.melvetor.danmaku.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.junt.imagecompressor.ImageCompressManager
import com.junt.imagecompressor.bean.ImageInstance
import com.junt.imagecompressor.config.CompressConfig
import com.junt.imagecompressor.exception.CompressException
import com.junt.imagecompressor.listener.ImageCompressListener
import com.loopj.android.http.RequestParams
import com.qiniu.android.storage.UploadManager
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.common.Constant
import com.yuyh.library.imgsel.config.ISListConfig
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date
import org.brisarex.main.helper.QuickAdapter
import org.brisarex.main.mvvm.BaseActivity
import org.brisarex.yuntu.report.YuntuReportModel
import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.common.core.AppCore
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.ActivityComplaintBinding
import org.evvovo.rx.RxAsync
import org.evvovo.rx.RxAsyncCallback
import org.evvovo.user.UserSp
import org.evvovo.v3.view.YesOrNoDialog
import org.evvovo.v4.emum.ComplaintType
import org.evvovo.v5.entity.QiniuTokenEntity
import org.melvetor.danmaku.bean.ReportImageItem
import org.melvetor.danmaku.bean.ReportQuestionItem
import org.melvetor.danmaku.helper.EventReportManager
import org.melvetor.danmaku.helper.ImageLoader
import org.melvetor.danmaku.helper.PostClientWithCookie
import org.melvetor.danmaku.helper.StringHttpResponseHandler
import org.melvetor.danmaku.helper.Utils
import timber.log.Timber

class ComplaintActivity : BaseActivity<ActivityComplaintBinding>() {

    /**
     * reportId, reportType and reportInfo come from the intent in initView and go unchanged to
     * reportComplaint; reportType is also compared against ComplaintType names to pick the
     * heading.
     */
    private var reportId: String? = null
    private var reportType: String? = null
    private var reportInfo: String? = null
    private var content: String = ""
    /**
     * Only set on the submit path that goes through the image upload chain; failure handlers and
     * the report callbacks dismiss it through Utils.cancelLoaddingView.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Request code that links selectPhoto's picker launch to the check in onActivityResult.
     */
    private val REQ_CODE_SELETE_PHOTO = 19
    private lateinit var questionAdapter: QuickAdapter<ReportQuestionItem>
    /**
     * Nine reasons built in initData; the click handler leaves at most one with select set, and
     * index 1 is the reason that also needs contact details and a picture.
     */
    private val questionItems = mutableListOf<ReportQuestionItem>()

    internal lateinit var imageAdapter: QuickAdapter<ReportImageItem>
    /**
     * Entries of type 1 are chosen pictures and type 0 is the add tile; this list is the adapter's
     * data, so any change here needs a notify on imageAdapter.
     */
    internal val images = mutableListOf<ReportImageItem>()

    private val uploadManager = UploadManager()
    /**
     * Filled by the upload chain in upload order, cleared in initData and at the start of
     * copyImages, and sent as a JSON array in report.
     */
    private val uploadedUrls = mutableListOf<String>()

    override fun initView() {
        binding.includeTitle.appname.text = "举报"
        binding.includeTitle.backButton.setOnClickListener { finish() }

        reportId = intent.getStringExtra("reportId")
        reportType = intent.getStringExtra("reportType")
        reportInfo = intent.getStringExtra("videoName")
        binding.tvNickName.text = intent.getStringExtra("nickName")
        // A missing or unknown type falls back to the same heading as VIDEO.
        binding.tvVideoNameTitle.text = when {
            reportType == ComplaintType.VIDEO.name -> "视频内容"
            reportType == ComplaintType.AUTHOR.name -> "作者"
            reportType == ComplaintType.CHANNEL.name -> "频道"
            reportType == ComplaintType.DANMU.name -> "弹幕"
            else -> "视频内容"
        }
        binding.tvVideoName.text = reportInfo

        binding.rvQuestion.layoutManager = GridLayoutManager(this@ComplaintActivity, 3)
        questionAdapter = QuestionAdapter()
        // Shows the contact field only when index 1 is tapped, matching the extra checks on
        // submit.
        questionAdapter.setOnItemClickListener { adapter, _, position ->
            binding.llContactInformation.visibility = if (1 == position) View.VISIBLE else View.GONE
            // Keeps a single selection: each item's select becomes whether it is the tapped one,
            // and inside the loop only an item losing its selection is redrawn. Example: with
            // index 4 selected and index 1 tapped, index 4 gets notify true and is refreshed, then
            // index 1 is refreshed after the loop.
            questionItems.forEachIndexed { index, it ->
                val notify = it.select && position != index
                it.select = position == index
                if (notify) {
                    adapter.notifyItemChanged(index)
                }
            }
            adapter.notifyItemChanged(position)
        }
        binding.rvQuestion.adapter = questionAdapter

        binding.rvImages.layoutManager = GridLayoutManager(this@ComplaintActivity, 4)
        imageAdapter = object : QuickAdapter<ReportImageItem>(R.layout.complaint_item_image) {
            // Type 0 shows the add icon and type 1 loads imagePath into the preview; a null item
            // or any other type leaves both views as the recycled holder had them.
            override fun convert(holder: BaseViewHolder, data: ReportImageItem?) {
                val imgAdd = holder.getView<AppCompatImageView>(R.id.imgAdd)
                val imgImage = holder.getView<AppCompatImageView>(R.id.imgImage)
                if (data != null) {
                    when (data.type) {
                        0 -> {
                            imgAdd.visibility = View.VISIBLE
                            imgImage.visibility = View.GONE
                        }
                        1 -> {
                            imgAdd.visibility = View.GONE
                            imgImage.visibility = View.VISIBLE
                            ImageLoader.getInstance().loadImageLive(this@ComplaintActivity, data.imagePath, imgImage)
                        }
                    }
                }
            }
        }
        // Tapping the add tile opens the picker, first asking for storage permissions if either is
        // missing; tapping a picture asks whether to delete it and hands the tapped position to
        // YesOrNoClickListener.
        imageAdapter.setOnItemClickListener { _, _, position ->
            if (images[position].type == 0) {
                //选择图片
                if (XXPermissions.isGranted(applicationContext,
                                Permission.READ_EXTERNAL_STORAGE,
                                Permission.WRITE_EXTERNAL_STORAGE)) {
                    selectPhoto()
                } else {
                    // The outcome of the request goes to PermissionCallback, which is given this
                    // activity.
                    XXPermissions.with(this@ComplaintActivity)
                            .permission(Permission.READ_EXTERNAL_STORAGE,
                                    Permission.WRITE_EXTERNAL_STORAGE)
                            .interceptor(PermissionInterceptor())
                            .request(PermissionCallback(this@ComplaintActivity))
                }
            } else {
                val dialog = YesOrNoDialog(this@ComplaintActivity, false,
                        YesOrNoClickListener(this@ComplaintActivity, position))
                dialog.setmSureContent("是")
                dialog.setmCancleContent("否")
                dialog.setmContent("是否删除该图片？")
                dialog.showDialog()
            }
        }

        binding.rvImages.adapter = imageAdapter

        // Only afterTextChanged does work, updating the counter to the current length over 300.
        binding.etDesc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tvRemaining.text = String.format("%d/300", s?.length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.tvCommit.setOnClickListener {
            // Checks run in order: a reason must be chosen; then, for index 1 only, the contact
            // text must not be blank (spaces count as blank) and at least one entry other than the
            // add tile must exist.
            val item = questionItems.find { it.select }
            if (item == null) {
                ToastUtils.showShort("请选择您遇到的具体问题")
            } else if (1 == questionItems.indexOf(item) && binding.etContactInformation.text != null
                    && binding.etContactInformation.text!!.isBlank()) {
                ToastUtils.showShort("请输入您的联系方式")
            } else if (1 == questionItems.indexOf(item) && images.none { it.type != 0 }) {
                ToastUtils.showShort("请添加问题图片或照片")
            } else {
                // A size of 1 can only be the lone add tile, because a picked picture always
                // leaves at least two entries, or five without the tile; the report then goes out
                // without uploads and without the loading dialog.
                if (images.size == 1) {
                    report()
                } else {
                    loadingDialog = Utils.showLoaddingView(this@ComplaintActivity, "举报数据提交中，请稍后")
                    // Starts the copy, compress and upload chain.
                    copyImages()
                }
            }
        }
    }

    override fun initData() {
        // Also clears the picker library's static Constant.imageList, so resetData can reuse this
        // method to return the whole form to its start state.
        Constant.imageList.clear()
        uploadedUrls.clear()
        questionItems.clear()
        questionItems.add(ReportQuestionItem("垃圾内容"))
        questionItems.add(ReportQuestionItem("版权侵犯"))
        questionItems.add(ReportQuestionItem("涉黄信息"))
        questionItems.add(ReportQuestionItem("文不对题"))
        questionItems.add(ReportQuestionItem("血腥暴力"))
        questionItems.add(ReportQuestionItem("违法信息"))
        questionItems.add(ReportQuestionItem("时政反动"))
        questionItems.add(ReportQuestionItem("弹幕低俗"))
        questionItems.add(ReportQuestionItem("诈骗信息"))

        questionAdapter.setNewData(questionItems)
        images.clear()
        // The grid starts with only the add tile, of type 0 with an empty path.
        images.add(ReportImageItem("", 0))
        imageAdapter.setNewData(images)
    }

    internal fun selectPhoto() {
        // Registers a Glide-based loader with the picker before each launch.
        ISNav.getInstance().init { context, imgUrl, imageView -> Glide.with(applicationContext).load(imgUrl).into(imageView) }

        // maxNum(5) matches the five-entry cap applied in onActivityResult.
        val config = ISListConfig.Builder()
                .multiSelect(true) // 是否多选, 默认true
                .rememberSelected(true)
                .btnBgColor(Color.parseColor("#F38400")) // 按钮背景色
                .btnTextColor(Color.WHITE) // 按钮字体色
                .statusBarColor(Color.parseColor("#F38400")) // 状态栏色
                .backResId(R.drawable.ic_back) // 返回图标
                .title("选择图片") // 标题
                .titleColor(Color.WHITE) // 标题字体色
                .titleBgColor(Color.parseColor("#F38400")) // 标题背景色
                .cropSize(1, 1, 80, 80)
                .needCrop(false)
                .needCamera(false)
                .maxNum(5)
                .build()

        // The selection returns to onActivityResult under REQ_CODE_SELETE_PHOTO.
        ISNav.getInstance().toListActivity(this, config, REQ_CODE_SELETE_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE_SELETE_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            // The picked paths are read from the "result" extra; a missing or empty list leaves
            // the grid unchanged.
            val pathList = data.getStringArrayListExtra("result")
            if (pathList != null && pathList.isNotEmpty()) {
                // The list is replaced, not appended to, so the returned paths become the whole
                // selection.
                images.clear()
                pathList.forEach {
                    images.add(ReportImageItem(it, 1))
                }
                // The add tile is put back only while fewer than five pictures are held. Example:
                // 3 paths give 4 entries with the tile last; 5 paths give 5 entries and no tile.
                if (images.size < 5) {
                    images.add(ReportImageItem("", 0))
                }
                imageAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun copyImages() {
        uploadedUrls.clear()
        // Only picture entries are taken, and they are captured before the background work starts.
        val chosen = images.filter { it.type != 0 }
        RxAsync.run(object : RxAsyncCallback<List<String>>() {
            override fun doInBackgroud(): List<String> {
                // Runs off the main thread on a copy of the list: the add tile and any file that
                // no longer exists are left out, and the shared list is not changed.
                val existing = chosen.filter { File(it.imagePath).exists() }
                val outputPaths = mutableListOf<String>()
                for (image in existing) {
                    val inputPath = image.imagePath
                    // Each file is copied under externalCacheDir/image with its own file name, so
                    // two sources with the same name map to the same destination.
                    var outputPath = "${externalCacheDir?.absolutePath}${File.separator}image${File.separator}${File(inputPath).name}"
                    if (!FileUtils.copy(inputPath, "${externalCacheDir?.absolutePath}${File.separator}image${File.separator}${File(inputPath).name}")) {
                        // A failed copy still adds an entry, an empty string, so outputPaths holds
                        // one entry per existing source.
                        outputPath = ""
                    }
                    outputPaths.add(outputPath)
                }
                return outputPaths
            }

            // The background result is handed to the compressor.
            override fun onPost(outputPaths: List<String>) {
                startCompress(outputPaths)
            }
        })
    }

    private fun startCompress(paths: List<String>) {
        // The compressor writes JPEG output into externalCacheDir/image_compressed, with maxPixel
        // 1280, a target of 200 * 1024 bytes and keepSource(false) for the copied inputs.
        val config: CompressConfig = CompressConfig.builder()
                .keepSource(false)
                .comPressType(2)
                .maxPixel(1280)
                .targetSize(200 * 1024)
                .format(Bitmap.CompressFormat.JPEG, Bitmap.Config.ARGB_8888)
                .outputDir("${AppCore.getApplication().externalCacheDir?.absolutePath}${File.separator}image_compressed${File.separator}")
                .build()
        try {
            ImageCompressManager.builder()
                    .paths(paths)
                    .config(config)
                    .listener(object : ImageCompressListener {
                        override fun onStart() {
                            Timber.i("ImageCompressor ===>开始压缩")
                        }

                        // Uploading starts at index 0 of the compressor's outputs and proceeds one
                        // file at a time.
                        override fun onSuccess(outputs: List<ImageInstance>) {
                            Timber.i("ImageCompressor ===>压缩成功")
                            upLoadToQiniu(outputs, 0)
                        }

                        // Any compression failure, partial or whole, ends the chain here before
                        // any upload.
                        override fun onFail(isAll: Boolean, outputs: List<ImageInstance>,
                                e: CompressException) {
                            Timber.i("ImageCompressor ===>压缩失败，isAll=${isAll}")
                            Utils.cancelLoaddingView(loadingDialog)
                            showMessage("举报数据提交失败，请稍后重试")
                        }
                    })
                    .compress()
        } catch (e: Exception) {
            // An exception while building or starting the compressor is only logged.
            Timber.e(e)
        }
    }

    /**
     * Uploads images[index], then either calls itself with index + 1 or, after the last file,
     * calls report. Each step first requests a token, then re-encodes the compressed file with
     * bitmapToByte and uploads the bytes. Example: with three outputs, indexes 0, 1 and 2 run in
     * turn, and success at index 2 meets images.size == index + 1 and submits.
     */
    private fun upLoadToQiniu(images: List<ImageInstance>, index: Int) {
        //上传图片
        val key = "${UserSp.getInstance().entity.serial_id}_${Date().time}_screenshot.png"
        val params = RequestParams("key", key)
        params.put("uploadType", "avatar")
        // The token request carries the key and an uploadType parameter; its JSON body is parsed
        // into QiniuTokenEntity.
        PostClientWithCookie
                .probeGet(
                        "v3/file/request_token", params,
                        object : StringHttpResponseHandler() {
                            override fun onSuccess(content: String) {
                                // An empty body stops the chain like the other failures.
                                if (TextUtils.isEmpty(content)) {
                                    Utils.cancelLoaddingView(loadingDialog)
                                    showMessage("举报数据提交失败，请稍后重试")
                                    return
                                }
                                try {
                                    val tokenEntity = Gson().fromJson(content, QiniuTokenEntity::class.java)
                                    // Only error_code 1 is treated as success. Any other code
                                    // dismisses the loading dialog and shows the error message.
                                    if (tokenEntity.error_code == 1) {
                                        val token = tokenEntity.token
                                        val url = tokenEntity.url
                                        Timber.tag("Screenshot").d("getUrl: $url")
                                        val path = images[index].outPutPath
                                        // A null result from bitmapToByte or a missing url takes
                                        // the failure branch below.
                                        val uploadFile = bitmapToByte(path)
                                        if (uploadFile != null && url != null) {
                                            // put() runs asynchronously. Its callback logs,
                                            // reports analytics on failure, deletes the
                                            // compressed file and then moves the chain on or stops it.
                                            uploadManager.put(uploadFile, key, token, { key, info, response ->
                                                Timber.e("screenshot upload complete info: ${Gson().toJson(info)}")
                                                Timber.e("screenshot upload complete response: ${Gson().toJson(
                                                        response)}")
                                                if (info.isOK) {
                                                    Timber.e("screenshot upload ok")
                                                } else {
                                                    Timber.e("screenshot upload failed")
                                                    AnalyticsCore.getInstance()
                                                            .onEvent("screenshot_qiniu_upload_failed",
                                                                    info.error)
                                                }
                                                //删除压缩后的图片文件
                                                try {
                                                    if (!path.isBlank()) {
                                                        val fileVideo = File(path)
                                                        if (fileVideo.exists()) {
                                                            fileVideo.delete()
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                                // The returned url is recorded and the chain moves
                                                // on only once this upload has succeeded.
                                                if (info.isOK) {
                                                    // What gets recorded is the url from this step's
                                                    // token response, not the storage key.
                                                    uploadedUrls.add(url)
                                                    if (images.size == index + 1) {
                                                        report()
                                                    } else {
                                                        upLoadToQiniu(images, index + 1)
                                                    }
                                                } else {
                                                    Utils.cancelLoaddingView(loadingDialog)
                                                    showMessage("举报数据提交失败，请稍后重试")
                                                }
                                            }, null)

                                        } else {
                                            Utils.cancelLoaddingView(loadingDialog)
                                            showMessage("举报数据提交失败，请稍后重试")
                                        }
                                    } else {
                                        Utils.cancelLoaddingView(loadingDialog)
                                        showMessage("举报数据提交失败，请稍后重试")
                                    }
                                } catch (e: Exception) {
                                    Timber.e(e)
                                    Utils.cancelLoaddingView(loadingDialog)
                                    showMessage("举报数据提交失败，请稍后重试")
                                }
                            }

                            // A failed token request also stops the chain.
                            override fun onFailure(error: String,
                                    throwable: Throwable) {
                                Timber.tag("sdiv: ").e("2")
                                Utils.cancelLoaddingView(loadingDialog)
                                showMessage("举报数据提交失败，请稍后重试")
                            }
                        }, this@ComplaintActivity)
    }


    /**
     * Sends the selected reason's title, the description, the contact text and uploadedUrls as a
     * JSON array; success shows a message and resets the form, while failure only dismisses the
     * dialog and shows the error.
     */
    private fun report() {
        val item = questionItems.find { it.select }
        // The analytics event carries the content field as its value.
        AnalyticsCore.getInstance().onEvent(this, "submit_report", content)
        EventReportManager.getInstance()
                .reportComplaint(UserSp.getInstance().entity.serial_id, reportId, reportInfo,
                        reportType, item?.title, binding.etDesc.text?.toString(),
                        Gson().toJson(uploadedUrls),
                        binding.etContactInformation.text?.toString(),
                        object : YuntuReportModel.UploadReportCallback {
                            override fun uploadFinish() {
                                Utils.cancelLoaddingView(loadingDialog)
                                showMessage("举报成功")
                                resetData()
                            }

                            override fun uploadFail() {
                                Utils.cancelLoaddingView(loadingDialog)
                                showMessage("举报数据提交失败，请稍后重试")
                            }
                        })

    }

    /**
     * Empties both text fields, then initData rebuilds the reasons with none selected and the
     * image grid with only the add tile.
     */
    private fun resetData() {
        binding.etDesc.setText("")
        binding.etContactInformation.setText("")
        initData()
    }

    /**
     * bitmap压缩成byte
     */
    fun bitmapToByte(path: String?): ByteArray? {
        // Decodes the file at reduced size through getSmallBitmap and re-encodes it as JPEG at
        // quality 40; any exception from decoding or encoding is logged, and null is returned.
        try {
            val bitmap = getSmallBitmap(path)
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos)
            return baos.toByteArray()
        } catch (e: Exception) {
            Timber.e(e)
        }

        return null
    }

    /**
     * 解析图片
     */
    private fun getSmallBitmap(filePath: String?): Bitmap {
        // Two passes: the first, with inJustDecodeBounds, only fills outWidth and outHeight; the
        // second decodes pixels at the sample size derived from them against a 480 by 800 target.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 480, 800)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false

        return BitmapFactory.decodeFile(filePath, options)
    }

    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int,
            reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // An image no wider than 480 and no taller than 800 keeps a sample size of 1. Otherwise
        // both ratios are rounded and the smaller one is used. Example: 3000 wide by 4000 high
        // gives round(6.25) = 6 and round(5.0) = 5, so 5; 1080 by 1920 gives round(2.25) = 2 and
        // round(2.4) = 2, so 2.
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
            val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())

            // Choose the smallest ratio as inSampleSize value, this will
            // guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }

        return inSampleSize
    }

    override fun initViewModel() {
    }

}
