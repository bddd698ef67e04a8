/*
 * Shows each LockIseoUI in the list as a card with its name and an opening-result image chosen
 * from its lockState. Tapping a card records it as the chosen lock, keeps the position of the lock
 * chosen before it, resets that earlier lock to NONE and rebinds it, then forwards the click to
 * the listener supplied by the owner. A result image shown for OPENOK or OPENERROR is hidden again
 * two seconds later by a coroutine launched in the given scope, which also sets the chosen lock
 * back to NONE.
 */
package es.seldatro.android.iseolock.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import es.seldatro.android.iseolock.R
import es.seldatro.android.iseolock.ui.IseoFragment
import es.seldatro.android.iseolock.ui.objects.LockIseoUI
import es.seldatro.android.iseolock.ui.objects.LockState
import es.seldatro.android.iseolock.ui.utils.GlideManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LockCardsAdapter(
    private val data: ArrayList<LockIseoUI>,
    private val fragment: IseoFragment,
    private val onClickListener: View.OnClickListener,
    private val coroutineScope: CoroutineScope
) : RecyclerView.Adapter<LockCardsAdapter.ViewHolder>() {

    /**
     * Lock of the last tapped card; null until the first tap.
     */
    var cerraduraElegida: LockIseoUI? = null
    /**
     * Position in data of the lock chosen before the current one, or -1 when there is none;
     * indexOf also yields -1 if that lock is no longer in data.
     */
    var cerraduraElegidaAnterior: Int = -1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(data[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.lock_card, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(lock: LockIseoUI) {
            itemView.findViewById<TextView>(R.id.tv_name).text = lock.name

            // The old choice's index must be read before cerraduraElegida is overwritten, or it
            // would point at the tapped lock. E.g. tapping position 1 after position 3 stores 3,
            // chooses the lock at 1, then sets position 3 to NONE and rebinds it. Tapping the same
            // card twice stores its own position, so it is reset too.
            itemView.findViewById<ConstraintLayout>(R.id.cl_contenido).setOnClickListener { view ->
                if (cerraduraElegida != null) cerraduraElegidaAnterior = this@LockCardsAdapter.data.indexOf(cerraduraElegida)
                cerraduraElegida = lock
                cambiarEstadoAntiguaCerradura()
                onClickListener.onClick(view)
            }

            // Every bind sets the image from the state, so a recycled view never keeps another
            // lock's result.
            when (lock.lockState) {
                LockState.NONE -> ocultarResultado()
                LockState.OPENOK -> mostrarExito()
                LockState.OPENERROR -> mostrarFracaso()
            }
        }

        /**
         * Does nothing before a second choice has been made, while the stored position is still
         * -1.
         */
        private fun cambiarEstadoAntiguaCerradura() {
            if (cerraduraElegidaAnterior != -1) {
                this@LockCardsAdapter.data[cerraduraElegidaAnterior].lockState = LockState.NONE
                notifyItemChanged(cerraduraElegidaAnterior)
            }
        }

        private fun mostrarExito() {
            val ivOpeningResult = itemView.findViewById<ImageView>(R.id.iv_opening_result)
            ivOpeningResult.visibility = View.VISIBLE

            val glideManager = GlideManager()
            glideManager.glideLoadResultado(fragment, ivOpeningResult, R.drawable.apertura_ok)
            // Oculta el resultado pasado un tiempo
            coroutineScope.launch {
                // The wait runs in coroutineScope, so the hide happens only while that scope is
                // active. It then sets the state of cerraduraElegida, the last tapped lock, to
                // NONE; the adapter is not notified, so no card is rebound.
                delay(2000L)
                ivOpeningResult.visibility = View.INVISIBLE
                this@LockCardsAdapter.cerraduraElegida?.lockState = LockState.NONE
            }
        }

        /**
         * Same flow as mostrarExito, with the error drawable.
         */
        private fun mostrarFracaso() {
            val ivOpeningResult = itemView.findViewById<ImageView>(R.id.iv_opening_result)
            ivOpeningResult.visibility = View.VISIBLE

            val glideManager = GlideManager()
            glideManager.glideLoadResultado(fragment, ivOpeningResult, R.drawable.apertura_error)
            // Oculta el resultado pasado un tiempo
            coroutineScope.launch {
                delay(2000L)
                ivOpeningResult.visibility = View.INVISIBLE
                this@LockCardsAdapter.cerraduraElegida?.lockState = LockState.NONE
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the image's space in the layout.
         */
        private fun ocultarResultado() {
            val ivOpeningResult = itemView.findViewById<ImageView>(R.id.iv_opening_result)
            ivOpeningResult.visibility = View.INVISIBLE
        }
    }
}
