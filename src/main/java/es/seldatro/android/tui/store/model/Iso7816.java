/*
 * Serializable model of the emulated card set, readable by both Jackson and Gson through matching
 * key names. It nests a single structure holding the list of Tarjetum cards, and Jackson ignores
 * unknown keys.
 */
package es.seldatro.android.tui.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Datos ISO 7816 de las tarjetas que emula el HCE.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Iso7816 implements Serializable {

    /**
     * Starts non-null, so a new object or JSON without this key still has an empty structure,
     * unless the input or the setter sets it to null.
     */
    @JsonProperty("estructuraInternaTarjetas")
    @SerializedName("estructuraInternaTarjetas")
    private EstructuraInternaTarjetas estructuraInternaTarjetas = new EstructuraInternaTarjetas();

    public EstructuraInternaTarjetas getEstructuraInternaTarjetas() {
        return estructuraInternaTarjetas;
    }

    public void setEstructuraInternaTarjetas(EstructuraInternaTarjetas estructuraInternaTarjetas) {
        this.estructuraInternaTarjetas = estructuraInternaTarjetas;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EstructuraInternaTarjetas implements Serializable {

        /**
         * The card list also starts empty rather than null. The getter returns the same list
         * object, so callers that change it change this model.
         */
        @JsonProperty("tarjeta")
        @SerializedName("tarjeta")
        private List<Tarjetum> tarjeta = new ArrayList<>();

        public List<Tarjetum> getTarjeta() {
            return tarjeta;
        }

        public void setTarjeta(List<Tarjetum> tarjeta) {
            this.tarjeta = tarjeta;
        }
    }
}
