/*
 * Declares the attendance backend's HTTP endpoints as a Retrofit interface, from which Retrofit
 * generates the implementation. Each method only builds a Call, and no request is sent until the
 * caller executes or enqueues it. Paths are relative, so they resolve against the base URL set
 * when the Retrofit instance is built. Request bodies and responses are converted by whichever
 * converter that instance registers.
 */
package es.seldatro.android.asistencia.network

import es.seldatro.android.asistencia.network.objects.AddMemberRequest
import es.seldatro.android.asistencia.network.objects.AddMemberResponse
import es.seldatro.android.asistencia.network.objects.AddTopicRequest
import es.seldatro.android.asistencia.network.objects.AttendanceEvent
import es.seldatro.android.asistencia.network.objects.AttendanceNetwork
import es.seldatro.android.asistencia.network.objects.EnrollmentAsistenteNetwork
import es.seldatro.android.asistencia.network.objects.EventNetwork
import es.seldatro.android.asistencia.network.objects.GeneralParamsBackend
import es.seldatro.android.asistencia.network.objects.GetPrivacyResponse
import es.seldatro.android.asistencia.network.objects.MarcajeNetwork
import es.seldatro.android.asistencia.network.objects.MemberTopic
import es.seldatro.android.asistencia.network.objects.OpenEventRequestNetwork
import es.seldatro.android.asistencia.network.objects.SetTopicsRequest
import es.seldatro.android.asistencia.network.objects.SolicitudAceptacionPrivacidad

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiAsistencia {
    @GET("getPrivacy")
    fun doGetPrivacy(): Call<GetPrivacyResponse>?

    @GET("getTopics")
    fun doGetTopics(): Call<ArrayList<MemberTopic>>?

    @GET("getEvent/{eventIdOrCode}")
    fun doGetEvent(
        @Path("eventIdOrCode") eventIdOrCode: String,
        @Query("isCode") isCode: Boolean
    ): Call<EventNetwork>?

    @GET("getEnrollments/{eventId}")
    fun doGetEnrollments(@Path("eventId") eventId: String): Call<ArrayList<EnrollmentAsistenteNetwork>>?

    @GET("getAttendances/{eventId}")
    fun doGetAttendances(@Path("eventId") eventId: String): Call<ArrayList<AttendanceNetwork>>?

    @POST("addMember")
    fun doAddMember(@Body addMemberRquest: AddMemberRequest): Call<AddMemberResponse>

    /**
     * With Call<Void> no response body is read, so success can only be judged from the HTTP status
     * of the Response.
     */
    @POST("addAcceptance")
    fun doAddAcceptance(@Body solicitud: SolicitudAceptacionPrivacidad): Call<Void>

    /**
     * Unlike reopening and closing, which PATCH with just the id in the path, opening POSTs a full
     * request body and expects an AttendanceEvent back rather than an EventNetwork.
     */
    @POST("openEvent")
    fun doOpenEvent(@Body openEventRequest: OpenEventRequestNetwork): Call<AttendanceEvent>?

    @PATCH("reopenEvent/{eventId}")
    fun doReopenEvent(@Path("eventId") eventId: String): Call<EventNetwork>?

    @PATCH("closeEvent/{eventId}")
    fun doCloseEvent(@Path("eventId") eventId: String): Call<EventNetwork>?

    @GET("getParams")
    fun doGetParams(): Call<GeneralParamsBackend>?

    @POST("signUp/{eventId}")
    fun doSignUp(
        @Path("eventId") eventId: String,
        @Body request: MarcajeNetwork
    ): Call<AttendanceEvent>?

    @POST("addTopic")
    fun doAddTopic(@Body addTopicRequest: AddTopicRequest): Call<MemberTopic>?

    @POST("setTopics")
    fun doSetTopics(@Body topicsEdited: List<SetTopicsRequest>): Call<ArrayList<MemberTopic>>?

}
