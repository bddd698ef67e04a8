package es.seldatro.android.tui.network.helpers;

import es.seldatro.android.tui.network.objects.Benefits;
import es.seldatro.android.tui.network.objects.Validity;
import es.seldatro.android.tui.preferences.TuiSettings;

import java.text.ParseException;
import java.util.Date;

/**
 * Card configuration kept in TuiSettings: benefits, the powered-by flag and validity. The write
 * methods skip null input.
 */
public final class CardConfigHelper implements ICardConfigHelper {

    private TuiSettings settings;

    private CardConfigHelper() {
    }

    private CardConfigHelper(Builder builder) {
        this.settings = Builder.getSettings(builder);
    }

    /**
     * Devuelve los datos de la url de beneficios
     */
    @Override
    public Benefits readBenefits() {
        final Benefits benefitsUrl = new Benefits();
        benefitsUrl.setUrl(settings.getConfigBenefitsUrl());
        benefitsUrl.setEnabled(settings.getConfigBenefitsEnabled());
        return benefitsUrl;
    }

    /**
     * @return La propiedad de que podamos enseñar el logo de powered by o no
     */
    @Override
    public Boolean readShowPoweredBy() {
        return settings.getConfigShowPoweredBy();
    }

    /**
     * @return Por si la configuración tiene asociada una acción, y de la validez de la tarjeta las fechas de creación, desde y hasta.
     */
    @Override
    public Validity readValidity() {
        // Each date falls back on its own to the moment this method started when its stored value
        // cannot be parsed. The action is read as stored. Example: if only validTo fails to parse,
        // creation and validFrom keep their stored dates and validTo becomes now.
        final Validity config = new Validity();
        config.setAction(settings.getValidityAction());
        // One instant shared by every fallback, so any dates that fail to parse all get the same
        // value.
        Date date = new Date();
        try{
            config.setCreation(settings.getValidityCreation());
        }catch (ParseException e){
            config.setCreation(date);
        }
        try{
            config.setValidFrom(settings.getValidityValidFrom());
        }catch (ParseException e){
            config.setValidFrom(date);
        }
        try{
            config.setValidTo(settings.getValidityValidTo());
        }catch (ParseException e){
            config.setValidTo(date);
        }
        return config;
    }

    /**
     * Guarda los datos de la url de beneficios
     */
    @Override
    public void writeBenefits(Benefits benefits) {
        if(benefits != null) {
            // A null enabled flag keeps the stored one, but the URL is written even when it is
            // null.
            if(benefits.getEnabled() != null){
                settings.setConfigBenefitsEnabled(benefits.getEnabled());
            }
            settings.setConfigBenefitsUrl(benefits.getUrl());
        }
    }

    /**
     * Guarda la propiedad de que podamos enseñar el logo de powered by o no
     */
    @Override
    public void writeShowPoweredBy(Boolean showPoweredBy) {
        // Null leaves the stored value unchanged.
        if(showPoweredBy != null) {
            settings.setConfigShowPoweredBy(showPoweredBy);
        }
    }

    /**
     * Guarda la acción asociada a la configuración, y de la validez de la tarjeta las fechas de creación, desde y hasta.
     */
    @Override
    public void writeValidity(Validity validity) {
        if(validity != null){
            // A missing action is stored as NONE, so no earlier action such as DELETE survives the
            // write.
            if(validity.getAction() != null) {
                settings.setCardsValidityAction(validity.getAction());
            } else {
                settings.setCardsValidityAction(Validity.Action.NONE);
            }
            // Null dates leave the earlier stored values in place.
            if(validity.getCreation() != null) {
                settings.setValidityCreation(validity.getCreation());
            }
            if(validity.getValidFrom() != null) {
                settings.setValidityValidFrom(validity.getValidFrom());
            }
            if(validity.getValidTo() != null) {
                settings.setValidityValidTo(validity.getValidTo());
            }
        }
    }

    /**
     * Builds {@link CardConfigHelper} instances.
     */
    public static class Builder {

        private TuiSettings settings;

        public Builder settings(TuiSettings settings) {
            this.settings = settings;
            return this;
        }

        /**
         * Returns the interface. Settings are not checked, so a builder without settings yields a
         * helper that fails on its first read or write.
         */
        public ICardConfigHelper build() {
            return new CardConfigHelper(this);
        }

        public static TuiSettings getSettings(Builder builder) {
            return builder.settings;
        }
    }
}
