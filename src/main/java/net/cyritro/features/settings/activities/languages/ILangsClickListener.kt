package net.cyritro.features.settings.activities.languages

import net.cyritro.global.models.Locale

/** Receives the language tapped in the languages list. */
interface ILangsClickListener {
    fun selectLang(locale: Locale?)
}
