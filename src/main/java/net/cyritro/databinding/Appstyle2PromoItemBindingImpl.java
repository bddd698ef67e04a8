/*
 * Concrete binding for the promo item. The static table gives each tagged child a slot,
 * mapBindings fills a seven-slot array from the root, and the private constructor casts those
 * slots into the base-class fields. Dirty flags track pending work: invalidateAll sets a flag and
 * requests a rebind. executeBindings only clears the flags, because it pushes no values into the
 * views.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class Appstyle2PromoItemBindingImpl extends Appstyle2PromoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 are keyed by view id. Slot 0 is left for the root view, which gives the
        // array size of 7 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemPromoContent, 1);
        sViewsWithIds.put(R.id.rlTopPromoInfo, 2);
        sViewsWithIds.put(R.id.ivTopPromoImage, 3);
        sViewsWithIds.put(R.id.rlBottomPromoInfo, 4);
        sViewsWithIds.put(R.id.tvPromoTitle, 5);
        sViewsWithIds.put(R.id.tvDaysLeft, 6);
    }

    public Appstyle2PromoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so the array is complete when the casts
        // read it. No included layouts are mapped because sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Appstyle2PromoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order. For example, slot 4 goes to
        // rlBottomPromoInfo and slot 0, the root, goes to rlGlobalCardContent.
        super(root
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , bindingComponent
            , (net.cyritro.libuniversiacore.CoreAspectRatioRelativeLayoutDimen) bindings[2]
            );
        // Clears the tag left on the root view by mapping, before setRootTag stores this binding
        // on it.
        this.rlGlobalCardContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit, so hasPendingBindings reports true until executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The constructor's call to invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
