/*
 * Carries enrolment state between the app and the enrolment endpoints, both as the parsed response
 * and as the request body. Each field has the same JSON key for Gson and Jackson, so either
 * converter maps it the same way. Responses fill the status, terms text, birthdate range, time
 * slot options, image source filter and notification, which callers read through the getters.
 * Callers set fields such as phone, birthdate, time slot, image or photo source and post the
 * object back.
 */
package es.seldatro.android.enrolment.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import es.seldatro.android.commons.network.objects.Notificacion;

import java.util.ArrayList;
import java.util.List;

/**
 * Jackson skips JSON keys that have no matching field instead of failing, so new server fields do
 * not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TuiEnrolment 
{
    @SerializedName("status")
    @JsonProperty("status")
    private StatusEnum mStatus;
    
    @SerializedName("securityCode")
    @JsonProperty("securityCode")
    private String mSecurityCode;
    
    @SerializedName("phone")
    @JsonProperty("phone")
    private String mPhone;

    @SerializedName("acceptedTermsAndConditions")
    @JsonProperty("acceptedTermsAndConditions")
    private Boolean mAreTermsConditionsAccepted = false;

    @SerializedName("favouriteTimeSlot")
    @JsonProperty("favouriteTimeSlot")
    private String mTimeSlot;

    @SerializedName("termsAndConditions")
    @JsonProperty("termsAndConditions")
    private String mTermsAndConditions;

    @SerializedName("birthdate")
    @JsonProperty("birthdate")
    private String mBirthdate;

    @SerializedName("maxBirthdate")
    @JsonProperty("maxBirthdate")
    private String mMaxBirthdate;

    @SerializedName("minBirthdate")
    @JsonProperty("minBirthdate")
    private String mMinBirthdate;

    @SerializedName("notification")
    @JsonProperty("notification")
    private Notificacion mNotification;

    @SerializedName("timeSlotList")
    @JsonProperty("timeSlotList")
    private ArrayList<String> mTimeSlotList;

    @SerializedName("image")
    @JsonProperty("image")
    private String mImage;

    /**
     * Package-private with no getter; it is written only through setSource and is sent as
     * "sourceImage".
     */
    @SerializedName("sourceImage")
    @JsonProperty("sourceImage")
    PhotoSourceEnum mPhotoSource;

    @SerializedName("sourceImageFilter")
    @JsonProperty("sourceImageFilter")
    private ArrayList<String> mSourceImageFilter;

    public boolean getAreTermsConditionsAccepted()
    {
        return mAreTermsConditionsAccepted;
    }

    public String getBirthdate()
    {
        return mBirthdate;
    }

    public String getImage()
    {
        return mImage;
    }

    public String getMaxBirthdate()
    {
        return mMaxBirthdate;
    }

    public String getMinBirthdate()
    {
        return mMinBirthdate;
    }

    public Notificacion getNotificacion()
    {
        return mNotification;
    }

    public String getPhone()
    {
        return mPhone;
    }

    public String getSecurityCode()
    {
        return mSecurityCode;
    }

    public StatusEnum getStatus()
    {
        return mStatus;
    }

    public String getTermsAndConditions()
    {
        return mTermsAndConditions;
    }

    public String getTimeSlot()
    {
        return mTimeSlot;
    }

    public List<String> getTimeSlotList()
    {
        // Returns null rather than an empty list when the response had no "timeSlotList", so
        // callers must check for null.
        if(mTimeSlotList == null) return null;
        // Returns a shallow copy, so removing an entry from the returned list leaves the stored
        // list unchanged. The cast is unchecked because clone returns Object.
        return (List<String>)mTimeSlotList.clone();
    }

    /**
     * Unlike getTimeSlotList, this returns the stored list itself, so any change made by the
     * caller also changes the object that will be serialised.
     */
    public ArrayList<String> getmSourceImageFilter()
    {
        return mSourceImageFilter;
    }

    public void setBirthdate(String birthdate)
    {
        this.mBirthdate = birthdate;
    }

    public void setImage(String image)
    {
        this.mImage = image;
    }

    public void setPhone(String phone)
    {
        this.mPhone = phone;
    }

    /**
     * Fills mPhotoSource, the only way to set the "sourceImage" value.
     */
    public void setSource(PhotoSourceEnum source)
    {
        this.mPhotoSource = source;
    }

    public void setStatus(StatusEnum status)
    {
        this.mStatus = status;
    }

    public void setTimeSlot(String timeSlot)
    {
        this.mTimeSlot = timeSlot;
    }

    public void setmSourceImageFilter(ArrayList<String> sourceImageFilter)
    {
        this.mSourceImageFilter = sourceImageFilter;
    }

    public enum StatusEnum
    {
        @SerializedName("STATUS_NEW_USER")
        STATUS_NEW_USER,
        @SerializedName("STATUS_PENDING_CALLBACK")
        STATUS_PENDING_CALLBACK,
        @SerializedName("STATUS_CONTACTED_USER")
        STATUS_CONTACTED_USER,
        @SerializedName("STATUS_INCOMPLETE_DATA")
        STATUS_INCOMPLETE_DATA,
        @SerializedName("STATUS_USER_NOT_ANSWER")
        STATUS_USER_NOT_ANSWER,
        @SerializedName("STATUS_PENDING_PHONE")
        STATUS_PENDING_PHONE,
        @SerializedName("STATUS_PENDING_BIRTHDATE")
        STATUS_PENDING_BIRTHDATE,
        @SerializedName("STATUS_PENDING_TIME_SLOT")
        STATUS_PENDING_TIME_SLOT,
        @SerializedName("STATUS_USER_HELD")
        STATUS_USER_HELD
    }

    /**
     * The JSON strings equal the constant names, so SOURCE_CAMERA is written as "SOURCE_CAMERA" by
     * either converter.
     */
    public enum PhotoSourceEnum
    {
        @SerializedName("SOURCE_UNKNOWN")
        SOURCE_UNKNOWN,
        @SerializedName("SOURCE_CAMERA")
        SOURCE_CAMERA,
        @SerializedName("SOURCE_GALLERY")
        SOURCE_GALLERY,
        @SerializedName("SOURCE_DNI")
        SOURCE_DNI,
        @SerializedName("SOURCE_UNIVERSITY")
        SOURCE_UNIVERSITY
    }
}
