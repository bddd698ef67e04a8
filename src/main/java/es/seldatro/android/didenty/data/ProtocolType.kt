/*
 * Links each of the two protocols to its identifier string.
 */
package es.seldatro.android.didenty.data

enum class ProtocolType (val value: String){
    SELDATRO("datioMobile10"),
    MOBILE_BADGE("mobileBadge20")
}
