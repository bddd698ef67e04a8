/*
 * Entrance screen of the Salto module. It inflates the layout, tints the background with the
 * primary color and clears FLAG_SECURE on the host window. Once the activity exists, it asks
 * SaltoActivity to refresh the toolbar title. Its single button navigates to saltoFragment through
 * the navigation action.
 */
package es.seldatro.android.saltolock.ui

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import es.seldatro.android.saltolock.R

class SaltoEntradaFragment: Fragment() {

    private lateinit var btEntrar: Button
    private lateinit var clFondoEntrada: ConstraintLayout

    companion object {
        private const val TAG = "SaltoEntradaFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val vista = inflater.inflate(R.layout.fragment_entrada_salto, container, false)
        inicializarViews(vista)
        // With FLAG_SECURE cleared, the window can be captured in screenshots and screen
        // recordings. Nothing here sets the flag again when leaving the screen.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        return vista
    }

    private fun inicializarViews(vista: View) {
        btEntrar = vista.findViewById(R.id.bt_entrar)
        btEntrar.setOnClickListener { view -> onBotonEntrarClick(this, view) }

        clFondoEntrada = vista.findViewById(R.id.layout_principal_salto)

        // BlendModeColorFilter only exists from API 29, so older devices tint the background with
        // a tint list instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) { // API 29
            val deo = VectorDrawableCompat.create(requireContext().resources,
                es.seldatro.android.commonui.R.drawable.ic_modulebg, requireContext().theme)
            // The !! throws if the vector drawable cannot be created. BlendMode.COLOR recolors the
            // background toward primary while keeping the drawable's luminance.
            deo!!.colorFilter = BlendModeColorFilter(
                resources.getColor(
                    es.seldatro.android.commonui.R.color.primary,
                    resources.newTheme()
                ), BlendMode.COLOR)
            clFondoEntrada.background = deo
        } else {
            val colorStates = arrayOf(
                intArrayOf(-android.R.attr.state_checked),  // unchecked
                intArrayOf(android.R.attr.state_checked)    // checked
            )
            // Both states map to the same primary color, so the tint does not change with the
            // checked state.
            val colorList = ColorStateList(
                colorStates, intArrayOf(
                    resources.getColor(
                        es.seldatro.android.commonui.R.color.primary,
                        resources.newTheme()
                    ),
                    resources.getColor(
                        es.seldatro.android.commonui.R.color.primary,
                        resources.newTheme()
                    )
                )
            )
            clFondoEntrada.backgroundTintList = colorList
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // SaltoActivity.
        val activity = requireActivity() as SaltoActivity
        activity.cambiarTituloFragmento()
    }

    private fun onBotonEntrarClick(fragmento: SaltoEntradaFragment, vista: View) {
        // The navigation controller is looked up from the fragment's root view, which requireView
        // demands is already created.
        Navigation.findNavController(fragmento.requireView())
            .navigate(R.id.action_saltoEntradaFragment_to_saltoFragment)
    }
}
