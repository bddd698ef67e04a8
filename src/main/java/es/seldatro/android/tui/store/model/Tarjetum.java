package es.seldatro.android.tui.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Una tarjeta del archivo HCE: su id, el AID que la selecciona y sus ficheros
 * (identificador de fichero en hexadecimal → contenido en hexadecimal).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Tarjetum implements Serializable {

    @JsonProperty("id")
    @SerializedName("id")
    private String id;

    @JsonProperty("aid")
    @SerializedName("aid")
    private String aid;

    @JsonProperty("ficheros")
    @SerializedName("ficheros")
    private Map<String, String> ficheros;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public Map<String, String> getFicheros() {
        return ficheros;
    }

    public void setFicheros(Map<String, String> ficheros) {
        this.ficheros = ficheros;
    }
}
