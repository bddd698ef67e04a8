/*
 * Binds a five-slot layout to typed view fields and tracks pending work in a single dirty-flag
 * word. A static table puts four view ids in slots 1 to 4, leaving slot 0 for the root. The
 * constructor casts slots from the array returned by o into the base fields. invalidateAll sets
 * the only flag, hasPendingBindings reads it, j clears it, and p declines every change report.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class NotificationsTabFragmentBindingImpl extends NotificationsTabFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are indexes into the bindings array; slot 0 is the root layout cast below, so
        // these ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlNotificationsList, 1);
        sViewsWithIds.put(R.id.rvNotificationList, 2);
        sViewsWithIds.put(R.id.rlNotFoundLayout, 3);
        sViewsWithIds.put(R.id.btnNewMessage, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NotificationsTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is slot 0 plus the four mapped ids; sIncludes is null because no include
        // table is built.
        this(bindingComponent, root, o(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationsTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (net.cyritro.utils.views.NotFoundRelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves flag 0x1 set, so hasPendingBindings answers true until j runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because 0x1 is the only bit this class
                // defines.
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
    public final boolean p(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void j() {
        // Resetting the word is all this method does, so it ends the pending state without
        // touching any view.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
        flag mapping end*/
}
