/*
 * Welcome screen where an attendee picks how attendance is taken (BLE, QR code with the camera, or
 * online) and then starts it. Each option is a card with a radio button, and a click on either
 * calls the same selection method. That method marks the card, strokes its border in the primary
 * colour, greys the other two and records the choice in selectedOption. AsistenciaAutoViewModel
 * flags decide whether the online and QR cards are shown, BLE is preselected when nothing was
 * chosen, and onResume reapplies the stored choice. The start button sets the ViewModel's
 * remote-attendance flag and navigates to the screen for the chosen option.
 */
package es.seldatro.android.asistencia.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.ui.utils.IndiceAsistente;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.utils.view.DrawableUtils;

import java.util.Objects;

public class BienvenidaAsistenteFragment extends Fragment {

    /**
     * These values are stored in selectedOption, serve as switch labels in onResume, and are
     * compared with Objects.equals in startAttendanceClicked.
     */
    public static final String QRCODE_OPTION = "QRCODE";
    public static final String BLE_OPTION = "BLE";
    public static final String ONLINE_OPTION = "ONLINE";

    private FrameLayout cvAsistenciaBluetooth;
    private FrameLayout cvAsistenciaQrcode;
    private FrameLayout cvAsistenciaOnline;
    private RadioButton rbAsistenciaBluetooth;
    private RadioButton rbAsistenciaQrcode;
    private RadioButton rbAsistenciaOnline;
    public AsistenciaAutoViewModel viewModel;
    /**
     * The choice is held on the fragment instance rather than in the view, so it outlives a
     * rebuilt view while the fragment lives; null or empty means nothing has been chosen yet.
     */
    private String selectedOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vistaFragmento = inflater.inflate(R.layout.fragment_bienvenida_asistente, container, false);

