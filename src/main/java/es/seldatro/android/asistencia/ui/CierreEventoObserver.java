package es.seldatro.android.asistencia.ui;

import androidx.lifecycle.Observer;

import es.seldatro.android.asistencia.ui.history.HistoryFragment;
import es.seldatro.android.commons.utils.livedata.Resource;

/**
 * Forwards LiveData changes to a fragment's static handler picked by the action. Action 6 is the
 * history's group of attendances.
 */
public final class CierreEventoObserver implements Observer<Object> {
    public final int action;
    public final Object target;

    public CierreEventoObserver(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.action) {
            default:
                HistoryFragment.onGrupoAsistenciasChanged((HistoryFragment) this.target, (Resource) value);
                return;
        }
    }
}
