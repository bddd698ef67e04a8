/*
 * Answers NFC reader commands as an Android host card emulation service, passing every command
 * except one exact selection command to a WG10 emulator. onCreate asks for the stored card count
 * asynchronously. The emulator is built only when at least one card exists, the stored validity is
 * not a delete action and is in range, and a terminal id is available. Until then cardEmulator
 * stays null. processCommandApdu opens the card screen, then replies either from the emulator or
 * with a fixed two-byte status word. onDeactivated lets the emulator save modified card data, and
 * onDestroy releases the native object.
 */
package es.seldatro.android.tui.hce;

import android.content.Intent;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import es.seldatro.android.tui.ReturnCardsCallback;
import es.seldatro.android.tui.TuiViewerViewModel;
import es.seldatro.android.tui.network.helpers.CardConfigHelper;
import es.seldatro.android.tui.network.objects.Validity;
import es.seldatro.android.tui.preferences.TuiSettings;
import es.seldatro.android.tui.room.repository.CardRepository;
import es.seldatro.android.tui.store.helpers.CardHceHelper;
import es.seldatro.android.tui.ui.TuiCardActivity;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Servicio HCE que leerá y mostrará los datos de una tarjeta TUI previamente almacenada.
 */
public class TUIService extends HostApduService {


    /**
     * Reset in onCreate and set after the first launch, so the card activity is started at most
     * once per service instance.
     */
    private boolean tarjetaMostrada;
    /**
     * Written from the card-count callback and read on every command, and set back to null in
     * onDestroy.
     */
    private WG10 cardEmulator;
    boolean tarjetaConectada = false;

    public static WG10 getCardEmulator(TUIService instance) {
        return instance.cardEmulator;
    }

    public static void setCardEmulator(TUIService instance, WG10 cardEmulator) {
        instance.cardEmulator = cardEmulator;
    }

