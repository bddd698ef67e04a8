/*
 * Fills a RecyclerView with possible attendees, each row showing an icon, a full name and, when
 * available, an attendance time. onCreateViewHolder inflates a row and applies the regular font,
 * and the holder caches its three views. onBindViewHolder then styles each row by the item's
 * subtype. dataSet starts empty, and establecerRegistros replaces it wholesale.
 */
package es.seldatro.android.asistencia.adapter.asistente;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.AsistenciaInfoUI;
import es.seldatro.android.asistencia.modelo.EnrollmentAsistenteUI;
import es.seldatro.android.asistencia.modelo.PosibleAsistente;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AsistentesEventoAdapter extends RecyclerView.Adapter<AsistentesEventoAdapter.AsistenteViewHolder> {
    private static final String TAG = AsistentesEventoAdapter.class.getSimpleName();
    private List<PosibleAsistente> dataSet;

    /**
     * Looks up the three child views once per inflated row, so binding reuses them instead of
     * searching the view tree.
     */
    public static class AsistenteViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView date;

        public AsistenteViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.id_icono_asistente);
            name = itemView.findViewById(R.id.id_textView_nombre_asistente);
            date = itemView.findViewById(R.id.id_textView_fecha_asistencia);
        }
    }

    public AsistentesEventoAdapter() {
        this.dataSet = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(AsistenteViewHolder holder, int position) {
        PosibleAsistente posibleAsistente = this.dataSet.get(position);
        // Rows with a recorded attendance are drawn at full opacity with their date, and
        // enrollment-only rows are dimmed. Any other subtype leaves the holder as its previous
        // binding set it.
        if (posibleAsistente instanceof AsistenciaInfoUI) {
            AsistenciaInfoUI asistenciaInfoUI = (AsistenciaInfoUI) posibleAsistente;
            ImageViewCompat.setImageTintList(holder.icon, ColorStateList.valueOf(Color.BLACK));
            String nombre = asistenciaInfoUI.getNombreApellidos();
            holder.name.setText(nombre);
            // The pattern gives a two-digit day and month, a four-digit year and a 24-hour time,
            // using the device locale.
            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
            String data = formatter.format(asistenciaInfoUI.getServerTime());
            holder.date.setText(data);
            holder.date.setVisibility(View.VISIBLE);
            // Opacity is reset to 1 because holders are recycled and may still carry the 0.3 set
            // for an enrollment row.
            holder.name.setAlpha(1f);
            holder.icon.setAlpha(1f);
        } else if (posibleAsistente instanceof EnrollmentAsistenteUI) {
            EnrollmentAsistenteUI enrollmentAsistenteUI = (EnrollmentAsistenteUI) posibleAsistente;
            ImageViewCompat.setImageTintList(holder.icon, ColorStateList.valueOf(Color.BLACK));
            String nombre = enrollmentAsistenteUI.getNombreApellidos();
            holder.name.setText(nombre);
            holder.name.setTextColor(ColorStateList.valueOf(Color.BLACK));
            // INVISIBLE rather than GONE keeps the date's space in the layout.
            holder.date.setVisibility(View.INVISIBLE);
            holder.name.setAlpha(0.3f);
            holder.icon.setAlpha(0.3f);
        }
    }

    @NonNull
    @Override
    public AsistenteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View inflater = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lista_asistentes, parent, false);
        configFuentesHolder(parent.getContext(), inflater);
        return new AsistenteViewHolder(inflater);
    }

    public void configFuentesHolder(Context context, View inflater) {
        // Fonts are set once per inflated row, not per bind. If the provider throws
        // TypeFaceProviderException, the row keeps its default fonts.
        try {
            TypeFaceProvider.overrideFonts(context, inflater, CommonsBase.getTypeFaceProvider().getFontRegular());
        } catch (TypeFaceProviderException e) {
        }
    }

    /**
     * Stores the caller's list itself and calls no notify method, so the caller must refresh the
     * view. Later edits to that list appear on the next bind, and a null list makes getItemCount
     * throw.
     */
    public void establecerRegistros(List<PosibleAsistente> lista) {
        this.dataSet = lista;
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }
}
