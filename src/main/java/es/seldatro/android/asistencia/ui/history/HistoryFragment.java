/*
 * Shows the latest attendance records in a vertical list and opens a summary screen for the record
 * the user taps. onCreateView builds the list and the empty adapter, and it runs before
 * onActivityCreated. onActivityCreated obtains the activity-scoped HistoryViewModel, starts
 * observing its record groups and asks for the latest records for the app's user type. Each
 * successful load replaces the adapter's records. A tap is mapped back to a record by its list
 * position and passed on through a shared activity-scoped view model before navigating.
 */
package es.seldatro.android.asistencia.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.adapter.asistencias.RegistrosAsistenciaAdapter;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.ui.CierreEventoObserver;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.AsistenciaResumenViewModel;
import es.seldatro.android.asistencia.viewmodel.HistoryViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.livedata.Status;

import java.util.List;

public class HistoryFragment extends Fragment {
    private HistoryViewModel mViewModel;
    private RegistrosAsistenciaAdapter mRegistrosAdapter;
    private RecyclerView mVistaRegistros;

    /**
     * Reattaches the adapter after its records are replaced and reinstalls the click listener.
     * Each successful load therefore refreshes both the rows and their tap handling.
     */
    private void actualizarListaRegistros(List<RegistroAsistencia> registros) {
        this.mRegistrosAdapter.establecerRegistros(registros);
        this.mVistaRegistros.setAdapter(this.mRegistrosAdapter);
        this.mRegistrosAdapter.setOnClickListener(view -> onRegistroClick(this, view));
    }

    public static void onRegistroClick(HistoryFragment fragment, View view) {
        fragment.mostrarDetallesRegistro(view);
    }

    public static void onGrupoAsistenciasChanged(HistoryFragment fragment, Resource resource) {
        fragment.handleGroupsLoaded(resource);
    }

    /**
     * The clicked row's layout position is used as an index into the view model's records. The
     * adapter's order and the view model's order must match, or the wrong record is opened.
     */
    private void mostrarDetallesRegistro(View view) {
        int position = this.mVistaRegistros.getChildLayoutPosition(view);
        RegistroAsistencia selectedAssistant = this.mViewModel.getAsistencia(position);
        // Scoped to the activity, so the instance outlives this fragment. A later screen in the
        // same activity that requests this class gets the record and origin set here.
        AsistenciaResumenViewModel temporaryViewModel = new ViewModelProvider(requireActivity()).get(AsistenciaResumenViewModel.class);
        temporaryViewModel.setAsistencia(selectedAssistant);
        temporaryViewModel.setOrigenMarcaje(AsistenciaResumenViewModel.OrigenMarcaje.ORIGEN_HISTORICO_ASISTENCIA);
        Navigation.findNavController(requireView()).navigate(R.id.action_navigation_history_to_navigation_resumen);
    }

    private void handleGroupsLoaded(Resource resource) {
        // Loading and error states are ignored, so the list keeps whatever it held before. On
        // success the data is cast unchecked to a record list.
        if (resource.status == Status.SUCCESS) {
            actualizarListaRegistros((List<RegistroAsistencia>) resource.data);
        }
    }

    private void configurarVistaRegistros(View root) {
        this.mVistaRegistros = (RecyclerView) root.findViewById(R.id.id_lista_historicos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.mVistaRegistros.setLayoutManager(layoutManager);
        // The adapter starts empty and is attached at once, so the list already has an adapter
        // before any data arrives.
        this.mRegistrosAdapter = new RegistrosAsistenciaAdapter();
        this.mVistaRegistros.setAdapter(this.mRegistrosAdapter);
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelFactory factory = ViewModelFactory.getInstance(requireActivity().getApplication());
        this.mViewModel = new ViewModelProvider(requireActivity(), factory).get(HistoryViewModel.class);
        // The observer is bound to the view lifecycle owner, so it stops receiving updates once
        // this fragment's view is destroyed.
        this.mViewModel.getGrupoAsistenciasObservable().observe(getViewLifecycleOwner(), new CierreEventoObserver(this, 6));
        AsistenciaAutoViewModel autoViewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);
        // Which records are requested depends on the user type that the auto view model reports
        // for the app.
        TipoUsuario tipoUsuario = autoViewModel.obtenerTipoUsuarioDeApp();
        this.mViewModel.solicitarUltimosRegistros(tipoUsuario);
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.history_fragment, container, false);
        // The list is built before the root is returned because onActivityCreated and later loads
        // use mVistaRegistros and mRegistrosAdapter. The casts below require the host to be
        // MainActivity. They re-show the bottom bar, which other screens can hide, and apply the
        // regular font to this layout.
        configurarVistaRegistros(root);
        ((MainActivity) requireActivity()).mostrarBarraNavegacion();
        ((MainActivity) requireActivity()).configFuentesView(root);
        return root;
    }
}
