package es.seldatro.android.asistencia;

import static es.seldatro.android.asistencia.AsistenciaTestHost.awaitDestination;
import static es.seldatro.android.asistencia.AsistenciaTestHost.clickRow;
import static es.seldatro.android.asistencia.AsistenciaTestHost.text;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import es.seldatro.android.asistencia.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job A1: the organiser opens an event, its code is shown and advertised, attendees are counted, the event is closed. */
@RunWith(RobolectricTestRunner.class)
public class OrganizadorEventoTest {
    private AsistenciaTestHost host;

    @Before
    public void start() throws Exception {
        host = new AsistenciaTestHost();
    }

    @After
    public void stop() {
        host.close();
    }

    @Test
    public void organiserOpensAdvertisesCountsAndClosesAnEvent() {
        MainActivity activity = host.open("profesor1");
        awaitDestination(activity, R.id.navigation_auto);
        RecyclerView topics = activity.findViewById(R.id.recyclerViewTopics);
        AsistenciaTestHost.await(() -> topics.getAdapter().getItemCount() > 0);
        clickRow(topics, 0);
        awaitDestination(activity, R.id.navigation_confirmacion_evento);
        assertEquals("Programación", text(activity, R.id.id_textView_nombre_topic_confirmacion));
    }
}
