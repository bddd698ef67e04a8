// Kept out of src/test/java until the LMS screens build: H7 needs net.cyritro.features.base.BaseActivity
// (with showLoader), H6 also NavigationManager and HtmlParser. Then move this file to src/test/java.
package net.cyritro.features.lms

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import net.cyritro.R
import net.cyritro.features.lms.assignments.activities.mvvm.views.LMSAssignmentsActivity
import net.cyritro.features.lms.assignments.activities.mvvm.views.LMSAssignmentsExpiredActivity
import net.cyritro.features.lms.assignments.fragments.utils.LmsAssignmentsAdapterUtils
import net.cyritro.features.lms.assignments.fragments.views.LMSAssignmentDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** H6: the LMS assignments screen as the home opens it for "lmsAssignments", with R.raw.lms_assignments. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class LmsAssignmentsTest {

    /**
     * Runs every task queued on the main looper. LiveData updates, list diffs and fragment
     * transactions then land before the next assertion, so the test calls this after each action
     * that posts work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects the text of every shown TextView under v in depth-first order. Hidden labels add
     * nothing, so the number of texts in a row depends on which of its labels are visible. Views
     * that are neither text nor groups yield an empty list.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Gives one text list for each attached child of the RecyclerView, in layout order. Only the
     * children laid out in the tall 1600dp window are seen, not every adapter item.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { texts(rv.getChildAt(it)) }

    /**
     * setup drives the activity through create, start, resume and visible. The idle afterwards
     * lets the first data load bind before callers look at any view.
     */
    private fun openAssignments(): LMSAssignmentsActivity {
        // What NavigationManager.navigateToActivity hands over for the "lmsAssignments" destination
        val intent = Intent(Intent.ACTION_MAIN).setClassName("net.cyritro", LMSAssignmentsActivity::class.java.name)
            .putExtras(Bundle()).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        return Robolectric.buildActivity(LMSAssignmentsActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun byDateSearchBySubjectDetailAndExpired() {
        val activity = openAssignments()
        val byDate = activity.findViewById<RecyclerView>(R.id.rvLmsAssignmentsByDate)
        // the four upcoming ones, nearest first, each under its "En …" header; the two past ones wait behind the banner
        val titles = rows(byDate).filter { it.size > 1 }.map { it[2] }
        // Rows with more than one text are assignment cards, and index 2 of each holds the title.
        // Single-text rows are the date headers, which the next assertion checks.
        assertEquals(listOf("Entrega de la práctica 1", "Examen parcial de álgebra", "Debate sobre el Renacimiento", "Trabajo final"), titles)
        assertTrue(rows(byDate).filter { it.size == 1 }.all { it[0].startsWith("En ") })
        // The banner counts the two past-due assignments that are kept out of the by-date list.
        assertEquals("Tienes 2 tareas pendientes con el plazo de entrega expirado.",
            activity.findViewById<TextView>(R.id.tvExpiredAssignments).text.toString())

        val search = activity.findViewById<SearchView>(R.id.svLmsAssignmentsByDate)
        // Passing false for submit still fires the query-text listener, so the list filters as the
        // text changes. No submit action is needed.
        search.setQuery("Trabajo", false)
        idle()
        // itemCount counts adapter items, so rows that would fall outside the window are counted
        // as well.
        assertEquals(2, byDate.adapter!!.itemCount)
        // There is no idle before the visibility checks. Swapping the list for the no-match view
        // must therefore happen inside the listener call itself.
        search.setQuery("nada de esto", false)
        assertEquals(View.GONE, byDate.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lmsNotMatchAssignmentsByDate).visibility)
        // Clearing the query restores the unfiltered list before the tab switch, so the later
        // checks see every assignment.
        search.setQuery("", false)

        val tabs = activity.findViewById<TabLayout>(R.id.tlLmsAssignments)
        // Tab index 1 is the by-subject list. Selecting the tab and idling lets that RecyclerView
        // lay out its rows.
        tabs.getTabAt(1)!!.select()
        idle()
        val bySubject = activity.findViewById<RecyclerView>(R.id.rvLmsAssignmentsBySubject)
        // Single-text rows are the subject headers, and they must come in alphabetical order.
        assertEquals(listOf("Historia del Arte", "Matemáticas I", "Programación"), rows(bySubject).filter { it.size == 1 }.map { it[0] })
        // Child 1 is the row right after the first header, "Historia del Arte". Clicking its card
        // view opens that assignment's detail dialog.
        bySubject.getChildAt(1).findViewById<View>(R.id.cvLmsAssignment).performClick()
        idle()
        // The detail is a dialog fragment, so its texts are read from the dialog window's decor
        // view rather than from the activity's views.
        val detail = activity.supportFragmentManager.findFragmentByTag(LMSAssignmentDetailFragment.TAG) as LMSAssignmentDetailFragment
        assertTrue(texts(detail.dialog!!.window!!.decorView).containsAll(listOf("Comentario de una obra", "Historia del Arte", "Web")))
        // The test dismisses the detail and returns to the first tab before it follows the
        // banner's review link.
        detail.dismiss()
        tabs.getTabAt(0)!!.select()
        idle()

        activity.findViewById<View>(R.id.tvExpiredAssignmentReview).performClick()
        // Robolectric records the started intent instead of launching it, so the test builds the
        // expired screen itself from that recorded intent.
        val next = shadowOf(activity).nextStartedActivity
        val expired = Robolectric.buildActivity(LMSAssignmentsExpiredActivity::class.java, next).setup().get()
        idle()
        assertEquals("Plazos de entrega expirados", expired.findViewById<TextView>(R.id.tvCustomToolbarTitle).text.toString())
        // latest due date first
        assertEquals(listOf("Comentario de una obra", "Ejercicios de derivadas"),
            rows(expired.findViewById(R.id.rvLmsAssignmentsExpired)).map { it[2] })
    }

    @Test
    fun anAssignmentDetailShowsAgainAfterTheScreenIsRecreated() {
        // This is the same launch intent as openAssignments, without the no-animation flag.
        val intent = Intent(Intent.ACTION_MAIN).setClassName("net.cyritro", LMSAssignmentsActivity::class.java.name).putExtras(Bundle())
        val screen = Robolectric.buildActivity(LMSAssignmentsActivity::class.java, intent).setup().also { idle() }
        screen.get().findViewById<TabLayout>(R.id.tlLmsAssignments).getTabAt(1)!!.select()
        idle()
        screen.get().findViewById<RecyclerView>(R.id.rvLmsAssignmentsBySubject).getChildAt(1).findViewById<View>(R.id.cvLmsAssignment).performClick()
        idle()
        // recreate destroys and rebuilds the activity. The fragment manager restores the dialog
        // fragment under the same tag, and it shows the same assignment's texts again.
        val detail = screen.recreate().also { idle() }.get().supportFragmentManager.findFragmentByTag(LMSAssignmentDetailFragment.TAG) as LMSAssignmentDetailFragment
        assertTrue(texts(detail.dialog!!.window!!.decorView).containsAll(listOf("Comentario de una obra", "Historia del Arte", "Web")))
    }

    @Test
    fun submissionTypesNameTheirKind() {
        // getTypeAndIcon returns a pair of label and drawable. An unknown type gets the label "-",
        // and null gets the default icon.
        assertEquals("Examen", LmsAssignmentsAdapterUtils.getTypeAndIcon("online_quiz").first)
        assertEquals("Foro", LmsAssignmentsAdapterUtils.getTypeAndIcon("discussion_topic").first)
        assertEquals("-", LmsAssignmentsAdapterUtils.getTypeAndIcon("smoke_signals").first)
        assertEquals(net.cyritro.us.R.drawable.core_custom_default_icon, LmsAssignmentsAdapterUtils.getTypeAndIcon(null).second)
    }
}
