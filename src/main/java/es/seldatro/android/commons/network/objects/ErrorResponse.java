/*
 * Error payload read by Jackson or Gson from the params, type and message keys, or built locally
 * from a Throwable or from strings. The title and error-message fields have no JSON mapping, so
 * only constructors or setters fill them. getMensajeCompleto chooses the text to show: the first
 * param's message plus its content, or the plain message when params is absent.
 */
package es.seldatro.android.commons.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unknown JSON keys are skipped instead of failing Jackson deserialisation.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class ErrorResponse implements Serializable {

  private static final long serialVersionUID = -805505714942526471L;
  @JsonProperty("params")
  @com.google.gson.annotations.SerializedName("params")
  private ArrayList<Notificacion> mParams;
  @JsonProperty("type")
  @com.google.gson.annotations.SerializedName("type")
  private String mTipo;
  @JsonProperty("message")
  @com.google.gson.annotations.SerializedName("message")
  private String mMessage;

  private String mErrorTitle;
  private String mErrorMessage;

  public ErrorResponse(Throwable e){
    this.mTipo = e.getClass().getSimpleName();
    this.mMessage = e.getMessage();
  }

  public ErrorResponse(Throwable e, String message){
    this.mTipo = e.getClass().getSimpleName();
    this.mMessage = message;
  }

  public ErrorResponse(Throwable e, String title, String message){
    this.mTipo = e.getClass().getSimpleName();
    this.mErrorTitle = title;
    this.mMessage = message;
  }

    /**
     * Unlike the other constructors, this one fills mErrorMessage instead of mMessage, so
     * getMensaje returns null here. Note the argument order: title, message, type.
     */
    public ErrorResponse(String title, String messaje, String tipo ) {
    this.mTipo = tipo;
    this.mErrorTitle = title;
    this.mErrorMessage = messaje;
  }

  public ErrorResponse(String tipo, String mensaje) {
    this.mTipo = tipo;
    this.mMessage = mensaje;
  }

  public ErrorResponse() {
  }

  public String getErrorMessage() {
    return mErrorMessage;
  }

  public String getErrorTitle() {
    return mErrorTitle;
  }

  public String getMensaje() {
    return mMessage;
  }

  public String getMensajeCompleto () {
    // Kept when params exists but is empty or its first entry has no message. For example, an
    // empty params list yields this text, while null params yields getMensaje, which may itself be
    // null.
    String errorMessage = "Error no esperado";

    if (getParams() != null) {
      ArrayList<Notificacion> params = getParams();
      if (!params.isEmpty() && params.get(0).getMessage() != null) {
        errorMessage = params.get(0).getMessage();

        if (params.get(0).getContent() != null) {
          errorMessage = errorMessage + "\n" + params.get(0).getContent();
        }
      }
    } else {
      errorMessage = getMensaje();
    }

    return errorMessage;
  }

  public ArrayList<Notificacion> getParams() {
    // Returns a shallow copy, so callers cannot resize the stored list, but the Notificacion
    // entries are shared.
    return mParams == null ? null : (ArrayList<Notificacion>) mParams.clone();
  }

  public String getTipo() {
    return mTipo;
  }

  public void setMessage(String message) {
    this.mMessage = message;
  }

  public void setTipo(String tipo) {
    this.mTipo = tipo;
  }

  public void setmErrorMessage(String mErrorMessage) {
    this.mErrorMessage = mErrorMessage;
  }

  public void setmErrorTitle(String mErrorTitle) {
    this.mErrorTitle = mErrorTitle;
  }
}
