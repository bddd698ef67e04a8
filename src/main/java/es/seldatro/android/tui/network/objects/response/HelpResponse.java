package es.seldatro.android.tui.network.objects.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Respuesta al envío de una petición de ayuda: la incidencia abierta.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HelpResponse implements Serializable {

	@JsonProperty("ticket")
	@SerializedName("ticket")
	private String ticket;

	public String getTicket () {
		return ticket;
	}
}
