// Stand-in for the lock vendor's SDK (JustIN Mobile, not served): an SDK error carrying its numeric code.
package com.oblevex.justinmobile.sdk.exceptions

class JustinException(val errorCode: Int) : Exception("JustinException $errorCode")
