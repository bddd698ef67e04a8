/*
 * Launches the journeyapps barcode scanner with a custom capture activity, limited to QR codes,
 * with the orientation locked and no beep, and shows the scanned text in a TextView. The result
 * launcher is registered as a field, before the activity is created, as the Activity Result API
 * requires, and every result goes through onScanResult. The scan starts by itself only on a fresh
 * start, and the button starts another one.
 */
package net.cyritro.features.qreader.activities.mvvm.view

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import net.cyritro.R
import net.cyritro.databinding.QreaderLayoutBinding
import net.cyritro.libuniversiacore.BaseItem

/**
 * The "qr" destination: opens the scanner (QRCaptureActivity) and shows the text of the scanned
 * code. Closing the scanner with its close button closes this screen too; the scan button scans
 * again.
 */
class QReaderActivity : AppCompatActivity() {

    private lateinit var mBinding: QreaderLayoutBinding

    private val mScanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onScanResult(result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.qreader_layout)

        // The title is taken from the BaseItem extra under BASE_INFO_ITEM when that item has a
        // name.
        val item: BaseItem? = intent.extras?.getParcelable(BASE_INFO_ITEM)
        item?.name?.let { supportActionBar?.title = it }

        mBinding.btnScanQr.setOnClickListener { startScan() }
        // Skipped when restoring state, so a rotation or restore does not open a second scanner on
        // top of the shown result.
        if (savedInstanceState == null) {
            startScan()
        }
    }

    private fun startScan() {
        mScanLauncher.launch(
            ScanOptions()
                .setCaptureActivity(QRCaptureActivity::class.java)
                .setDesiredBarcodeFormats(ScanOptions.QR_CODE)
                .setOrientationLocked(true)
                .setBeepEnabled(false)
                .createScanIntent(this)
        )
    }

    private fun onScanResult(result: ActivityResult) {
        // The capture activity's close result finishes this screen too, instead of leaving it
        // empty.
        if (result.resultCode == QRCaptureActivity.RESULT_CODE_NONE) {
            finish()
            return
        }
        // A cancelled or empty scan has null contents and leaves the previous result, if any, on
        // screen.
        ScanIntentResult.parseActivityResult(result.resultCode, result.data).contents?.let {
            mBinding.tvQrResult.text = it
            mBinding.tvQrResult.visibility = View.VISIBLE
        }
    }

    companion object {
        /** The extra that holds the destination's BaseItem (NavigationManager.BASE_INFO_ITEM). */
        const val BASE_INFO_ITEM = "mBaseInfoItem"
    }
}
