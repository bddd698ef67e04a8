package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class SpecActivityBindingImpl extends SpecActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarSpec, 1);
        sViewsWithIds.put(R.id.btnStartScan, 2);
        sViewsWithIds.put(R.id.ivSpecLogo, 3);
        sViewsWithIds.put(R.id.rlNotFoundLayoutSpec, 4);
        sViewsWithIds.put(R.id.rlSpecCont, 6);
        sViewsWithIds.put(R.id.tbSpec, 7);
        sViewsWithIds.put(R.id.tvAuthUserField, 8);
        sViewsWithIds.put(R.id.tvSpecMessage, 9);
        sViewsWithIds.put(R.id.tvSpecReading, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SpecActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, o(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SpecActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (net.cyritro.utils.views.NotFoundRelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
