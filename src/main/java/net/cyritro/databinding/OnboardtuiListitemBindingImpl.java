/*
 * Backs the list item binding with nothing but its root LinearLayout. With no id table the
 * requested array has one slot, and slot 0 becomes mboundView0. Pending state is one long under
 * the instance lock: the constructor's invalidateAll sets it to 1, j() resets it to 0, and
 * hasPendingBindings checks for nonzero.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Concrete binding for onboardtui_listitem. It has no variables and binds no views, so dirty tracking is one pending bit. */
public class OnboardtuiListitemBindingImpl extends OnboardtuiListitemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Null because no view in this layout is looked up by id.
        sViewsWithIds = null;
    }

    public OnboardtuiListitemBindingImpl(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        // One slot only: slot 0, the root.
        this(pBindingComponent, pRoot, ViewDataBinding.o(pBindingComponent, pRoot, 1, sIncludes, sViewsWithIds));
    }

    private OnboardtuiListitemBindingImpl(DataBindingComponent pBindingComponent, View pRoot, Object[] pBindings) {
        super(pBindingComponent, pRoot);
        mboundView0 = (android.widget.LinearLayout) pBindings[0];
        mboundView0.setTag(null);
        // The keyed tag lets the binding be read back from its root view.
        pRoot.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, so the flag is set only once mboundView0 is assigned.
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
        // Nothing is observed, so this returns false for every input.
        return false;
    }

    @Override
    public boolean setVariable(int aVariableId, @Nullable Object aVariable)  {
        // True for any id, even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