        // The ViewModel must exist before configurarOpcionesAsistenciaVirtual runs, because that
        // method reads its flags to decide which cards are visible.
        viewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);

        Button btnIniciarAsistencia = vistaFragmento.findViewById(R.id.id_button_iniciar_asistencia_alumno);
        configurarBotonIniciarAsistencia(btnIniciarAsistencia);
        configurarIndiceAsistente(vistaFragmento);
        configurarOpcionesAsistenciaVirtual(vistaFragmento);

        MainActivity mActivity = (MainActivity) requireActivity();
        mActivity.mostrarBarraNavegacion();
        mActivity.configFuentesView(vistaFragmento);
        mActivity.ocultarMensajeModal();

        return vistaFragmento;
    }

    /**
     * Styling errors are logged at debug level and swallowed. The click listener is set after the
     * try block, so the button still works if styling fails.
     */
    private void configurarBotonIniciarAsistencia(Button botonIniciarAsistencia) {
        try {
            botonIniciarAsistencia.setTextColor(Color.WHITE);
            botonIniciarAsistencia.setBackground(DrawableUtils.getDrawableRoundedButton(requireContext()));
        } catch (Exception e) {
            Log.d("Asistencia", "Error", e);
        }

        botonIniciarAsistencia.setOnClickListener(this::startAttendanceClicked);
    }

    private void configurarIndiceAsistente(View vistaFragmento) {
        LinearLayout elemento = vistaFragmento.findViewById(R.id.id_asistente_alumno_1);
        int[] colorElementos = {1, 0, 0};
        IndiceAsistente.configurarIndiceAsistente(elemento, colorElementos);
    }

    private void configurarOpcionesAsistenciaVirtual(View vistaFragmento) {
        cvAsistenciaBluetooth = vistaFragmento.findViewById(R.id.cv_asistencia_ble);
        cvAsistenciaQrcode = vistaFragmento.findViewById(R.id.cv_asistencia_qrcode);
        cvAsistenciaOnline = vistaFragmento.findViewById(R.id.cv_asistencia_online);
        rbAsistenciaBluetooth = vistaFragmento.findViewById(R.id.rb_ble_attendance);
        rbAsistenciaQrcode = vistaFragmento.findViewById(R.id.rb_qrcode_attendance);
        rbAsistenciaOnline = vistaFragmento.findViewById(R.id.rb_online_attendance);
        configurarRadioButtons();
        // The online card is hidden when esModoAsistenciaNoVisible is true, and the QR card is
        // shown only when camera code capture is enabled; the BLE card is never hidden here.
        if (!viewModel.esModoAsistenciaNoVisible()) {
            cvAsistenciaOnline.setVisibility(View.VISIBLE);
        } else {
            cvAsistenciaOnline.setVisibility(View.GONE);
        }
        if(!viewModel.esCapturaCodigoConCamaraHabilitada()) {
            cvAsistenciaQrcode.setVisibility(View.GONE);
        } else {
            cvAsistenciaQrcode.setVisibility(View.VISIBLE);
        }

        rbAsistenciaBluetooth.setOnClickListener(this::bluetoothRadioClicked);
        rbAsistenciaQrcode.setOnClickListener(this::qrcodeRadioClicked);
        rbAsistenciaOnline.setOnClickListener(this::onlineRadioClicked);

        cvAsistenciaBluetooth.setOnClickListener(this::bluetoothCardClicked);
        cvAsistenciaQrcode.setOnClickListener(this::qrcodeCardClicked);
        cvAsistenciaOnline.setOnClickListener(this::onlineCardClicked);

        // On a first creation selectedOption is null, so BLE becomes the default. After the view
        // is rebuilt, the earlier choice is kept and onResume applies it instead.
        if (selectedOption == null || selectedOption.isEmpty()) {
            //seleccionar alguno por defecto
            bluetoothOptionSelected();
        }
    }

    /**
     * ColorStateList uses the first state set that matches, so a checked radio gets the primary
     * colour and an unchecked one gets gris_reflexio; all three radios share this one list.
     */
    private void configurarRadioButtons() {
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_checked }, // checked
                new int[] { -android.R.attr.state_checked } // unchecked
        };

        int[] colors = new int[] {
                CommonsBase.getResourcesManager().getColorPrimary(),
                ContextCompat.getColor(requireContext(), R.color.gris_reflexio),
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);
        rbAsistenciaBluetooth.setButtonTintList(colorStateList);
        rbAsistenciaQrcode.setButtonTintList(colorStateList);
        rbAsistenciaOnline.setButtonTintList(colorStateList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This re-applies the stored choice to freshly inflated cards and radios, which start in
        // their default state after onCreateView. A missing or unknown value leaves them as they
        // are.
        if (selectedOption != null && !selectedOption.isEmpty()) {
            switch (selectedOption) {
                case BLE_OPTION:
                    bluetoothOptionSelected();
                    break;
                case QRCODE_OPTION:
                    qrcodeOptionSelected();
                    break;
                case ONLINE_OPTION:
                    onlineOptionSelected();
                    break;
            }
        }
    }

    /**
     * The radio and card listeners for each option route to one selection method, so a click on
     * either keeps both in step.
     */
    private void bluetoothRadioClicked(View v) {
        bluetoothOptionSelected();
    }

    private void qrcodeRadioClicked(View v) {
        qrcodeOptionSelected();
    }

    private void onlineRadioClicked(View v) {
        onlineOptionSelected();
    }

    private void bluetoothCardClicked(View v) {
        bluetoothOptionSelected();
    }

    private void qrcodeCardClicked(View v) {
        qrcodeOptionSelected();
    }

    private void onlineCardClicked(View v) {
        onlineOptionSelected();
    }

    /**
     * Each selection method sets selection, border colour and checked state on all three options
     * and then records the choice, so exactly one option is marked; the QR and online methods
     * follow the same pattern.
     */
    private void bluetoothOptionSelected() {
        // Bluetooth como opción seleccionada
        cvAsistenciaBluetooth.setSelected(true);
        cvAsistenciaQrcode.setSelected(false);
        cvAsistenciaOnline.setSelected(false);
        setSelectedColor(cvAsistenciaBluetooth);
        setUnselectedColor(cvAsistenciaQrcode);
        setUnselectedColor(cvAsistenciaOnline);
        rbAsistenciaBluetooth.setChecked(true);
        rbAsistenciaQrcode.setChecked(false);
        rbAsistenciaOnline.setChecked(false);
        selectedOption = BLE_OPTION;
    }

    private void qrcodeOptionSelected() {
        // Código QR como opción seleccionada
        cvAsistenciaBluetooth.setSelected(false);
        cvAsistenciaQrcode.setSelected(true);
        cvAsistenciaOnline.setSelected(false);
        setUnselectedColor(cvAsistenciaBluetooth);
        setSelectedColor(cvAsistenciaQrcode);
        setUnselectedColor(cvAsistenciaOnline);
        rbAsistenciaBluetooth.setChecked(false);
        rbAsistenciaQrcode.setChecked(true);
        rbAsistenciaOnline.setChecked(false);
        selectedOption = QRCODE_OPTION;
    }

    private void onlineOptionSelected() {
        // Código Online como opción seleccionada
        cvAsistenciaBluetooth.setSelected(false);
        cvAsistenciaQrcode.setSelected(false);
        cvAsistenciaOnline.setSelected(true);
        setUnselectedColor(cvAsistenciaBluetooth);
        setUnselectedColor(cvAsistenciaQrcode);
        setSelectedColor(cvAsistenciaOnline);
        rbAsistenciaBluetooth.setChecked(false);
        rbAsistenciaQrcode.setChecked(false);
        rbAsistenciaOnline.setChecked(true);
        selectedOption = ONLINE_OPTION;
    }

    /**
     * The card background is cast to GradientDrawable and given a 2-pixel stroke in the primary
     * colour. If the background is not a GradientDrawable, the cast throws ClassCastException.
     */
    private void setSelectedColor(FrameLayout element) {
        int primaryColor = CommonsBase.getResourcesManager().getColorPrimary();
        ((GradientDrawable) element.getBackground()).setStroke(2, primaryColor);
    }

    /**
     * The grey colour is resolved from resources on each call, with the same cast and stroke width
     * as setSelectedColor.
     */
    private void setUnselectedColor(FrameLayout element) {
        int grisReflexioColor = ContextCompat.getColor(requireContext(), R.color.gris_reflexio);
        ((GradientDrawable) element.getBackground()).setStroke(2, grisReflexioColor);
    }

    /**
     * BLE and QR mark attendance as not remote and online marks it as remote, and each navigates
     * with its own action. With no matching option, the tap does nothing.
     */
    private void startAttendanceClicked(View v) {
        if(Objects.equals(selectedOption, BLE_OPTION)) {
            viewModel.establecerAsistenciaAlumnoRemota(false);
            navigateToNextFragment(R.id.action_navigation_bienvenida_alumno_to_navigation_lectura_BLE);
        } else if(Objects.equals(selectedOption, QRCODE_OPTION)) {
            viewModel.establecerAsistenciaAlumnoRemota(false);
            navigateToNextFragment(R.id.action_navigation_bienvenida_alumno_to_cameraXLivePreviewFragment);
        } else if(Objects.equals(selectedOption, ONLINE_OPTION)) {
            viewModel.establecerAsistenciaAlumnoRemota(true);
            navigateToNextFragment(R.id.action_navigation_bienvenida_alumno_to_navigation_codigo_asistencia);
        }
    }

    /**
     * NavController.navigate throws IllegalArgumentException when the action is not valid from the
     * current destination, for example on a second tap after navigation has already happened; that
     * case is ignored here.
     */
    private void navigateToNextFragment(int id) {
        try {
            NavController mNavController = Navigation.findNavController(requireView());
            mNavController.navigate(id);
        } catch (IllegalArgumentException ignored) {}
    }
}
