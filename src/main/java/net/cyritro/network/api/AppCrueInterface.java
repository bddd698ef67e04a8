/*
 * Declares the backend's endpoints as Retrofit calls. Each method builds one request from its
 * annotations: @Query values go into the URL, @Path values fill the {id} slot, and @Body objects
 * are serialized by the configured converter. The relative paths resolve against the base URL, so
 * a base URL with a path keeps that path only if it ends with "/". A returned Call runs once,
 * through execute or enqueue; a retry needs clone. Most calls send the session token, either as
 * the token query parameter or inside the body object; app info, login and disclaimers identify
 * the request by other parameters.
 */
package net.cyritro.network.api;

import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse;
import net.cyritro.network.requests.ContentInfoRequest;
import net.cyritro.network.requests.DisclaimerUpdateRequest;
import net.cyritro.network.requests.UserSettingsRequest;
import net.cyritro.network.responses.SyncTagsResponse;
import net.cyritro.network.responses.UserSubscriptionsResponse;
import net.cyritro.network.requests.HomeInfoRequest;
import net.cyritro.network.responses.HomeInfoResponse;
import net.cyritro.network.responses.AppInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import net.cyritro.global.models.CommercialNotification;
import net.cyritro.global.models.Notification;
import net.cyritro.network.responses.CommercialNotificationsResponse;
import net.cyritro.network.responses.NotificationsResponse;

/**
 * The host app's REST backend (base URL: AppCrueApplication.getBaseUrl()). Content answers are
 * kept as the raw JSON text that the screens parse.
 */
public interface AppCrueInterface {

    /**
     * This variant sends token, language and paging in a ContentInfoRequest body. The GET below
     * sends the same fields except the token, plus university and version, as query parameters.
     */
    @POST("api/v7/content_info")
    Call<String> postContentInfoSerializedItem(@Body ContentInfoRequest request);

    /**
     * fromPosition is a primitive, so it is always in the URL; a null String argument leaves its
     * parameter out, because Retrofit skips null query values.
     */
    @GET("api/v7/content_info")
    Call<String> getContentInfoSerializedItem(@Query("language") String language,
                                              @Query("destinyType") String destinyType,
                                              @Query("keyName") String keyName,
                                              @Query("fromPosition") int fromPosition,
                                              @Query("university") String university,
                                              @Query("version") String version);

    /**
     * The token travels in the UserSettingsRequest body; the two subscription calls below use the
     * same body type.
     */
    @POST("api/v7/user/tags/sync")
    Call<SyncTagsResponse> syncUserTags(@Body UserSettingsRequest request);

    @POST("api/v7/user/subscriptions")
    Call<UserSubscriptionsResponse> getUserSubscriptions(@Body UserSettingsRequest request);

    /**
     * The category and the new state go in the body's key and subscribe fields.
     */
    @POST("api/v7/user/subscriptions/update")
    Call<UserSubscriptionsResponse> updateUserSubscription(@Body UserSettingsRequest request);

    /**
     * RequestManager.getHomeInfoRequest builds this body from the stored token and the app
     * language.
     */
    @POST("api/v7/home_info")
    Call<HomeInfoResponse> getHomeInfo(@Body HomeInfoRequest request);

    /**
     * page and size are primitives, so both are always sent.
     */
    @GET("api/v7/notifications")
    Call<NotificationsResponse> getNotifications(@Query("token") String token, @Query("page") int page,
                                                 @Query("size") int size);

    /**
     * The id is URL-encoded into {id}; Retrofit rejects a null path value when it builds the
     * request.
     */
    @GET("api/v7/notifications/{id}")
    Call<Notification> getNotification(@Path("id") String id, @Query("token") String token);

    /**
     * Call<Void>: only the response status matters, because a successful answer has no body to
     * read.
     */
    @PUT("api/v7/notifications/{id}/read")
    Call<Void> markNotificationRead(@Path("id") String id, @Query("token") String token);

    @GET("api/v7/commercial_notifications")
    Call<CommercialNotificationsResponse> getCommercialNotifications(@Query("token") String token,
                                                                     @Query("page") int page,
                                                                     @Query("size") int size);

    @GET("api/v7/commercial_notifications/{id}")
    Call<CommercialNotification> getCommercialNotification(@Path("id") String id, @Query("token") String token);

    // Promotions: a page of them (with the highlighted one, the NPS survey and the categories), and the
    // link a promotion's button leads to.
    @GET("api/v7/promotions")
    Call<net.cyritro.network.responses.PromotionsResponse> getPromotions(@Query("token") String token,
                                                                         @Query("page") int page, @Query("size") int size);

