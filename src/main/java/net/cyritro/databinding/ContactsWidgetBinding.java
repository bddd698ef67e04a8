/*
 * Declares the typed binding for R.layout.contacts_widget and its static entry points, with
 * ContactsWidgetBindingImpl as the concrete subclass. Overloads without a component take
 * DataBindingUtil's default component and forward to their deprecated twins. The twins pass the
 * layout id to a ViewDataBinding helper and cast the result to this type.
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

/** Typed holder for R.layout.contacts_widget (data binding, no variables, no views bound). */
public abstract class ContactsWidgetBinding extends ViewDataBinding {

  protected ContactsWidgetBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static ContactsWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactsWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the returned object is not a ContactsWidgetBinding.
    return (ContactsWidgetBinding)ViewDataBinding.n(inflater, R.layout.contacts_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ContactsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactsWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return (ContactsWidgetBinding)ViewDataBinding.n(inflater, R.layout.contacts_widget, null, false, component);
  }

  public static ContactsWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactsWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(View) reaches here with DataBindingUtil's default component.
    return (ContactsWidgetBinding)ViewDataBinding.i(view, R.layout.contacts_widget, component);
  }
}
