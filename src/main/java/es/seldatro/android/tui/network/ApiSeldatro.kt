/*
 * Declares the Retrofit endpoints for the Seldatro API, with paths resolved against the base URL
 * of whichever Retrofit instance creates the implementation. Several resources come in pairs: a
 * variant returning a nullable Call, which the caller must enqueue or execute itself, and a
 * suspend variant returning Response for use from coroutines. Help endpoints live under v6 and the
 * rest under v7. Endpoints typed Call<Void?> carry no response body of interest, so callers can
 * only act on the status.
 */
package es.seldatro.android.tui.network

import es.seldatro.android.tui.network.objects.Code
import es.seldatro.android.tui.network.objects.Session
import es.seldatro.android.tui.network.objects.Validity
import es.seldatro.android.tui.network.objects.esc.ESCConfigResponse
import es.seldatro.android.tui.network.objects.requests.GetCardsRequest
import es.seldatro.android.tui.network.objects.requests.HelpRequest
import es.seldatro.android.tui.network.objects.requests.LoginRequest
import es.seldatro.android.tui.network.objects.requests.NewRenewalRequest
import es.seldatro.android.tui.network.objects.requests.OtpCode
import es.seldatro.android.tui.network.objects.requests.RefreshTokenRequest
import es.seldatro.android.tui.network.objects.requests.RenewalRequest
import es.seldatro.android.tui.network.objects.response.ConfigHelpResponse
import es.seldatro.android.tui.network.objects.response.HelpResponse
import es.seldatro.android.tui.network.objects.response.LoadCardsResponse
import es.seldatro.android.tui.network.objects.response.PillResponse
import es.seldatro.android.tui.network.objects.response.ShortcutResponse

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Interfaz con todos los métodos para interactuar con la API Seldatro
 */
interface ApiSeldatro {

    /**
     * Same resource as doGetPillsSync; only the calling style differs, so any change to the path
     * or the result type has to be made in both.
     */
    @GET("v7/pill")
    fun doGetPills(): Call<List<PillResponse>>?

    @GET("v7/pill")
    suspend fun doGetPillsSync(): Response<List<PillResponse>>

    /**
     * Sends the two ids as form fields, not JSON, because of FormUrlEncoded; a null id is left out
     * of the form by Retrofit.
     */
    @POST("v7/card/code/")
    @FormUrlEncoded
    fun doCreateOtp(@Field("cardid") cardId: Int?, @Field("serviceid") serviceId: Int?): Call<Code>?

    @POST("v7/logint/")
    fun doLogin(@Body credential: LoginRequest?): Call<Session>?

    @POST("v7/refreshToken/")
    fun doRefreshToken(@Body refreshToken: RefreshTokenRequest?): Call<Session>?

    @POST("v7/card/renewal/")
    fun doRenewal(@Body cardsRequest: NewRenewalRequest?): Call<Validity>?

    @POST("v7/card/renewal/")
    suspend fun doRenewalSync(@Body cardsRequest: RenewalRequest): Response<Validity>

    /**
     * The suspend variant throws on network failure instead of reporting it to a callback.
     */
    @GET("v7/shortcut")
    suspend fun doGetShortcutsSync(): Response<List<ShortcutResponse>>

    /**
     * Returns a Call that does nothing until enqueue or execute is called on it.
     */
    @GET("v7/shortcut")
    fun doGetShortcuts(): Call<List<ShortcutResponse>>?

    @POST("v7/user/cards/")
    fun doGetCards(@Body cardsRequest: GetCardsRequest?): Call<LoadCardsResponse>?

    @POST("v7/user/cards/")
    suspend fun doGetCardsSync(@Body cardsRequest: GetCardsRequest): Response<LoadCardsResponse>

    /**
     * The form value is substituted into the path, so for "alta" the request goes to
     * v6/user/confighelp/alta.
     */
    @POST("v6/user/confighelp/{form}")
    fun doConfigHelp(@Path("form") form: String?): Call<ConfigHelpResponse>?

    @POST("v6/user/help/{form}")
    fun doHelp(@Path("form") form: String?, @Body helpRequest: HelpRequest?): Call<HelpResponse>?

    @POST("v7/user/ban/")
    fun doBanUser(): Call<Void?>?

    @GET
    fun downloadSvg(@Url url: String?): Call<String>?

    @GET("v7/esc/config/")
    fun doGetConfigESC(): Call<ESCConfigResponse?>?

    @GET("v7/esc/config/")
    suspend fun doGetConfigESCSync(): Response<ESCConfigResponse>

    /**
     * Signing sends an OtpCode as the JSON body, while accepting and deleting send no body at all.
     */
    @POST("v7/esc/terms/sign/")
    fun doSignTermsAndConditions(@Body code: OtpCode?): Call<Void?>?
    @POST("v7/esc/terms/accept/")
    fun doAcceptTermsAndConditions(): Call<Void?>?
    @DELETE("v7/esc/")
    fun doDeleteESC(): Call<Void?>?

}
