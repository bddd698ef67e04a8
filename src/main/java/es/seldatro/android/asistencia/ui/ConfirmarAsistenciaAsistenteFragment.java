/*
 * Shows the name, description and organizer of the event in progress, which the activity-scoped
 * AsistenciaAutoViewModel holds, and sends this user's attendance when the button is pressed. A
 * click can first open a notes dialog, whose submission continues the flow. That dialog can also
 * open the camera screen, and the scanned text returns through CameraXViewModel to reopen the
 * dialog with the notes filled in. When location is needed, the attendance waits for a location
 * fix from LocationViewModel. The permission and location callbacks of the base class either query
 * the location again or send the attendance without one. mAsistenciaEnMarcha lets only one
 * submission run at a time, and mNotasAsistencia carries the dialog text into the request sent by
 * asistirAsistenteAuto.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.EventInfoBase;
import es.seldatro.android.asistencia.modelo.Member;
import es.seldatro.android.asistencia.modelo.Ubicacion;
import es.seldatro.android.asistencia.ui.auto.AttendanceNotesDialogFragment;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.ui.ubicacion.UtilidadesBaseFragment;
import es.seldatro.android.asistencia.ui.utils.IndiceAsistente;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.CameraXViewModel;
import es.seldatro.android.asistencia.viewmodel.LocationViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.livedata.Status;
import es.seldatro.android.commons.utils.log.CrashLogger;
import es.seldatro.android.commons.utils.view.DrawableUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fragemento que asiste en la confirmación de la asistencia a un evento.
 * <p>
 * Muestra:
 * Datos de la actividad
 * Mensaje progreso
 * Botón para asistir a un evento de asistencia
 */
public class ConfirmarAsistenciaAsistenteFragment extends UtilidadesBaseFragment {

    private AsistenciaAutoViewModel mViewModel;
    private LocationViewModel mLocationModel;
    private TextView mTexViewNombreActividad;
    private TextView mTextViewInfoActividad;
    private TextView mTextViewOrganizadorActividad;

    /**
     * Read once when the view is built; it decides whether the attendance is sent only after a
     * location fix.
     */
    private Boolean locationIPEnabled;

    /**
     * Set when a submission starts and cleared on its SUCCESS or ERROR, or when no event is in
     * progress. It is created in onCreate, so it belongs to the fragment instance and not to any
     * single view.
     */
    private AtomicBoolean mAsistenciaEnMarcha;
    /**
     * Reset to null on each click and filled only by onNotesSubmit, so the request carries null
     * notes when the dialog is skipped.
     */
    private String mNotasAsistencia;

    private void configurarIndiceAsistente(@NonNull View vista) {
        LinearLayout indicadorAsistente = vista.findViewById(R.id.id_asistente_alumno_3);
        // Of the three wizard positions only the second is set, which marks this screen.
        int[] indicador = new int[]{0,1,0};
        IndiceAsistente.configurarIndiceAsistente(indicadorAsistente, indicador);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View vista = inflater.inflate(R.layout.fragment_confirmar_asistencia_asistente, container, false);

        ViewModelProvider.Factory viewModelFactory = ViewModelFactory.getInstance(requireActivity().getApplication());
        // Scoped to the activity, so the event in progress read here is the one any other fragment
        // of this activity stored in the same instance.
        mViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AsistenciaAutoViewModel.class);
        locationIPEnabled = mViewModel.locationIPEnabled();
        mLocationModel = new ViewModelProvider(requireActivity()).get(LocationViewModel.class);

        // Obtener Datos de la actividad leida.
        mTexViewNombreActividad = vista.findViewById(R.id.id_textView_nombre_topic_confirmacion2);

        mTextViewInfoActividad = vista.findViewById(R.id.id_textView_info_topic_confirmacion2);

        mTextViewOrganizadorActividad = vista.findViewById(R.id.id_textView_organizador_actividad);

        // The texts are filled once from the current value and not observed, so later changes to
        // the event in progress do not refresh them.
        mostrarDatosActividad();

        // Contenedor información del evento
        configurarFondoInfoEvento(vista.findViewById(R.id.id_grupo_info_evento_leido));

        // Botón para asistir.
        Button botonAsistir = vista.findViewById(R.id.id_button_asistir_alumno);
        configurarBotonAsistir(botonAsistir);

        // Indice del asistente
        configurarIndiceAsistente(vista);

        ((MainActivity) requireActivity()).configFuentesView(vista);

