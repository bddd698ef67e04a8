package es.seldatro.android.tui.hce;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stub.hce.Wg10Engine;

/** WG10's native methods answered by the engine stand-in (stub.hce.Wg10Engine), without loading "emuwg10". */
@Implements(WG10.class)
public class ShadowWG10 {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static long crearObjWG10() {
        return Wg10Engine.create();
    }

    @Implementation
    protected static boolean inicializarWG10(long ptr, String fuenteDatos, String idTarjeta, String idTerminal) {
        return Wg10Engine.init(ptr, fuenteDatos, idTarjeta, idTerminal);
    }

    @Implementation
    protected static void destruirObjWG10(long ptr) {
        Wg10Engine.destroy(ptr);
    }

    @Implementation
    protected static byte[] procesarAPDU(long ptr, byte[] apdu) {
        return Wg10Engine.process(ptr, apdu);
    }

    @Implementation
    protected static boolean datosFueronModificados(long ptr) {
        return false;
    }

    @Implementation
    protected static boolean actualizaDatosTarjeta(long ptr, String fuenteDatos, String idTarjeta, String idTerminal) {
        return true;
    }
}
