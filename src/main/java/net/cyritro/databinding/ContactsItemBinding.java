/*
 * Declares the typed binding for R.layout.contacts_item and its static entry points, with
 * ContactsItemBindingImpl as the concrete subclass. Each overload without a component supplies
 * DataBindingUtil's default component and forwards to its deprecated twin. The twin passes the
 * layout id to a ViewDataBinding helper and casts the result to this type.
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

/** Typed holder for R.layout.contacts_item (data binding, no variables, no views bound). */
public abstract class ContactsItemBinding extends ViewDataBinding {

  protected ContactsItemBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the returned object is not a ContactsItemBinding.
    return (ContactsItemBinding)ViewDataBinding.n(inflater, R.layout.contacts_item, root, attachToRoot, component);
  }

  @NonNull
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return (ContactsItemBinding)ViewDataBinding.n(inflater, R.layout.contacts_item, null, false, component);
  }

  public static ContactsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(View) reaches here with DataBindingUtil's default component.
    return (ContactsItemBinding)ViewDataBinding.i(view, R.layout.contacts_item, component);
  }
}