        return vista;
    }

    private void configurarFondoInfoEvento(ConstraintLayout layout) {
        GradientDrawable background = (GradientDrawable) layout.getBackground();
        int colorPrimario = CommonsBase.getResourcesManager().getColorPrimary();
        int colorFondoOpaco = Color.argb(
                Math.round(0.3f * Color.alpha(colorPrimario)),
                Color.red(colorPrimario),
                Color.green(colorPrimario),
                Color.blue(colorPrimario)
        );
        background.setStroke(8, colorFondoOpaco);
    }

    private void mostrarDatosActividad() {

        // getValue gives a snapshot. If it is missing or not SUCCESS, the text views keep what the
        // layout gives them.
        Resource<EventInfoBase> evento = mViewModel.getEventoEnCursoObservable().getValue();
        if (evento != null &&
                evento.status == Status.SUCCESS) {
            EventInfoBase contenidoSiEventoNoProcesado = evento.data;
            if (contenidoSiEventoNoProcesado != null) {
                mTexViewNombreActividad.setText(contenidoSiEventoNoProcesado.getTopic().getNombre());
                mTextViewInfoActividad.setText(contenidoSiEventoNoProcesado.getTopic().getInfo());
                Member miembro = contenidoSiEventoNoProcesado.getTopic().getMember();
                // The organizer line is the role label, then ": ", then the member's full name.
                String textoOrganizador = getString(R.string.text_valor_rol_organizador) + ": " + miembro.getNombreCompleto();
                mTextViewOrganizadorActividad.setText(textoOrganizador);
            }
        }
    }

    private void configurarBotonAsistir(Button botonAsistir) {
        try {
            botonAsistir.setTextColor(Color.WHITE);
            Drawable textColorPrimaryDrawableB = DrawableUtils.getDrawableRoundedButton(requireContext());
            botonAsistir.setBackground(textColorPrimaryDrawableB);

        } catch (Exception e) {
            // A styling failure is only logged, so the click listener below is still attached.
            Log.d(TAG, "Error", e);
        }

        botonAsistir.setOnClickListener(v -> {
            // The notes are cleared on every click, so a previous attempt's notes are not sent
            // with a new one.
            mNotasAsistencia=null;

            // With notes enabled, the flow stops here and continues only from onNotesSubmit in the
            // dialog listener; otherwise it continues at once.
            if (mViewModel.sonNotasAsistenciaAlumnoActivadas()) {
                mostrarDialogoObservaciones(null);
                // se continua al finalizar el dialogo, si el usuario a confirmado.
            } else {
                if (locationIPEnabled) {
                    consultarUbicacion();
                } else {
                    asistirAEvento(null);
                }
            }

        });
    }

    /** Muestra el dialogo para introducir las observaciones de la asistencia. */
    private void mostrarDialogoObservaciones(String textoDesdeQR) {
        // A new dialog is created on each call, both from a click and after a QR read.
        AttendanceNotesDialogFragment dialog = AttendanceNotesDialogFragment.newInstance();
        // Text scanned from a QR code is passed in as the starting content of the notes.
        if (textoDesdeQR != null) {
            dialog.setNotasAsistenciaOrigenExterno(textoDesdeQR);
        }
        dialog.setOnAttendanceNotesListener(new AttendanceNotesDialogFragment.OnAttendanceNotesListener() {
            @Override
            public void onNotesSubmit(String notas) {
                // se continua con la asistencia.
                mNotasAsistencia = notas;
                // Submitting the notes continues the same branch as a click with notes disabled:
                // wait for a location, or send right away.
                if (locationIPEnabled) {
                    consultarUbicacion();
                } else {
                    asistirAEvento(null);
                }
            }
            @Override
            public void onQRCodeRequest() {
                // Leaves for the camera screen. The scanned text comes back through the
                // CameraXViewModel LiveData observed in observarLecturaNotasEventoQR, which opens
                // a new dialog.
                Navigation.findNavController(requireView()).navigate(R.id.action_navigation_confirmar_asistencia_asistente_to_cameraXLivePreviewFragment);
            }
        });
        // The dialog is shown with the activity's fragment manager, so it is not tied to this
        // fragment's child fragments.
        dialog.show(requireActivity().getSupportFragmentManager(), "dialog");
    }

    private void consultarUbicacion() {
        mLocationModel.consultarUbicacionActualAsync();
        observarUbicacionActual();
    }

    private void observarUbicacionActual() {
        // Evita duplicar los observadores de ubicación.
        LiveData<Resource<Ubicacion>> ubicacionObservable = mLocationModel.getUbicacionObservable();

        // hasObservers also counts inactive observers, so any registered observer, even one whose
        // owner is stopped, prevents adding another.
        if (ubicacionObservable.hasObservers()) {
            // no lanzo otro observador
            return;
        } else if (ubicacionObservable.hasActiveObservers()) {
            // no lanzo otro observador
            return;
        }

        // Without a view, getViewLifecycleOwner would throw IllegalStateException, so the location
        // is then requested but not observed from here.
        if (getView() == null)
            return;

        ubicacionObservable.observe(getViewLifecycleOwner(),
                recurso -> {
                    switch (recurso.status) {
                        case LOADING:
                            ((MainActivity) requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);
                            break;
                        case SUCCESS:
                            ((MainActivity) requireActivity()).ocultarMensajeModal();
                            // The observer stays registered after SUCCESS, so each later location
                            // emission reaches asistirAEvento, which ignores it while a submission
                            // is still running.
                            asistirAEvento(recurso.data);
                            break;
                        case ERROR:
                            // observador eliminado
                            ubicacionObservable.removeObservers(getViewLifecycleOwner());
                            // pedir el permiso para consultar la dirección si ha sido denegado previamente

                            if (recurso.message != null && recurso.message.equals("UbicacionSinPermisos")) {
                                // Only location permissions are requested. onPermissionsGranted
                                // queries again and onPermissionsDenied sends the attendance
                                // without a location.
                                requestLocationPermissions(locationIPEnabled);
                            }
                            // solicitar la activación del servicio de ubicación del dispositivo
                            else if (recurso.message != null && recurso.message.equals("UbicacionNoHabilitada")) {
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

    private void asistirAEvento(Ubicacion ubicacion) {
        // The atomic compare-and-set lets only the first of several calls, from clicks, location
        // emissions or callbacks, start a submission until the flag is cleared.
        if (mAsistenciaEnMarcha.compareAndSet(false, true)) {

            Objects.toString(ubicacion);

            Resource<EventInfoBase> eventoEnCursoWrapper = mViewModel.getEventoEnCursoObservable().getValue();
            if ( eventoEnCursoWrapper != null &&
                    eventoEnCursoWrapper.status == Status.SUCCESS ) {
                EventInfoBase eventoEnCurso = eventoEnCursoWrapper.data;
                // Sends the event in progress together with the location, which may be null, and
                // the dialog notes; the result is published through getRegistroAlumno.
                mViewModel.asistirAsistenteAuto(eventoEnCurso, ubicacion, mNotasAsistencia);
                observarAsistenciaAlumno();
            } else {
                // When there is no successful event in progress, the flag is released so a later
                // attempt can run.
                mAsistenciaEnMarcha.set(false);
            }
        }
    }

    private void observarAsistenciaAlumno() {
        // The registration LiveData stays observed for the life of the view, so a repeated
        // submission after an error does not add another observer.
        if (mViewModel.getRegistroAlumno().hasActiveObservers())
            return;

        if (getViewLifecycleOwner() == null) {
            CrashLogger.getInstance().exception(TAG, "No hay una vista correcta");
        }
        // The observer is added after the request starts; LiveData still delivers the latest value
        // to a new observer.
        mViewModel.getRegistroAlumno().observe(getViewLifecycleOwner(),
                this::handleAsistenciaAlumnoResource
        );
    }

    /**
     * LOADING shows the modal progress message; SUCCESS and ERROR both clear the flag before
     * moving on to the end screen or showing the error.
     */
    private void handleAsistenciaAlumnoResource(Resource recurso) {
        switch (recurso.status) {
            case LOADING:
                ((MainActivity) requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);
                break;

            case SUCCESS:
                // The flag is cleared before navigating, so this fragment instance can submit
                // again if the user returns to it.
                mAsistenciaEnMarcha.set(false);
                ((MainActivity) requireActivity()).ocultarMensajeModal();
                // Navegar
                Navigation.findNavController(requireView()).navigate(R.id.action_navigation_confirmar_asistencia_alumno_to_navigation_fin_asistencia_alumno);
                break;

            case ERROR:
                mAsistenciaEnMarcha.set(false);
                ((MainActivity) requireActivity()).mostrarMensajeError(recurso.message);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so its state survives when the view is
        // rebuilt.
        mAsistenciaEnMarcha = new AtomicBoolean(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is registered each time a view is created, because an observer tied to the
        // view lifecycle goes away when the view is destroyed.
        observarLecturaNotasEventoQR();
    }

    /** Observa la lectura de las notas de un evento QR en otro fragmento. */
    private void observarLecturaNotasEventoQR() {
        // This local variable hides the mViewModel field. It is activity-scoped, so this is the
        // same instance any other fragment of the activity, such as the camera screen, obtains.
        CameraXViewModel mViewModel = new ViewModelProvider(requireActivity()).get(CameraXViewModel.class);
        if (mViewModel.getCodigoQRLeidoObservable().hasActiveObservers())
            return;

        mViewModel.getCodigoQRLeidoObservable().observe(getViewLifecycleOwner(), this::handleNotasEventoQRLeido);
    }

    private void handleNotasEventoQRLeido(Evento eventoNoProcesado) {

        // solicito a la fuente del evento el contenido y lo marco como procesado
        String contenidoSiEventoNoProcesado = (String) eventoNoProcesado.getContenidoSiEventoNoProcesado();
        // Null or empty content opens no dialog; otherwise the scanned text becomes the starting
        // notes of a new dialog.
        if (contenidoSiEventoNoProcesado != null && contenidoSiEventoNoProcesado.length() > 0) {
            mostrarDialogoObservaciones(contenidoSiEventoNoProcesado);
        }

    }

    @Override
    public final void onPermissionsGranted() {
        // After a permission grant the location is queried again; the attendance is sent when the
        // fix arrives.
        consultarUbicacion();
    }

    @Override
    public final void onPermissionsDenied() {
        // A denial still sends the attendance, with a null location.
        asistirAEvento(null);
    }

    @Override
    public final void onLocationEnabled() {
        // Once the user turns location on, the query is repeated; observarUbicacionActual adds no
        // duplicate observer.
        consultarUbicacion();
    }

    @Override
    public final void onLocationDisabled() {
        // If location stays off, the attendance is sent without a location instead of waiting.
        asistirAEvento(null);
    }

    private static final String TAG = "Asistencia";
}
