/*
 * Jackson root for the card file, holding one Iso7816 under the iso7816 key. Jackson builds it
 * with the no-argument constructor and fills the private field through its annotation.
 */
package es.seldatro.android.tui.store.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Raíz del archivo de tarjetas del HCE: {"iso7816": {...}}.
 */
public class Iso7816Container implements Serializable {

    @JsonProperty("iso7816")
    private Iso7816 iso7816;

    public Iso7816Container() {
    }

    public Iso7816Container(Iso7816 iso7816) {
        this.iso7816 = iso7816;
    }

    public Iso7816 getIso7816() {
        return iso7816;
    }
}
