/*
 * Supplies the concrete binding for notifications_activity, which has no bound variables.
 * sViewsWithIds assigns the four ids to slots 1 through 4. The public constructor asks
 * ViewDataBinding.o for a 5-slot array, and the private constructor casts each slot by position.
 * Slot 0 is kept privately as the RelativeLayout mboundView0 instead of being exposed as a
 * superclass field. mDirtyFlags is the sole mutable state: invalidateAll sets it to 1, j clears it
 * and hasPendingBindings tests it, all under the instance lock.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class NotificationsActivityBindingImpl extends NotificationsActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must agree with the bindings[] indexes in the private constructor: 1 is the
        // app bar, 2 the toolbar, 3 the title and 4 the container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarNotifications, 1);
        sViewsWithIds.put(R.id.tbToolbarNotifications, 2);
        sViewsWithIds.put(R.id.tvToolbarNotificationsTitle, 3);
        sViewsWithIds.put(R.id.flNotificationsContainer, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NotificationsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the highest slot, 4, plus one for slot 0.
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 has no id entry. It is cast to RelativeLayout, so the view in that position must
        // be one.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view under the dataBinding tag key, after all fields
        // are set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The initial all-ones value is replaced by 1 when the constructor's invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
