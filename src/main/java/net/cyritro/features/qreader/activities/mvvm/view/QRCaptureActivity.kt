/*
 * Replaces the ZXing capture screen's content with a custom layout that adds a close button, and
 * returns that layout's barcode view for CaptureActivity to run the scan in.
 */
package net.cyritro.features.qreader.activities.mvvm.view

import android.content.Intent
import android.widget.ImageView

import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView

import net.cyritro.R

class QRCaptureActivity : CaptureActivity() {
    override fun initializeContent(): DecoratedBarcodeView {
        setContentView(R.layout.qr_capture_layer)

        val btnClose: ImageView = findViewById(R.id.ivScannerClose)

        btnClose.setOnClickListener {
            val returnIntent = Intent()
            // Closing finishes with RESULT_CODE_NONE and an empty intent, not with a scan result.
            setResult(RESULT_CODE_NONE, returnIntent)
            finish()
        }

        return findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner)
    }

    companion object {
        const val RESULT_CODE_NONE = 9999
    }
}
