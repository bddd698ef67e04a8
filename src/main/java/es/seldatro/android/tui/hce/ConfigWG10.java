package es.seldatro.android.tui.hce;

/**
 * Configuración con la que se inicializa el WG10: archivo de tarjetas, tarjeta a emular y
 * terminal (la clave del archivo cifrado).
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
