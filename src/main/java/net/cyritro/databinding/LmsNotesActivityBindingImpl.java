/*
 * Concrete binding for lms_notes_activity with no layout variables. ViewDataBinding.o fills three
 * slots: the root ConstraintLayout, the toolbar in slot 1 and the fragment container in slot 2.
 * The constructor turns the toolbar slot into an Appstyle1ToolbarBinding before passing both to
 * the parent. A single dirty flag, guarded by synchronized(this), is set by invalidateAll, cleared
 * by j and read by hasPendingBindings.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LmsNotesActivityBindingImpl extends LmsNotesActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts nonzero (-1), so a freshly created instance reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Two ids plus the root slot give the count of 3 passed to ViewDataBinding.o.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(net.cyritro.R.id.tbLmsNotes, 1);
        sViewsWithIds.put(net.cyritro.R.id.flLmsNotesContainer, 2);
    }

    public LmsNotesActivityBindingImpl(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        this(pBindingComponent, pRoot, ViewDataBinding.o(pBindingComponent, pRoot, 3, sIncludes, sViewsWithIds));
    }

    private LmsNotesActivityBindingImpl(DataBindingComponent pBindingComponent, View pRoot,
        Object[] pBindings) {
        super(pBindingComponent, pRoot, (androidx.fragment.app.FragmentContainerView) pBindings[2]
            , (pBindings[1] != null) ? net.cyritro.databinding.Appstyle1ToolbarBinding.bind((android.view.View) pBindings[1]) : null
            );
        // The root ConstraintLayout stays private; it has no public field.
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) pBindings[0];
        mboundView0.setTag(null);
        // Tags the root with this binding, then invalidateAll marks it dirty.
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
        // Invoked after the flag is set and the lock released.
        r();
    }

    @Override
    public final void j() {
        synchronized(this) {
            // Clears the flag; hasPendingBindings is false until invalidateAll runs again.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean p(int aIndex, int aFieldId, Object aObject) {
        // No fields are observed, so every change report returns false.
        return false;
    }

    @Override
    public boolean setVariable(int aVariableId, @Nullable Object aVariable)  {
        // Accepts any id and returns true without storing aVariable.
        boolean variableSet = true;
        return variableSet;
    }

}
