package net.cyritro.global.models

/** An error answer of the backend (or a failed call): its message, null when it gave none. */
data class ApiError(val message: String?)
