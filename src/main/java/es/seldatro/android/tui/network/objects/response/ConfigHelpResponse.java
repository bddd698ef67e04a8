package es.seldatro.android.tui.network.objects.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfigHelpResponse implements Serializable {
}
