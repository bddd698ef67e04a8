package es.seldatro.android.tui.ui.pills

import androidx.lifecycle.ViewModel
import es.seldatro.android.tui.ui.objects.PillUI

/**
 * Comparte la píldora seleccionada con el [PillPageFragment] (que pinta el detalle).
 * Se obtiene con `activityViewModels`, así que pertenece a la actividad y no a un
 * fragmento concreto.
 */
class PillsViewModel : ViewModel() {

    /** Píldora cuyo contenido se está mostrando en la página de detalle, o `null`. */
    var pillSelected: PillUI? = null
}
