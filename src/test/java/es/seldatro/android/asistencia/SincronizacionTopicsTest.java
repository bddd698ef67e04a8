/*
 * Checks syncing of the organiser's activities: an edit is saved to the app's local database as
 * pending, then the sync view model's syncer is started. With the backend up, the edit reaches the
 * server, the list shows the server's answer and nothing stays pending. With the server stopped,
 * an error message appears, the list keeps the local edit and the edit stays pending. setUp signs
 * in as profesor1 and waits until the activities list has rows, so every test starts with loaded
 * activities.
 */
package es.seldatro.android.asistencia;

import static es.seldatro.android.asistencia.AsistenciaTestHost.awaitDestination;
import static es.seldatro.android.asistencia.AsistenciaTestHost.modalMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job A4: the organiser's activities are synced with the backend, edits made on the device first. */
@RunWith(RobolectricTestRunner.class)
public class SincronizacionTopicsTest {
    private AsistenciaTestHost host;
    private MainActivity activity;
    private RecyclerView topics;

    @Before
    public void start() throws Exception {
        host = new AsistenciaTestHost();
        activity = host.open("profesor1");
        awaitDestination(activity, R.id.navigation_auto);
        topics = activity.findViewById(R.id.recyclerViewTopics);
        AsistenciaTestHost.await(() -> topics.getAdapter().getItemCount() > 0);
    }

    @After
    public void stop() {
        host.close();
    }

    /** Edits the first activity's info on the device and syncs. */
    private void editAndSync(String info) {
        // The factory returns a shared instance, so this repository is the same one the screen
        // reads from.
        Repositorio repositorio = ViewModelFactory.getInstance(activity.getApplication()).obtenerRepositorioAsistencia();
        Suceso programacion = repositorio.getActividadesCargadas().get(0);
        // A copy of the first activity that differs only in its info is saved as a local edit,
        // which marks it as not yet synced.
        repositorio.guardarActividadEditadaBD(new Suceso(programacion.getTopicId(), programacion.getNombre(), info,
                programacion.getMember(), programacion.getDiasSemana(), programacion.getHoraInicio(), programacion.getHoraFin()));
        // The view model comes from the same factory and is scoped to the activity, so its syncer
        // works on the shared repository.
        AsistenciaAutoViewModel viewModel = new ViewModelProvider(activity, ViewModelFactory.getInstance(activity.getApplication()))
                .get(AsistenciaAutoViewModel.class);
        viewModel.getSincronizador().sincronizarTopicsConBackendAsync();
    }

    private String firstInfo() {
        return ((TextView) topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewSucesoInfo)).getText().toString();
    }

    @Test
    public void editedActivitiesAreSentAndTheListShowsTheBackendAnswer() throws Exception {
        editAndSync("Aula 3");
        // The list refreshes asynchronously, so the test waits for row 0 to be bound and to show
        // the new info.
        AsistenciaTestHost.await(() -> topics.findViewHolderForAdapterPosition(0) != null && firstInfo().equals("Aula 3"));
        assertTrue(host.call("profesor1", "GET", "getTopics", null).contains("\"info\":\"Aula 3\""));
        Repositorio repositorio = ViewModelFactory.getInstance(activity.getApplication()).obtenerRepositorioAsistencia();
        // Nothing is left pending once the backend has accepted the edit.
        assertTrue(repositorio.leerActivicadesNoSyncBD().isEmpty());
    }

    @Test
    public void withoutBackendTheEditStaysLocalAndPending() {
        // With the server stopped, the sync call fails and the edit must survive locally.
        host.server.stop();
        editAndSync("Aula 5");
        // The waiting label shows first, so the test waits for the message that replaces it.
        AsistenciaTestHost.await(() -> modalMessage(activity) != null && !modalMessage(activity).equals(activity.getString(R.string.text_rotulo_espera)));
        AsistenciaTestHost.await(() -> topics.findViewHolderForAdapterPosition(0) != null && firstInfo().equals("Aula 5"));
        Repositorio repositorio = ViewModelFactory.getInstance(activity.getApplication()).obtenerRepositorioAsistencia();
        // The failed sync leaves the edit in the pending list with its info unchanged.
        assertEquals("Aula 5", repositorio.leerActivicadesNoSyncBD().get(0).getInfo());
    }
}
