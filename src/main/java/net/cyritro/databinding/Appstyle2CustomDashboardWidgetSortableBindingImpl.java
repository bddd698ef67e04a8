/*
 * Binds the appstyle2_custom_dashboard_widget_sortable layout: the five views with ids fill slots
 * 1 to 5 of the bindings array, and a LinearLayout fills slot 0. The private constructor casts
 * slots 1 to 5 into the superclass fields and keeps slot 0 in mboundView0. Construction ends with
 * invalidateAll. After that, j clears the single flag in mDirtyFlags and hasPendingBindings reads
 * it.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Concrete binding for appstyle2_custom_dashboard_widget_sortable. It has no variables, so dirty tracking is one pending bit. */
public class Appstyle2CustomDashboardWidgetSortableBindingImpl extends Appstyle2CustomDashboardWidgetSortableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each slot here must equal the index the private constructor casts for that view; for
        // example, rlSortableDrag is put at 4 and read from pBindings[4] as a RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(net.cyritro.R.id.icWidgetMove, 1);
        sViewsWithIds.put(net.cyritro.R.id.icWidgetState, 2);
        sViewsWithIds.put(net.cyritro.R.id.rlSortableCont, 3);
        sViewsWithIds.put(net.cyritro.R.id.rlSortableDrag, 4);
        sViewsWithIds.put(net.cyritro.R.id.txtWidgetName, 5);
    }

    public Appstyle2CustomDashboardWidgetSortableBindingImpl(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        // The private constructor reads indexes 0 to 5, six in all, matching the 6 passed here.
        this(pBindingComponent, pRoot, ViewDataBinding.o(pBindingComponent, pRoot, 6, sIncludes, sViewsWithIds));
    }

    private Appstyle2CustomDashboardWidgetSortableBindingImpl(DataBindingComponent pBindingComponent, View pRoot, Object[] pBindings) {
        // Arguments must follow the superclass parameter order. The two image views share a type,
        // as do the two RelativeLayouts, so a swap would still compile and assign the wrong views.
        super(pBindingComponent, pRoot
            , (androidx.appcompat.widget.AppCompatImageView) pBindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) pBindings[2]
            , (android.widget.RelativeLayout) pBindings[3]
            , (android.widget.RelativeLayout) pBindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) pBindings[5]
            );
        mboundView0 = (android.widget.LinearLayout) pBindings[0];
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
        boolean variableSet = true;
        return variableSet;
    }
}
