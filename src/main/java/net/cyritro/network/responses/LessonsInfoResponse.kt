package net.cyritro.network.responses

/** The lessons service's answer: the renewed session token. */
class LessonsInfoResponse(val accessToken: String? = null)
