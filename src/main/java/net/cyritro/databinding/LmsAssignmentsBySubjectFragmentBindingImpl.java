/*
 * Connects the views of lms_assignments_by_subject_fragment to this binding and tracks one
 * pending-bind flag. The static table maps three view ids to slots 1 to 3, and slot 0 holds the
 * root LinearLayout. The private constructor casts those slots into the superclass fields and
 * wraps slot 3 as a nested LmsNotMatchViewBinding when a view is present there. invalidateAll sets
 * the flag and then calls r, j clears it, and hasPendingBindings tests it. setVariable and p leave
 * all state unchanged.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Concrete binding for lms_assignments_by_subject_fragment. It has no variables, so dirty tracking is one pending bit. */
public class LmsAssignmentsBySubjectFragmentBindingImpl extends LmsAssignmentsBySubjectFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Nonzero from the start, so a binding is already pending; the constructor then sets it to
     * exactly 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(net.cyritro.R.id.svLmsAssignmentsBySubject, 1);
        sViewsWithIds.put(net.cyritro.R.id.rvLmsAssignmentsBySubject, 2);
        sViewsWithIds.put(net.cyritro.R.id.lmsNotMatchAssignmentsBySubject, 3);
    }

    public LmsAssignmentsBySubjectFragmentBindingImpl(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        // The count 4 is slot 0 for the root plus the three mapped ids.
        this(pBindingComponent, pRoot, ViewDataBinding.o(pBindingComponent, pRoot, 4, sIncludes, sViewsWithIds));
    }

    private LmsAssignmentsBySubjectFragmentBindingImpl(DataBindingComponent pBindingComponent, View pRoot, Object[] pBindings) {
        super(pBindingComponent, pRoot
            , (pBindings[3] != null) ? net.cyritro.databinding.LmsNotMatchViewBinding.bind((android.view.View) pBindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) pBindings[2]
            , (androidx.appcompat.widget.SearchView) pBindings[1]
            );
        mboundView0 = (android.widget.LinearLayout) pBindings[0];
        // Clears the root view's plain tag before this binding is attached to the root under the
        // dataBinding key below.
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
        // Accepts every variable id and reports true without storing anything, as this layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }
}
