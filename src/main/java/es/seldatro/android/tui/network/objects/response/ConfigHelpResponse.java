/*
 * Describes what a help form offers and needs, as parsed from the backend. Nothing has setters,
 * and a list missing from the JSON is null rather than empty.
 */
package es.seldatro.android.tui.network.objects.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Configuración de un formulario de ayuda (v6/user/confighelp/{form}): motivos que se pueden
 * elegir, campos adicionales que pide y texto de más información.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfigHelpResponse implements Serializable {

	/**
	 * Reasons are plain strings, kept in the order the backend sends them.
	 */
	@JsonProperty("reasons")
	@SerializedName("reasons")
	private List<String> reasons;

	/**
	 * Each entry is parsed into the nested Field type.
	 */
	@JsonProperty("additionalFields")
	@SerializedName("additionalFields")
	private List<Field> additionalFields;

	@JsonProperty("moreInformation")
	@SerializedName("moreInformation")
	private String moreInformation;

	public List<String> getReasons () {
		return reasons;
	}

	public List<Field> getAdditionalFields () {
		return additionalFields;
	}

	public String getMoreInformation () {
		return moreInformation;
	}

	/** Un campo adicional del formulario. */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Field implements Serializable {

		@JsonProperty("key")
		@SerializedName("key")
		private String key;

		@JsonProperty("label")
		@SerializedName("label")
		private String label;

		/**
		 * required is a primitive, so a field without it in the JSON counts as optional (false).
		 */
		@JsonProperty("required")
		@SerializedName("required")
		private boolean required;

		public String getKey () {
			return key;
		}

		public String getLabel () {
			return label;
		}

		public boolean isRequired () {
			return required;
		}
	}
}
