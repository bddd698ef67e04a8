/*
 * Reads a JSON array from the app assets, turns it into University entries and shows them in a
 * list. Tapping an entry writes its color into the slot of the shared color provider named by the
 * launching intent, then closes the screen. If CommonsBase holds no provider yet, a new one is
 * created and stored there first.
 */
package es.seldatro.android.commons.design.colorselector

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.core.interfaces.ColorProvider
import es.seldatro.android.commons.utils.databinding.ActivitySelectorColorBinding
import java.io.IOException
import org.json.JSONArray
import timber.log.Timber

class UniversityColorActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySelectorColorBinding

    private fun loadJSONFromAsset(): String? {
        return try {
            // If the asset is missing or unreadable, the exception is printed and null is
            // returned.
            val inputStream = assets.open("universities_colors.json")
            inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    private fun parseUniversityColors(jsonData: String?): List<University> {
        val universityList = mutableListOf<University>()
        val jsonArray = JSONArray(jsonData)
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            // getString throws if an entry lacks the name field. A missing color falls back to an
            // empty string, which the adapter shows as gray.
            val universityName = jsonObject.getString("universidad")
            val primaryColor = jsonObject.optString("primaryColor", "")
            val university = University(universityName, primaryColor)
            universityList.add(university)
        }
        return universityList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectorColorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val universities = parseUniversityColors(loadJSONFromAsset())
        val adapter = UniversityColorAdapter(universities) { clickedColor ->
            val colorType = ColorType.fromString(intent.getStringExtra(ColorType.BUNDLE_COLOR_TYPE_KEY))
            val colorProvider = CommonsBase.colorProvider ?: ColorProvider()
            CommonsBase.colorProvider = colorProvider
            when (colorType) {
                ColorType.PRIMARY -> colorProvider.colorPrimary = clickedColor
                ColorType.SECONDARY -> colorProvider.colorSecondary = clickedColor
                ColorType.TERTIARY -> colorProvider.colorTertiary = clickedColor
                ColorType.TEXT_ON_PRIMARY -> colorProvider.textColorOnPrimary = clickedColor
                ColorType.TEXT_ON_SECONDARY -> colorProvider.textColorOnSecondary = clickedColor
                ColorType.DARK_MODE -> colorProvider.darkModeBaseColor = clickedColor
                else -> Timber.e("Color incorrecto recibido por bundle")
            }
            // The screen closes after any click, even when no slot was set.
            finish()
        }
        binding.colorRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.colorRecyclerView.adapter = adapter
    }
}
