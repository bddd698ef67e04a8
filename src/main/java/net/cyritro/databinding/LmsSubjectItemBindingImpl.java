/*
 * Connects the nineteen id-bearing views of the lms_subject_item layout to this binding and keeps
 * one pending-bind flag. The static table assigns each id a slot from 1 to 19, and slot 0 is the
 * root RelativeLayout. The private constructor casts each slot into the superclass field that
 * expects that widget type. The superclass parameters are listed in a different order from the
 * slots, so the index passed for each argument is what links a field to its view. With no
 * variables, the flag only moves between pending and clear through invalidateAll and j.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Concrete binding for lms_subject_item. It has no variables, so dirty tracking is one pending bit. */
public class LmsSubjectItemBindingImpl extends LmsSubjectItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The value -1 makes hasPendingBindings true from construction until j clears the flag.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number here is the pBindings index the constructor reads; for example, tvNota is 6
        // and is cast to TextView, so changing a number means changing the matching index below.
        sViewsWithIds.put(net.cyritro.R.id.vBackground, 1);
        sViewsWithIds.put(net.cyritro.R.id.cardNote, 2);
        sViewsWithIds.put(net.cyritro.R.id.ivIcon, 3);
        sViewsWithIds.put(net.cyritro.R.id.tvNombreAsignatura, 4);
        sViewsWithIds.put(net.cyritro.R.id.lyCardBackground, 5);
        sViewsWithIds.put(net.cyritro.R.id.tvNota, 6);
        sViewsWithIds.put(net.cyritro.R.id.tvNotaText, 7);
        sViewsWithIds.put(net.cyritro.R.id.vSeparator, 8);
        sViewsWithIds.put(net.cyritro.R.id.tvSinCalificaciones, 9);
        sViewsWithIds.put(net.cyritro.R.id.lyNotasComentario, 10);
        sViewsWithIds.put(net.cyritro.R.id.rlCalificacionesLink, 11);
        sViewsWithIds.put(net.cyritro.R.id.tvNumTareas, 12);
        sViewsWithIds.put(net.cyritro.R.id.tvCalificaciones, 13);
        sViewsWithIds.put(net.cyritro.R.id.tvVerTodas, 14);
        sViewsWithIds.put(net.cyritro.R.id.ivArrow, 15);
        sViewsWithIds.put(net.cyritro.R.id.lyLastNote, 16);
        sViewsWithIds.put(net.cyritro.R.id.ivIconLibro, 17);
        sViewsWithIds.put(net.cyritro.R.id.tvUltimaNotaText, 18);
        sViewsWithIds.put(net.cyritro.R.id.tvUltimaNotaValue, 19);
    }

    public LmsSubjectItemBindingImpl(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        // The count 20 is slot 0 plus the nineteen mapped ids 1 to 19, and 19 is the largest index
        // the constructor reads.
        this(pBindingComponent, pRoot, ViewDataBinding.o(pBindingComponent, pRoot, 20, sIncludes, sViewsWithIds));
    }

    private LmsSubjectItemBindingImpl(DataBindingComponent pBindingComponent, View pRoot, Object[] pBindings) {
        // Argument order follows the superclass parameters, not the slot order: for instance,
        // ivArrow at slot 15 is passed before ivIcon at slot 3. Each cast must match the widget
        // type in the layout, or construction throws ClassCastException.
        super(pBindingComponent, pRoot
            , (androidx.cardview.widget.CardView) pBindings[2]
            , (android.widget.ImageView) pBindings[15]
            , (android.widget.ImageView) pBindings[3]
            , (android.widget.ImageView) pBindings[17]
            , (android.widget.LinearLayout) pBindings[5]
            , (android.widget.RelativeLayout) pBindings[16]
            , (android.widget.RelativeLayout) pBindings[10]
            , (android.widget.RelativeLayout) pBindings[11]
            , (android.widget.TextView) pBindings[13]
            , (android.widget.TextView) pBindings[4]
            , (android.widget.TextView) pBindings[6]
            , (android.widget.TextView) pBindings[7]
            , (android.widget.TextView) pBindings[12]
            , (android.widget.TextView) pBindings[9]
            , (android.widget.TextView) pBindings[18]
            , (android.widget.TextView) pBindings[19]
            , (android.widget.TextView) pBindings[14]
            , (android.view.View) pBindings[1]
            , (android.view.View) pBindings[8]
            );
        mboundView0 = (android.widget.RelativeLayout) pBindings[0];
        mboundView0.setTag(null);
        pRoot.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        r();
    }

    @Override
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean p(int aIndex, int aFieldId, Object aObject) {
        return false;
    }

    @Override
    public boolean setVariable(int aVariableId, @Nullable Object aVariable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
