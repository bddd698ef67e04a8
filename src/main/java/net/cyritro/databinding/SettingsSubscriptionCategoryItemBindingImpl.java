/*
 * Fills the three fields of SettingsSubscriptionCategoryItemBinding from a slot array built by
 * ViewDataBinding.o, and keeps a single word of dirty flags. Construction casts the slots,
 * registers this binding on the root and sets the flags to 0x1, so hasPendingBindings stays true
 * until j() resets them to zero.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class SettingsSubscriptionCategoryItemBindingImpl extends SettingsSubscriptionCategoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cast to the label text view and slot 2 to the switch. The super call takes the
        // switch before the label, so these numbers and the casts must change together.
        sViewsWithIds.put(R.id.txtSwitchCategorySubscribe, 1);
        sViewsWithIds.put(R.id.switchCategorySubscribe, 2);
    }

    public SettingsSubscriptionCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers slots 1 and 2 from the table plus slot 0, which is absent from the
        // table and is cast to the RelativeLayout rlCategory.
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsSubscriptionCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RelativeLayout) bindings[0]
            , (SwitchCompat) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.rlCategory.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing, so any earlier bits are replaced by the
                // single 0x1 bit. The lock covers only this write, and r() is called outside it.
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

    // No bound variables: only the dirty flags are cleared.
    @Override
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // No observable fields are tracked by this layout.
    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
