/*
 * Retrofit callback for one calendar event. It hands a 200 response that has a body to the
 * listener and reports every other outcome through onEventError. A transport failure, which has no
 * HTTP status, is reported as -1.
 */
package net.cyritro.features.events.activities.repository

import net.cyritro.global.models.CalendarEvent
import net.cyritro.utils.logs.AppLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventsDetailCallback(
    private val listener: EventsDetailRepository.EventsDataListener
) : Callback<CalendarEvent?> {
    //<editor-fold desc="Overrides">
    override fun onFailure(call: Call<CalendarEvent?>, t: Throwable) {
        AppLog.e(TAG, "onFailure: " + t.message)
        listener.onEventError(-1)
    }

    override fun onResponse(
        call: Call<CalendarEvent?>,
        response: Response<CalendarEvent?>
    ) {
        // A 200 with an empty body still counts as an error and passes 200 to onEventError.
        if (response.code() == 200 &&
            response.body() != null
        ) {
            listener.onEventReceived(response.body())
        } else {
            listener.onEventError(response.code())
        }
    }

    //</editor-fold>
    companion object {
        //<editor-fold desc="Static fields">
        private const val TAG = "EventsDetailRepository"
    }
}
