/*
 * Shows the name and description of the event being prepared, taken from the activity-scoped
 * AsistenciaAutoViewModel, and creates that event when the button is pressed. A click either asks
 * LocationViewModel for the current location or goes straight to the permission request; the
 * location observer and the permission and location callbacks of the base class all end in
 * iniciarCreacionNuevoEvento, with a null location when none is available. The creation result
 * arrives through getNuevoEvento and is handled in mostrarNuevoEvento. On success it marks the
 * event as in progress, starts its timing, starts the BLE beacon with the attendance code and
 * navigates to the event screen. The create button is disabled while the request runs and is
 * enabled again only on error.
 */
package es.seldatro.android.asistencia.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.AperturaEvento;
import es.seldatro.android.asistencia.modelo.EventInfo;
import es.seldatro.android.asistencia.modelo.EventInfoBase;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.Ubicacion;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.ui.ubicacion.UtilidadesBaseFragment;
import es.seldatro.android.asistencia.ui.utils.IndiceAsistente;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.BLEEmisorBeaconViewModel;
import es.seldatro.android.asistencia.viewmodel.LocationViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.view.DrawableUtils;

/**
 * Fragemento que asiste en la confirmación de la creación de un evento.
 *
 * Datos introducidos en el mismo
 * Confirmar creación
 * Mensaje progreso
 */
public class ConfirmacionEventoFragment extends UtilidadesBaseFragment {

    /**
     * Holds the event being prepared, sends it to the backend and publishes the result through
     * getNuevoEvento.
     */
    private AsistenciaAutoViewModel mViewModel;
    private LocationViewModel mLocationModel;
    private Button mBotonCrearNuevoEvento;
    /**
     * Read once when the view is built. When true, creation waits for a location fix; when false,
     * a click only requests permissions and the callbacks then create the event with a null
     * location.
     */
    private Boolean locationIPEnabled;

    private void configurarIndiceAsistente(@NonNull View vista) {
        LinearLayout indicadorAsistente = vista.findViewById(R.id.id_asistente_profesor_3);
        // Of the four wizard positions only the third is set, which marks this screen.
        int[] indicador = new int[]{0,0,1,0};
        IndiceAsistente.configurarIndiceAsistente(indicadorAsistente, indicador);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View vista = inflater.inflate(R.layout.fragment_confirmacion_evento, container, false);

        ViewModelProvider.Factory viewModelFactory = ViewModelFactory.getInstance(requireActivity().getApplication());
        // Scoped to the activity, so this fragment gets the same instance as any other fragment of
        // the activity, including the pending event read below.
        mViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AsistenciaAutoViewModel.class);
        locationIPEnabled = mViewModel.locationIPEnabled();
        // Uses the default factory and is also scoped to the activity, so the location LiveData
        // outlives this fragment's view.
        mLocationModel = new ViewModelProvider(requireActivity()).get(LocationViewModel.class);

        // Datos del evento a crear
        RegistroAsistencia registroAsistencia = mViewModel.obtenerNuevoEventoAsistencia().getRegistroAsistencia();
        TextView textViewTopic = vista.findViewById(R.id.id_textView_nombre_topic_confirmacion);
        textViewTopic.setText(registroAsistencia.getNombreTopic());

        TextView textViewInfoTopic = vista.findViewById(R.id.id_textView_info_topic_confirmacion);
        textViewInfoTopic.setText(registroAsistencia.getInfo());

        mBotonCrearNuevoEvento = vista.findViewById(R.id.id_button_crear_evento);
        // The listener attached here is the only entry point to the creation flow from the screen.
        configurarBotonCrearEvento(mBotonCrearNuevoEvento);

        // Contenedor información del evento
        configurarFondoInfoEvento(vista.findViewById(R.id.id_grupo_info_nuevo_evento));

        // Indice del asistente
        configurarIndiceAsistente(vista);

        // Ocultar barra inferior de navegación
        ((MainActivity) requireActivity()).ocultarBarraNavegacion();

        ((MainActivity) requireActivity()).configFuentesView(vista);

