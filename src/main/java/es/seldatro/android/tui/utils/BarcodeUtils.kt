package es.seldatro.android.tui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

/**
 * Dibuja códigos de barras y QR con ZXing.
 */
object BarcodeUtils {

    /**
     * Formato ZXing de cada tipo de código de barras de la tarjeta; los que ZXing no dibuja
     * (JAN, ISBN, ISSN, MSI, GS1 DataBar) se dibujan con su equivalente y CODE_128 es el de por defecto.
     */
    @JvmStatic
    fun convertBarCodeTypeToBarCodeFormat(type: Enums.BarCodeType?): BarcodeFormat {
        return when (type) {
            Enums.BarCodeType.UPC_A -> BarcodeFormat.UPC_A
            Enums.BarCodeType.UPC_E -> BarcodeFormat.UPC_E
            Enums.BarCodeType.EAN_13, Enums.BarCodeType.JAN_13, Enums.BarCodeType.ISBN -> BarcodeFormat.EAN_13
            Enums.BarCodeType.EAN_8 -> BarcodeFormat.EAN_8
            Enums.BarCodeType.CODE_39 -> BarcodeFormat.CODE_39
            Enums.BarCodeType.ITF -> BarcodeFormat.ITF
            Enums.BarCodeType.CODE_93 -> BarcodeFormat.CODE_93
            Enums.BarCodeType.CODABAR -> BarcodeFormat.CODABAR
            Enums.BarCodeType.GS1_DATABAR -> BarcodeFormat.CODE_128
            else -> BarcodeFormat.CODE_128
        }
    }

    /**
     * @param isCentered deja el margen blanco alrededor del código; sin él, el código llega al borde.
     * @param isFlipped gira el código 90 grados.
     */
    @JvmStatic
    fun generateBitmap(
        context: Context, value: String?, format: BarcodeFormat, width: Int, height: Int,
        isCentered: Boolean, isFlipped: Boolean
    ): Bitmap {
        val hints = mapOf(EncodeHintType.MARGIN to if (isCentered) 4 else 0)
        val matrix = MultiFormatWriter().encode(value ?: "", format, width, height, hints)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        if (!isFlipped) return bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(90f) }, true)
    }
}
