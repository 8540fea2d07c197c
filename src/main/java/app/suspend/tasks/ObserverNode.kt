package app.suspend.tasks

import kotlin.jvm.internal.Ref

import modifier.ModifierNode
import node.LocalConsumer
import node.NodeChainKt
import node.ObserverModifier

/**
 * Node that re-reads a composition local when its observed reads change;
 * a non-null value is rejected with a [ClassCastException].
 */
class ObserverNode : ModifierNode(), LocalConsumer, ObserverModifier {

    /**
     * Only a null container local lets this return. ComposeNodeHost.setState calls it before
     * storing the new state.
     */
    override fun onReset() {
        val ctx = Ref.ObjectRef<Any?>()
        NodeChainKt.visitLocal(this, DispatchLambda(0, ctx, this))
        if (ctx.element != null) {
            throw ClassCastException()
        }
    }

    override fun onEnded() {}
}
