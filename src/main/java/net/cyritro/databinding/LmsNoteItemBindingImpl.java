/*
 * Concrete binding for lms_note_item with no layout variables. ViewDataBinding.o fills 11 slots
 * from the id table: the root CardView in slot 0 plus ten ids. The private constructor casts the
 * slots into the parent's fields, tags the root with this binding, and marks it dirty. The single
 * mDirtyFlags value, guarded by synchronized(this), drives hasPendingBindings: invalidateAll sets
 * it to 1 and j clears it.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LmsNoteItemBindingImpl extends LmsNoteItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mboundView0;
    /**
     * Nonzero from the start, so the binding reports pending work even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slot indices here must line up with the pBindings indices read in the constructor. For
        // example, tvFechaNota is slot 1 and becomes the sixth view argument, cast to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(net.cyritro.R.id.tvFechaNota, 1);
        sViewsWithIds.put(net.cyritro.R.id.cardNote, 2);
        sViewsWithIds.put(net.cyritro.R.id.cvNota, 3);
        sViewsWithIds.put(net.cyritro.R.id.tvNota, 4);
        sViewsWithIds.put(net.cyritro.R.id.tvFinalText, 5);
        sViewsWithIds.put(net.cyritro.R.id.rlTextContainer, 6);
        sViewsWithIds.put(net.cyritro.R.id.tvNombreNota, 7);
        sViewsWithIds.put(net.cyritro.R.id.lyNotasComentario, 8);
        sViewsWithIds.put(net.cyritro.R.id.ivIconLibro, 9);
        sViewsWithIds.put(net.cyritro.R.id.tvFeedback, 10);
    }

    public LmsNoteItemBindingImpl(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        this(pBindingComponent, pRoot, ViewDataBinding.o(pBindingComponent, pRoot, 11, sIncludes, sViewsWithIds));
    }

    private LmsNoteItemBindingImpl(DataBindingComponent pBindingComponent, View pRoot,
        Object[] pBindings) {
        // Each cast fails with ClassCastException if the layout puts a different view class at
        // that id.
        super(pBindingComponent, pRoot, (androidx.cardview.widget.CardView) pBindings[2]
            , (android.widget.LinearLayout) pBindings[3]
            , (android.widget.ImageView) pBindings[9]
            , (android.widget.RelativeLayout) pBindings[8]
            , (android.widget.RelativeLayout) pBindings[6]
            , (android.widget.TextView) pBindings[1]
            , (android.widget.TextView) pBindings[10]
            , (android.widget.TextView) pBindings[5]
            , (android.widget.TextView) pBindings[7]
            , (android.widget.TextView) pBindings[4]
            );
        // Slot 0 is the root CardView, distinct from cardNote in slot 2, and has no public field.
        mboundView0 = (androidx.cardview.widget.CardView) pBindings[0];
        mboundView0.setTag(null);
        // Attaches this binding to the root under the library's dataBinding key.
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
        // Called outside the synchronized block, after the flag is already 1.
        r();
    }

    @Override
    public final void j() {
        synchronized(this) {
            // After this runs, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean p(int aIndex, int aFieldId, Object aObject) {
        // Always false: no observable fields are tracked.
        return false;
    }

    @Override
    public boolean setVariable(int aVariableId, @Nullable Object aVariable)  {
        // Returns true for every id and ignores aVariable.
        boolean variableSet = true;
        return variableSet;
    }

}
