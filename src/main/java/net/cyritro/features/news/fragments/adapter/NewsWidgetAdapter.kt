package net.cyritro.features.news.fragments.adapter

import android.content.Context
import net.cyritro.features.dashboard.activities.widgets.WidgetItemsAdapter
import net.cyritro.features.news.activities.INewsClickListener
import net.cyritro.global.models.News

/** The news widget's items, leaving out the news being read (excluded). */
class NewsWidgetAdapter(context: Context?, news: List<News>, excluded: News?, listener: INewsClickListener) :
    WidgetItemsAdapter<News>(news.filter { it.id != excluded?.id }.toMutableList(), { it.newTitle },
        { listener.onClickNew(it) })