        return vista;
    }

    private void configurarFondoInfoEvento(ConstraintLayout layout) {
        // The cast requires the layout to give this container a GradientDrawable background; any
        // other drawable type throws ClassCastException.
        GradientDrawable background = (GradientDrawable) layout.getBackground();
        int colorPrimario = CommonsBase.getResourcesManager().getColorPrimary();
        // Keeps the primary colour's RGB and scales only its alpha to 30%; for example, an opaque
        // primary with alpha 255 gives round(76.5) = 77.
        int colorFondoOpaco = Color.argb(
                Math.round(0.3f * Color.alpha(colorPrimario)),
                Color.red(colorPrimario),
                Color.green(colorPrimario),
                Color.blue(colorPrimario)
        );
        // The width is in pixels, so the border thickness does not scale with screen density.
        background.setStroke(8, colorFondoOpaco);
    }

    private void configurarBotonCrearEvento(Button botonCancelar) {
        // A styling failure is only logged, so the click listener below is still attached.
        try {
            botonCancelar.setTextColor(Color.WHITE);
            Drawable textColorPrimaryDrawableB = DrawableUtils.getDrawableRoundedButton(requireContext());
            botonCancelar.setBackground(textColorPrimaryDrawableB);
        } catch (Exception e) {
            Log.d(TAG, "Error", e);
        }

        botonCancelar.setOnClickListener(v -> {
            // When location is needed, the location is requested and observed. Otherwise
            // requestAllPermissions(false) runs, and both onPermissionsGranted and
            // onPermissionsDenied then create the event without a location.
            if (locationIPEnabled) {
                mLocationModel.consultarUbicacionActualAsync();
                observarUbicacionActual();
            } else {
                requestAllPermissions(false);
            }
        });
    }

    private void observarUbicacionActual() {

        // Evita duplicar los observadores de ubicación.
        LiveData<Resource<Ubicacion>> ubicacionObservable = mLocationModel.getUbicacionObservable();

        // The observer removes itself on SUCCESS and ERROR, so this check only stops extra
        // observers from stacking when the button is pressed again while the location is still
        // loading.
        if (!ubicacionObservable.hasActiveObservers()) {
            ubicacionObservable.observe(getViewLifecycleOwner(),
                    recurso -> {
                        switch (recurso.status) {
                            case LOADING:
                                ((MainActivity) requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);
                                break;
                            case SUCCESS:
                                // elimino el observador
                                ((MainActivity) requireActivity()).ocultarMensajeModal();
                                // The observer is removed before creation starts, so a later
                                // emission of the shared location LiveData cannot start a second
                                // event.
                                ubicacionObservable.removeObservers(getViewLifecycleOwner());
                                iniciarCreacionNuevoEvento(recurso.data);
                                break;
                            case ERROR:
                                // elimino el observador
                                ubicacionObservable.removeObservers(getViewLifecycleOwner());

                                // The error messages are matched as exact strings. A permission
                                // error leads back through onPermissionsGranted or
                                // onPermissionsDenied, and a disabled-location error leads back
                                // through onLocationEnabled or onLocationDisabled.
                                if (recurso.message != null && recurso.message.equals("UbicacionSinPermisos")) {
                                    requestAllPermissions(locationIPEnabled);
                                } else if (recurso.message != null && recurso.message.equals("UbicacionNoHabilitada")) {
                                    solicitarActivacionUbicacionDispositivo();
                                } else {
                                    ((MainActivity) requireActivity()).mostrarMensajeError(
                                            "No se ha podido obtener una ubicación válida.");
                                }
                                break;
                        }
                    }
            );
        }
    }

    /**
     * Every path arrives here: with a location from the observer, or with null from the permission
     * and location callbacks. Disabling the button first stops a second click from creating a
     * duplicate event.
     */
    private void iniciarCreacionNuevoEvento(Ubicacion ubicacion) {
        // Desactivo el botón de crear evento.
        mBotonCrearNuevoEvento.setEnabled(false);
        // Obtener datos del evento a crear
        AperturaEvento nuevoEventoAsistencia = mViewModel.obtenerNuevoEventoAsistencia();
        // actualizo ubicación.
        mViewModel.obtenerNuevoEventoAsistencia().getRegistroAsistencia().setUbicacion(ubicacion);

        // Crear el evento en el backend y observar la respuesta (el id del evento en curso)
        mViewModel.crearNuevoEvento(nuevoEventoAsistencia);
        // The event is created first and observed afterwards, so the result is picked up even if
        // it has already been posted, because LiveData delivers its latest value to a new
        // observer.
        observarNuevoEvento();
    }

    private void observarNuevoEvento() {
        // getNuevoEvento stays observed for the life of the view, so this check keeps a single
        // observer when creation runs again after an error.
        if (mViewModel.getNuevoEvento().hasActiveObservers())
            return;

        mViewModel.getNuevoEvento().observe(getViewLifecycleOwner(),
                this::mostrarNuevoEvento
        );
    }

    /**
     * LOADING shows the modal progress message, SUCCESS hides it and goes on with the new event,
     * and ERROR re-enables the button so the user can retry.
     */
    private void mostrarNuevoEvento(Resource<EventInfo> estado) {
        switch (estado.status) {
            case LOADING:
                ((MainActivity) requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);
                break;

            // With null data the modal is hidden and nothing else happens. With data, the event is
            // stored as in progress and its timing starts before the beacon starts and the screen
            // navigates.
            case SUCCESS:
                ((MainActivity) requireActivity()).ocultarMensajeModal();
                // Actividad creada
                if (estado.data != null) {
                    //// Establecer evento en curso
                    mViewModel.establecerEventoEnCurso((EventInfoBase) estado.data);
                    //// Iniciar la temporización del evento
                    mViewModel.iniciarTemporizacionEvento(estado.data);

                    // inciar emisión del beacon para el evento con el código de asistencia.
                    transmitirCodigoAsistenciaPorBLE(estado.data.getCodigoAsistencia(), locationIPEnabled);

                    // Navegar
                    Navigation.findNavController(requireView()).navigate(R.id.action_navigation_confirmacion_evento_to_navigation_evento_asistencia);
                }
                break;

            case ERROR:
                // This is the only place where the button is enabled again after
                // iniciarCreacionNuevoEvento disabled it.
                mBotonCrearNuevoEvento.setEnabled(true);
                ((MainActivity) requireActivity()).mostrarMensajeError(estado.message);
                break;
        }
    }

    /**
     * Sets the Bluetooth state of the activity-scoped beacon view model before the beacon starts,
     * because iniciarEmision runs right after it.
     */
    private void transmitirCodigoAsistenciaPorBLE(String codigoAsistencia, Boolean usaLocalizacion) {

        ViewModelProvider.Factory viewModelFactory = ViewModelFactory.getInstance(requireActivity().getApplication());
        BLEEmisorBeaconViewModel mViewModelBLE = new ViewModelProvider(requireActivity(), viewModelFactory).get(BLEEmisorBeaconViewModel.class);
        final boolean requiredPermissions = hayPermisosUsoBluetooth();
        // In location mode, the second argument reports whether device location is enabled;
        // otherwise it is always true.
        if (usaLocalizacion) {
            mViewModelBLE.establecerEstadoBluetooth(requiredPermissions, mLocationModel.esUbicacionHabilitada());
        } else {
            mViewModelBLE.establecerEstadoBluetooth(requiredPermissions, true);
        }

        try {
            // The attendance code must be numeric; for example, "0425" is sent as 425. A
            // non-numeric code is only logged, so no beacon starts, but navigation still happens.
            int codigoAsistenciaInt = Integer.parseInt(codigoAsistencia);
            mViewModelBLE.iniciarEmision(requireActivity().getApplication(), codigoAsistenciaInt, usaLocalizacion);
        } catch (NumberFormatException e) {
            Log.d(TAG, "Error", e);
        }
    }

    /**
     * The base class calls this after permissions are granted. It repeats the location query in
     * location mode and otherwise creates the event right away without a location.
     */
    @Override
    public final void onPermissionsGranted() {
        if (locationIPEnabled) {
            mLocationModel.consultarUbicacionActualAsync();
            observarUbicacionActual();
        } else {
            iniciarCreacionNuevoEvento(null);
        }
    }

    @Override
    public final void onPermissionsDenied() {
        // A denial does not block the flow: the event is still created, with a null location.
        iniciarCreacionNuevoEvento(null);
    }

    @Override
    public final void onLocationEnabled() {
        ((MainActivity) requireActivity()).ocultarMensajeModal();
        // The user has just turned location on, so the query is repeated; observarUbicacionActual
        // will not add a second observer.
        mLocationModel.consultarUbicacionActualAsync();
        observarUbicacionActual();
    }

    @Override
    public final void onLocationDisabled() {
        ((MainActivity) requireActivity()).ocultarMensajeModal();
        // If location stays off, the event is created without a location instead of waiting.
        iniciarCreacionNuevoEvento(null);
    }

    private static final String TAG = "Asistencia";
}
