/*
 * Welcome screen for manual attendance: it styles the start button, fills the step indicator and
 * shows the navigation bar. On a tap, it clears the chosen manual activity in the activity-scoped
 * AsistenciaManualViewModel and then navigates to the manual screen.
 */
package es.seldatro.android.asistencia.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.ui.utils.IndiceAsistente;
import es.seldatro.android.asistencia.viewmodel.AsistenciaManualViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.utils.view.DrawableUtils;

public class BienvenidaManualProfesorFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vistaFragmento = inflater.inflate(R.layout.fragment_bienvenida_profesor_manual, container, false);
        Button btnIniciarAsistenciaManual = vistaFragmento.findViewById(R.id.id_button_iniciar_asistencia_manual);
        this.configurarBotonIniciarAsistencia(btnIniciarAsistenciaManual);
        this.configurarIndiceAsistente(vistaFragmento);
        MainActivity mActivity = (MainActivity) requireActivity();
        mActivity.mostrarBarraNavegacion();
        mActivity.configFuentesView(vistaFragmento);
        return vistaFragmento;
    }

    /**
     * Styling errors are logged and ignored. The listener is attached outside the try, so the
     * button stays usable even if styling fails.
     */
    private void configurarBotonIniciarAsistencia(Button botonIniciarAsistenciaManual) {
        try {
            botonIniciarAsistenciaManual.setTextColor(Color.WHITE);
            botonIniciarAsistenciaManual.setBackground(DrawableUtils.getDrawableRoundedButton(requireContext()));
        } catch (Exception e) {
            Log.d("Asistencia", "Error", e);
        }
        botonIniciarAsistenciaManual.setOnClickListener(this::startManualAttendanceClicked);
    }

    private void configurarIndiceAsistente(View vistaFragmento) {
        LinearLayout elemento = vistaFragmento.findViewById(R.id.id_asistente_profesor_manual_1);
        // This array has four entries, while the attendee welcome screen passes three, and it goes
        // to IndiceAsistente unchanged.
        int[] colorElementos = {1, 0, 0, 0};
        IndiceAsistente.configurarIndiceAsistente(elemento, colorElementos);
    }

    /**
     * The ViewModel is fetched on tap from the activity scope, so it outlives this fragment.
     * Setting the choice to null keeps a value from an earlier pass from staying set when the
     * manual screen opens.
     */
    private void startManualAttendanceClicked(View v){
        //Limpiar la actividad manual elegida en el viewmodel
        AsistenciaManualViewModel viewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaManualViewModel.class);
        viewModel.setActividadManualElegida(null);
        //Navegar a navigation_manual
        NavController mNavController = Navigation.findNavController(requireView());
        // requireView succeeds here because the click listener only runs while the fragment's view
        // exists.
        mNavController.navigate(R.id.action_navigation_bienvenida_profesor_manual_to_navigation_manual);
    }
}
