package es.seldatro.android.asistencia.ui.utils;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.commons.core.CommonsBase;

/**
 * Step index of a wizard: one child view of the layout per step, the current step (1) in the
 * primary colour and the others (0) in grey.
 */
public final class IndiceAsistente {

    private IndiceAsistente() {
    }

    public static void configurarIndiceAsistente(LinearLayout indice, int[] pasos) {
        if (indice == null) {
            return;
        }
        int gris = ContextCompat.getColor(indice.getContext(), R.color.gris_reflexio);
        int primario = CommonsBase.getResourcesManager().getColorPrimary();
        for (int i = 0; i < indice.getChildCount() && i < pasos.length; i++) {
            View paso = indice.getChildAt(i);
            ViewCompat.setBackgroundTintList(paso, ColorStateList.valueOf(pasos[i] == 1 ? primario : gris));
            paso.setSelected(pasos[i] == 1);
        }
    }
}
