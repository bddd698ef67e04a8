/*
 * Connects eight views of the superpromo layout to the fields of its data-binding superclass and
 * keeps a dirty-flag word for rebinding. mapBindings fills a nine-slot array using the static id
 * table, with slot 0 holding the root RelativeLayout, and the private constructor casts each slot
 * into the superclass arguments. There are no variables or observed fields, so executeBindings
 * only clears the flags that invalidateAll set from the constructor.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class PromosSuperpromoItemBindingImpl extends PromosSuperpromoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slot indexes into the bindings array, so ic_close lands in slot 7 and becomes
        // the icClose field.
        sViewsWithIds.put(R.id.cvSuperPromo, 1);
        sViewsWithIds.put(R.id.rlSuperPromo, 2);
        sViewsWithIds.put(R.id.ivSuperPromoBackground, 3);
        sViewsWithIds.put(R.id.overlayHeaderView, 4);
        sViewsWithIds.put(R.id.pvSuperPromo, 5);
        sViewsWithIds.put(R.id.flSuperPromoClose, 6);
        sViewsWithIds.put(R.id.ic_close, 7);
        sViewsWithIds.put(R.id.tvPromoTitle, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PromosSuperpromoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root's slot 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PromosSuperpromoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, slot 6 is
        // the second argument, flSuperPromoClose.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.media3.ui.PlayerView) bindings[5]
            , (net.cyritro.libuniversiacore.CoreAspectRatioRelativeLayoutDimen) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending rebind in bit 0, and requestRebind then arranges for
                // executeBindings to run.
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
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no values to push into views, clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
