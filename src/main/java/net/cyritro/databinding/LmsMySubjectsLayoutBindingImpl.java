/*
 * Concrete binding for lms_my_subjects_layout. The public constructor calls mapBindings, which
 * fills a five-slot array from the inflated tree: slot 0 holds the root and the views listed in
 * sViewsWithIds go to slots 1 to 4. The private constructor then hands those slots to the parent
 * fields. Because the layout has no variables, the dirty flag is only set by invalidateAll and
 * cleared by executeBindings.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LmsMySubjectsLayoutBindingImpl extends LmsMySubjectsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must line up with the bindings[] indexes used in the constructor; slot
        // 1 is the included no-match layout.
        sViewsWithIds.put(net.cyritro.R.id.lmsNotMatchSubjects, 1);
        sViewsWithIds.put(net.cyritro.R.id.tvTituloAsignaturas, 2);
        sViewsWithIds.put(net.cyritro.R.id.svLmsSubjects, 3);
        sViewsWithIds.put(net.cyritro.R.id.rvAsignaturas, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LmsMySubjectsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 counts the root plus the four views with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LmsMySubjectsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If mapBindings found no view for slot 1, null is passed instead of calling
        // LmsNotMatchViewBinding.bind, which would otherwise throw on a missing child.
        super(bindingComponent, root
            , bindings[1] != null ? net.cyritro.databinding.LmsNotMatchViewBinding.bind((View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this instance under the dataBinding tag key lets the library return it for later
        // lookups on the same root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state that invalidateAll started.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
