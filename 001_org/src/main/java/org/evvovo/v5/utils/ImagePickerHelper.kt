/*
 * Lets a FragmentActivity get a photo either from a content picker or from the camera, save it as
 * a JPEG in the external cache, and pass that file to an image compressor that reports the
 * compressed path or a failure to a callback. Each register method must run before its open
 * method: open does nothing while its launcher is still null. The register method also stores the
 * callback, which the save and compress steps later choose by their forCamera flag. Gallery images
 * are decoded at full size and, below API 28, rotated by their EXIF orientation. Camera results
 * use the bitmap returned in the result intent's extras.
 */
package org.evvovo.v5.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.exifinterface.media.ExifInterface
import com.junt.imagecompressor.ImageCompressManager
import com.junt.imagecompressor.bean.ImageInstance
import com.junt.imagecompressor.config.CompressConfig
import com.junt.imagecompressor.exception.CompressException
import com.junt.imagecompressor.listener.ImageCompressListener
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import org.evvovo.common.core.AppCore
import timber.log.Timber

class ImagePickerHelper(private val activity: FragmentActivity) {

    /**
     * Stays null until registerGalleryLauncher runs, and the safe call in openGallery then skips
     * the launch without any callback.
     */
    private var mGalleryLauncher: ActivityResultLauncher<String>? = null

    private var mCameraLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * The gallery and camera callbacks are kept apart, so each result reaches the callback
     * registered for the source that produced it.
     */
    private var pickerResultForGallery:ImagePickerResult? = null

    private var pickerResultForCamera:ImagePickerResult? = null

