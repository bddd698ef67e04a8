/*
 * Request that passes its nullable access token straight to BaseRequest.
 */
package net.cyritro.network.requests

class LMSAssignmentsRequest(
    mAccessToken: String?
) : BaseRequest(mAccessToken)