    /**
     * The id is a boxed Integer, so null compiles at the call site, but Retrofit rejects a null
     * path value.
     */
    @GET("api/v7/promotions/{id}/button_url")
    Call<net.cyritro.network.responses.PromoButtonUrlResponse> getPromoButtonUrl(@Path("id") Integer id,
                                                                                 @Query("token") String token);

    /**
     * No token is sent: the disclaimer texts are asked for by language only.
     */
    @GET("api/v7/disclaimers")
    Call<LibConnectDisclaimersInfoResponse> getDisclaimers(@Query("language") String language);

    /**
     * The body carries the token, the disclaimer type and the accepted flag.
     */
    @POST("api/v7/user/disclaimers")
    Call<LibConnectDisclaimersUpdateResponse> updateDisclaimer(@Body DisclaimerUpdateRequest request);

    // Used at start: app info, sign-in/out (BuildConfig.ENDEXTLOG / ENDEXTLOGOUT) and the user's info.
    @GET("api/v7/app_info")
    Call<AppInfoResponse> getAppInfo(@Query("appIdentifier") String appIdentifier);

    /**
     * The app identifier goes in the URL and the login parameters go in the body; the answer comes
     * back as text.
     */
    @POST("api/v7/init_login")
    Call<String> initLogin(@Query("appIdentifier") String appIdentifier,
                           @Body net.cyritro.libuniversiaconnect.LoginParameters parameters);

    /**
     * Both values go in the query, so this call sends no body.
     */
    @POST("api/v7/init_logout")
    Call<String> initLogout(@Query("appIdentifier") String appIdentifier, @Query("token") String token);

    @GET("api/v7/user_info")
    Call<net.cyritro.libuniversiaconnect.UserInfoResponse> getUserInfo(@Query("token") String token);

    // Home widgets: news, events and challenges pages, the Digitek identity QR.
    @GET("api/v7/news")
    Call<net.cyritro.network.responses.NewsItemResponse> getNews(@Query("token") String token, @Query("page") int page,
                                                             @Query("size") int size);

    @GET("api/v7/events")
    Call<net.cyritro.network.responses.EventsResponse> getEvents(@Query("token") String token, @Query("page") int page,
                                                             @Query("size") int size);

    /**
     * One event by its id, with the same path rules as the single-notification call.
     */
    @GET("api/v7/events/{id}")
    Call<net.cyritro.global.models.CalendarEvent> getEvent(@Path("id") String id, @Query("token") String token);

    @GET("api/v7/challenges")
    Call<net.cyritro.network.responses.ChallengesResponse> getChallenges(@Query("token") String token,
                                                                     @Query("page") int page, @Query("size") int size);

    @GET("api/v7/digitek/identity")
    Call<net.cyritro.network.responses.DigitekResponse> getDigitekIdentity(@Query("token") String token);
    // Biometric card onboarding: texts, start of the biometric check, its photos, the card photo, the card.
    @GET("api/v7/onboarding/info")
    Call<net.cyritro.network.responses.OnboardInfoResponse> getOnboardInfo(@Query("token") String token,
                                                                          @Query("language") String language);

    /**
     * Only the token is sent here; the gather, photo and finish calls that follow carry their
     * token inside their body objects.
     */
    @POST("api/v7/onboarding/start")
    Call<net.cyritro.network.responses.OnboardStartResponse> startOnboard(@Query("token") String token);

    /**
     * The body names the onboardingId and the device's OS, manufacturer and model.
     */
    @POST("api/v7/onboarding/gather")
    Call<net.cyritro.network.responses.OnboardGatherResponse> gatherOnboard(@Body net.cyritro.network.requests.OnboardGatherRequest request);

    @POST("api/v7/onboarding/photo")
    Call<net.cyritro.network.responses.OnboardPhotoResponse> uploadOnboardPhoto(@Body net.cyritro.network.requests.OnboardPhotoRequest request);

    @POST("api/v7/onboarding/finish")
    Call<net.cyritro.network.responses.OnboardFinishResponse> finishOnboard(@Body net.cyritro.network.requests.OnboardFinishRequest request);

    // The academic tab: the session user's subjects.
    @GET("api/v7/lessons")
    Call<net.cyritro.network.responses.LessonsInfoResponse> getLessonsInfo(@Query("token") String token);
}
