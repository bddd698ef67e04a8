package net.cyritro.features.form.activities;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The form destination: shows the item it is opened with. */
public class FormActivity extends BaseItemActivity {
}
