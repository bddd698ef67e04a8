// Stand-in for the lock vendor's SDK (not served): what the lock announces about the key it expects.
package com.oblevex.justinmobile.sdk.common

class DigitalKeyRetrieveParams(val keyId: String?, val keyData: String?)
