/*
 * Builds the qreader_layout binding from a three-slot array: slot 0 is the LinearLayout root, and
 * the static SparseIntArray maps R.id.tvQrResult to slot 1 and R.id.btnScanQr to slot 2. The
 * private constructor casts slots 1 and 2 into the superclass fields, tags the root with this
 * binding, then calls invalidateAll, which sets mDirtyFlags to 0x1 and calls r(). j() resets the
 * flag to 0, p returns false for every call, and setVariable returns true without storing
 * anything.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class QreaderLayoutBindingImpl extends QreaderLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices into the bindings array; adding a view
        // means a new slot and a larger count in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvQrResult, 1);
        sViewsWithIds.put(R.id.btnScanQr, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public QreaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers root slot 0 plus the two mapped slots, since bindings[2] is read.
        this(bindingComponent, root, o(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QreaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Either cast throws ClassCastException if its slot holds a different widget type.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Keyed tag, separate from the plain tag cleared on the line above.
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
