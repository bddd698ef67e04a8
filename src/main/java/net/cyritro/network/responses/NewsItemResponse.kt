package net.cyritro.network.responses

import net.cyritro.global.models.News

/** A page of news and the renewed session token. */
class NewsItemResponse(val accessToken: String? = null, val news: List<News> = emptyList())
