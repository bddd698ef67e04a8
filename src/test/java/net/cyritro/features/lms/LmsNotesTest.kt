// Kept out of src/test/java until the LMS screens build: H7 needs net.cyritro.features.base.BaseActivity
// (with showLoader), H6 also NavigationManager and HtmlParser. Then move this file to src/test/java.
package net.cyritro.features.lms

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.R
import net.cyritro.features.lms.notes.activities.mvvm.viewmodel.LMSNotesViewModel
import net.cyritro.features.lms.notes.activities.mvvm.views.LMSNotesActivity
import net.cyritro.features.lms.notes.fragments.mvvm.views.LMSNoteDetailFragment
import net.cyritro.features.lms.notes.utils.LMSNotesAdapterUtils
import net.cyritro.features.lms.views.LMSNoConnectionFragment
import net.cyritro.libuniversiacore.ChipView
import net.cyritro.libuniversiacore.ChipViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** H7: the LMS grades screen as the home opens it for "lmsGrades", with the notes of R.raw.lms_notes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class LmsNotesTest {

    /**
     * The screen is built with the home's launch intent, then idled so the subjects from
     * R.raw.lms_notes are bound before callers look.
     */
    private fun openGrades(): LMSNotesActivity {
        // What NavigationManager.navigateToActivity hands over for the "lmsGrades" destination
        val intent = Intent(Intent.ACTION_MAIN).setClassName("net.cyritro", LMSNotesActivity::class.java.name)
            .putExtras(Bundle()).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        return Robolectric.buildActivity(LMSNotesActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Flushes the main looper so LiveData emissions, fragment transactions and adapter updates are
     * applied before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the texts of all shown TextViews under v in depth-first order. Hidden labels are
     * left out, so a row's list reflects only what the user sees.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The toolbar title shows "Mis notas" on the subject list and the subject's name once its
     * notes are open.
     */
    private fun title(a: LMSNotesActivity) = a.findViewById<TextView>(R.id.tvCustomToolbarTitle).text.toString()

    @Test
    fun subjectsThenNotesThenChipThenDetail() {
        val activity = openGrades()
        assertEquals("Mis notas", title(activity))
        val subjects = activity.findViewById<RecyclerView>(R.id.rvAsignaturas)
        // The adapter holds the three subjects of the raw data.
        assertEquals(3, subjects.adapter!!.itemCount)
        // The row is found by its visible text rather than by position, so the order of subjects
        // does not matter to this test.
        val maths = (0 until subjects.childCount).map { subjects.getChildAt(it) }
            .first { texts(it).contains("Matemáticas I") }
        // the final course grade is the subject's average; three grades were published
        assertTrue(texts(maths).containsAll(listOf("7.8", "3", "calificaciones")))
        // A subject with no published grades shows the "Sin calificaciones" label in place of an
        // average and a count.
        val pending = (0 until subjects.childCount).map { subjects.getChildAt(it) }.first { texts(it).contains("Programación") }
        assertTrue(texts(pending).contains("Sin calificaciones"))

        // Clicking the subject's notes area opens its notes list in the same activity. The title
        // switches to the subject's name.
        maths.findViewById<View>(R.id.lyNotasComentario).performClick()
        idle()
        assertEquals("Matemáticas I", title(activity))
        val notes = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, notes.adapter!!.itemCount)

        val chips = activity.findViewById<ChipViewGroup>(R.id.chipFilters)
        // The chips must match getChipNotesFilterTexts one for one and in the same order. Each
        // child is read back as a ChipView.
        assertEquals(LMSNotesAdapterUtils.getChipNotesFilterTexts(), (0 until chips.childCount).map { (chips.getChildAt(it) as ChipView).getChipText() })
        // Chip 2 leaves 1 of the 3 notes, and chip 1 then shows 2. The count rises from 1 to 2, so
        // the second click does not narrow the first chip's result.
        chips.getChildAt(2).performClick()
        idle()
        assertEquals(1, notes.adapter!!.itemCount)
        chips.getChildAt(1).performClick()
        idle()
        assertEquals(2, notes.adapter!!.itemCount)

        // Chip 1 is still selected, so this opens the first note of the two it shows. The
        // assertion message prints the texts that were found, to help when it fails.
        notes.getChildAt(0).performClick()
        idle()
        val detail = activity.supportFragmentManager.findFragmentByTag(LMSNoteDetailFragment.TAG) as LMSNoteDetailFragment
        val shown = texts(detail.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Ejercicios de derivadas", "Matemáticas I", "6.5", "\"Buen planteamiento, revisa los signos.\"")))
    }

    /**
     * The +xxhdpi qualifier sets the density to 3. A 48dp chip container must then measure 48 × 3
     * = 144 pixels high.
     */
    @Test
    @Config(qualifiers = "+xxhdpi")
    fun theFilterChipsAreTheirHeightInDpOnADenseScreen() {
        val activity = openGrades()
        val subjects = activity.findViewById<RecyclerView>(R.id.rvAsignaturas)
        (0 until subjects.childCount).map { subjects.getChildAt(it) }.first { texts(it).contains("Matemáticas I") }
            .findViewById<View>(R.id.lyNotasComentario).performClick()
        idle()
        val chip = activity.findViewById<ChipViewGroup>(R.id.chipFilters).getChildAt(0)
        assertEquals(48 * 3, chip.findViewById<View>(R.id.chipContainer).height)
    }

    @Test
    fun aNoteDetailShowsAgainAfterTheScreenIsRecreated() {
        // The runner is kept rather than the activity, because recreate below replaces the
        // activity instance.
        val intent = Intent(Intent.ACTION_MAIN).setClassName("net.cyritro", LMSNotesActivity::class.java.name).putExtras(Bundle())
        val screen = Robolectric.buildActivity(LMSNotesActivity::class.java, intent).setup().also { idle() }
        val subjects = screen.get().findViewById<RecyclerView>(R.id.rvAsignaturas)
        (0 until subjects.childCount).map { subjects.getChildAt(it) }.first { texts(it).contains("Matemáticas I") }
            .findViewById<View>(R.id.lyNotasComentario).performClick()
        idle()
        screen.get().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        idle()
        // After recreation the fragment manager restores the note detail under its tag. Its dialog
        // shows the same note's title, subject and grade.
        val detail = screen.recreate().also { idle() }.get().supportFragmentManager.findFragmentByTag(LMSNoteDetailFragment.TAG) as LMSNoteDetailFragment
        assertTrue(texts(detail.dialog!!.window!!.decorView).containsAll(listOf("Ejercicios de derivadas", "Matemáticas I", "6.5")))
    }

    @Test
    fun clearingTheSubjectSearchListsEverySubjectAgain() {
        val activity = openGrades()
        val search = activity.findViewById<SearchView>(R.id.svLmsSubjects)
        val subjects = activity.findViewById<RecyclerView>(R.id.rvAsignaturas)
        // "Matem" matches only "Matemáticas I", which leaves one item. An empty query must bring
        // back all 3.
        search.setQuery("Matem", false)
        idle()
        assertEquals(1, subjects.adapter!!.itemCount)
        search.setQuery("", false)
        idle()
        assertEquals(3, subjects.adapter!!.itemCount)
    }

    @Test
    fun anErrorShowsTheRetryPanelOnceAndRetryLoadsAgain() {
        val activity = openGrades()
        // mError is private, so the test reaches it by reflection and emits error codes as if the
        // view model had failed.
        @Suppress("UNCHECKED_CAST")
        val error = LMSNotesViewModel::class.java.getDeclaredField("mError")
            .apply { isAccessible = true }.get(activity.viewModel) as MutableLiveData<Int?>
        // On the main thread setValue delivers to observers at once. Two equal errors in a row
        // must still produce a single retry panel.
        error.value = -1
        error.value = -1
        idle()
        val panels = activity.supportFragmentManager.fragments.filterIsInstance<LMSNoConnectionFragment>()
        assertEquals(1, panels.size)
        // Retry must dismiss the panel and load again. Afterwards no fragment is left under its
        // tag and the three subjects are listed again.
        panels[0].dialog!!.findViewById<View>(R.id.btnNoConnectionRetry).performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("LMSNoConnectionFragment"))
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rvAsignaturas).adapter!!.itemCount)
    }

    @Test
    fun gradesReadAsLabelsAndColours() {
        // getNoteAndColor returns a triple with the label first and the colour third. Word grades
        // become two-letter codes, a comma decimal such as "6,5" becomes "6.5", and text it cannot
        // read gives "-".
        assertEquals("SB", LMSNotesAdapterUtils.getNoteAndColor("Sobresaliente").first)
        assertEquals("IN", LMSNotesAdapterUtils.getNoteAndColor("Suspenso").first)
        assertEquals("6.5", LMSNotesAdapterUtils.getNoteAndColor("6,5").first)
        // 4.9 and 5 must get different colours, which places a colour boundary between them.
        assertTrue(LMSNotesAdapterUtils.getNoteAndColor("4,9").third != LMSNotesAdapterUtils.getNoteAndColor("5").third)
        assertEquals("-", LMSNotesAdapterUtils.getNoteAndColor("n/a").first)
    }
}
