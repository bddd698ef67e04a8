/*
 * Concrete binding for lms_note_detail_dialog that declares no layout variables. Its public
 * constructor asks ViewDataBinding.o for 18 view slots, using the static id table, and casts each
 * slot to the type the parent constructor expects. It then tags the root with itself and marks the
 * binding dirty. One long flag, guarded by synchronized(this), is the only mutable state.
 * invalidateAll sets it to 1, j clears it to 0, and hasPendingBindings reports whether it is
 * nonzero.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LmsNoteDetailDialogBindingImpl extends LmsNoteDetailDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts at -1L, which is nonzero, so hasPendingBindings is already true before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Index 1 here must match pBindings[1] cast to ImageView for btnClose; a slot changed in
        // this table has to change in the constructor too.
        sViewsWithIds.put(net.cyritro.R.id.btnClose, 1);
        sViewsWithIds.put(net.cyritro.R.id.vSeparator, 2);
        sViewsWithIds.put(net.cyritro.R.id.llNoteDetailDate, 3);
        sViewsWithIds.put(net.cyritro.R.id.tvNoteDetailDate, 4);
        sViewsWithIds.put(net.cyritro.R.id.tvNoteDetailDateHour, 5);
        sViewsWithIds.put(net.cyritro.R.id.txtTarea, 6);
        sViewsWithIds.put(net.cyritro.R.id.txtAsignatura, 7);
        sViewsWithIds.put(net.cyritro.R.id.cardNote, 8);
        sViewsWithIds.put(net.cyritro.R.id.lyCardBackground, 9);
        sViewsWithIds.put(net.cyritro.R.id.tvNota, 10);
        sViewsWithIds.put(net.cyritro.R.id.tvNotaText, 11);
        sViewsWithIds.put(net.cyritro.R.id.lyCommentTitle, 12);
        sViewsWithIds.put(net.cyritro.R.id.ivIconLibro, 13);
        sViewsWithIds.put(net.cyritro.R.id.txtComentarioTitulo, 14);
        sViewsWithIds.put(net.cyritro.R.id.svComentario, 15);
        sViewsWithIds.put(net.cyritro.R.id.txtComentario, 16);
        sViewsWithIds.put(net.cyritro.R.id.btnVerDetalle, 17);
    }

    public LmsNoteDetailDialogBindingImpl(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        this(pBindingComponent, pRoot, ViewDataBinding.o(pBindingComponent, pRoot, 18, sIncludes, sViewsWithIds));
    }

    private LmsNoteDetailDialogBindingImpl(DataBindingComponent pBindingComponent, View pRoot,
        Object[] pBindings) {
        // Each slot is cast to the field's declared type. If the view at that id in the layout is
        // a different class, construction fails with ClassCastException.
        super(pBindingComponent, pRoot, (android.widget.ImageView) pBindings[1]
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimaryIcon) pBindings[17]
            , (androidx.cardview.widget.CardView) pBindings[8]
            , (android.widget.ImageView) pBindings[13]
            , (android.widget.LinearLayout) pBindings[3]
            , (android.widget.LinearLayout) pBindings[9]
            , (android.widget.LinearLayout) pBindings[12]
            , (android.widget.ScrollView) pBindings[15]
            , (android.widget.TextView) pBindings[10]
            , (android.widget.TextView) pBindings[11]
            , (android.widget.TextView) pBindings[4]
            , (android.widget.TextView) pBindings[5]
            , (android.widget.TextView) pBindings[7]
            , (android.widget.TextView) pBindings[16]
            , (android.widget.TextView) pBindings[14]
            , (android.widget.TextView) pBindings[6]
            , (android.view.View) pBindings[2]
            );
        // Slot 0 holds the root RelativeLayout, which has no public field and is kept only here.
        mboundView0 = (android.widget.RelativeLayout) pBindings[0];
        mboundView0.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag key, separate from
        // the plain tag cleared just above.
        pRoot.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty flag to 1 as the last constructor step, after every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, both the initial -1 and the 1 set by
            // invalidateAll.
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
        // r() is called after the lock is released, so it never runs while holding this object's
        // monitor.
        r();
    }

    @Override
    public final void j() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings return false until invalidateAll runs again.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean p(int aIndex, int aFieldId, Object aObject) {
        // Returns false for every index and field id, because the binding observes no fields.
        return false;
    }

    @Override
    public boolean setVariable(int aVariableId, @Nullable Object aVariable)  {
        // Returns true for any variable id; aVariable is not stored anywhere.
        boolean variableSet = true;
        return variableSet;
    }

}
