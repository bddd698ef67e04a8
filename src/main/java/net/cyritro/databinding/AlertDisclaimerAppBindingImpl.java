/*
 * Concrete binding for alert_disclaimer_app. A static table gives each of the twelve views a slot
 * from 1 to 12, and the public constructor passes that table to ViewDataBinding.o with a size of
 * 13. The private constructor casts the returned slots into the fields declared by
 * AlertDisclaimerAppBinding. There are no variables or observed fields, so dirty tracking is a
 * single word that invalidateAll sets to 1 and j resets to 0.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class AlertDisclaimerAppBindingImpl extends AlertDisclaimerAppBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; every other view is found by its id.
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow neither field names nor constructor parameters. Each number must match
    // the index cast in the private constructor.
    sViewsWithIds.put(R.id.btnTopClose, 1);
    sViewsWithIds.put(R.id.disclaimerTitle, 2);
    sViewsWithIds.put(R.id.scrollLogDisc, 3);
    sViewsWithIds.put(R.id.disclaimerTitleTop, 4);
    sViewsWithIds.put(R.id.disclaimerContent, 5);
    sViewsWithIds.put(R.id.rlDisclaimerBottom, 6);
    sViewsWithIds.put(R.id.disclaimerTitleBottom, 7);
    sViewsWithIds.put(R.id.disclaimerContentBottom, 8);
    sViewsWithIds.put(R.id.frameButtons, 9);
    sViewsWithIds.put(R.id.btnDiscAccept, 10);
    sViewsWithIds.put(R.id.frameClose, 11);
    sViewsWithIds.put(R.id.btnClose, 12);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 1; hasPendingBindings treats any
   * nonzero value as pending.
   */
  private long mDirtyFlags = -1L;

  public AlertDisclaimerAppBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is slot 0 for the root plus slots 1 to 12 from the table.
    this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private AlertDisclaimerAppBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, so the indexes jump around. For example,
    // btnClose comes first but sits in slot 12, and scrollLogDisc comes last from slot 3.
    super(bindingComponent, root
        , (android.widget.Button) bindings[12]
        , (android.widget.Button) bindings[10]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ScrollView) bindings[3]
        );
    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root under the dataBinding key only after every field has been
    // assigned.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is reported as accepted even though nothing is stored, because no variable
    // fields exist to hold it.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void j() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean p(int localFieldId, int fieldId, Object object) {
    // No observed fields are registered, so every id falls to the default branch and returns
    // false.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
