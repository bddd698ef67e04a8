// Stand-ins for parts of the lock vendor's SDK (JustIN Mobile, not served): the small state machines that
// DigitalKeyProcess, ProtocolConnection and SecureProtocolManager build. A tree of "on event go to state"
// nodes, nested under the state they leave from, becomes a transition table.
package com.oblevex.justinmobile.obscured

import android.os.Handler
import android.os.Looper
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory

/** One node of a transition tree: the event that leads to a state and the transitions out of that state. */
class StateFlowBuilder internal constructor(val event: Any?, var state: Any?) {
    private val children = ArrayList<StateFlowBuilder>()

    fun to(state: Any): StateFlowBuilder = apply { this.state = state }
    fun toFinal(state: Any): StateFlowBuilder = to(state)
    fun transit(vararg next: StateFlowBuilder): StateFlowBuilder = apply { children.addAll(next) }
    fun add(vararg next: StateFlowBuilder): StateFlowBuilder = transit(*next)
    fun withSubTransitions(vararg next: StateFlowBuilder): StateFlowBuilder = transit(*next)
    fun withTransitions(vararg next: StateFlowBuilder): StateFlowBuilder = transit(*next)

    /** (from state, event) -> to state, for the whole tree. */
    internal fun table(into: MutableMap<Pair<Any?, Any?>, Any?> = HashMap()): MutableMap<Pair<Any?, Any?>, Any?> {
        for (child in children) {
            into[state to child.event] = child.state
            child.table(into)
        }
        return into
    }

    fun <C> build(errorHandler: ErrorHandler): StateMachine<C> = StateMachine(table(), errorHandler)
    fun <C> withErrorHandler(errorHandler: ErrorHandler): StateMachineBuilder<C> = StateMachineBuilder(state, table(), errorHandler)
    fun withListener(listener: TransitionListener): TransitionContext = TransitionContext(state as ConnectionContract.State, table(), listener)

    companion object {
        fun from(state: Any): StateFlowBuilder = StateFlowBuilder(null, state)
        fun on(event: Any): StateFlowBuilder = StateFlowBuilder(event, null)
    }
}

object TransitionFactory {
    fun <S> start(state: S): StateFlowBuilder = StateFlowBuilder(null, state)
    fun <E, S> on(event: E): StateFlowBuilder = StateFlowBuilder(event, null)
}

class ErrorHandler {
    private val logger = LoggerFactory.getLogger(ErrorHandler::class.java)
    fun onUnhandled(state: Any?, event: Any?) = logger.debug("No transition from $state on $event")
}

class TransitionListener {
    private val logger = LoggerFactory.getLogger(TransitionListener::class.java)
    fun onTransition(from: Any?, event: Any?, to: Any?) = logger.debug("$from --$event--> $to")
}

/**
 * The key exchange's machine. The state lives in the ProcessContext; setting its action fires the event:
 * callbacks on the event run first (they still see the state left), then the state changes and its callback runs.
 */
class StateMachine<C> internal constructor(
    private val table: Map<Pair<Any?, Any?>, Any?>,
    private val errorHandler: ErrorHandler
) {
    private val callbacks = HashMap<Any, StateCallback<C>>()

    fun add(stateOrEvent: Any, callback: StateCallback<C>): StateMachine<C> = apply { callbacks[stateOrEvent] = callback }

    @Suppress("UNCHECKED_CAST")
    fun start(reset: Boolean, context: C) {
        (context as ProcessContext).attach(this as StateMachine<ProcessContext>, reset)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun fire(event: DigitalKeyFlow.ConnectionEvent, context: ProcessContext) {
        val from = context.state
        callbacks[event]?.run(context as C)
        val to = table[from to event] as DigitalKeyFlow.ConnectionState?
        if (to == null) {
            errorHandler.onUnhandled(from, event)
            return
        }
        context.state = to
        callbacks[to]?.run(context as C)
    }
}

open class ProtocolSession {
    var state: SSPState? = null
}

interface SSPState { val label: String }

interface EventType { val label: String }

/** The secure protocol's session machine: an event with no transition from the session's state throws. */
class StateMachineBuilder<C> internal constructor(
    private val initial: Any?,
    private val table: Map<Pair<Any?, Any?>, Any?>,
    private val errorHandler: ErrorHandler
) {
    fun start(session: C) {
        (session as ProtocolSession).state = initial as SSPState
    }

    fun dispatch(event: EventType, session: C?) {
        val s = session as ProtocolSession
        val to = table[s.state to event] ?: run {
            errorHandler.onUnhandled(s.state, event)
            throw IllegalStateException("No transition from ${s.state?.label} on ${event.label}")
        }
        s.state = to as SSPState
    }

    companion object {
        fun create(state: Any): StateFlowBuilder = StateFlowBuilder.from(state)
        fun on(event: Any): StateFlowBuilder = StateFlowBuilder.on(event)
    }
}

/** The handshake's machine (ProtocolConnection): its state, the error met and the lock's protocol info. */
class TransitionContext internal constructor(
    var state: ConnectionContract.State,
    private val table: Map<Pair<Any?, Any?>, Any?>,
    private val listener: TransitionListener
) {
    var error: JustinException? = null
    var protocolInfo: ProtocolInfo? = null
    private val onEnter = HashMap<Any, (TransitionContext) -> Unit>()
    private val onLeave = HashMap<Any, (TransitionContext) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())

    fun on(stateOrEvent: Any, action: (TransitionContext) -> Unit): TransitionContext = apply { onEnter[stateOrEvent] = action }
    fun after(state: Any, action: (TransitionContext) -> Unit): TransitionContext = apply { onLeave[state] = action }

    fun dispatch(event: ConnectionContract.ConnectionEvent) {
        val from = state
        val to = table[from to event] as ConnectionContract.State? ?: return
        listener.onTransition(from, event, to)
        onLeave[from]?.invoke(this)
        state = to
        onEnter[event]?.invoke(this)
        onEnter[to]?.invoke(this)
    }

    /** Dispatches once the current handler has returned. */
    fun post(event: ConnectionContract.ConnectionEvent) {
        handler.post { dispatch(event) }
    }
}

object ConnectionContract {
    enum class State(val description: String) {
        IDLE("idle"), CONNECTING("connecting"), CONNECTED_WITH_SERVICES("connected with services"),
        WRITE_APP_PROTOCOL("write app protocol"), READ_PROTOCOL_INFO("read protocol info"),
        HANDLE_PROTOCOL_VERSION("handle protocol version")
    }

    @Suppress("EnumEntryName")
    enum class ConnectionEvent {
        connectedWithServices, writeAppProtocol, readProtocolInfo, receivedProtocolInfo, unexpectedResponse, disconnect
    }
}

object DigitalKeyFlow {
    enum class ConnectionState {
        IDLE, ENABLE_INDICATION, WRITE_IDD_AND_AT, READ_RANDOM_NONCE, WRITE_SIGNED_RANDOM, PROCESS_OK
    }

    @Suppress("EnumEntryName")
    enum class ConnectionEvent {
        enableIndication, writeIddAndAt, writeIddAndAtAck, writeRandomSigned, writeRandomSignedAck,
        unexpectedResponse, disconnect
    }
}
