package es.seldatro.android.tui.hce;

import es.seldatro.android.commons.utils.log.CrashLogger;

import timber.log.Timber;

/**
 * Objeto nativo de servicio HCE.
 * Se encarar de procesar los APDU recibidos.
 */
public class WG10 {

    public final static String TUI_SERVICE_TAG = "TUIService";

    static {
        // Runs when the class is first used. Without the emuwg10 library, that first use fails
        // with UnsatisfiedLinkError.
        System.loadLibrary("emuwg10");
    }

    /**
     * Handle to the native object, passed to every native call. It is never cleared, so calls made
     * after destruirWG10 still pass the same value.
     */
    private final long mPtrWG10;
    private String mFuenteDatos;
    private String mIdTarjeta;
    private String mIdTerminal;

    public WG10() {
        mPtrWG10 = crearObjWG10();
    }

    /**
     * Indica si los datos de la tarjeta se han modificado.
     */
    private boolean datosTarjetaFueronModificados() {
        return datosFueronModificados(mPtrWG10);
    }

    /**
     * Guarda los datos de la tarjeta ya que se han modificado.
     */
    private boolean guardaDatosTarjeta() {
        // Saves with the values kept by inicializar. Before inicializar has run, all three are
        // null.
        return actualizaDatosTarjeta(mPtrWG10, mFuenteDatos,mIdTarjeta,mIdTerminal);
    }

    /**
     * Destrucción final del objeto nativo
     */
    public void destruirWG10() {
        destruirObjWG10(mPtrWG10);
    }

    /**
     * Finalización del objeto.
     * Guardará los datos de la tarjeta en caso de haberse modificado.
     */
    public void finalizar() {
        // Nothing is written unless the native side reports a change. A failed save is only
        // logged.
        if (datosTarjetaFueronModificados()) {
            Timber.d("Alguno de los ficheros de la tarjeta fue modificado.");
            if (guardaDatosTarjeta()) {
                Timber.i("Datos de la tarjeta almacenados correctamente");
            } else {
                Timber.e("No se pudo almacenar el contenido de la tarjeta");
            }
        }
    }

    /**
     * Inicializa el objeto nativo con la configuración indicada.
     */
    public void inicializar(ConfigWG10 config) {
        // Stored before the native call, so a later save uses the same source, card and terminal
        // even when initialisation fails.
        mFuenteDatos = config.getRutaArchivoConfig();
        mIdTarjeta = config.getIdTarjeta();
        mIdTerminal = config.getIdTerminal();

        if(!inicializarWG10(mPtrWG10,
                mFuenteDatos,
                mIdTarjeta,
                mIdTerminal)){
            // A failed initialisation is reported but not thrown, and the object stays in use by
            // its callers.
            CrashLogger.getInstance().exception(TUI_SERVICE_TAG, "Se ha producido un error en la inicialización del módulo HCE");
        }
    }

    /**
     * Procesa un comando APDU y devuelve la respuesta.
     */
    public byte[] procesar(byte[] commandApdu) {
        return procesarAPDU(mPtrWG10, commandApdu);
    }

    /*
    MÉTODOS NATIVOS. Implementados en la librería emuwg10.
      */

    private static native long crearObjWG10();

    private static native boolean inicializarWG10(long objWG10_ptr, String fuenteDatos, String IdTarjeta, String idTerminal);

    private static native void destruirObjWG10(long objWG10_ptr);

    private static native byte[] procesarAPDU(long objWG10_ptr, byte [] arrayBytesAPDUComando);

    private static native boolean datosFueronModificados(long objWG10_ptr);

    private static native boolean actualizaDatosTarjeta(long objWG10_ptr,
                                                       String fuenteDatos,
                                                       String IdTarjeta,
                                                       String idTerminal);
}