    /**
     * 需要在Activity或者Fragment中的onCreat方法中调用这个方法
     */
    fun registerGalleryLauncher(pickerResult: ImagePickerResult) {
        pickerResultForGallery = pickerResult
        // GetContent hands the callback a null uri when the user leaves the picker without
        // choosing anything.
        mGalleryLauncher = activity.registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri ->
            handleGalleryResult(activity, uri)
        }
    }

    fun openGallery() {
        // The MIME filter limits the picker to images of any subtype.
        mGalleryLauncher?.launch("image/*")
    }

    /**
     * 从相册选择图片的结果回调
     */
    private fun handleGalleryResult(activity: FragmentActivity, imageUri: Uri?) {
        // A null uri ends the flow here, and neither pickSuccess nor pickFail is called.
        if (imageUri != null) {
            try {
                // Below API 28, orientation is read from the EXIF data before decoding, because
                // the decoded bitmap does not carry that tag. Without it, photos stored sideways
                // would be saved unrotated. From API 28, ImageDecoder already applies it.
                val rotation = if (Build.VERSION.SDK_INT < 28) getRotation(activity, imageUri) else 0f
                // 把这张大图片保存在本地再压缩
                saveBitmap(rotateBitmap(getCapturedImage(activity, imageUri), rotation), false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 需要在Activity或者Fragment中的onCreat方法中调用这个方法
     */
    fun registerCameraLauncher(pickerResult: ImagePickerResult) {
        pickerResultForCamera = pickerResult
        mCameraLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleCameraResult(result) }
    }

    fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no installed app handles image capture, and in that
        // case nothing is launched or reported.
        if (intent.resolveActivity(activity.packageManager) != null) {
            mCameraLauncher?.launch(intent)
        }
    }

    /**
     * 拍照的结果回调
     */
    private fun handleCameraResult(data: ActivityResult) {
        // Without an EXTRA_OUTPUT uri, ACTION_IMAGE_CAPTURE returns only a small preview bitmap
        // under the "data" extra, which is why the extras must be present.
        if (data.resultCode == Activity.RESULT_OK && data.data != null && data.data!!.extras != null) {
            // The extras lookup is untyped, so the is-check below both casts the value and rejects
            // null or non-bitmap values.
            var imageBitmap = data.data!!.extras!!["data"]
            if (imageBitmap is Bitmap) {
                if (imageBitmap != null && pickerResultForCamera !== null) {
                    // 把这张小图片保存在本地再压缩
                    saveBitmap(imageBitmap, true)
                }
            }
        }
    }

    /**
     * The API split here matches the one in handleGalleryResult, so rotation is applied only when
     * the older MediaStore decoder is used.
     */
    private fun getCapturedImage(activity: FragmentActivity, selectedPhotoUri: Uri): Bitmap {
        val bitmap = when {
            Build.VERSION.SDK_INT < 28 -> MediaStore.Images.Media.getBitmap(
                activity.contentResolver,
                selectedPhotoUri
            )
            else -> {
                val source = ImageDecoder.createSource(activity.contentResolver, selectedPhotoUri)
                ImageDecoder.decodeBitmap(source)
            }
        }
        return bitmap
    }

    private fun rotateBitmap(bitmap: Bitmap, rotation: Float): Bitmap {
        // A zero rotation returns the same instance, and saveBitmap later recycles whichever
        // bitmap it receives.
        if (rotation == 0f) return bitmap
        val matrix = Matrix()
        matrix.postRotate(rotation)
        // The matrix swaps the dimensions for quarter turns: a 4000x3000 bitmap rotated by 90
        // comes back as 3000x4000, and filter=true smooths the resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun getRotation(context: Context, photoUri: Uri?): Float {
        if (photoUri == null) return 0f
        try {
            val inputStream = context.contentResolver.openInputStream(photoUri)
            if (inputStream != null) {
                val exifInterface = ExifInterface(inputStream)
                // An image without an orientation tag reads as ORIENTATION_NORMAL and therefore
                // maps to 0.
                val orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                // Only the three pure rotations are mapped, so mirrored or transposed orientations
                // fall through to 0 and stay as they are.
                return when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                    else -> 0f
                }
            }
        } catch (e: IOException) {
        }
        // This is reached when the stream cannot be opened (null) or when reading the EXIF data
        // throws an IOException.
        return 0f
    }

    private fun saveBitmap(mBitmap: Bitmap, forCamera:Boolean) {
        try {
            // Intermediate files go in an ImagePicker folder inside the app's external cache
            // directory.
            val savePath =
                AppCore.getApplicationContext().externalCacheDir!!.absolutePath + File.separator + "ImagePicker"
            val savePathFile = File(savePath)
            if (!savePathFile.exists()) {
                savePathFile.mkdirs()
            }
            // The name is built from the current time in milliseconds, giving names of the form
            // picker_<millis>.jpg.
            val filePic = File(savePath, "picker_" + System.currentTimeMillis() + ".jpg")
            val path = filePic.absolutePath
            val fos = FileOutputStream(filePic)
            // Quality 100 keeps this copy close to the decoded pixels, leaving all size reduction
            // to the compressor.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            // The bitmap is not used after it has been written, so its pixel memory is freed
            // before compression starts.
            mBitmap.recycle()
            startCompress(path, forCamera)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // Write failures go to the callback for the source the bitmap came from.
            if (forCamera) {
                pickerResultForCamera?.pickFail()
            } else {
                pickerResultForGallery?.pickFail()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            if (forCamera) {
                pickerResultForCamera?.pickFail()
            } else {
                pickerResultForGallery?.pickFail()
            }
        }
    }

    private fun startCompress(image: String, forCamera:Boolean) {
        // Output is capped at 1280 pixels and a target of 200 * 1024 = 204800 bytes, written as
        // JPEG into an image_compressed folder of the external cache.
        val config = CompressConfig.builder()
            .keepSource(false)
            .comPressType(2)
            .maxPixel(1280)
            .targetSize(200 * 1024)
            .format(Bitmap.CompressFormat.JPEG, Bitmap.Config.ARGB_8888)
            .outputDir("${AppCore.getApplication().getExternalCacheDir()?.absolutePath}${File.separator}image_compressed${File.separator}")
            .build()
        try {
            ImageCompressManager.builder()
                .paths(mutableListOf(image))
                .config(config)
                .listener(object : ImageCompressListener {
                    override fun onStart() {
                        Timber.i("ImageCompressor ===>开始压缩")
                    }

                    override fun onSuccess(images: List<ImageInstance>) {
                        Timber.i("ImageCompressor ===>压缩成功")
                        // Only one path is submitted, so the first instance holds the single
                        // result.
                        if (images.isNotEmpty()) {
                            if (forCamera) {
                                pickerResultForCamera?.pickSuccess(images[0].outPutPath)
                            } else {
                                pickerResultForGallery?.pickSuccess(images[0].outPutPath)
                            }
                        }
                    }

                    override fun onFail(
                        allOrSingle: Boolean,
                        images: List<ImageInstance>,
                        e: CompressException
                    ) {
                        // allOrSingle is only logged; every failure is reported to the callback in
                        // the same way.
                        Timber.i("ImageCompressor ===>压缩失败，isAll=$allOrSingle")
                        if (forCamera) {
                            pickerResultForCamera?.pickFail()
                        } else {
                            pickerResultForGallery?.pickFail()
                        }
                    }
                })
                .compress()
        } catch (e: Exception) {
            // Exceptions thrown while setting up or starting the compression are turned into a
            // pickFail on the matching callback.
            Timber.e(e)
            if (forCamera) {
                pickerResultForCamera?.pickFail()
            } else {
                pickerResultForGallery?.pickFail()
            }
        }
    }

    /**
     * pickSuccess receives the compressed file's path, while pickFail carries no detail about the
     * cause.
     */
    interface ImagePickerResult {
        fun pickFail()
        fun pickSuccess(path: String)
    }

}
