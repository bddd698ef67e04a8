/*
 * Asks the base repository's content lookup for the "promotions" destination with the id as key.
 * It parses the returned JSON and gives the listener the first entry of its "items" array as a
 * Promotion. A null id is passed on as a null key.
 */
package net.cyritro.features.promotions.activities.mvvm.repository

import com.google.gson.Gson
import com.google.gson.JsonParser
import net.cyritro.base.repository.BaseRepository
import net.cyritro.global.models.Promotion

/** One promotion by its id: the content of destination "promotions" with that key. */
class PromotionsDetailRepository : BaseRepository() {

    interface PromosDataListener {
        fun onPromoReceived(promotion: Promotion?)
        fun onPromoError(error: Int)
    }

    fun getPromoById(id: Int?, listener: PromosDataListener) {
        getContentInfo(object : ContentInfoListener {
            // A missing error code becomes -1.
            override fun onContentInfoError(errorCode: Int?) {
                listener.onPromoError(errorCode ?: -1)
            }

            override fun onContentInfoReceived(content: String?) {
                // Any parse failure becomes null here: null or non-object content, or a missing or
                // non-array "items". That null, like an empty array, is reported as 404.
                val items = try { JsonParser.parseString(content).asJsonObject.getAsJsonArray("items") } catch (e: Exception) { null }
                if (items == null || items.size() == 0) {
                    listener.onPromoError(404)
                } else {
                    // Only the first item is used; any others are ignored.
                    listener.onPromoReceived(Gson().fromJson(items[0], Promotion::class.java))
                }
            }
        }, id?.toString(), "promotions", 0)
    }
}
