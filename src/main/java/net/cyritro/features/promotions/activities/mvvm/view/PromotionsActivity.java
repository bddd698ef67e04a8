package net.cyritro.features.promotions.activities.mvvm.view;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The promotions destination: shows the item it is opened with. */
public class PromotionsActivity extends BaseItemActivity {
}
