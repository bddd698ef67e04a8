/*
 * Fills the three view fields of SettingsLanguagesItemBinding from a slot array built by
 * ViewDataBinding.o, and tracks pending work in one long of dirty flags. The public constructor
 * builds the array. The private constructor casts its slots, registers the binding on the root and
 * marks it dirty, so hasPendingBindings reports true until j() clears the flags.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class SettingsLanguagesItemBindingImpl extends SettingsLanguagesItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 must match the casts in the private constructor, where slot 1 becomes the
        // text view and slot 2 the image view; swapping either number makes a cast throw
        // ClassCastException.
        sViewsWithIds.put(R.id.itemEditLangsTitle, 1);
        sViewsWithIds.put(R.id.itemEditLangsSelected, 2);
    }

    public SettingsLanguagesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers slots 1 and 2 from the table plus slot 0, which is not in the table
        // and is cast to the RelativeLayout container.
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsLanguagesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.rlLangContainer.setTag(null);
        // Stores this binding on the root under the library's data-binding tag key, after the
        // container's own tag is cleared.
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

    /**
     * The all-ones start value never survives construction: field initializers run after the super
     * call, and invalidateAll then overwrites them with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
