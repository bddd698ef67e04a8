package net.cyritro.features.settings.activities.profile.mvvm.view

import net.cyritro.features.profile.fragments.profile.mvvm.view.activities.ProfileActivity

/** The settings' personal-data screen is the profile screen (user data and logout). */
typealias SettingsProfileActivity = ProfileActivity
