/*
 * Runs the last step of a biometric onboarding flow, in which the user picks one face photo and
 * uploads it. When the view is created, a gather request fetches candidate images into a pager.
 * The user can add one photo from the front camera or the gallery, and it replaces the third page
 * once the pager already holds three. The next button then Base64-uploads whichever page is
 * showing. The fragment's fields carry state between the camera callbacks, the activity results
 * and the pager. `localizedContext` must be set before any label is built, and `imageCapture` must
 * be bound by `startCamera` before `takePhoto` does anything.
 */
package net.cyritro.features.onboardbiometrics.fragments.mvvm.views

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.Paths
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Locale
import net.cyritro.AppCrueApplication
import net.cyritro.databinding.OnboardtuiFinishFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiGatherViewModel
import net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiPhotoViewModel
import net.cyritro.features.onboardbiometrics.activities.mvvm.views.OnboardTuiActivity
import net.cyritro.features.onboardbiometrics.adapters.ScreenOnboardAdapter
import net.cyritro.features.onboardbiometrics.analytics.AnalyticsOnboard
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiacore.PermissionUtils
import net.cyritro.network.requests.OnboardGatherRequest
import net.cyritro.network.requests.OnboardPhotoRequest
import net.cyritro.network.responses.FilesResultResponse
import net.cyritro.network.responses.OnboardGatherResponse
import net.cyritro.network.responses.OnboardPhotoResponse
import net.cyritro.us.R
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.texts.HtmlParser

/**
 * Photo data moves through `mTakenPhoto`, then the pager adapter's Base64 items, then the upload
 * request. `isRunning` keeps one upload in flight at a time.
 */
