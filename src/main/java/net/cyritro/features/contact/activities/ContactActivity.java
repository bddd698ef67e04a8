package net.cyritro.features.contact.activities;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The contact destination: shows the item it is opened with. */
public class ContactActivity extends BaseItemActivity {
}
