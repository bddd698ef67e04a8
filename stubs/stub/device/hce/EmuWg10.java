/*
 * Stand-in for the native library "emuwg10" (the WG10 card engine that es.seldatro.android.tui.hce.WG10
 * calls through JNI), which is not served. It emulates the chosen card of the HCE card file that
 * CardHceHelper writes (encrypted with ArchivoCifrado): ISO 7816-4 SELECT by AID or file id, READ BINARY
 * and UPDATE BINARY over the card's files, and writes changed files back. Under Robolectric the native
 * methods of WG10 are bound to these methods by a shadow (src/test/java/.../hce/ShadowWG10.java).
 */
package stub.device.hce;

import com.fasterxml.jackson.databind.ObjectMapper;

import es.seldatro.android.tui.hce.ArchivoCifrado;
import es.seldatro.android.tui.store.model.Iso7816Container;
import es.seldatro.android.tui.store.model.Tarjetum;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class EmuWg10 {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Map<Long, EmuWg10> OBJECTS = new ConcurrentHashMap<>();

    private Iso7816Container archivo;
    private Tarjetum tarjeta;
    private String ficheroActual;
    private boolean modificado;

    private EmuWg10() {
    }

    public static long crearObjWG10() {
        long ptr = NEXT.getAndIncrement();
        OBJECTS.put(ptr, new EmuWg10());
        return ptr;
    }

    public static void destruirObjWG10(long ptr) {
        OBJECTS.remove(ptr);
    }

    /** Reads the card file and picks the card with the given id; false when either fails. */
    public static boolean inicializarWG10(long ptr, String fuenteDatos, String idTarjeta, String idTerminal) {
        EmuWg10 emu = OBJECTS.get(ptr);
        if (emu == null) return false;
        try {
            ArchivoCifrado cifrado = new ArchivoCifrado(fuenteDatos);
            cifrado.establecerIdTerminal(idTerminal);
            emu.archivo = MAPPER.readValue(cifrado.leerContenido(), Iso7816Container.class);
            cifrado.destruir();
        } catch (Exception e) {
            return false;
        }
        emu.tarjeta = null;
        for (Tarjetum t : emu.archivo.getIso7816().getEstructuraInternaTarjetas().getTarjeta()) {
            if (t.getId() != null && t.getId().equals(idTarjeta)) emu.tarjeta = t;
        }
        return emu.tarjeta != null;
    }

    public static byte[] procesarAPDU(long ptr, byte[] apdu) {
        EmuWg10 emu = OBJECTS.get(ptr);
        if (emu == null || emu.tarjeta == null) return sw(0x6A82);
        if (apdu == null || apdu.length < 4) return sw(0x6700);
        int ins = apdu[1] & 0xFF;
        int p1 = apdu[2] & 0xFF;
        int p2 = apdu[3] & 0xFF;
        int lc = apdu.length > 5 ? apdu[4] & 0xFF : 0;
        if (apdu.length > 5 && apdu.length < 5 + lc) return sw(0x6700);
        String datos = hex(apdu, 5, lc);
        switch (ins) {
            case 0xA4: return emu.select(p1, datos);
            case 0xB0: return emu.readBinary((p1 << 8 | p2) & 0x7FFF, apdu.length == 5 ? apdu[4] & 0xFF : 0);
            case 0xD6: return emu.updateBinary((p1 << 8 | p2) & 0x7FFF, datos);
            default: return sw(0x6D00);
        }
    }

    public static boolean datosFueronModificados(long ptr) {
        EmuWg10 emu = OBJECTS.get(ptr);
        return emu != null && emu.modificado;
    }

    /** Writes the card file again, encrypted for the terminal, with the files changed by the reader. */
    public static boolean actualizaDatosTarjeta(long ptr, String fuenteDatos, String idTarjeta, String idTerminal) {
        EmuWg10 emu = OBJECTS.get(ptr);
        if (emu == null || emu.archivo == null || fuenteDatos == null) return false;
        try {
            ArchivoCifrado cifrado = new ArchivoCifrado(fuenteDatos);
            cifrado.establecerIdTerminal(idTerminal);
            cifrado.guardarContenido(MAPPER.writeValueAsString(emu.archivo));
            cifrado.destruir();
            emu.modificado = false;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private byte[] select(int p1, String datos) {
        if (p1 == 0x04) {
            if (!datos.equalsIgnoreCase(tarjeta.getAid())) return sw(0x6A82);
            ficheroActual = null;
            return sw(0x9000);
        }
        if (tarjeta.getFicheros() == null || !tarjeta.getFicheros().containsKey(datos)) return sw(0x6A82);
        ficheroActual = datos;
        return sw(0x9000);
    }

    private byte[] readBinary(int offset, int le) {
        if (ficheroActual == null) return sw(0x6986);
        byte[] contenido = bytes(tarjeta.getFicheros().get(ficheroActual));
        if (offset > contenido.length) return sw(0x6B00);
        int n = le == 0 ? contenido.length - offset : Math.min(le, contenido.length - offset);
        byte[] respuesta = new byte[n + 2];
        System.arraycopy(contenido, offset, respuesta, 0, n);
        respuesta[n] = (byte) 0x90;
        return respuesta;
    }

    private byte[] updateBinary(int offset, String datos) {
        if (ficheroActual == null) return sw(0x6986);
        byte[] contenido = bytes(tarjeta.getFicheros().get(ficheroActual));
        byte[] nuevos = bytes(datos);
        if (offset + nuevos.length > contenido.length) return sw(0x6B00);
        System.arraycopy(nuevos, 0, contenido, offset, nuevos.length);
        tarjeta.getFicheros().put(ficheroActual, hex(contenido, 0, contenido.length));
        modificado = true;
        return sw(0x9000);
    }

    private static byte[] sw(int sw) {
        return new byte[] {(byte) (sw >> 8), (byte) sw};
    }

    private static String hex(byte[] b, int from, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < from + n && i < b.length; i++) sb.append(String.format("%02X", b[i] & 0xFF));
        return sb.toString();
    }

    private static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
