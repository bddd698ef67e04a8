package net.cyritro.features.sigma.surveys.activities;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The Sigma surveys destination: shows the item it is opened with. */
public class SigmaSurveysActivity extends BaseItemActivity {
}
