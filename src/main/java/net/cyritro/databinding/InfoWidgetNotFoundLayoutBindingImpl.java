/*
 * Concrete binding for info_widget_not_found_layout with no bound variables or expressions. The
 * static table gives three view ids slots 1 to 3 of a four-slot array, and slot 0 becomes rlError.
 * The constructor hands all four slots to the parent in its parameter order. A long of dirty flags
 * marks a pending binding pass: invalidateAll sets it, j clears it and hasPendingBindings reads
 * it, each under the instance lock.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class InfoWidgetNotFoundLayoutBindingImpl extends InfoWidgetNotFoundLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitleNoConnection, 1);
    sViewsWithIds.put(R.id.lltapToRetry, 2);
    sViewsWithIds.put(R.id.tvSubitleNoConnection, 3);
  }

  /**
   * Starts at -1 with all bits set, but the constructor's invalidateAll overwrites it with 1, so a
   * new binding reports pending work until j runs.
   */
  private long mDirtyFlags = -1L;

  public InfoWidgetNotFoundLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Requests four slots: slot 0 plus the three ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private InfoWidgetNotFoundLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 goes to lltapToRetry, 0 to rlError, 3 to tvSubitleNoConnection and 1 to
    // tvTitleNoConnection, matching the numbers put into sViewsWithIds.
    super(bindingComponent, root
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.rlError.setTag(null);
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
    boolean variableSet = true;
      // Returns true for any variableId without storing the value.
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
    // The switch has no cases, so any localFieldId yields false.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
