/*
 * Gives callers typed ways to inflate notices_location or attach to a view that is already
 * inflated. Each overload without a component fetches DataBindingUtil's default component and
 * delegates to its @Deprecated twin. That twin passes the layout id to n() or i() and casts the
 * result to this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/** Typed holder for R.layout.notices_location (data binding, no variables, no views bound). */
public abstract class NoticesLocationBinding extends ViewDataBinding {

  protected NoticesLocationBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static NoticesLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticesLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if n() returns a binding of another class for this layout
    // id.
    return (NoticesLocationBinding)ViewDataBinding.n(inflater, R.layout.notices_location, root, attachToRoot, component);
  }

  @NonNull
  public static NoticesLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticesLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as the parent and false for attaching, so no container is involved in this
    // overload.
    return (NoticesLocationBinding)ViewDataBinding.n(inflater, R.layout.notices_location, null, false, component);
  }

  public static NoticesLocationBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless something has set one through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticesLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated instead of inflating one. The same cast rule
    // applies to what i() returns.
    return (NoticesLocationBinding)ViewDataBinding.i(view, R.layout.notices_location, component);
  }
}
