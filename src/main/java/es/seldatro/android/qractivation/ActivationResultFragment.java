/*
 * Shows the outcome of one QR activation from the three values packed by arguments(). The scanner
 * calls arguments() and passes the bundle through navigation, and onViewCreated reads it back to
 * choose the icon and fill the title and description texts.
 */
package es.seldatro.android.qractivation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Result of one activation: the service activated, or the error the service gave.
 */
public class ActivationResultFragment extends Fragment {

    /**
     * These keys are shared by arguments() and onViewCreated, so the writer and the reader of the
     * bundle always agree.
     */
    private static final String ARG_OK = "ok";
    private static final String ARG_TITULO = "titulo";
    private static final String ARG_DESCRIPCION = "descripcion";

    public static Bundle arguments(boolean ok, String titulo, String descripcion) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_OK, ok);
        bundle.putString(ARG_TITULO, titulo);
        bundle.putString(ARG_DESCRIPCION, descripcion);
        return bundle;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activation_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws IllegalStateException if the fragment was opened without the bundle built by
        // arguments().
        Bundle args = requireArguments();
        ImageView imagen = view.findViewById(R.id.id_image_resultado);
        // A missing ok flag reads as false, so it shows the error icon. For example,
        // arguments(true, "Parking", "Activated") shows the check icon, the title Parking and the
        // description Activated.
        imagen.setImageResource(args.getBoolean(ARG_OK) ? R.drawable.check_ok : R.drawable.ic_error_white_24dp);
        ((TextView) view.findViewById(R.id.id_texto_titulo_resultado)).setText(args.getString(ARG_TITULO));
        ((TextView) view.findViewById(R.id.id_texto_descripcion_resultado)).setText(args.getString(ARG_DESCRIPCION));
        ((QRActivationActivity) requireActivity()).configFuentesView(view);
    }
}
