/*
 * Takes an attendance code typed by the attendee and asks the activity-scoped view model to look
 * up its event, moving to the attendance confirmation when the lookup succeeds. The answer arrives
 * through the view model's current-event LiveData. The mBusquedaEnMarcha flag ties each answer to
 * a search started from this screen: verificarCodigo sets it, and ERROR or SUCCESS clears it. A
 * second button sends the user to the camera preview to read the code instead.
 */
package es.seldatro.android.asistencia.ui.codigo;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.EventInfoBase;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.view.DrawableUtils;

/**
 * The attendee types the event's attendance code (or reads it with the camera). A known code of an
 * open event leads to the attendance confirmation; an unknown one shows an error.
 */
public class CodigoAsistenciaFragment extends Fragment {
    private static final String TAG = "Asistencia";
    private AsistenciaAutoViewModel mViewModel;
    private EditText mCodigo;
    /**
     * LiveData hands its last value to a new observer. Without this flag, a result left over from
     * an earlier lookup would navigate away as soon as the screen opens.
     */
    private boolean mBusquedaEnMarcha;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.fragment_codigo_asistencia, container, false);
        mViewModel = new ViewModelProvider(requireActivity(),
                ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);
        mCodigo = vista.findViewById(R.id.id_editText_codigo_asistencia);
        Button verificar = vista.findViewById(R.id.id_button_verificar_codigo);
        // A failure while styling the button is only logged, and the click listener below is
        // attached either way.
        try {
            verificar.setTextColor(Color.WHITE);
            verificar.setBackground(DrawableUtils.getDrawableRoundedButton(requireContext()));
        } catch (Exception e) {
            Log.d(TAG, "Error", e);
        }
        verificar.setOnClickListener(new CodigoAsistenciaClickListener(this, 0));
        View camara = vista.findViewById(R.id.button_camara_codigo_asistencia);
        camara.setVisibility(mViewModel.esCapturaCodigoConCamaraHabilitada() ? View.VISIBLE : View.GONE);
        camara.setOnClickListener(new CodigoAsistenciaClickListener(this, 1));
        ((MainActivity) requireActivity()).configFuentesView(vista);
        return vista;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added again with a fresh view.
        mViewModel.getEventoEnCursoObservable().observe(getViewLifecycleOwner(), this::mostrarEventoLeido);
    }

    /**
     * These static entry points receive the fragment explicitly. The primary one runs the code
     * check, and the secondary one opens the camera preview.
     */
    public static void handlePrimaryClick(CodigoAsistenciaFragment fragment, View view) {
        fragment.verificarCodigo();
    }

    public static void handleSecondaryClick(CodigoAsistenciaFragment fragment, View view) {
        Navigation.findNavController(fragment.requireView())
                .navigate(R.id.action_navigation_codigo_asistencia_to_cameraXLivePreviewFragment);
    }

    private void verificarCodigo() {
        String codigo = mCodigo.getText().toString().trim();
        // An empty or whitespace-only code never reaches the view model; the field shows its error
        // instead.
        if (codigo.isEmpty()) {
            mCodigo.setError(getString(R.string.error_formato_codigo_incorrecto));
            return;
        }
        // The flag is set before the call so that a LOADING value emitted during
        // buscarEventoPorCodigo is already shown.
        mBusquedaEnMarcha = true;
        mViewModel.buscarEventoPorCodigo(codigo);
    }

    /** Only the answer to this screen's own search is acted on. */
    private void mostrarEventoLeido(Resource<EventInfoBase> recurso) {
        if (!mBusquedaEnMarcha) {
            return;
        }
        MainActivity actividad = (MainActivity) requireActivity();
        // LOADING leaves the flag set because the search is not finished yet. Only ERROR and
        // SUCCESS end it.
        switch (recurso.status) {
            case LOADING:
                actividad.mostrarMensajeProgreso(R.string.text_rotulo_espera);
                break;
            case ERROR:
                mBusquedaEnMarcha = false;
                actividad.mostrarMensajeError(getString(R.string.error_codigo_asistencia));
                break;
            case SUCCESS:
                mBusquedaEnMarcha = false;
                actividad.ocultarMensajeModal();
                Navigation.findNavController(requireView())
                        .navigate(R.id.action_navigation_codigo_asistencia_to_navigation_confirmar_Asistencia_alumno);
                break;
        }
    }
}
