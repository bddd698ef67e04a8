/*
 * Concrete binding for the locked widget layout, which has no variables or expressions. The
 * constructor collects the layout's four views into an array by id and passes them to the
 * superclass. It then tags the root with this binding and marks the binding dirty. mDirtyFlags
 * records pending work under a lock on the instance, and j() clears it.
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

public class Appstyle2CustomDashboardWidgetLockedBindingImpl extends Appstyle2CustomDashboardWidgetLockedBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The values 1 to 3 are slots in the bindings array. Slot 0 is the root, which the constructor
    // casts to rlLockedWidget.
    sViewsWithIds.put(R.id.icWidgetState, 1);
    sViewsWithIds.put(R.id.txtWidgetName, 2);
    sViewsWithIds.put(R.id.icWidgetMove, 3);
  }

  /**
   * Starts at -1, with every bit set, and invalidateAll in the constructor then sets it to 1.
   */
  private long mDirtyFlags = -1;

  public Appstyle2CustomDashboardWidgetLockedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private Appstyle2CustomDashboardWidgetLockedBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The slots don't follow the parameter order: slot 3 is icWidgetMove and slot 1 is
    // icWidgetState.
    super(bindingComponent, root
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[1]
        , (RelativeLayout) bindings[0]
        , (AppCompatTextView) bindings[2]
        );
    this.rlLockedWidget.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void j() {
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as handled, although nothing is stored.
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    r();
  }

  @Override
  public final boolean p(int localFieldId, int localFieldId2, Object object) {
    return false;
  }
}
