/*
 * Runs the screen shown while an attendance event is in progress. It shows the event's name,
 * attendance code and attendee count, counts down the time left, broadcasts the code over
 * Bluetooth Low Energy, and lets the user end the event. Two activity-scoped view models hold the
 * state: the attendance one supplies the event in progress and the closing, enrolled and
 * attendance results, and the BLE one reports the broadcast state that drives the icon and help
 * texts. onCreateView must run first because it loads the view models and the event that every
 * later method reads. Ending the event goes through a confirmation dialog, the view model's close
 * call, and an observer that stops the broadcast and timers before it navigates away.
 */
package es.seldatro.android.asistencia.ui;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.EventInfoBase;
import es.seldatro.android.asistencia.modelo.ble.EstadoTransmisionBLE;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.ui.ubicacion.UtilidadesBaseFragment;
import es.seldatro.android.asistencia.ui.utils.IndiceAsistente;
import es.seldatro.android.asistencia.ui.utils.OTPEditText;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.BLEEmisorBeaconViewModel;
import es.seldatro.android.asistencia.viewmodel.LocationViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.livedata.Status;
import es.seldatro.android.commons.utils.log.CrashLogger;
import es.seldatro.android.commons.utils.view.DrawableUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EventoAsistenciaFragment extends UtilidadesBaseFragment {
    private static final String TAG = "Asistencia";
    /**
     * Obtained from the activity-scoped provider in onCreateView. It provides the event in
     * progress and the LiveData for the closing, enrolled and attendance queries.
     */
    private AsistenciaAutoViewModel mViewModel;
    private BLEEmisorBeaconViewModel mBLEViewModel;
    private TextView mNombreActividad;
    /**
     * Made read-only in onCreateView by removing its key listener, so it only displays the code.
     */
    private OTPEditText mCodigoAsistencia;
    private TextView mNumeroAsistentes;
    private TextView mTiempoRestanteEvento;
    private ImageView mImagenEstadoBLE;
    private TextView mEstadoTransmisionBLE;
    private TextView mAyudaTransmisionBLE;
    /**
     * Created in onResume only when time remains, so it can still be null when
     * finalizarTiempoRestanteEvento runs; that method checks for this.
     */
    private CountDownTimer mTemporizadorTiempoRestante;
    /**
     * Chooses where to go after a successful close: true goes to the auto screen and false to the
     * end-of-event screen. It is reset in onCreateView and after each navigation attempt.
     */
    private boolean mEsCancelacionEvento;
    /**
     * What a tap on the BLE icon does. Each branch of handleEstadoTransmisionBLE sets it for the
     * latest broadcast state.
     */
    private AccionPulsarBLE mAccionPulsarIconoBLE;
    /**
     * Read once per view creation and passed both to the permission request and to the broadcast
     * start.
     */
    private Boolean locationIPEnabled;
    /**
     * Event in progress, loaded in onCreateView. The display methods and handlers dereference it
     * without checks, so it must be set before they run.
     */
    public EventInfoBase evento;

    /**
     * Resolves a colour against the activity theme; requireActivity throws if the fragment is not
     * attached.
     */
    private int getColorTexto(int colorId) {
        return requireActivity().getResources().getColor(colorId, requireActivity().getTheme());
    }

    private int getColorTextoError() {
        return getColorTexto(es.seldatro.android.commons.utils.R.color.red_darker);
    }

    private int getColorTextoNormal() {
        return getColorTexto(android.R.color.black);
    }

    private int getColorTextoSecundario() {
        return getColorTexto(R.color.colorTextoSecundarioActividad);
    }

    /**
     * Both providers are scoped to the activity, so they return the view models already stored
     * there rather than new ones. The BLE view model recomputes its state from whether Bluetooth
     * permissions are held and whether location is enabled.
     */
    private void actualizarEstadoBluetooth() {
        LocationViewModel locationViewModel = new ViewModelProvider(requireActivity()).get(LocationViewModel.class);
        ViewModelFactory bleViewModelFactory = ViewModelFactory.getInstance(requireActivity().getApplication());
        BLEEmisorBeaconViewModel viewModel = new ViewModelProvider(requireActivity(), bleViewModelFactory).get(BLEEmisorBeaconViewModel.class);
        viewModel.establecerEstadoBluetooth(hayPermisosUsoBluetooth(), locationViewModel.esUbicacionHabilitada());
    }

    /**
     * The callback is registered with this fragment as lifecycle owner, so it applies only while
     * the fragment is at least started. A back press opens the cancellation dialog instead of
     * popping the screen.
     */
    private void configurarBotonAtras() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                EventoAsistenciaFragment.this.confirmarFinActividadNoEsperado();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }


    private void configurarBotonFinalizarEvento(Button buttonFinalizarEvento) {
        configurarBotonRedondeado(buttonFinalizarEvento);
        buttonFinalizarEvento.setOnClickListener(this::handleFinalizarEventoClick);
    }

    /**
     * Styling failures are only logged, so a failure here leaves the button unstyled but does not
     * stop the screen from being built.
     */
    private void configurarBotonRedondeado(Button boton) {
        try {
            boton.setTextColor(Color.WHITE);
            boton.setBackground(DrawableUtils.getDrawableRoundedButton(requireContext()));
        } catch (Exception exception) {
            Log.d(TAG, "Error", exception);
        }
    }

    private void configurarBotonRegistroManual(Button buttonRegistroManual) {
        configurarBotonRedondeado(buttonRegistroManual);
        buttonRegistroManual.setOnClickListener(view -> handleRegistroManualClick(view));
    }

    private void configurarIndiceAsistente(View root) {
        LinearLayout indiceAsistente = root.findViewById(R.id.id_asistente_profesor_4);
        // Four entries with only the last set to 1, passed unchanged to IndiceAsistente.
        int[] asistentes = {0, 0, 0, 1};
        IndiceAsistente.configurarIndiceAsistente(indiceAsistente, asistentes);
    }

    /**
     * Confirmation for the finish button. Accepting clears the cancellation flag, so a successful
     * close leads to the end-of-event screen. The cancel button has no listener and only dismisses
     * the dialog.
     */
    private void confirmarFinActividad() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(R.string.finalizar_actividad))
                .setMessage(R.string.confirmacion_fin_evento_no_esperado)
                .setPositiveButton(R.string.button_aceptar_text, (dialog, which) -> confirmarFinActividadConfirmado(dialog, which))
                .setNegativeButton(es.seldatro.android.commons.utils.R.string.interfacesButtonTextCancelar, null);
        builder.show();
    }

    private void confirmarFinActividadConfirmado(DialogInterface dialog, int which) {
        String eventId = evento.getEventId();
        mEsCancelacionEvento = false;
        finalizarEvento(evento);
    }

    /**
     * Confirmation reached from the back key. Accepting sets the cancellation flag, so a
     * successful close returns to the auto screen.
     */
    private void confirmarFinActividadNoEsperado() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(R.string.finalizar_actividad))
                .setMessage(R.string.confirmacion_fin_evento_no_esperado)
                .setPositiveButton(R.string.button_aceptar_text, (dialog, which) -> confirmarFinActividadNoEsperadoConfirmado(dialog, which))
                .setNegativeButton(es.seldatro.android.commons.utils.R.string.interfacesButtonTextCancelar, null);
        builder.show();
    }

    private void confirmarFinActividadNoEsperadoConfirmado(DialogInterface dialog, int which) {
        String eventId = evento.getEventId();
        mEsCancelacionEvento = true;
        finalizarEvento(evento);
    }

    /**
     * Starts a two-stage query. Once enrolled students load, handleInscritosEventoCambio requests
     * attendances, and that observer opens the attendee list on success.
     */
    private void consultarAsistenciasEvento(EventInfoBase evento) {
        String eventId = evento.getEventId();
        mViewModel.consultarInscritosEvento(eventId);
        observarInscritosEvento(eventId);
    }

    /**
     * Only asks the view model to close the event; the screen reacts through handleCierreEvento,
     * registered in observarCierreEvento.
     */
    private void finalizarEvento(EventInfoBase evento) {
        String eventId = evento.getEventId();
        mViewModel.finalizarEvento(eventId);
    }

    private void finalizarTiempoRestanteEvento() {
        if (mTemporizadorTiempoRestante != null) {
            mTemporizadorTiempoRestante.cancel();
        }
    }

    /**
     * Stopping is requested only while the broadcast is running.
     */
    private void finalizarTransmisionCodigoPorBLE() {
        if (mBLEViewModel.estaTransmitiendo()) {
            mBLEViewModel.finalizarEmision();
        }
    }

    private void handleCierreEvento(Evento<Resource<Void>> cierreEvento) {
        Resource<Void> estado = cierreEvento.getContenidoSiEventoNoProcesado();
        // When the wrapper yields no content, nothing happens; only a non-null resource updates
        // the modal or navigates.
        if (estado == null) {
            return;
        }
        // Assumes the host activity is MainActivity; any other host makes the cast throw. LOADING
        // shows progress, ERROR shows the message, and SUCCESS hides the modal and tears the
        // screen down.
        switch (estado.status) {
            case LOADING:
                ((MainActivity) requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);
                break;
            case ERROR:
                ((MainActivity) requireActivity()).mostrarMensajeError(estado.message);
                break;
            case SUCCESS:
                ((MainActivity) requireActivity()).ocultarMensajeModal();
                mostrarFinEventoTrasCierre();
                break;
        }
    }

    /**
     * Only a SUCCESS carrying data updates the screen. The remaining time is redrawn only while
     * the event has no end date, and it uses the end date calculated by the view model.
     */
    private void handleEstadoEventoCambio(Resource<EventInfoBase> evento) {
        if (evento.status == Status.SUCCESS) {
            EventInfoBase eventInfo = evento.data;
            if (eventInfo != null) {
                mostrarNumeroAsistentes(eventInfo.getNumeroAsistentes());
                if (eventInfo.getFechaFinEvento() == null) {
                    mostrarTiempoRestanteEvento(mViewModel.calcularFechaFinEvento(eventInfo));
                }
            }
        }
    }

    /**
     * The fragment argument is the Glide lifecycle owner for the animated icon. Each branch sets
     * the status text, the help text and their colours, the icon, and the tap action for that
     * state.
     */
    private void handleEstadoTransmisionBLE(Fragment fragment, EstadoTransmisionBLE estado) {
        switch (estado) {
            case SIN_INICIAR:
                // Clears both texts but leaves their colours as set by the previous state.
                mEstadoTransmisionBLE.setText("");
                mAyudaTransmisionBLE.setText("");
                mImagenEstadoBLE.setImageResource(R.drawable.ble_gris);
                mAccionPulsarIconoBLE = AccionPulsarBLE.NINGUNA;
                break;
            case TRANSMITIENDO:
                mEstadoTransmisionBLE.setText(R.string.text_ayuda_transmision_ble);
                mEstadoTransmisionBLE.setTextColor(getColorTextoNormal());
                mAyudaTransmisionBLE.setText(R.string.text_transmitiendo_ble);
                mAyudaTransmisionBLE.setTextColor(getColorTextoSecundario());
                // Glide ties this load to the fragment's lifecycle, so loading stops when the
                // fragment is destroyed.
                Glide.with(fragment).load(R.drawable.ble_animado)
                        .into(mImagenEstadoBLE);
                mAccionPulsarIconoBLE = AccionPulsarBLE.NINGUNA;
                break;
            case ERROR_TRANSMISION:
                mEstadoTransmisionBLE.setText(R.string.error_transmision_ble);
                mEstadoTransmisionBLE.setTextColor(getColorTextoError());
                mAyudaTransmisionBLE.setText("");
                mImagenEstadoBLE.setImageResource(R.drawable.ble_rojo);
                mAccionPulsarIconoBLE = AccionPulsarBLE.NINGUNA;
                break;
            case BLUETOOTH_NO_ACTIVO:
                mEstadoTransmisionBLE.setText(R.string.error_ble_no_activo);
                mEstadoTransmisionBLE.setTextColor(getColorTextoError());
                mAyudaTransmisionBLE.setText(R.string.text_ayuda_activar_ble);
                mAyudaTransmisionBLE.setTextColor(getColorTextoError());
                mImagenEstadoBLE.setImageResource(R.drawable.ble_rojo);
                // Only this state makes a tap ask for Bluetooth to be switched on.
                mAccionPulsarIconoBLE = AccionPulsarBLE.ACTIVAR_BLE;
                break;
            case DISPOSITIVO_SIN_BLUETOOTH:
                mEstadoTransmisionBLE.setText(R.string.text_error_transmision_ble);
                mEstadoTransmisionBLE.setTextColor(getColorTextoError());
                mAyudaTransmisionBLE.setText(R.string.error_dispositivo_sin_ble);
                mAyudaTransmisionBLE.setTextColor(getColorTextoError());

                mAccionPulsarIconoBLE = AccionPulsarBLE.NINGUNA;
                mImagenEstadoBLE.setImageResource(R.drawable.ble_rojo);
                break;
            case DISPOSITIVO_SIN_PERMISOS:
                mEstadoTransmisionBLE.setText(R.string.error_sin_permisos_ble);
                mEstadoTransmisionBLE.setTextColor(getColorTextoError());
                // Keeps the "previously denied" text that handleIconoBLEClick sets on API 31 and
                // later, so a repeated no-permission state does not replace it with the generic
                // help.
                if (!getString(R.string.texto_permisos_rechazados_anteriormente).contentEquals(mAyudaTransmisionBLE.getText())) {
                    mAyudaTransmisionBLE.setText(R.string.texto_ayuda_permisos_ble);
                }

                mAyudaTransmisionBLE.setTextColor(getColorTextoError());
                // A tap in this state requests the Bluetooth permissions again.
                mAccionPulsarIconoBLE = AccionPulsarBLE.SOLICITAR_PERMISOS_BLE;
                mImagenEstadoBLE.setImageResource(R.drawable.ble_rojo);
                break;
            case DISPOSITIVO_SIN_UBICACION:
                mEstadoTransmisionBLE.setText(R.string.error_ubicacion_no_habilitada);
                mEstadoTransmisionBLE.setTextColor(getColorTextoError());
                mAyudaTransmisionBLE.setText(R.string.text_ayuda_activar_ble);
                mAyudaTransmisionBLE.setTextColor(getColorTextoError());
                // A tap in this state asks for device location to be switched on.
                mAccionPulsarIconoBLE = AccionPulsarBLE.ACTIVAR_UBICACION;
                mImagenEstadoBLE.setImageResource(R.drawable.ble_rojo);
                break;
        }
    }

    /**
     * The eventId comes from the caller, so the attendance query that follows targets the same
     * event whose enrolled students just loaded.
     */
    private void handleInscritosEventoCambio(String eventId, Resource<?> estadoInscritos) {
        switch (estadoInscritos.status) {
            case LOADING:
                ((MainActivity) requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);
                break;
            case ERROR:
                ((MainActivity) requireActivity()).mostrarMensajeError(estadoInscritos.message);
                break;
            case SUCCESS:
                ((MainActivity) requireActivity()).ocultarMensajeModal();
                mViewModel.consultarAsistenciasEvento(eventId);
                observarAsistenciasEvento();
                break;
        }
    }

    /**
     * The people icon and the attendee count both start the same query.
     */
    private void handleConsultarAsistenciasPulsado(View view) {
        consultarAsistenciasEvento(evento);
    }

    private void handleFinalizarEventoClick(View view) {
        confirmarFinActividad();
    }

    /**
     * Acts on the action stored by the latest broadcast state; NINGUNA does nothing.
     */
    private void handleIconoBLEClick(View view) {
        if (mAccionPulsarIconoBLE == AccionPulsarBLE.ACTIVAR_BLE) {
            solicitarActivacionBluetooth();
        } else if (mAccionPulsarIconoBLE == AccionPulsarBLE.SOLICITAR_PERMISOS_BLE) {
            requestBluetoothPermissions(locationIPEnabled);
            // On Android 12 and later, the help text switches right after the request. The
            // DISPOSITIVO_SIN_PERMISOS branch then preserves that text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mAyudaTransmisionBLE.setText(R.string.texto_permisos_rechazados_anteriormente);
            }
        } else if (mAccionPulsarIconoBLE == AccionPulsarBLE.ACTIVAR_UBICACION) {
            solicitarActivacionUbicacionDispositivo();
        }
    }

    private void handleMostrarAsistentesClick(View view) {
        consultarAsistenciasEvento(evento);
    }

    private void handleRegistroManualClick(View view) {
        Navigation.findNavController(requireView())
                .navigate(R.id.action_navigation_evento_asistencia_to_navigation_asistencia_manual_alumno);
    }

    /**
     * Computes the milliseconds left. For example, an end of 10:30:00 at 10:00:00 gives 1,800,000
     * ms, about 1,800 one-second ticks. When the result is zero or negative, no timer starts, no
     * event observer is added, and the display keeps its last text.
     */
    private void iniciarTemporizadorTiempoRestanteEvento(EventInfoBase evento) {
        Date fechaFinEvento = mViewModel.calcularFechaFinEvento(evento);
        Date ahora = Calendar.getInstance().getTime();
        long tiempoRestanteEvento = fechaFinEvento.getTime() - ahora.getTime();
        if (tiempoRestanteEvento > 0) {
            // The event-state observer is registered only while time remains.
            observarEstadoEvento();
            // onResume calls this each time, so every resume creates and starts a new timer;
            // onPause cancels the previous one.
            mTemporizadorTiempoRestante = new CountDownTimer(tiempoRestanteEvento, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick recomputes from the wall clock and the fixed end date rather than
                    // from millisUntilFinished, so late tick delivery does not accumulate error.
                    mostrarTiempoRestanteEvento(fechaFinEvento);
                }

                @Override
                public void onFinish() {
                    mTiempoRestanteEvento.setText(getString(R.string.hora_inicial));
                }
            };
            mTemporizadorTiempoRestante.start();
        }
    }

    private void iniciarTransmisionBLE() {
        // Skipped while already broadcasting, so onResume and the permission and location
        // callbacks do not start it twice.
        if (!mBLEViewModel.estaTransmitiendo()) {
            try {
                // The code must be numeric. A non-numeric code is only logged and no broadcast
                // starts.
                int codigoAsistencia = Integer.parseInt(evento.getCodigoAsistencia());
                mBLEViewModel.iniciarEmision(
                        requireActivity().getApplication(),
                        codigoAsistencia,
                        locationIPEnabled
                );
            } catch (NumberFormatException exception) {
                Log.d(TAG, "Error", exception);
            }
        }
    }

    private void mostrarEvento(EventInfoBase evento) {
        // Dereferences the event's topic, so an event without one cannot be shown.
        mNombreActividad.setText(evento.getTopic().getNombre());
        mCodigoAsistencia.setText(evento.getCodigoAsistencia());
        mostrarNumeroAsistentes(evento.getNumeroAsistentes());
    }

    /**
     * Stops the BLE broadcast, the view model's timing and the local countdown before navigating,
     * so nothing keeps running for a screen that is being left.
     */
    private void mostrarFinEventoTrasCierre() {
        finalizarTransmisionCodigoPorBLE();
        mViewModel.finalizarTemporizacionEvento();
        finalizarTiempoRestanteEvento();
        NavController navController = Navigation.findNavController(requireView());
        int fragmentDestination;

        try {
            // The cancellation flag set by whichever dialog was accepted decides the destination
            // action.
            if (mEsCancelacionEvento) {
                fragmentDestination = R.id.action_navigation_evento_asistencia_to_navigation_auto;
            } else {
                fragmentDestination = R.id.action_navigation_evento_asistencia_to_navigation_fin_evento;
            }

            navController.navigate(fragmentDestination);
        } catch (Exception error) {
            if (navController.getCurrentDestination() != null) {
                // Records whether the controller still considers this screen its current
                // destination.
                boolean isEnEventoAsistencia = navController.getCurrentDestination().getId() ==
                        R.id.navigation_evento_asistencia;

                CrashLogger.getInstance()
                        .exception(
                                TAG,
                                "Error en la transición al finalizar un evento (" + mEsCancelacionEvento + ")", error
                        );

                CrashLogger.getInstance()
                        .exception(
                                TAG,
                                "Posición actual(" + isEnEventoAsistencia + ":)" + navController.getCurrentDestination().getId()
                        );
            }


        }
        // Reset whether or not navigation succeeded, so a later close defaults to the end-of-event
        // path unless a dialog sets it again.
        mEsCancelacionEvento = false;
    }

    private void mostrarNumeroAsistentes(int numero) {
        // Uses the default locale, so the digits follow the device's locale.
        mNumeroAsistentes.setText(String.format(Locale.getDefault(), "%d", numero));
    }

    private void mostrarTiempoRestanteEvento(Date fechaFinEvento) {
        Date ahora = Calendar.getInstance().getTime();

        // Diferencia en milisegundos, mostrada como h:mm:ss
        long diferencia = (fechaFinEvento.getTime() - ahora.getTime());
        // Example: a difference of 3,725,000 ms gives 3,725 s % 60 = 5 seconds, 62 min % 60 = 2
        // minutes and 1 hour, shown as "1:02:05". Hours have no upper bound, so 26 hours shows as
        // "26:…". A negative difference gives negative parts.
        long segundosRestantes = diferencia / 1000 % 60;
        long minutosRestantes = diferencia / (60 * 1000) % 60;
        long horasRestantes = diferencia / (60 * 60 * 1000);
        String horaRestante = String.format(
                Locale.getDefault(),
                "%d:%02d:%02d",
                horasRestantes,
                minutosRestantes,
                segundosRestantes
        );
        mTiempoRestanteEvento.setText(horaRestante);
    }

    /**
     * The guard avoids a second observer while one is active, meaning its owner is started.
     * Observing with the view lifecycle owner removes the observer when the view is destroyed.
     */
    private void observarAsistenciasEvento() {
        if (mViewModel.getAsistenciasEvento().hasActiveObservers()) {
            return;
        }
        mViewModel.getAsistenciasEvento()
                .observe(
                        getViewLifecycleOwner(),
                        (estadoConsultaAsistencias) -> {
                            switch (estadoConsultaAsistencias.status) {
                                case LOADING:
                                    ((MainActivity) requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);
                                    break;
                                case ERROR:
                                    ((MainActivity) requireActivity()).mostrarMensajeError(estadoConsultaAsistencias.message);
                                    break;
                                case SUCCESS:
                                    ((MainActivity) requireActivity()).ocultarMensajeModal();
                                    // Opens the attendee list only after the attendance query
                                    // succeeds.
                                    Navigation
                                            .findNavController(requireView())
                                            .navigate(R.id.action_navigation_evento_asistencia_to_navigation_asistentes_evento);
                                    break;
                            }
                        }
                );
    }

    /**
     * Called from onActivityCreated and tied to the view lifecycle.
     */
    private void observarCierreEvento() {
        mViewModel.getEventoCerrado().observe(getViewLifecycleOwner(), this::handleCierreEvento);
    }

    /**
     * Same active-observer guard as the other observe helpers, so repeated resumes add no
     * duplicates.
     */
    private void observarEstadoEvento() {
        if (mViewModel.getEventoEnCursoObservable().hasActiveObservers()) {
            return;
        }

        mViewModel.getEventoEnCursoObservable()
                .observe(
                        getViewLifecycleOwner(),
                        this::handleEstadoEventoCambio
                );
    }

    /**
     * Registered once per view from onActivityCreated. It feeds every state change into
     * handleEstadoTransmisionBLE.
     */
    private void observarEstadoTransmisionCodigoBLE() {
        if (mBLEViewModel.getEstadoTransmisionObservable().hasActiveObservers()) {
            return;
        }
        mBLEViewModel.getEstadoTransmisionObservable()
                .observe(
                        getViewLifecycleOwner(),
                        (estado) -> handleEstadoTransmisionBLE(EventoAsistenciaFragment.this, estado)
                );
    }

    /**
     * The lambda captures eventId at registration. Later calls return early while that observer is
     * active, so the first captured id stays in use.
     */
    private void observarInscritosEvento(String eventId) {
        if (mViewModel.getInscritosEvento().hasActiveObservers()) {
            return;
        }
        mViewModel.getInscritosEvento()
                .observe(
                        getViewLifecycleOwner(),
                        (estadoInscritos) -> handleInscritosEventoCambio(eventId, estadoInscritos)
                );
    }

    /**
     * Empty; the broadcast state update arrives through the BLE view model's observable.
     */
    @Override
    public final void onBluetoothEnabled() {
        // No implementado
    }

    /**
     * After permissions are granted, refreshes the BLE state first and then tries to start
     * broadcasting, which is skipped if it is already running.
     */
    @Override
    public final void onPermissionsGranted() {
        actualizarEstadoBluetooth();

        iniciarTransmisionBLE();
    }

    @Override
    public final void onPermissionsDenied() {
        // No implementado
    }

    /**
     * Same sequence as after a permission grant, once location has been switched on.
     */
    @Override
    public final void onLocationEnabled() {
        actualizarEstadoBluetooth();

        iniciarTransmisionBLE();
    }

    @Override
    public final void onLocationDisabled() {
        // No implementado
    }

    /**
     * Runs after onCreateView, so the view lifecycle owner exists and mBLEViewModel is set. The
     * current broadcast state is read synchronously; only BLUETOOTH_NO_ACTIVO triggers an
     * immediate activation request, and the other states wait for a tap on the icon.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        observarEstadoTransmisionCodigoBLE();

        observarCierreEvento();
        // Solicitar la activación del bluetooth si no está activo.
        EstadoTransmisionBLE estadoTransmisionBLE = mBLEViewModel.getEstadoTransmisionObservable().getValue();
        if (estadoTransmisionBLE == EstadoTransmisionBLE.BLUETOOTH_NO_ACTIVO) {
            solicitarActivacionBluetooth();
        }
    }

    /**
     * Registering the back handler here rather than in onCreateView adds it once per fragment
     * instance, not once per view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configurarBotonAtras();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Finds every view, loads the view models and the event, shows the event, and wires up the
        // buttons and icons. Observers are added later, in onActivityCreated.
        View root = inflater.inflate(R.layout.fragment_evento_asistencia, container, false);

        mNombreActividad = root.findViewById(R.id.id_textView_titulo_nuevo_evento);
        mCodigoAsistencia = root.findViewById(R.id.id_textView_codigo_asistencia);
        mCodigoAsistencia.setKeyListener(null);
        mNumeroAsistentes = root.findViewById(R.id.id_textView_numero_asistentes_evento);
        mTiempoRestanteEvento = root.findViewById(R.id.id_textView_tiempo_restante_evento);
        mEstadoTransmisionBLE = root.findViewById(R.id.id_textView_estado_transmision_ble);
        mAyudaTransmisionBLE = root.findViewById(R.id.id_textView_ayuda_transmision_ble);

        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity(),
                ViewModelFactory.getInstance(requireActivity().getApplication()));
        mViewModel = viewModelProvider.get(AsistenciaAutoViewModel.class);
        mBLEViewModel = viewModelProvider.get(BLEEmisorBeaconViewModel.class);
        locationIPEnabled = mViewModel.locationIPEnabled();

        // Must run before mostrarEvento and before onResume, which both read the event.
        evento = mViewModel.getEventoEnCurso();

        mostrarEvento(evento);

        configurarBotonFinalizarEvento(root.findViewById(R.id.id_button_finalizar_evento));

        mNumeroAsistentes.setOnClickListener(this::handleMostrarAsistentesClick);

        // Tints the time and people icons with the application's primary colour.
        int colorPrimario = CommonsBase.getResourcesManager().getColorPrimary();

        ImageView imageViewTiempoRestante = root.findViewById(R.id.id_imageView_tiempo_restante_evento);
        ImageViewCompat.setImageTintList(
                imageViewTiempoRestante,
                ColorStateList.valueOf(colorPrimario)
        );
        ImageView imageViewPersonas = root.findViewById(R.id.id_imageView_mostrar_asistentes);
        ImageViewCompat.setImageTintList(
                imageViewPersonas,
                ColorStateList.valueOf(colorPrimario)
        );
        imageViewPersonas.setOnClickListener(this::handleConsultarAsistenciasPulsado);
        configurarBotonRegistroManual(root.findViewById(R.id.id_button_marcaje_manual));

        mImagenEstadoBLE = root.findViewById(R.id.id_imageView_estado_ble);
        mImagenEstadoBLE.setOnClickListener(this::handleIconoBLEClick);
        // No tap action until the first broadcast state arrives.
        mAccionPulsarIconoBLE = AccionPulsarBLE.NINGUNA;

        configurarIndiceAsistente(root);

        ((MainActivity) requireActivity()).configFuentesView(root);

        // Each new view starts on the end-of-event path.
        mEsCancelacionEvento = false;
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels only the local countdown; the BLE broadcast keeps running while the screen is
        // paused.
        finalizarTiempoRestanteEvento();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the broadcast if it stopped, then starts a fresh countdown from the current
        // time.
        iniciarTransmisionBLE();

        iniciarTemporizadorTiempoRestanteEvento(evento);
    }

    /**
     * Actions a tap on the BLE icon can trigger; handleEstadoTransmisionBLE picks one for each
     * broadcast state.
     */
    public enum AccionPulsarBLE {
        NINGUNA,
        ACTIVAR_BLE,
        SOLICITAR_PERMISOS_BLE,
        ACTIVAR_UBICACION
    }
}
