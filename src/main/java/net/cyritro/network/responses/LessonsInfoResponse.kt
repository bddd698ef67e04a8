package net.cyritro.network.responses

/** The lessons service's answer: the renewed session token and the names of the user's subjects. */
class LessonsInfoResponse(val accessToken: String? = null, val subjects: List<String>? = null)
