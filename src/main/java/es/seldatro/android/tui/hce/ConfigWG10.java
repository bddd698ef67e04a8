package es.seldatro.android.tui.hce;

/**
 * Configuración con la que se inicializa el motor WG10: el archivo de tarjetas, la tarjeta que se
 * emula y el identificador de terminal con el que se cifró el archivo.
 */
public class ConfigWG10 {

    private String rutaArchivoConfig;
    private String idTarjeta;
    private String idTerminal;

    public String getRutaArchivoConfig() {
        return rutaArchivoConfig;
    }

    public void setRutaArchivoConfig(String rutaArchivoConfig) {
        this.rutaArchivoConfig = rutaArchivoConfig;
    }

    public String getIdTarjeta() {
        return idTarjeta;
    }

    public void setIdTarjeta(String idTarjeta) {
        this.idTarjeta = idTarjeta;
    }

    public String getIdTerminal() {
        return idTerminal;
    }

    public void setIdTerminal(String idTerminal) {
        this.idTerminal = idTerminal;
    }
}
