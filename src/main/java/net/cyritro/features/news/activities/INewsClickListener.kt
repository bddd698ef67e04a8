package net.cyritro.features.news.activities

import net.cyritro.global.models.News

/** Told when a news item is tapped. */
interface INewsClickListener {
    fun onClickNew(newItem: News?)
}
