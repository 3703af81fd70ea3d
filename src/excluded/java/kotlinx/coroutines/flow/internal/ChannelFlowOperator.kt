/*
 * Base for flow operators that run an upstream flow, with or without a channel. When no channel
 * was requested, collect tries to run flowCollect directly in the caller's coroutine. If the
 * merged context is unchanged, flowCollect is called straight away. If only non-dispatcher
 * elements differ, the context is switched without a dispatch. In every other case it falls back
 * to ChannelFlow's channel path, where collectTo runs flowCollect into the producer scope through
 * a SendingCollector.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.newCoroutineContext

@PublishedApi
internal abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField val flow: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /*
     * Without a requested channel, the upstream is collected in the caller's coroutine
     * as long as the dispatcher stays the same.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val context = coroutineContext
            val newContext = context.newCoroutineContext(this.context)
            // Equal contexts need no switch at all, so the upstream runs inline exactly as if
            // there were no operator.
            if (newContext == context) { // context is not changing consider a shortcut
                return flowCollect(collector)
            } else if (newContext[ContinuationInterceptor] == context[ContinuationInterceptor]) {
                // SendingCollector and NopCollector are passed through as they are; any other
                // collector is wrapped together with the caller's context, so its emissions can be
                // delivered in that context rather than in newContext.
                val wrapped = if (collector is SendingCollector || collector is NopCollector) collector
                else UndispatchedContextCollector(collector, context)
                return withContextUndispatched(newContext, wrapped, threadContextElements(newContext), block = { flowCollect(it) })
            }
        }
        super.collect(collector)
    }

    abstract suspend fun flowCollect(collector: FlowCollector<T>)

    override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    // debug toString
    override fun toString(): String = "$flow -> ${super.toString()}"
}
