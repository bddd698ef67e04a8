/*
 * Declares the enrolment REST endpoints as a Retrofit interface: Retrofit generates the
 * implementation, and each method returns a Call that sends nothing until it is executed or
 * enqueued. Paths are relative to the base URL of the Retrofit instance. Most endpoints send or
 * fetch a TuiEnrolment, while status synchronisation posts a LoginRequest and yields a
 * SynchronizeStatusResponse.
 */
package es.seldatro.android.enrolment.network;

import es.seldatro.android.enrolment.network.objects.SynchronizeStatusResponse;
import es.seldatro.android.enrolment.network.objects.TermsConditionsRequest;
import es.seldatro.android.enrolment.network.objects.TuiEnrolment;
import es.seldatro.android.tui.network.objects.requests.LoginRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ApiEnrolment
{
    @GET("v7/enrollment/status/")
    Call<TuiEnrolment> doGetEnrolmentStatus();

    @PUT("v7/enrollment/status/{statusId}")
    Call<TuiEnrolment> doSetEnrolmentStatus(@Path("statusId") String statusId);

    @POST("v7/enrollment/data/")
    Call<TuiEnrolment> doSetDataEnrolment(@Body TuiEnrolment data);

    @POST("v7/enrollment/phone/")
    Call<TuiEnrolment> doSetUserPhone(@Body TuiEnrolment data);

    @POST("v7/enrollment/timeslot/")
    Call<TuiEnrolment> doSetTimeslot(@Body TuiEnrolment data);

    @POST("v7/enrollment/terms/save/")
    Call<TuiEnrolment> doAcceptTermsAndConditions(@Body TermsConditionsRequest termsConditionsRequest);

    @POST("v7/enrollment/birthdate/")
    Call<TuiEnrolment> doSetBirthdate(@Body TuiEnrolment data);

    @GET("v7/enrollment/modifyContact/")
    Call<TuiEnrolment> doRequestModifyContact();

    @POST("v7/enrollment/status/synchronize/")
    Call<SynchronizeStatusResponse> doSynchronizeStatus(@Body LoginRequest loginRequest);
}
