/*
 * Concrete binding for item_log_analytics_view. The static block maps five view ids to slots 1 to
 * 5, and ViewDataBinding.o fills an array of 6 from that map. The private constructor casts slot 0
 * to the root LinearLayout and slots 1 to 5 into the superclass fields. mDirtyFlags, declared at
 * the bottom, starts with every bit set, because field initializers run right after the super call
 * whatever their position. The invalidateAll at the end of construction then writes 0x1 over it.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class ItemLogAnalyticsViewBindingImpl extends ItemLogAnalyticsViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are array slots, and each slot number here must equal the
        // bindings index cast for that view below.
        sViewsWithIds.put(R.id.rlAnalyticsLogHeader, 1);
        sViewsWithIds.put(R.id.tvAnalyticsLogDate, 2);
        sViewsWithIds.put(R.id.tvAnalyticsLogEvent, 3);
        sViewsWithIds.put(R.id.rlAnalyticsLogDesc, 4);
        sViewsWithIds.put(R.id.tvAnalyticsLogDesc, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLogAnalyticsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the highest slot in sViewsWithIds, 5, plus one for the root at slot 0.
        this(bindingComponent, root, o(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLogAnalyticsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view found for that slot, or ClassCastException is
        // thrown here.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public final boolean p(int localFieldId, int fieldId, Object variable) {
        // Returns false whatever the arguments and never sets a bit in mDirtyFlags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void j() {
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
