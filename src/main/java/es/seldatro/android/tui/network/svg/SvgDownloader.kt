/*
 * Fetches an SVG icon by name over HTTP and writes its text into the app's external downloads
 * folder. downloadSvg builds a Retrofit client with a scalars converter so the body arrives as a
 * plain String. It queues the request and passes a successful body to saveSvgLocally from the
 * callback. Nothing is returned to the caller, and failures at either stage are only logged.
 */
package es.seldatro.android.tui.network.svg

import android.content.Context
import android.os.Environment
import es.seldatro.android.tui.network.ApiSeldatro
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

object SvgDownloader {

    private fun saveSvgLocally(context: Context, svgContent: String, name: String) {
        val nombre = "$name.svg"
        // The file is named after the icon, so a name of "house" becomes house.svg, and an
        // existing file with that name is overwritten.
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), nombre)
        try {
            Timber.d("SvgDownloader", file.path)
            FileOutputStream(file).use { fos ->
                fos.write(svgContent.toByteArray())
                Timber.d("SVG descargado correctamente")
            }
        } catch (e: IOException) {
            Timber.d("Error al guardar SVG: ${e.message}")
        }

    }

    fun downloadSvg(context: Context, name: String) {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://raw.githubusercontent.com/twbs/icons/af0b3f82d129a90e8f2b0dcd7f0fef98dfcca18e/icons/")
            .addConverterFactory(ScalarsConverterFactory.create()) // Asegúrate de tener ScalarsConverterFactory
            .build()

        val api = retrofit.create(ApiSeldatro::class.java)
        val call = api.downloadSvg("https://raw.githubusercontent.com/twbs/icons/af0b3f82d129a90e8f2b0dcd7f0fef98dfcca18e/icons/$name.svg")

        // enqueue is asynchronous, so downloadSvg returns before any file exists; if the API
        // returns a null call, nothing is sent.
        call?.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful && response.body() != null) {
                    val svgContent = response.body()!!
                    saveSvgLocally(context, svgContent, name)
                } else {
                    Timber.d("Error al descargar SVG")
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                Timber.d("Error al descargar SVG: ${t.message}")
            }
        })
    }
}
