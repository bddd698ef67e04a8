package es.seldatro.android.commons.ui

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CalendarView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import es.seldatro.android.commons.utils.R

/**
 * Adaptadores de binding personalizados para componentes de UI de la aplicación.
 * Contiene utilidades para aplicar estilos visuales basados en la paleta de colores.
 */
object AttendanceBindingAdapters {

    /**
     * Aplica un estilo personalizado a una barra de herramientas basado en la paleta de colores.
     * @param view La barra de herramientas a la que se aplicará el estilo.
     * @param colorPalette La paleta de colores que contiene los valores de estilo.
     */
    @JvmStatic
    @BindingAdapter("app:customStyle")
    fun applyStyle(view: MaterialToolbar, colorPalette: ColorPalette?) {
        // The navigation icon is tinted only when one is already set.
        colorPalette?.let {
            view.setBackgroundColor(it.backgroundToolbar)
            view.setTitleTextColor(it.textToolbar)
            view.navigationIcon?.setTint(it.actionToolbar)
        }
    }

    /**
     * The same attribute is also bound for AppCompatImageView, and data binding picks the overload
     * by the view's type. A null palette leaves the view unchanged, as in every palette adapter
     * here.
     */
    @JvmStatic
    @BindingAdapter("app:customStyleTertiary")
    fun applyStyleTertiary(view: ViewGroup, colorPalette: ColorPalette?) {
        colorPalette?.let {
            view.setBackgroundColor(it.backgroundTertiary)
        }
    }

    @BindingAdapter("app:customBackground")
    @JvmStatic
    fun customBackground(view: CardView, color: Int) {
        view.setCardBackgroundColor(color)
    }

    @JvmStatic
    @BindingAdapter("app:customTextColor")
    fun customTextColor(view: TextView?, color: Int) {
        view?.setTextColor(color)
    }