    /**
     * Comprueba si el APDU que se recibe es el APDU de comprobación del applet
     */
    private boolean esApduSeleccionApplet(byte []apdu) {
        // The whole command must match byte for byte, so a command with one extra or different
        // byte is not treated as this selection and goes to the emulator.
        final byte[]bytesAppletId = new byte[] {
                (byte) 0x00,
                (byte) 0xa4,
                (byte) 0x04,
                (byte) 0x00,
                (byte) 0x09,
                (byte) 0x58,             //Identificador único de esta aplicación
                (byte) 0x59,
                (byte) 0x00,
                (byte) 0xFF,
                (byte) 0x00,
                (byte) 0xFF,
                (byte) 0x01,
                (byte) 0x00,
                (byte) 0x49
        };

        // Arrays.equals also returns false when apdu is null, so a null command goes to the
        // emulator.
        if (Arrays.equals(apdu, bytesAppletId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Muestra la activity TuiCardActivity que será a la que se hará foco para que muestre la imagen de la tarjeta, etc.
     */
    private void mostrarTarjeta() {
        if (!tarjetaMostrada) {
            TuiCardActivity.closePrevious();
            Intent intent = new Intent(this, TuiCardActivity.class);
            // NEW_TASK is required because the activity is started from a Service context rather
            // than from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            startActivity(intent);
            tarjetaMostrada = true;
        }
    }

    /**
     * Obtendrá la APDU de respuesta que se debe dar al comando APDU enviado.
     * Si la APDU vinene dada por el selección del applet se mandan los datos que considera el protocolo ISO 7816.
     * Si la APDU es una petición de comando, objetos, etc. se delega todo al WG10
     * Obtenemos el APDU TUI para enviarlo de vuelta.
     */
    private byte []obtenerAPDURespuesta(byte []apdu) {
        byte []respuesta;
        // Reached only with a non-null cardEmulator, because processCommandApdu checks it first.
        if (!esApduSeleccionApplet(apdu)) {
            respuesta = cardEmulator.procesar(apdu);
        } else {
            //9000
            respuesta = new byte[2];
            respuesta[0] = (byte) 0x90;
            respuesta[1] = (byte) 0x00;
        }
        return respuesta;
    }

    @Override
    public void onCreate() {
        Timber.i("Inicio servicio HCE");
        tarjetaMostrada=false;
        // Releases the native object of any earlier emulator before the asynchronous load may
        // create a new one.
        if (cardEmulator!=null) {
            cardEmulator.destruirWG10();
            cardEmulator = null;
        }

        CardRepository cardRepository = new CardRepository(getApplicationContext());
        // The emulator is created only inside this callback, so commands that arrive before it
        // runs get the 6A 82 reply from processCommandApdu.
        final ReturnCardsCallback<Integer> loadNumberOfCardsCallback = new ReturnCardsCallback<Integer>() {
            @Override
            public void onReturnCardsSuccess(Integer numberOfCards) {
                if (numberOfCards > 0) {
                    //Validamos la fecha de las tarjetas. Si no son válidas -> NO INICIO EL HCE
                    Validity validity = new CardConfigHelper.Builder()
                            .settings(new TuiSettings(getApplicationContext()))
                            .build().readValidity();

                    // Both conditions must hold. For example, a stored action of DELETE blocks
                    // startup even when the dates are in range. Dates that fail to parse are
                    // replaced with the current date by readValidity.
                    if (!validity.isAction(Validity.Action.DELETE) && validity.inRange()) {
                        String idTerminal = CardHceHelper.getIdTerminal(getApplicationContext());
                        // With a null terminal id no emulator is created, and every command is
                        // answered 6A 82.
                        if (idTerminal!=null) {
                            Timber.i("Identificador de dispositivo: %s", idTerminal);
                            //Inicializar con los parámetros correctos -> Crear el objeto
                            setCardEmulator(TUIService.this, new WG10());

                            String fichero = CardHceHelper.getJsonFileName(getApplicationContext());
                            TuiSettings settings = new TuiSettings(TUIService.this.getApplicationContext());
                            int cardIdDefault = settings.readDefaultCardId();

                            ConfigWG10 config = new ConfigWG10();
                            config.setRutaArchivoConfig(fichero);
                            config.setIdTarjeta(Integer.toString(cardIdDefault));
                            config.setIdTerminal(idTerminal);
                            // A failed native initialization is only reported to the crash logger
                            // inside WG10. The emulator stays assigned, so later commands still
                            // reach it.
                            getCardEmulator(TUIService.this).inicializar(config);
                        }
                    } else {

                        Timber.e("Las tarjetas almacenadas no son válidas y no se puede iniciar el HCE");
                    }
                } else {

                    Timber.e("No hay tarjetas almacenadas para iniciar el HCE");
                }
            }

            @Override
            public void onReturnCardsError( final Exception e ) {
                e.printStackTrace();
            }
        };
        new TuiViewerViewModel(getApplication()).recuperarNumeroDeCards(cardRepository, loadNumberOfCardsCallback);
    }

    @Override
    public void onDeactivated(int reason) {
        Timber.d("Fin conexión: %s", reason);
        tarjetaConectada = false;
        if (cardEmulator!=null) {
            // Saves the data only if it was modified and keeps the native object, so the next
            // reader session reuses the same emulator.
            cardEmulator.finalizar();
        }
    }

    @Override
    public void onDestroy() {
        if (cardEmulator!=null) {
            cardEmulator.destruirWG10();
            cardEmulator = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("onStartCommand");
        if (intent!=null) {
            Timber.d("intent no null");
        }
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        Timber.d("Recibido comando HCE");
        byte []respuesta = null;
        try {
            // Called on every command, even when there is no emulator, but it starts the activity
            // only once.
            mostrarTarjeta();
            if (cardEmulator==null) {
                Timber.d("No hay tarjetas");
                respuesta = new byte[2];
                respuesta[0] = (byte)0x6A;
                respuesta[1] = (byte)0x82;
            } else {
                respuesta = obtenerAPDURespuesta(commandApdu);
            }
        } catch (Exception e) {
            Timber.e("Error no esperado: " + e);
            // The second byte keeps the array default of 0, so the reply is 6F 00. The early
            // return skips the final log line.
            respuesta = new byte[2];
            respuesta[0] = (byte)0x6F;
            return respuesta;
        }
        // respuesta can only be null here if the emulator itself returned null.
        Timber.d("Respuesta enviada " + (respuesta==null?"Comando desconocido":""));
        return respuesta;
    }
}
