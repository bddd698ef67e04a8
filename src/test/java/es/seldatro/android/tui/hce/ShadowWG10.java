package es.seldatro.android.tui.hce;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stub.device.hce.EmuWg10;

/**
 * Binds WG10's native methods (library emuwg10, not served) to the engine stand-in
 * stub.device.hce.EmuWg10; registered for every Robolectric run in robolectric.properties.
 * Robolectric already turns WG10's System.loadLibrary into a no-op.
 */
@Implements(WG10.class)
public class ShadowWG10 {

    @Implementation
    protected static long crearObjWG10() {
        return EmuWg10.crearObjWG10();
    }

    @Implementation
    protected static boolean inicializarWG10(long ptr, String fuenteDatos, String idTarjeta, String idTerminal) {
        return EmuWg10.inicializarWG10(ptr, fuenteDatos, idTarjeta, idTerminal);
    }

    @Implementation
    protected static void destruirObjWG10(long ptr) {
        EmuWg10.destruirObjWG10(ptr);
    }

    @Implementation
    protected static byte[] procesarAPDU(long ptr, byte[] apdu) {
        return EmuWg10.procesarAPDU(ptr, apdu);
    }

    @Implementation
    protected static boolean datosFueronModificados(long ptr) {
        return EmuWg10.datosFueronModificados(ptr);
    }

    @Implementation
    protected static boolean actualizaDatosTarjeta(long ptr, String fuenteDatos, String idTarjeta, String idTerminal) {
        return EmuWg10.actualizaDatosTarjeta(ptr, fuenteDatos, idTarjeta, idTerminal);
    }
}
