package net.cyritro.features.exams.activities;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The exams destination: shows the item it is opened with. */
public class ExamsActivity extends BaseItemActivity {
}
