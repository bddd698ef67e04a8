/*
 * Three phases whose ordinals run 0 to 2 in declaration order.
 */
package es.seldatro.android.didenty.ble.server

enum class CommunicationPhase {
    PHASE_0,
    PHASE_1,
    PHASE_2
}
