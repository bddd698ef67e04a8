/*
 * Read-only message that Jackson and Gson both fill by reflection from the same JSON keys: type,
 * title, message and content. Jackson ignores unknown keys, and type takes the upper-case strings
 * INFO, WARNING and ERROR. The class has no setters. A fixed serialVersionUID keeps its
 * Java-serialised form from being derived from the class layout.
 */
package es.seldatro.android.commons.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A message of the backend: the params of an ErrorResponse, or a notice of a module.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Notificacion implements Serializable {

  private static final long serialVersionUID = 1L;

  public enum NotificationType {
    @JsonProperty("INFO") @SerializedName("INFO") INFO,
    @JsonProperty("WARNING") @SerializedName("WARNING") WARNING,
    @JsonProperty("ERROR") @SerializedName("ERROR") ERROR
  }

  @JsonProperty("type")
  @SerializedName("type")
  private NotificationType type;
  @JsonProperty("title")
  @SerializedName("title")
  private String title;
  @JsonProperty("message")
  @SerializedName("message")
  private String message;
  @JsonProperty("content")
  @SerializedName("content")
  private String content;

  public NotificationType getType() {
    return type;
  }

  public String getTitle() {
    return title;
  }

  public String getMessage() {
    return message;
  }

  public String getContent() {
    return content;
  }
}
