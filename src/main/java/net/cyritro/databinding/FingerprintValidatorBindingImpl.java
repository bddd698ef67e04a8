/*
 * Builds the fingerprint_validator binding from a five-slot view array. Slot 0 is the
 * RelativeLayout root, and slots 1 to 4 hold the views whose ids sViewsWithIds maps to those
 * indices. The constructor hands slots 4, 1, 3 and 2 to the base class as the button, title, error
 * and success views. It then tags the root with this binding and calls invalidateAll. A rebind is
 * pending while mDirtyFlags is nonzero; invalidateAll sets it to 1 and j() clears it, both under
 * this object's monitor.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/** Binding of fingerprint_validator: no variables, only the id-carrying views. */
public class FingerprintValidatorBindingImpl extends FingerprintValidatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each stored index matches the slot the private constructor casts for that view: title 1,
        // success 2, error 3, cancel button 4.
        sViewsWithIds.put(R.id.fingerprintDialogTitle, 1);
        sViewsWithIds.put(R.id.imgVerifyFingerprintSuccess, 2);
        sViewsWithIds.put(R.id.imgVerifyFingerprintError, 3);
        sViewsWithIds.put(R.id.btnFingerprintDialogCancel, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FingerprintValidatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers slot 0 plus the four mapped indices.
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FingerprintValidatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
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
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Although declared last, it is initialized before the constructor body runs, so this all-ones
     * value does not overwrite the 1 written by invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
