package net.cyritro.features.base;

import androidx.lifecycle.ViewModel;

/** Base of the host's view models. */
public class BaseViewModel extends ViewModel {
}