class OnboardTuiFinalFragment : BaseFragment() {
    /**
     * Assigned inside `startCamera`'s provider listener. `takePhoto` returns at once while it is
     * still null.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * A configuration context in the language reported by `LocaleHelper`. Every visible string is
     * read through it by `getTranslatedText`.
     */
    private var localizedContext: Context? = null
    private lateinit var mBinding: OnboardtuiFinishFragmentBinding
    private lateinit var mViewModelGather: OnboardTuiGatherViewModel
    private lateinit var mViewModelPhoto: OnboardTuiPhotoViewModel
    /**
     * The file behind the last saved or picked image URI. It stays null when `BitmapsUtils` cannot
     * resolve a path. It is read by `getFixedBitmapOrientation`.
     */
    private var mPhotoFile: File? = null
    /**
     * Set when an upload starts, and cleared by the photo response observer or the error observer,
     * so repeat taps on next are ignored meanwhile.
     */
    private var isRunning = false
    /**
     * Request code for the gallery pick, started by `openGallery2` and matched in
     * `onActivityResult`.
     */
    private val selectPicture = 200
    /**
     * Stays null until a gather response brings a non-empty file list. Until then, every use goes
     * through safe calls and does nothing.
     */
    private var mPagerAdapter: ScreenOnboardAdapter? = null
    /**
     * The mirrored captured bitmap, held between `onImageSaved` and the use or repeat buttons.
     */
    private var mTakenPhoto: Bitmap? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The localized context has to exist before `setupViews`, because every label there comes
        // from `getTranslatedText`, which returns null without it.
        val context = requireContext()
        val locale = LocaleHelper.getInstance(requireActivity()).language
        localizedContext = getLocalizedContext(context, locale)
        mBinding =
            DataBindingUtil.inflate(
                inflater,
                net.cyritro.R.layout.onboardtui_finish_fragment,
                container,
                false
            )
        // Both view models come from the application-wide factory. The `removeObservers` call
        // before each `observe` keeps a single loader and error observer for this view owner when
        // the observe methods run again.
        mViewModelGather = AppCrueApplication.getAppInstance().appViewModelFactory.onboardTuiGatherViewModel
        mViewModelPhoto = AppCrueApplication.getAppInstance().appViewModelFactory.onboardTuiPhotoViewModel
        setupViews()
        setupAnalytics()
        // The gather request is sent right away, so the photo list starts loading as soon as the
        // view exists.
        observeData()
        return mBinding.root
    }

    private fun setupAnalytics() {
        val params = AnalyticsOnboard.paramsTuiFinalScreenView
        logAnalyticsNew(params, "screen_view")
    }

    private fun setupViews() {
        mBinding.tvTopText.text = getTranslatedText(R.string.ONBOARD_DIGITAL_TITLE_1)
        mBinding.tvUnderText.text = getTranslatedText(R.string.ONBOARD_DIGITAL_TITLE_2)
        mBinding.tvTextPhoto.text = getTranslatedText(R.string.ONBOARD_DIGITAL_TITLE_3)

        // Both arrows shift the pager by one page. `ViewPager` clamps an index outside 0..count-1
        // to the nearest valid page, so tapping past either end has no effect.
        mBinding.ivPreviousImage.setOnClickListener {
            mBinding.vpImages.currentItem = mBinding.vpImages.currentItem - 1
        }

        mBinding.ivNextImage.setOnClickListener {
            mBinding.vpImages.currentItem = mBinding.vpImages.currentItem + 1
        }

        mBinding.btnGallery.setOnClickListener(
            object : OnSafeClickListener() {
                private fun logAnalyticsOpenGallery() {
                    logAnalyticsNew(AnalyticsOnboard.paramsOpenGallery, "event_click")
                }

                override fun onSafeClick(clickedView: View?) {
                    logAnalyticsOpenGallery()
                    openOrRequestGallery()
                }
            }
        )

        mBinding.btnCamera.setOnClickListener(
            object : OnSafeClickListener() {
                private fun logAnalyticsOpenCamera() {
                    logAnalyticsNew(AnalyticsOnboard.paramsOpenCamera, "event_click")
                }

                override fun onSafeClick(clickedView: View?) {
                    logAnalyticsOpenCamera()
                    openOrRequestCamera()
                }
            }
        )

        // Next performs the upload of the page currently shown, not a plain navigation. Navigation
        // happens in the response observer.
        mBinding.btnNext.setOnCustomClickListener(
            object : OnSafeClickListener() {
                private fun logAnalyticsTuiFinalNext() {
                    logAnalyticsNew(AnalyticsOnboard.paramsNextTuiFinal, "event_click")
                }

                override fun onSafeClick(clickedView: View?) {
                    logAnalyticsTuiFinalNext()
                    observePhotoCheck()
                }
            }
        )
        mBinding.btnNext.text = getTranslatedText(R.string.BTN_FOLLOWING)

        // Closing the camera returns to the photo list and unbinds every camera use case.
        mBinding.rlCameraOnboard.ibCloseCam.visibility = View.VISIBLE
        mBinding.rlCameraOnboard.ibCloseCam.setOnClickListener(
            object : OnSafeClickListener() {
                override fun onSafeClick(clickedView: View?) {
                    mBinding.rlCameraOnboard.panelCamera.visibility = View.GONE
                    mBinding.rlResultBiometrics.visibility = View.VISIBLE
                    stopCamera()
                }
            }
        )

        mBinding.rlCameraOnboard.btnTake.setOnClickListener(
            object : OnSafeClickListener() {
                override fun onSafeClick(clickedView: View?) {
                    // The button is disabled before the capture starts, so a second tap cannot
                    // start another capture while the first is pending. `onError` re-enables it,
                    // and a successful capture hides it through `togglePreview(true)`.
                    mBinding.rlCameraOnboard.btnTake.isEnabled = false
                    takePhoto()
                }
            }
        )

        mBinding.rlCameraOnboard.btnRepeat.setOnCustomClickListener(
            object : OnSafeClickListener() {
                override fun onSafeClick(clickedView: View?) {
                    // Repeat drops the captured bitmap and returns to the live viewfinder. The
                    // camera stays bound, so no restart is needed.
                    mTakenPhoto = null
                    mBinding.rlCameraOnboard.btnTake.isEnabled = true
                    togglePreview(false)
                    toggleControlButtons(false)
                }
            }
        )

        mBinding.rlCameraOnboard.btnUsePhoto.setOnCustomClickListener(
            object : OnSafeClickListener() {
                override fun onSafeClick(clickedView: View?) {
                    // `addPictureToAdapter` ignores a null bitmap, so tapping use before a capture
                    // finishes adds nothing but still closes the camera.
                    addPictureToAdapter(mTakenPhoto)
                    mBinding.rlCameraOnboard.panelCamera.visibility = View.GONE
                    mBinding.rlResultBiometrics.visibility = View.VISIBLE
                    stopCamera()
                    togglePreview(false)
                    toggleControlButtons(false)
                    mTakenPhoto = null
                }
            }
        )

        // The static instructions are built once per view, after the labels.
        populateListItems()
    }

    private fun observePhotoCheck() {
        if (isRunning) {
            return
        }
        isRunning = true
        // Reads the Base64 content of the page at the pager's current index. If there is no
        // adapter or no content, `request` stays null and is passed to the view model as is.
        val currentItem = mPagerAdapter?.getItem(mBinding.vpImages.currentItem)
        val request = currentItem?.imageDataBase64?.mContent?.let {
            OnboardPhotoRequest(
                OnboardTuiActivity.onboardInfoData?.accessToken,
                it
            )
        }
        val onboardPhoto = mViewModelPhoto.postOnboardPhoto(request)
        // The response is kept in `OnboardTuiActivity.onboardPhotoData` before branching, so a
        // biometric exception response is stored as well.
        onboardPhoto.observe(viewLifecycleOwner) { responsePhoto: OnboardPhotoResponse? ->
            OnboardTuiActivity.onboardPhotoData = responsePhoto
            if (responsePhoto?.resultResponse?.status == "BIOMETRY_EXCEPTION") {
                // Builds "status = message". For example, a message of "x" gives
                // "BIOMETRY_EXCEPTION = x". A null message becomes the text "null", because
                // `String?.plus` is used.
                val messagePhotoBio =
                    responsePhoto.resultResponse.let {
                        it?.status
                            ?.plus(" = ")
                            .plus(it?.message)
                    }
                (activity as OnboardTuiActivity).showBiometricExceptionAlert(
                    messagePhotoBio,
                    OnboardTuiActivity.BiometricExceptionOBEndpoints.UPLOAD_TUI
                )
                AppLog.d(TAG, "upload_tui_photo -> $messagePhotoBio")
            } else {
                (activity as OnboardTuiActivity).navToFragment(OnboardTuiActivity.FragmentOBName.RESULT)
            }
            // Cleared after either branch, so the user can retry after closing the exception
            // alert.
            isRunning = false
        }
        mViewModelPhoto.mLoading.removeObservers(viewLifecycleOwner)
        // The loader follows the upload's loading flag, and null values are skipped.
        mViewModelPhoto.mLoading.observe(viewLifecycleOwner) { isLoaded: Boolean? ->
            isLoaded?.let { loading ->
                (activity as OnboardTuiActivity).showLoader(loading)
            }
        }
        mViewModelPhoto.mError.removeObservers(viewLifecycleOwner)
        // Any non-null error shows an authentication toast and closes the whole onboarding
        // activity.
        mViewModelPhoto.mError.observe(viewLifecycleOwner) { error: String? ->
            if (error != null) {
                Toast.makeText(
                    activity as OnboardTuiActivity,
                    getTranslatedText(R.string.ONBOARD_DIGITAL_TEXT_ERROR_AUTHENTICATION),
                    Toast.LENGTH_LONG
                ).show()
                (activity as OnboardTuiActivity).finish()
            }
            // Also cleared when a null error value is emitted, which re-enables next without
            // closing anything.
            isRunning = false
        }
    }

    /**
     * Adds a captured or picked photo as a pager page, keeping at most three pages. When there are
     * already three, the third page is dropped first. For example, a count of 3 becomes 2 after
     * removing index 2, then 3 again after the add.
     */
    private fun addPictureToAdapter(bitmap: Bitmap?) {
        bitmap?.let {
            if (mPagerAdapter != null &&
                mPagerAdapter?.count == 3
            ) {
                // The page view, the backing fragment list and the adapter binding are all
                // updated. Reassigning the adapter makes the pager rebuild its pages from the
                // shortened list.
                mBinding.vpImages.removeViewAt(2)
                mPagerAdapter?.fragments?.removeAt(2)
                mPagerAdapter?.notifyDataSetChanged()
                mBinding.vpImages.adapter = mPagerAdapter
            }
            val base64Image = encodeBitmapBase64(bitmap)
            mPagerAdapter?.addImage(base64Image)
            // `count` is one past the last index. `ViewPager` clamps it, so the pager lands on the
            // last page.
            val currentItem = mPagerAdapter?.count
            if (currentItem != null) {
                mBinding.vpImages.currentItem = currentItem
            }
        }
    }

    /**
     * Compresses to JPEG at quality 80 and encodes with `java.util.Base64`'s basic encoder, which
     * adds no line breaks. The result is the `mContent` that `observePhotoCheck` later uploads.
     */
    private fun encodeBitmapBase64(image: Bitmap): String {
        val baos = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 80, baos)
        val bytesArray = baos.toByteArray()
        return String(Base64.getEncoder().encode(bytesArray))
    }

    /**
     * Also called again by the retry action of the no-connection panel. Each call sends a fresh
     * gather request and re-registers the loader and error observers.
     */
    private fun observeData() {
        mBinding.lyNotFound.visibility = View.GONE
        val onboardStartResponse = OnboardTuiActivity.onboardStartData
        val processId = onboardStartResponse?.resultStartResponse?.onboardingId
        // A request is built only when both the start response and its onboarding id exist. It
        // carries the access token, the id, a platform string such as "Android 33", and the device
        // manufacturer and model. Otherwise null is passed through.
        val request =
            if (onboardStartResponse != null && processId != null) {
                OnboardGatherRequest(
                    OnboardTuiActivity.onboardInfoData?.accessToken,
                    processId,
                    "Android ${Build.VERSION.SDK_INT}",
                    Build.MANUFACTURER,
                    Build.MODEL
                )
            } else {
                null
            }
        val onboardGather = mViewModelGather.getOnboardGather(request)
        // `BIOMETRY_TAG` holds the same status string that `observePhotoCheck` compares as a
        // literal.
        onboardGather.observe(viewLifecycleOwner) { data: OnboardGatherResponse? ->
            if (data?.resultResponse?.status == BIOMETRY_TAG) {
                val messagePhotoBio =
                    data.resultResponse.let {
                        it?.status
                            ?.plus(" = ")
                            .plus(it?.message)
                    }
                AppLog.d(TAG, "Biometric EXCEPTION -> $messagePhotoBio")
                (activity as OnboardTuiActivity).showBiometricExceptionAlert(
                    messagePhotoBio,
                    OnboardTuiActivity.BiometricExceptionOBEndpoints.GATHER
                )
                // The biometric error is also reported to analytics, with the same "status =
                // message" text.
                logAnalyticsBiometricError(messagePhotoBio)
            } else {
                // A non-null file list shows the result panel and builds the pager. A null list
                // shows the not-found panel and a toast. An empty list shows the result panel, but
                // `setupAdapter` leaves the adapter unset.
                val listImages = data?.resultResponse?.files
                listImages?.let {
                    mBinding.rlResultBiometrics.visibility = View.VISIBLE
                    setupAdapter(data?.resultResponse?.files)
                } ?: run {
                    mBinding.lyNotFound.visibility = View.VISIBLE
                    Toast
                        .makeText(
                            activity as OnboardTuiActivity,
                            getTranslatedText(R.string.ONBOARD_DIGITAL_PHOTO_NOT_FOUND),
                            Toast.LENGTH_SHORT
                        ).show()
                }
            }
        }
        mViewModelGather.mLoading.removeObservers(viewLifecycleOwner)
        mViewModelGather.mLoading.observe(viewLifecycleOwner) { isLoaded: Boolean? ->
            if (isLoaded != null) {
                (activity as OnboardTuiActivity).showLoader(isLoaded)
            }
        }
        mViewModelGather.mError.removeObservers(viewLifecycleOwner)
        // Every emission, including a null one, hides the results and shows the not-found panel
        // with a retry that calls `observeData`. Only a non-null error also toasts and finishes
        // the activity.
        mViewModelGather.mError.observe(viewLifecycleOwner) { error: String? ->
            mBinding.lyNotFound.visibility = View.VISIBLE
            mBinding.lyNotFound.toggleNoConnectionPanel(true) {
                observeData()
            }
            mBinding.rlResultBiometrics.visibility = View.GONE
            if (error != null) {
                Toast.makeText(
                    activity as OnboardTuiActivity,
                    getTranslatedText(R.string.ONBOARD_DIGITAL_TEXT_ERROR_AUTHENTICATION),
                    Toast.LENGTH_SHORT
                ).show()
                (activity as OnboardTuiActivity).finish()
            }
        }
    }

    /**
     * Builds the pager only for a non-empty list. The list is cast to `ArrayList`, so it must be
     * that type at runtime.
     */
    private fun setupAdapter(listImages: List<FilesResultResponse?>?) {
        if (listImages != null && listImages.isNotEmpty()) {
            mPagerAdapter =
                ScreenOnboardAdapter(
                    (activity as OnboardTuiActivity).supportFragmentManager,
                    listImages as ArrayList<FilesResultResponse?>
                )
            mBinding.vpImages.adapter = mPagerAdapter
            // Three off-screen pages on each side keep every page of a three-image pager loaded
            // while swiping.
            mBinding.vpImages.offscreenPageLimit = 3
        }
    }

    /**
     * Renders the HTML description and three bullet rows from translated strings.
     */
    private fun populateListItems() {
        val params =
            HtmlParser.TextViewParams(null, null, getTranslatedText(R.string.ONBOARD_DIGITAL_TEXT_CHANGE_PHOTO))
        mBinding.tvDescription.text = HtmlParser.setTextViewHTML(
            params,
            activity as OnboardTuiActivity, true
        )
        // The bullets are cleared first, so building the view again does not duplicate them.
        mBinding.llBullets.removeAllViews()
        val bulletOne =
            (activity as OnboardTuiActivity).layoutInflater.inflate(net.cyritro.R.layout.onboardtui_listitem, null)
        val bulletOneParams =
            HtmlParser.TextViewParams(null, null, getTranslatedText(R.string.ONBOARD_DIGITAL_TEXT_ONLY_ONE_PERSON))
        bulletOne?.findViewById<TextView>(net.cyritro.R.id.tvBulletText)?.text =
            HtmlParser.setTextViewHTML(
                bulletOneParams,
                activity as OnboardTuiActivity, true
            )
        mBinding.llBullets.addView(bulletOne)

        val bulletTwo =
            (activity as OnboardTuiActivity).layoutInflater.inflate(net.cyritro.R.layout.onboardtui_listitem, null)
        val bulletTwoParams =
            HtmlParser.TextViewParams(null, null, getTranslatedText(R.string.ONBOARD_DIGITAL_TEXT_EYES_OPEN_FRONT))
        bulletTwo?.findViewById<TextView>(net.cyritro.R.id.tvBulletText)?.text =
            HtmlParser.setTextViewHTML(
                bulletTwoParams,
                activity as OnboardTuiActivity, true
            )
        mBinding.llBullets.addView(bulletTwo)

        val bulletThree =
            (activity as OnboardTuiActivity).layoutInflater.inflate(net.cyritro.R.layout.onboardtui_listitem, null)
        val bulletThreeParams =
            HtmlParser.TextViewParams(null, null, getTranslatedText(R.string.ONBOARD_DIGITAL_TEXT_ONLY_ONE_CHANGE))
        bulletThree?.findViewById<TextView>(net.cyritro.R.id.tvBulletText)?.text =
            HtmlParser.setTextViewHTML(
                bulletThreeParams,
                activity as OnboardTuiActivity, true
            )
        mBinding.llBullets.addView(bulletThree)
    }

    /**
     * API 32 and lower use READ_EXTERNAL_STORAGE; newer levels use READ_MEDIA_IMAGES. Request code
     * 120 must match the branch in onRequestPermissionsResult.
     */
    private fun openOrRequestGallery() {
        val READ_PERMISSION_STRING: String =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_EXTERNAL_STORAGE
            } else {
                Manifest.permission.READ_MEDIA_IMAGES
            }
        val COT = 120
        if ((activity as OnboardTuiActivity).checkSelfPermission(READ_PERMISSION_STRING) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(READ_PERMISSION_STRING), COT)
        } else {
            // When permission is already granted, the picker opens directly, with no permission
            // round trip.
            openGallery2()
        }
    }

    private fun openOrRequestCamera() {
        // The camera path requires both camera and write-storage permissions. Request code 100 is
        // matched in `onRequestPermissionsResult`, which checks only the first result, the camera
        // one.
        val COT = 100
        val CAMERA_PERMISSION_STRING: String = Manifest.permission.CAMERA
        val STORAGE_PERMISSION_STRING: String = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (PermissionUtils
                .arePermissionsGranted(
                    activity as OnboardTuiActivity,
                    arrayOf(CAMERA_PERMISSION_STRING, STORAGE_PERMISSION_STRING)
                )
        ) {
            // The panel is shown here and again in `startCamera`. The camera opens only when both
            // permissions are already held.
            mBinding.rlCameraOnboard.panelCamera.visibility = View.VISIBLE
            openCamera()
        } else {
            requestPermissions(
                arrayOf(
                    CAMERA_PERMISSION_STRING,
                    STORAGE_PERMISSION_STRING
                ),
                COT
            )
        }
    }

    private fun openCamera() {
        startCamera()
    }

    /**
     * `unbindAll` runs on the main executor once the provider future completes. This releases
     * preview and capture together.
     */
    private fun stopCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            { cameraProviderFuture.get().unbindAll() },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    private fun logAnalyticsBiometricError(messagePhotoBio: String?) {
        val params = AnalyticsOnboard.getParamsOnboardAmazon(messagePhotoBio)
        logAnalyticsNew(params, "error_form")
    }

    /**
     * Reads the EXIF rotation of `mPhotoFile` and undoes 180 and 270 turns. 270 is applied as -90,
     * which is the same turn. Every other value, including 90, leaves the bitmap as it is. The
     * result is then scaled to a width of 350.
     */
    private fun getFixedBitmapOrientation(bitmap: Bitmap): Bitmap? {
        val degrees = getImageOrientation(mPhotoFile?.path)
        var rotatedBitmap: Bitmap? =
            when (degrees) {
                180 -> {
                    rotateBitmap(bitmap, 180f)
                }
                270 -> {
                    rotateBitmap(bitmap, -90f)
                }
                else -> {
                    bitmap
                }
            }

        rotatedBitmap?.let {
            rotatedBitmap = getResizedBitmap(it, 350)
        }
        return rotatedBitmap
    }

    /**
     * Returns 0 when the path is null, when the file does not exist, or when the tag is missing or
     * unlisted. Any exception is printed, and the value set so far is returned.
     */
    private fun getImageOrientation(imagePath: String?): Int {
        var rotate = 0
        try {
            if (imagePath != null && !Files.exists(Paths.get(imagePath))) {
                return 0
            }
            val exif = imagePath?.let { ExifInterface(it) }
            when (exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rotate
    }

    /**
     * `createBitmap` with the rotation matrix and filtering returns a new bitmap. A 90-degree or
     * 270-degree turn swaps its width and height.
     */
    private fun rotateBitmap(original: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.preRotate(degrees)
        return Bitmap.createBitmap(original, 0, 0, original.width, original.height, matrix, true)
    }

    /**
     * Scales to width `maxSize`, keeping the aspect ratio through ratio = width/height. For
     * example, 1200x1600 gives a ratio of 0.75, width 350 and height 350/0.75 = 466 after `toInt`.
     * A null image returns null.
     */
    private fun getResizedBitmap(image: Bitmap?, maxSize: Int): Bitmap? {
        var width = image?.width
        var height = image?.height
        val bitmapRatio = height?.toFloat()?.let { h -> width?.toFloat()?.div(h) }
        bitmapRatio?.let {
            if (bitmapRatio > 0) {
                width = maxSize
                height = (width?.toFloat()?.div(bitmapRatio))?.toInt()
            } else {
                height = maxSize
                width = (height?.toFloat()?.times(bitmapRatio))?.toInt()
            }
        }
        return image?.let { width?.let { it1 -> height?.let { it2 -> Bitmap.createScaledBitmap(it, it1, it2, true) } } }
    }

    /**
     * Shows the camera panel with a live viewfinder and no captured preview. When the provider is
     * ready, it binds a front-camera preview and a fresh `ImageCapture` to this fragment's
     * lifecycle.
     */
    private fun startCamera() {
        AppLog.d(TAG, "startCamera")
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        mBinding.rlCameraOnboard.panelCamera.visibility = View.VISIBLE
        mBinding.rlResultBiometrics.visibility = View.GONE
        togglePreview(false)
        toggleControlButtons(false)
        cameraProviderFuture.addListener(
            {
                // Used to bind the lifecycle of cameras to the lifecycle owner
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

                // Preview
                val preview =
                    Preview.Builder()
                        .build()

                // The preview draws into the layout's `viewFinder`. `imageCapture` is replaced on
                // every start, so `takePhoto` always uses the most recently built instance.
                preview.setSurfaceProvider(mBinding.rlCameraOnboard.viewFinder.surfaceProvider)
                imageCapture =
                    ImageCapture.Builder()
                        .build()
                // Select front camera as a default
                val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

                try {
                    // Unbind use cases before rebinding
                    cameraProvider.unbindAll()

                    // Bind use cases to camera
                    cameraProvider.bindToLifecycle(
                        this,
                        cameraSelector,
                        preview,
                        imageCapture
                    )
                } catch (exc: Exception) {
                    // A binding failure is only logged. The panel stays visible, and
                    // `imageCapture` keeps the unbound instance.
                    AppLog.e(
                        TAG,
                        "Use case binding failed",
                        exc
                    )
                }
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    /**
     * Saves a JPEG to the shared image collection, then decodes it back, mirrors it, and shows it
     * for confirmation.
     */
    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        // The display name follows `FILENAME_FORMAT`, with year through milliseconds joined by
        // dashes. A fixed locale keeps the digits and field formatting the same on every device.
        val timeStamp =
            SimpleDateFormat(
                FILENAME_FORMAT,
                Locale("es", "ES")
            ).format(System.currentTimeMillis())
        val contentValues =
            ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, timeStamp)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // `RELATIVE_PATH` is only written above API 28, since that MediaStore column
                // exists from API 29.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        "Pictures/FotosTUI"
                    )
                }
            }
        val outputOptions =
            ImageCapture.OutputFileOptions
                .Builder(
                    requireContext().contentResolver,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                ).build()

        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                // Failure is logged and the take button is enabled again.
                override fun onError(exc: ImageCaptureException) {
                    AppLog.e(TAG, "Photo capture failed: ${exc.message}", exc)
                    mBinding.rlCameraOnboard.btnTake.isEnabled = true
                }

                // Decodes the saved image from its content URI with `ImageDecoder`. It then
                // resolves a file path for `mPhotoFile`, which stays null when either step yields
                // null.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val msg = "Photo capture succeeded: ${output.savedUri}"

                    mTakenPhoto =
                        output.savedUri?.let {
                            val source = ImageDecoder.createSource(requireContext().contentResolver, it)
                            ImageDecoder.decodeBitmap(source)
                        }
                    mPhotoFile =
                        output.savedUri?.let {
                            BitmapsUtils.getPathFromUri(it, requireContext().contentResolver)
                        }?.let {
                            File(it)
                        }
                    // Captures are mirrored horizontally, the same transform `onActivityResult`
                    // applies to gallery picks.
                    mTakenPhoto = mTakenPhoto?.flipHorizontally()
                    // Switches to confirmation mode: the captured image is shown with repeat and
                    // use, and the take button stays hidden and disabled.
                    togglePreview(true)
                    toggleControlButtons(true)

                    AppLog.d(TAG, msg)
                }
            }
        )
    }

    /**
     * Scales by -1 on x around the bitmap's center, which mirrors it left to right. The result is
     * a new bitmap of the same size.
     */
    fun Bitmap.flipHorizontally(): Bitmap {
        val matrix =
            Matrix().apply {
                postScale(
                    -1f,
                    1f,
                    this@flipHorizontally.width / 2f,
                    this@flipHorizontally.height / 2f
                )
            }
        return Bitmap.createBitmap(
            this,
            0,
            0,
            this.width,
            this.height,
            matrix,
            true
        )
    }

    /**
     * When true, shows `mTakenPhoto` in place of the live viewfinder, hides the border and the
     * take button, and disables that button. False reverses all of this. The viewfinder is made
     * INVISIBLE rather than GONE, so it keeps its layout size.
     */
    private fun togglePreview(value: Boolean) {
        if (value) {
            mBinding.rlCameraOnboard.viewBorder.visibility = View.GONE
        } else {
            mBinding.rlCameraOnboard.viewBorder.visibility = View.VISIBLE
        }
        mBinding.rlCameraOnboard.ivPreviewImage.visibility = if (value) View.VISIBLE else View.GONE
        mBinding.rlCameraOnboard.ivPreviewImage.setImageBitmap(mTakenPhoto)
        mBinding.rlCameraOnboard.viewFinder.visibility =
            if (value) View.INVISIBLE else View.VISIBLE
        mBinding.rlCameraOnboard.btnTake.visibility = if (value) View.GONE else View.VISIBLE
        mBinding.rlCameraOnboard.btnTake.isEnabled = !value
    }

    /**
     * The container and both buttons share one flag. They appear only while a captured photo waits
     * for confirmation.
     */
    private fun toggleControlButtons(value: Boolean) {
        mBinding.rlCameraOnboard.controlButtons.visibility =
            if (value) View.VISIBLE else View.GONE
        mBinding.rlCameraOnboard.btnRepeat.visibility =
            if (value) View.VISIBLE else View.GONE
        mBinding.rlCameraOnboard.btnUsePhoto.visibility =
            if (value) View.VISIBLE else View.GONE
    }

    /**
     * Copies the current configuration with the given language set. `createConfigurationContext`
     * resolves resources in that language without changing the activity's own configuration.
     */
    private fun getLocalizedContext(
        context: Context,
        language: String
    ): Context {
        val locale = Locale(language)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    /**
     * Opens the system image picker. The chosen URI comes back to `onActivityResult` under
     * `selectPicture`.
     */
    private fun openGallery2() {
        val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(i, selectPicture)
    }

    /**
     * Handles only a successful gallery pick that returned a URI. All other results are ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (resultCode == RESULT_OK && requestCode == selectPicture && data?.data != null) {
            val useruri = data.data
            // The MediaStore bitmap serves as a fallback. It is replaced by the EXIF-corrected
            // decode when that returns a bitmap.
            var bitmap =
                MediaStore.Images.Media.getBitmap(requireContext().contentResolver, useruri)
            mPhotoFile =
                useruri?.let {
                    BitmapsUtils.getPathFromUri(it, requireContext().contentResolver)
                }?.let {
                    File(it)
                }
            useruri?.getCorrectlyOrientedImage()?.let {
                bitmap = it
            }
            // Gallery images are mirrored like camera captures before they reach the pager.
            bitmap = bitmap.flipHorizontally()
            addPictureToAdapter(bitmap)
        }
    }

    /**
     * Decodes the image and applies its EXIF rotation. For example, a 4000x3000 image tagged
     * ROTATE_90 comes back as 3000x4000. Other tags leave an identity matrix.
     */
    private fun Uri.getCorrectlyOrientedImage(): Bitmap? {
        val resolver: ContentResolver = requireContext().contentResolver
        // Two separate streams are opened, because decoding the bitmap consumes the first, and the
        // EXIF data has to be read from the start of the file again.
        val currentSetInputStream = resolver.openInputStream(this)
        val bitmap = BitmapFactory.decodeStream(currentSetInputStream)
        currentSetInputStream?.close()
        val exifIS: InputStream? = resolver.openInputStream(this)
        val exif = ExifInterface(exifIS!!)
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
        exifIS.close()
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90F)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180F)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270F)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 100 is the camera request and 120 the gallery request, matching the codes used in
        // `openOrRequestCamera` and `openOrRequestGallery`. A denial shows a settings snackbar
        // anchored on the activity's content view.
        when (requestCode) {
            100 -> {
                if ((grantResults.isNotEmpty() &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ) {
                    // `openCamera` reaches `startCamera`, which makes the camera panel visible
                    // itself.
                    openCamera()
                } else {
                    (activity as OnboardTuiActivity).window?.decorView?.findViewById<View>(android.R.id.content).let {
                        NavigationManager.showSettingsSnackBar(
                            it,
                            activity as OnboardTuiActivity,
                            getTranslatedText(R.string.SNACKBAR_CAMERA_PERMISSION),
                            getTranslatedText(
                                R.string.SETTINGS_TITLE
                            )
                        )
                    }
                }
            }
            120 -> {
                if ((grantResults.isNotEmpty() &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ) {
                    openGallery2()
                } else {
                    (activity as OnboardTuiActivity).window?.decorView?.findViewById<View>(android.R.id.content).let {
                        NavigationManager.showSettingsSnackBar(
                            it,
                            activity as OnboardTuiActivity,
                            getTranslatedText(R.string.SNACKBAR_READ_PERMISSION),
                            getTranslatedText(
                                R.string.SETTINGS_TITLE
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns null until `onCreateView` has set `localizedContext`.
     */
    internal fun getTranslatedText(stringId: Int): String? = localizedContext?.getString(stringId)

    companion object {
        private const val TAG = "OnboardTuiFinalFragment"
        // Compared against the gather response status to detect a biometric exception.
        private const val BIOMETRY_TAG = "BIOMETRY_EXCEPTION"
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
    }
}
