/*
 * Ties the views of an inflated layout to the fields of its data-binding superclass and tracks
 * rebinds with a dirty-flag word. A static table maps five view ids to slots 1 to 5 of the array
 * mapBindings fills, with slot 0 holding the root RelativeLayout, and the private constructor
 * casts each slot into the superclass arguments. The flags start with every bit set. The
 * constructor's invalidateAll sets bit 0 and requests a rebind, and executeBindings clears the
 * flags, so hasPendingBindings stays true until that first rebind runs.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class PromosNpsItemBindingImpl extends PromosNpsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are array slots, not view ids, and must match the bindings[] indexes cast in
        // the private constructor.
        sViewsWithIds.put(R.id.cvNpsPromo, 1);
        sViewsWithIds.put(R.id.rlNpsPromo, 2);
        sViewsWithIds.put(R.id.wvNpsPromo, 3);
        sViewsWithIds.put(R.id.flNpsPromoClose, 4);
        sViewsWithIds.put(R.id.ivNpsClose, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PromosNpsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root in slot 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PromosNpsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (net.cyritro.libuniversiacore.CoreAspectRatioRelativeLayoutDimen) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so this marks one pending rebind whatever the earlier state
                // was.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
