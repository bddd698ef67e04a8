/*
 * Shows an event's attendees as one list that merges recorded attendances with enrolled users,
 * under a title with an attended/total count. onCreateView inflates the view, builds the adapter,
 * gets the activity-scoped AsistenciaAutoViewModel and reads the origin flag from the arguments.
 * onActivityCreated then fills the list once from values the ViewModel already holds. When the
 * screen was opened from a running event, it also watches the event-closed signal, and a
 * successful close leads to the end-of-event screen.
 */
package es.seldatro.android.asistencia.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.adapter.asistente.AsistentesEventoAdapter;
import es.seldatro.android.asistencia.modelo.AsistenciaInfo;
import es.seldatro.android.asistencia.modelo.EnrollmentAsistente;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.BLEEmisorBeaconViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.livedata.Status;

import java.util.List;

public class AsistentesEventoFragment extends Fragment {
    private static final String TAG = "Asistencia";
    /**
     * These are the values of the "fragmentoOrigen" argument: only
     * FRAGMENTO_ORIGEN_EVENTO_EN_MARCHA turns on watching for the event close, and a missing
     * argument counts as the historic origin.
     */
    private static final int FRAGMENTO_ORIGEN_EVENTO_EN_MARCHA = 0;
    private static final int FRAGMENTO_ORIGEN_HISTORICO_EVENTOS = 1;
    private AsistenciaAutoViewModel mViewModel;
    private AsistentesEventoAdapter mRegistrosAdapter;
    private RecyclerView mVistaAsistentes;
    private Snackbar mMensajeAviso;
    private TextView textViewAsistentes;
    private int mFragmentoOrigen;

    /**
     * The ViewModel merges attendances with enrolled users, and the title appends attendances over
     * merged rows to the string resource. For example, 3 attendances and 10 merged records give
     * "(3/10)".
     */
    private void actualizarListaRegistros(List<AsistenciaInfo> asistencias, List<EnrollmentAsistente> usuariosEnrolados) {
        List registrosAsistentes = mViewModel.mergearListaInscritosAsistentes(asistencias, usuariosEnrolados);
        mRegistrosAdapter.establecerRegistros(registrosAsistentes);
        // Setting the adapter again makes the RecyclerView discard its current rows and lay out
        // afresh from the new records.
        mVistaAsistentes.setAdapter(mRegistrosAdapter);
        String titulo = this.getString(R.string.text_titulo_asistentes_evento) + " (" + asistencias.size() + "/" + registrosAsistentes.size() + ")";
        textViewAsistentes.setText(titulo);
    }

    /**
     * A vertical LinearLayoutManager and a new adapter are in place before any data arrives;
     * actualizarListaRegistros later fills this same adapter.
     */
    private void configurarVistaRegistros(View vista) {
        mVistaAsistentes = vista.findViewById(R.id.id_lista_asistentes_evento);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this.getContext());
        mVistaAsistentes.setLayoutManager(mLayoutManager);
        mRegistrosAdapter = new AsistentesEventoAdapter();
        mVistaAsistentes.setAdapter(mRegistrosAdapter);
    }

    /**
     * The emitter ViewModel is scoped to the activity, so it is the instance other screens of that
     * activity share, and emission is ended only when one is running.
     */
    private void finalizarTransmisionCodigoPorBLE() {
        BLEEmisorBeaconViewModel vmEmisionC = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(BLEEmisorBeaconViewModel.class);
        if (vmEmisionC.estaTransmitiendo()) {
            vmEmisionC.finalizarEmision();
        }
    }

    /**
     * Emission and timing are stopped before navigating away, while this fragment's view still
     * exists for findNavController(requireView()).
     */
    private void mostrarFinEventoTrasCierre() {
        finalizarTransmisionCodigoPorBLE();
        //Detener temporización
        mViewModel.finalizarTemporizacionEvento();
        //Mostrar mensaje confirmación
        NavController mNavController = Navigation.findNavController(requireView());
        mNavController.navigate(R.id.action_navigation_asistentes_evento_to_navigation_fin_evento);
    }

    /**
     * The observer is bound to the view lifecycle, so it is removed when the view is destroyed.
     */
    private void observarCierreEvento() {
        mViewModel.getEventoCerrado().observe(getViewLifecycleOwner(), eventoCerrado ->
                handleCierreEvento(AsistentesEventoFragment.this, eventoCerrado));
    }

    /**
     * Only a non-null resource with status SUCCESS from getContenidoSiEventoNoProcesado starts the
     * end-of-event flow; a null result or any other status is ignored.
     */
    private static void handleCierreEvento(AsistentesEventoFragment asistentesEventoFragment, Evento<Resource<Void>> eventoCerrado) {
        Resource<Void> resourceProcesado = eventoCerrado.getContenidoSiEventoNoProcesado();
        if ((resourceProcesado != null) && (resourceProcesado.status == Status.SUCCESS)) {
            asistentesEventoFragment.mostrarFinEventoTrasCierre();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AsistenciaAutoViewModel mViewModelMain = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);

        // The LiveData values are read once, not observed: the list is filled only when both
        // resources exist and are SUCCESS, and otherwise it stays as configurarVistaRegistros left
        // it.
        Resource<List<AsistenciaInfo>> asistenciasRes = mViewModelMain.getAsistenciasEvento().getValue();
        Resource<List<EnrollmentAsistente>> inscritosRes = mViewModelMain.getInscritosEvento().getValue();
        if ((inscritosRes != null) && (asistenciasRes != null) && (asistenciasRes.status == Status.SUCCESS) && (inscritosRes.status == Status.SUCCESS)) {
            this.actualizarListaRegistros(asistenciasRes.data, inscritosRes.data);
        }
        // mFragmentoOrigen was set in onCreateView, which runs before onActivityCreated.
        if (mFragmentoOrigen == FRAGMENTO_ORIGEN_EVENTO_EN_MARCHA) {
            //Si el fragmento inicia tras la creación de un eventoArchivado...
            this.observarCierreEvento();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vistaFragmento = inflater.inflate(R.layout.fragment_asistentes_evento, container, false);
        this.configurarVistaRegistros(vistaFragmento);
        MainActivity mActivity = (MainActivity) requireActivity();
        mActivity.configFuentesView(vistaFragmento);
        mViewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);
        final Bundle args = this.getArguments();
        // With no "fragmentoOrigen" key the default is the historic origin, so the close observer
        // is not registered.
        mFragmentoOrigen = args.getInt("fragmentoOrigen", FRAGMENTO_ORIGEN_HISTORICO_EVENTOS);
        textViewAsistentes = vistaFragmento.findViewById(R.id.textViewAsistentes);
        return vistaFragmento;
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mMensajeAviso != null) {
            mMensajeAviso.dismiss();
        }
    }

}
