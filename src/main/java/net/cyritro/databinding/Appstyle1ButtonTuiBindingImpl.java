/*
 * Concrete binding for the button layout that keeps no variable values. Its public constructor
 * collects five views through ViewDataBinding.o using the sViewsWithIds table, hands them by slot
 * to the superclass fields, tags the root with itself and marks the binding dirty. mDirtyFlags is
 * the only mutable state: invalidateAll sets it to 1 and j clears it to 0, both under the instance
 * lock, and hasPendingBindings reports whether it is nonzero.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.CoreAspectRatioRelativeLayoutDimen;

public class Appstyle1ButtonTuiBindingImpl extends Appstyle1ButtonTuiBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Gives each child view id its slot in the bindings array; slot 0 is not listed and, going by
   * the casts below, holds the root CardView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.aspectContainer, 1);
    sViewsWithIds.put(R.id.ivTuiIco, 2);
    sViewsWithIds.put(R.id.tvTuiTopText, 3);
    sViewsWithIds.put(R.id.tvTuiBottomText, 4);
  }

  /**
   * Starts at -1, every bit set, so the binding counts as pending even before invalidateAll
   * narrows it to 1.
   */
  private long mDirtyFlags = -1;

  public Appstyle1ButtonTuiBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 5 covers slots 0 to 4, the ones the private constructor reads; adding an id to
    // sViewsWithIds needs this count and a cast below changed together.
    this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private Appstyle1ButtonTuiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots do not follow field order: the top text is slot 3 and the bottom text slot 4, so those
    // two casts appear swapped to fit the superclass parameters.
    super(bindingComponent, root
        , (CoreAspectRatioRelativeLayoutDimen) bindings[1]
        , (CardView) bindings[0]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.btnTuiHome.setTag(null);
    // Stores this binding on its root under the library's dataBinding tag, after every field is
    // assigned.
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
    // Returns true for any id without keeping the value.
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
