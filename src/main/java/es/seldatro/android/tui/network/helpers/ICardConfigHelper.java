package es.seldatro.android.tui.network.helpers;

import es.seldatro.android.tui.network.objects.Benefits;
import es.seldatro.android.tui.network.objects.Validity;

/**
 * Reads and writes the card configuration. readValidity is what TUIService checks before starting
 * card emulation: a validity marked DELETE or not in range keeps emulation off.
 */
public interface ICardConfigHelper {

    /**
     * @return Devuelve los datos de la url de beneficios
     */
    Benefits readBenefits();

    /**
     * @return La propiedad de que podamos enseñar el logo de powered by o no
     */
    Boolean readShowPoweredBy();

    /**
     * @return Por si la configuracion tiene asociada una accion, y de la validez de la tarjeta las fechas de alta, desde y hasta.
     */
    Validity readValidity();

    /**
     * Guarda los datos de la url de beneficios
     */
    void writeBenefits(Benefits benefits);

    /**
     * Guarda la propiedad de que podamos enseñar el logo de powered by o no
     */
    void writeShowPoweredBy(Boolean showPoweredBy);

    /**
     * Guarda la accion asociada a la configuracion, y de la validez de la tarjeta las fechas de alta, desde y hasta.
     */
    void writeValidity(Validity validity);
}
