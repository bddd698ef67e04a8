/*
 * Collects the attendance notes in a dialog and passes the result to whoever registered the
 * listener, either as submitted text or as a request to scan a QR code instead. The caller sets
 * the listener and any prefilled notes before the dialog is shown, because onCreateView reads them
 * only once. The activity-scoped AsistenciaAutoViewModel decides whether empty notes are refused
 * and whether the camera button appears.
 */
package es.seldatro.android.asistencia.ui.auto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;

/**
 * Dialog where the attendee writes the notes of an attendance, or asks to read them from a QR
 * code. When the backend requires notes, empty notes are refused.
 */
public class AttendanceNotesDialogFragment extends DialogFragment {

    /**
     * Both callbacks run after dismiss(), so the receiver can open another screen without the
     * dialog still showing.
     */
    public interface OnAttendanceNotesListener {
        void onNotesSubmit(String notas);

        void onQRCodeRequest();
    }

    private OnAttendanceNotesListener mListener;
    private String mNotasOrigenExterno;

    public static AttendanceNotesDialogFragment newInstance() {
        return new AttendanceNotesDialogFragment();
    }

    public void setOnAttendanceNotesListener(OnAttendanceNotesListener listener) {
        mListener = listener;
    }

    /**
     * This only takes effect if it is called before onCreateView. The text fills the field, and
     * the user can still edit it.
     */
    public void setNotasAsistenciaOrigenExterno(String notas) {
        mNotasOrigenExterno = notas;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.fragment_attendance_notes_dialog, container, false);
        AsistenciaAutoViewModel viewModel = new ViewModelProvider(requireActivity(),
                ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);
        EditText notas = vista.findViewById(R.id.textInputNotasAsistencia);
        TextView error = vista.findViewById(R.id.textView_error_notas_asistente);
        if (mNotasOrigenExterno != null) {
            notas.setText(mNotasOrigenExterno);
        }
        Button continuar = vista.findViewById(R.id.id_button_continuar_notas);
        continuar.setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty. When notes are optional, an
            // empty string is submitted rather than null.
            String texto = notas.getText().toString().trim();
            if (texto.isEmpty() && viewModel.sonNotasAsistenciaObligatorias()) {
                error.setText(R.string.error_notas_obligatorias);
                error.setVisibility(View.VISIBLE);
                return;
            }
            dismiss();
            if (mListener != null) {
                mListener.onNotesSubmit(texto);
            }
        });
        View camara = vista.findViewById(R.id.button_icono_camara_notas);
        // The button is hidden with GONE when camera capture is disabled, so onQRCodeRequest can
        // only be reached when the view model allows it.
        camara.setVisibility(viewModel.esCapturaCodigoConCamaraHabilitada() ? View.VISIBLE : View.GONE);
        camara.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onQRCodeRequest();
            }
        });
        return vista;
    }
}
