// Stand-in for the lock vendor's SDK (not served): the lock's answer to an opening, its code and the audit
// data that came with it (hex).
package com.oblevex.justinmobile.sdk.common

class OpResult(val opResult: Int, val auditData: String?) {

    enum class Group { ACCEPTED, REJECTED, UNKNOWN_RESULT }

    companion object {
        /** 2 opened, 6 office mode on, 10 office mode off; 3 refused by the lock. */
        @JvmStatic
        fun getGroup(opResult: Int): Group = when (opResult) {
            2, 6, 10 -> Group.ACCEPTED
            3 -> Group.REJECTED
            else -> Group.UNKNOWN_RESULT
        }
    }
}
