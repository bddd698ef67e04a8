/*
 * Builds the calendar button binding by mapping four view ids to slots 1 to 4 of a 5-slot array,
 * with the root card in slot 0, and then casting each slot into its superclass field. A dirty flag
 * starts at -1, invalidateAll sets it to 1, j resets it to 0, and hasPendingBindings reports
 * whether it is nonzero.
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

public class Appstyle1ButtonCalendarBindingImpl extends Appstyle1ButtonCalendarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.aspectContainer, 1);
    sViewsWithIds.put(R.id.ivCalendarIcon, 2);
    sViewsWithIds.put(R.id.tvCalendarText, 3);
    // tvCalendarDate takes slot 4 and tvCalendarText slot 3, the order the constructor's casts
    // rely on.
    sViewsWithIds.put(R.id.tvCalendarDate, 4);
  }

  public Appstyle1ButtonCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the four mapped ids plus slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private Appstyle1ButtonCalendarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (CoreAspectRatioRelativeLayoutDimen) bindings[1],
        (CardView) bindings[0], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
    this.btnProfileHome.setTag(null);
    // This tag lets DataBindingUtil.getBinding find this binding from the root view.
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
        // The flag stays nonzero from construction until j runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean p(int localFieldId, int fieldId, Object object) {
    // No observed fields exist, so this returns false for every change.
    return false;
  }

  @Override
  public final void j() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
