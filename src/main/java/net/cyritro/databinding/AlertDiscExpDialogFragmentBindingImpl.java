/*
 * Builds the view holder for the alert_disc_exp_dialog_fragment layout. A static table maps three
 * view ids to array slots 1 to 3, and the public constructor hands that table to ViewDataBinding.o
 * with a size of 4. The private constructor casts each slot to its widget type and passes the
 * views up to the superclass. Pending work is one dirty word: the constructor's invalidateAll sets
 * it to 1, and j is the only place that clears it to 0.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/** Binding of alert_disc_exp_dialog_fragment: no variables, only the id-carrying views. */
public class AlertDiscExpDialogFragmentBindingImpl extends AlertDiscExpDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so the include table stays null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide which indexes the private constructor reads; changing one
        // without its matching cast puts a view into the wrong field.
        sViewsWithIds.put(R.id.tvBenefitsText, 1);
        sViewsWithIds.put(R.id.btnDiscAccept, 2);
        sViewsWithIds.put(R.id.tvNoquiero, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AlertDiscExpDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers slot 0 for the root plus the three id slots 1 to 3; a new id needs the
        // next slot and a larger size.
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlertDiscExpDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, not slot order: slot 2, R.id.btnDiscAccept,
        // goes first as the only button, then slots 1 and 3 as text views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Slot 0 is the layout root; this cast throws ClassCastException if the root is not a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the dataBinding key, a keyed tag kept apart from
        // the plain tag cleared just above.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        r();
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
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Starts with all bits set (-1), then the constructor's invalidateAll narrows it to 1. Any
     * nonzero value counts as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
