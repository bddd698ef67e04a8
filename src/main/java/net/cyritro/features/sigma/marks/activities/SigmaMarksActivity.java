package net.cyritro.features.sigma.marks.activities;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The Sigma marks destination: shows the item it is opened with. */
public class SigmaMarksActivity extends BaseItemActivity {
}
