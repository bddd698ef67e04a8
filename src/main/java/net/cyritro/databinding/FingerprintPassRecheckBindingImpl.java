/*
 * Concrete binding for fingerprint_pass_recheck that keeps no bound variables and only wires views
 * and a dirty-flag word. The public constructor passes the slot count 15 and sViewsWithIds to
 * ViewDataBinding.o. The private constructor then reads slots 1 to 14 into the parent's fields and
 * keeps slot 0 as mboundView0. Flag handling matches EventsActivityDetailBindingImpl:
 * invalidateAll sets 1, hasPendingBindings tests for nonzero, and j resets to 0.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class FingerprintPassRecheckBindingImpl extends FingerprintPassRecheckBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot, 1 to 14. A new view needs an entry here, a larger slot count
    // and a matching constructor argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivFingerClose, 1);
    sViewsWithIds.put(R.id.ivFinger, 2);
    sViewsWithIds.put(R.id.passwordDialogTitle, 3);
    sViewsWithIds.put(R.id.tvMessagePassword, 4);
    sViewsWithIds.put(R.id.frameLayout, 5);
    sViewsWithIds.put(R.id.rlContainerPass, 6);
    sViewsWithIds.put(R.id.containerPass, 7);
    sViewsWithIds.put(R.id.txtInputEdPass, 8);
    sViewsWithIds.put(R.id.viewErrPwdBorder, 9);
    sViewsWithIds.put(R.id.llUserNotRegisteredMsg, 10);
    sViewsWithIds.put(R.id.ivAlert, 11);
    sViewsWithIds.put(R.id.tvLoginErrorWarning, 12);
    sViewsWithIds.put(R.id.btnPasswordAccept, 13);
    sViewsWithIds.put(R.id.btnPasswordCancel, 14);
  }

  // all bits set: everything starts out dirty
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FingerprintPassRecheckBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the 14 keyed ids plus slot 0 for mboundView0.
    this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FingerprintPassRecheckBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Positional, in the parent's parameter order. For example, btnPasswordAccept comes first but
    // reads bindings[13], and viewErrPwdBorder comes last but reads bindings[9].
    super(bindingComponent, root
        , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[13]
        , (net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondary) bindings[14]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.ImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (android.view.View) bindings[9]
        );
    // Slot 0 is the only view without a table entry. It is cast to RelativeLayout and kept here
    // because the parent class has no field for it.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Keys this binding onto the root under the dataBinding id. The setTag(null) above clears a
    // separate, unkeyed slot, so the order does not matter for this key.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs after every field is set and leaves the flags at 1, so bindings are pending as soon as
    // construction ends.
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
      // Checked under the same lock the writers use. The initial -1 and the value 1 both count as
      // pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for any id and value, including null.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean p(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void j() {
    // Clears the flags and changes no view. hasPendingBindings stays false until invalidateAll is
    // called.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
