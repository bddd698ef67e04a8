package net.cyritro.features.promotions.activities.mvvm.view;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The promotion detail destination: shows the item it is opened with. */
public class PromotionDetailActivity extends BaseItemActivity {
}
