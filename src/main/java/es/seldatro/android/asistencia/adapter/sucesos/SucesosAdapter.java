package es.seldatro.android.asistencia.adapter.sucesos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Each row shows the weekday names, optional info text, a start-end time range and an options
 * button.
 */
public class SucesosAdapter extends RecyclerView.Adapter<SucesosAdapter.SucesoViewHolder> {
    private static final String TAG = SucesosAdapter.class.getSimpleName();
    private List<Suceso> dataSet;
    private View.OnClickListener mOnClickListener;
    private OnOpcionesClickListener mOpcionesOnClickListener;

    // Interfaz para gestionar el click sobre opciones.
    public interface OnOpcionesClickListener {

        // Metodo click opciones.
        void onClick(View v, int position);
    }

    public static class SucesoViewHolder extends RecyclerView.ViewHolder {
        public final TextView diaSemana;
        public final TextView info;
        public final TextView intervaloHoras;
        public final ImageView opciones;

        public SucesoViewHolder(View itemView) {
            super(itemView);
            diaSemana = itemView.findViewById(R.id.textViewSucesoDiaSemana);
            info = itemView.findViewById(R.id.textViewSucesoInfo);
            intervaloHoras = itemView.findViewById(R.id.textViewSucesoIntervaloHoras);
            opciones = itemView.findViewById(R.id.imageViewOpcionesSuceso);
        }
    }

    public SucesosAdapter() {
        this.dataSet = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull SucesoViewHolder holder, int position) {
        // Obtenemos la referencia al contexto.
        Context context = holder.opciones.getContext();

        Suceso suceso = this.dataSet.get(position);

        // Formateamos e informamos los días de la semana.
        String nombresDiasSemana = getNombresDiasSemana(context, suceso.getDiasSemana());
        holder.diaSemana.setText(nombresDiasSemana);

        // TextView Info.
        String textoInfo = suceso.getInfo();
        TextView textInfo = holder.info;
        // Null or empty info hides the text with GONE, so it takes no space. Otherwise it is shown
        // again, which also covers recycled rows.
        if (textoInfo != null && !suceso.getInfo().isEmpty()) {
            // Actualizar la información.
            textInfo.setText(suceso.getInfo());
            // Mostrarla.
            textInfo.setVisibility(View.VISIBLE);
        } else {
            // Si no hay información asociada, ocultarla.
            textInfo.setVisibility(View.GONE);
        }

        // Formateamos e informamos el intervalo de horas.
        DateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // With 24-hour HH:mm, a start of 8:30 and an end of 17:00 render as "08:30 - 17:00".
        String horaFormateada = formatter.format(suceso.getHoraInicio())
                + " - " + formatter.format(suceso.getHoraFin());
        holder.intervaloHoras.setText(horaFormateada);

        // Listener click.
        if (mOnClickListener != null) {
            // Every row shares the same listener, which receives the clicked view but not the
            // position.
            holder.itemView.setOnClickListener(mOnClickListener);
        }

        // Listener opciones.
        holder.opciones.setOnClickListener(view -> notifyOpcionesClick(position, view));
    }

    @NonNull
    @Override
    public SucesoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View inflater = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_layout, parent, false);
        configFuentesHolder(parent.getContext(), inflater);

        return new SucesoViewHolder(inflater);
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    public void configFuentesHolder(Context context, View inflater) {
        try {
            TypeFaceProvider.overrideFonts(context, inflater, CommonsBase.getTypeFaceProvider().getFontRegular());
        } catch (TypeFaceProviderException e) {
        }
    }

    public void establecerSucesos(List<Suceso> lista) {
        // Replaces the list without notifying RecyclerView, so the caller triggers the refresh.
        this.dataSet = lista;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setOpcionesOnClickListener(OnOpcionesClickListener onClickListener) {
        mOpcionesOnClickListener = onClickListener;
    }

    /**
     * Obtiene la abreviatura correspondiente a cada día.
     */
    private static String abreviaturaDiaACadena(Context context, String codigoDia) {
        // Codes are single uppercase letters and are case-sensitive. A null code throws
        // NullPointerException from the String switch.
        switch (codigoDia) {
            case "L":
                return context.getString(R.string.text_checkbox_lunes);
            case "M":
                return context.getString(R.string.text_checkbox_martes);
            case "X":
                return context.getString(R.string.text_checkbox_miercoles);
            case "J":
                return context.getString(R.string.text_checkbox_jueves);
            case "V":
                return context.getString(R.string.text_checkbox_viernes);
            case "S":
                return context.getString(R.string.text_checkbox_sabado);
            case "D":
                return context.getString(R.string.text_checkbox_domingo);
        }
        // An unknown code gives an empty name, but getNombresDiasSemana still adds its separator.
        // For example, ["L", "Q"] yields the Monday name followed by ", ".
        return "";
    }

    /**
     * Obtiene una cadena con todos los días de la semana separados por comas.
     *
     * @param diasSemana Lista con los días de la semana.
     * @return String con toda la información de la forma: "L, M, X, ...".
     */
    private static String getNombresDiasSemana(Context context, List<String> diasSemana) {
        StringBuilder resultado = new StringBuilder();

        // Si la lista no está vacía.
        if (diasSemana.size() > 0) {
            // Iteramos la lista de días.
            for (int i = 0; i < diasSemana.size(); i++) {
                // Si no es el primer elemento, separar los nombres de los días con comas.
                if (i != 0) {
                    resultado.append(", ");
                }
                // Añadir el nombre al resultado.
                resultado.append(
                        abreviaturaDiaACadena(context, diasSemana.get(i)));
            }
        }
        return resultado.toString();
    }

    /**
     * Notifica el click sobre el botón de opciones.
     */
    private void notifyOpcionesClick(int position, View view) {
        // Taps on options are ignored until a listener is set.
        if (mOpcionesOnClickListener != null) {
            mOpcionesOnClickListener.onClick(view, position);
        }
    }
}