    @JvmStatic
    @BindingAdapter("app:customStyleTertiary")
    fun applyStyleTertiary(view: AppCompatImageView, colorPalette: ColorPalette?) {
        colorPalette?.let {
            ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(it.baseTertiary))
        }
    }

    @JvmStatic
    @BindingAdapter("app:customBackground")
    fun customBackground(view: View?, color: Int) {
        // Tints the existing background in place, so a view with no background is left unchanged.
        view?.background?.setTint(color)
    }

    @JvmStatic
    @BindingAdapter("app:customTextColor")
    fun customTextColor(view: AppCompatEditText?, color: Int) {
        view?.setTextColor(color)
    }

    /**
     * Aplica un estilo personalizado a una barra de iconos y navegación inferior.
     * Configura los colores de texto, iconos y fondo según la paleta proporcionada.
     * @param view La barra de navegación inferior a la que se aplicará el estilo.
     * @param colorPalette La paleta de colores utilizada para el estilo.
     */
    @JvmStatic
    @BindingAdapter("app:customStyle")
    fun applyStyle(view: BottomNavigationView, colorPalette: ColorPalette?) {
        colorPalette?.let {
            // Configuración de colores de texto
            val textColorStateList = createColorStateList(
                it.textNavSelected,
                it.textNavUnselected
            )
            view.itemTextColor = textColorStateList
            // Configuración de colores de iconos
            val iconColorStateList = createColorStateList(
                it.actionNavSelected,
                it.actionNavUnselected
            )
            view.itemIconTintList = iconColorStateList
            // Cambiar color del fondo
            view.setBackgroundColor(it.backgroundDefault)
            // Configuración de selección de pestañas
            val bottomNavTab = ContextCompat.getDrawable(view.context, R.drawable.bottom_nav_tab)
            // If the drawable is not a LayerDrawable or lacks bottom_nav_top_layer, the untinted
            // drawable is used as is. The tint is applied only when that layer is a
            // StateListDrawable.
            val layerDrawable = bottomNavTab as? LayerDrawable
            layerDrawable?.findDrawableByLayerId(R.id.bottom_nav_top_layer)?.let { drawable ->
                (drawable as? StateListDrawable)?.setTint(it.actionNavSelected)
                view.itemBackground = layerDrawable
            } ?: run {
                view.itemBackground = bottomNavTab
            }

        }
    }

    /**
     * Crea un ColorStateList definiendo colores según estados de selección.
     * @param selectedColor Color cuando el elemento está seleccionado.
     * @param unselectedColor Color cuando el elemento no está seleccionado.
     * @return Un ColorStateList con los colores especificados.
     */
    private fun createColorStateList(selectedColor: Int, unselectedColor: Int): ColorStateList {
        // State specs are matched in order. state_selected must come first because the empty spec
        // matches every state and acts as the fallback.
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            ),
            intArrayOf(selectedColor, unselectedColor)
        )
    }

    /**
     * Aplica un estilo personalizado a un contenedor genérico basado en la paleta de colores.
     * @param view El contenedor (ViewGroup) al que se aplicará el estilo.
     * @param colorPalette La paleta de colores utilizada para definir el fondo.
     */
    @JvmStatic
    @BindingAdapter("app:customStyle")
    fun applyStyle(view: ViewGroup, colorPalette: ColorPalette?) {
        colorPalette?.let {
            view.setBackgroundColor(it.backgroundDefault)
        }
    }

    /**
     * Aplica un estilo personalizado a un CalendarView basado en la paleta de colores.
     * @param view El CalendarView al que se aplicará el estilo.
     * @param colorPalette La paleta de colores utilizada para definir el fondo.
     */
    @JvmStatic
    @BindingAdapter("app:customStyle")
    fun applyStyle(view: CalendarView, colorPalette: ColorPalette?) {
        colorPalette?.let {
            view.setBackgroundColor(it.backgroundCalendar)
        }
    }

    /**
     * Aplica un estilo personalizado a un TextView basado en la paleta de colores.
     * @param view El TextView al que se aplicará el estilo.
     * @param colorPalette La paleta de colores utilizada para definir el color del texto.
     */
    @JvmStatic
    @BindingAdapter("app:customStyle")
    fun applyStyle(view: TextView, colorPalette: ColorPalette?) {
        colorPalette?.let {
            view.setTextColor(it.textDefault)
        }
        colorPalette?.let {
            view.setLinkTextColor(it.brand)
        }
        // compoundDrawables always has four slots (start/left, top, end/right, bottom). Empty
        // slots are null and are skipped.
        colorPalette?.let { colors ->
            val iconTint = colors.iconDefault
            view.compoundDrawables.forEach { drawable ->
                drawable?.setTint(iconTint)
            }
        }
    }

    /**
     * Aplica un estilo personalizado a una barra de progreso según el color de la marca.
     * @param view La barra de progreso a la que se aplicará el estilo.
     * @param colorPalette La paleta de colores utilizada para definir el color de la marca.
     */
    @JvmStatic
    @BindingAdapter("app:customStyle")
    fun applyStyle(view: ProgressBar, colorPalette: ColorPalette?) {
        colorPalette?.let {
            val brandColor = it.brand
            // Only the indeterminate drawable is tinted, so a determinate progress drawable keeps
            // its own colors.
            view.indeterminateDrawable.setTint(brandColor)
        }
    }

    /**
     * Aplica un estilo personalizado a un CheckBox basado en la paleta de colores.
     * @param view El CheckBox al que se aplicará el estilo.
     * @param colorPalette La paleta de colores utilizada para definir el color del botón y texto.
     */
    @JvmStatic
    @BindingAdapter("app:customStyle")
    fun applyStyle(view: MaterialCheckBox, colorPalette: ColorPalette?) {
        colorPalette?.let {
            view.buttonTintList = ColorStateList.valueOf(it.actionButtonMain)
        }
        colorPalette?.let {
            view.setTextColor(it.textDefault)
        }
    }

    /**
     * Aplica un estilo personalizado a un SwitchMaterial basado en la paleta de colores.
     * Configura colores para el thumb, track y estado activo/inactivo.
     * @param view El SwitchMaterial al que se aplicará el estilo.
     * @param colorPalette La paleta de colores utilizada para definir los colores.
     */
    @JvmStatic
    @BindingAdapter("app:customStyle")
    fun applyStyle(view: SwitchMaterial, colorPalette: ColorPalette?) {
        colorPalette?.let {
            view.setTextColor(it.textDefault)
            // Configuración de colores del interruptor
            val colorThumb = it.basePrimary
            val colorTrack = it.actionAlternative
            view.thumbTintList = ColorStateList.valueOf(colorThumb)
            // The thumb uses one color in every state. Only the track changes, taking
            // getActionAlternative when checked and getIconSoft when unchecked.
            view.trackTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                ),
                intArrayOf(colorTrack, it.iconSoft)
            )
        }
    }

    /**
     * Aplica un estilo personalizado a una vista de imagen basado en la paleta de colores.
     * Establece el color del ícono predeterminado.
     * @param view La vista de imagen a la que se aplicará el estilo.
     * @param colorPalette La paleta de colores utilizada para definir el estilo.
     */
    @JvmStatic
    @BindingAdapter("app:customStyle")
    fun applyStyle(view: AppCompatImageView, colorPalette: ColorPalette?) {
        colorPalette?.let {
            ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(it.iconDefault))
        }
    }

    /**
     * Aplica un estilo personalizado a un botón basado en la paleta de colores.
     * Configura el color del fondo según el botón esté habilitado o no, y el color del texto.
     * @param view El botón al que se aplicará el estilo.
     * @param colorPalette La paleta de colores utilizada para definir el estilo.
     */
    @JvmStatic
    @BindingAdapter("app:customStyle")
    fun applyStyle(view: AppCompatButton, colorPalette: ColorPalette?) {
        colorPalette?.let {
            // Recoloring happens only for GradientDrawable backgrounds. The enabled state is read
            // once at bind time, so a later setEnabled does not swap colors until the binding runs
            // again.
            val backgroundDrawable = view.background as? GradientDrawable
            backgroundDrawable?.setColor(
                if (view.isEnabled) it.actionButtonMain else it.actionDisabled
            )
            view.setTextColor(it.textOnMain)
        }
    }

    /**
     * Aplica un estilo personalizado a un campo de texto autocompletable basado en la paleta de colores.
     * Configura el color del texto, el texto de sugerencia y el fondo del menú desplegable.
     * @param view El campo de texto autocompletable al que se aplicará el estilo.
     * @param colorPalette La paleta de colores utilizada para definir el estilo.
     */
    @JvmStatic
    @BindingAdapter("app:customStyle")
    fun applyStyle(view: AutoCompleteTextView, colorPalette: ColorPalette?) {

        colorPalette?.let {
            view.setTextColor(it.textDefault)
        }

        colorPalette?.let {
            view.setHintTextColor(it.textSoft)
        }

        colorPalette?.let {
            // The drop-down popup is not a child of the view, so its background must be set
            // separately from the field's own colors.
            view.setDropDownBackgroundDrawable(
                ColorDrawable(it.backgroundDefault)
            )
        }
    }

    /**
     * Aplica un estilo personalizado a un campo de entrada de texto (TextInputLayout) basado en la paleta de colores.
     * Configura el color de las etiquetas, los bordes, el texto auxiliar y el fondo.
     * @param view El TextInputLayout al que se aplicará el estilo.
     * @param colorPalette La paleta de colores utilizada para definir el estilo.
     */
    @JvmStatic
    @BindingAdapter("app:customStyle")
    fun applyStyle(view: TextInputLayout, colorPalette: ColorPalette?) {
        // Hint, helper and counter text share getTextSoft. The box stroke and background tint
        // share getBorderDefault, and the end icon uses getTextDefault.
        colorPalette?.let {
            val tintColor = it.textSoft
            view.setDefaultHintTextColor(ColorStateList.valueOf(tintColor))
            view.setHintTextColor(ColorStateList.valueOf(tintColor))
            view.setHelperTextColor(ColorStateList.valueOf(tintColor))
            view.setCounterTextColor(ColorStateList.valueOf(tintColor))
            view.setBoxStrokeColor(it.borderDefault)
            view.setHelperTextColor(ColorStateList.valueOf(tintColor))
            view.setEndIconTintList(ColorStateList.valueOf(it.textDefault))
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(it.borderDefault))
        }
    }

    /**
     * Aplica un estilo informativo a una vista de imagen basado en la paleta de colores.
     * Utiliza el color definido para los íconos informativos.
     * @param view La vista de imagen a la que se aplicará el estilo.
     * @param colorPalette La paleta de colores utilizada para definir el estilo.
     */
    @JvmStatic
    @BindingAdapter("app:customIconBottomSheetStyle")
    fun applyInfoStyle(view: AppCompatImageView, colorPalette: ColorPalette?) {
        colorPalette?.let {
            ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(it.iconInfo))
        }
    }

    @JvmStatic
    @BindingAdapter("app:customStyleBottomSheet")
    fun applyStyleBottomSheet(view: ViewGroup, colorPalette: ColorPalette?) {
        view.let {
            // The background is used without a null check, so when a palette is given the view
            // must already have a background drawable.
            val backgroundDrawable = it.background
            colorPalette?.let { c ->
                backgroundDrawable.setTint(c.backgroundDefault)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("app:customStyleSecondary")
    fun applyStyleSecondary(view: AppCompatButton, colorPalette: ColorPalette?) {
        // The cast happens before the palette check. Without a GradientDrawable background only
        // the text color changes.
        val backgroundDrawable = view.background as? GradientDrawable
        colorPalette?.let {
            backgroundDrawable?.setColor(it.backgroundSecondary)
        }
        colorPalette?.let {
            view.setTextColor(it.textOnBackgroundSecondary)
        }
    }

    @JvmStatic
    @BindingAdapter("app:customStyle")
    fun customStyle(view: RadioButton?, colorPalette: ColorPalette?) {
        // Both the view and the palette must be non-null, or nothing is changed. The checked state
        // takes getBorderSelected and the unchecked state takes getBorderDefault.
        if (view != null && colorPalette != null) {
            view.setTextColor(colorPalette.textDefault)
            view.buttonTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                ),
                intArrayOf(colorPalette.borderSelected, colorPalette.borderDefault)
            )
        }
    }

    /**
     * Aplica un color dinámico a los bordes de una vista.
     * @param view La vista a la que se aplicará el color de borde.
     * @param color El color que se establecerá para los bordes.
     */
    @JvmStatic
    @BindingAdapter("app:dynamicBorderColor")
    fun setDynamicBorderColor(view: View, color: Int) {
        // Only GradientDrawable backgrounds get a border. Any other background is left untouched.
        if (view.background is GradientDrawable) {
            val gradientDrawable = view.background as GradientDrawable
            // The width is in raw pixels, not dp, so the border looks thinner on denser screens.
            gradientDrawable.setStroke(4, color) // Usa 4 píxeles de ancho para el borde.
        }
    }

}
