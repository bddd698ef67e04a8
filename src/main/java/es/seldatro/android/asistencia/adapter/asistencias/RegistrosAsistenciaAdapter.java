/*
 * Shows the local attendance history in a RecyclerView. Each row inflates
 * registro_asistencia_layout, applies the host's regular font, and binds a record's activity name
 * and its date as day/month/year hour:minute. The records and one click listener come from outside
 * through establecerRegistros and setOnClickListener.
 */
package es.seldatro.android.asistencia.adapter.asistencias;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the attendance history: activity name and date of each record.
 */
public class RegistrosAsistenciaAdapter extends RecyclerView.Adapter<RegistrosAsistenciaAdapter.RegistroViewHolder> {
    /**
     * Starts empty, so getItemCount is zero until records are given. establecerRegistros puts the
     * caller's own list in its place.
     */
    private List<RegistroAsistencia> dataSet = new ArrayList<>();
    private View.OnClickListener mOnClickListener;

    public static class RegistroViewHolder extends RecyclerView.ViewHolder {
        public final TextView nombre;
        public final TextView fecha;

        public RegistroViewHolder(View itemView) {
            super(itemView);
            nombre = itemView.findViewById(R.id.textViewNombreActividadRegistro);
            fecha = itemView.findViewById(R.id.textViewFechaActividadRegistro);
        }
    }

    @NonNull
    @Override
    public RegistroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View vista = LayoutInflater.from(parent.getContext()).inflate(R.layout.registro_asistencia_layout, parent, false);
        try {
            // If the font provider throws, the row keeps the fonts from its layout.
            TypeFaceProvider.overrideFonts(parent.getContext(), vista, CommonsBase.getTypeFaceProvider().getFontRegular());
        } catch (TypeFaceProviderException e) {
        }
        return new RegistroViewHolder(vista);
    }

    @Override
    public void onBindViewHolder(@NonNull RegistroViewHolder holder, int position) {
        RegistroAsistencia registro = dataSet.get(position);
        holder.nombre.setText(registro.getNombreTopic());
        DateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        // A record without a date shows an empty date field instead of failing.
        holder.fecha.setText(registro.getFecha() != null ? formato.format(registro.getFecha()) : "");
        // The listener is set only when it is non-null, so a recycled row keeps whichever listener
        // it had before. The same listener object serves every row.
        if (mOnClickListener != null) {
            holder.itemView.setOnClickListener(mOnClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public void establecerRegistros(List<RegistroAsistencia> registros) {
        this.dataSet = registros;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
