/*
 * Looks up an Executor in the container given to g and returns E_2.k applied to it; kind picks the
 * lookup, with 0, 1 and 2 each pairing a different K5 class with Executor in the p_2 passed to
 * container.c, and every other kind using K5.d_2.
 */
package app.executor

import O5.d_2
import O5.p_2
import h9.E_2
import java.util.concurrent.Executor

class ExecutorComponent(@JvmField val kind: Int) : d_2 {
    override fun g(container: M1.l_2): Any {
        return when (this.kind) {
            0 -> {
                val executor = container.c(p_2(K5.a_2::class.java, Executor::class.java)) as Executor
                E_2.k(executor)
            }
            1 -> {
                val executor = container.c(p_2(K5.c_2::class.java, Executor::class.java)) as Executor
                E_2.k(executor)
            }
            2 -> {
                val executor = container.c(p_2(K5.b_2::class.java, Executor::class.java)) as Executor
                E_2.k(executor)
            }
            else -> {
                val executor = container.c(p_2(K5.d_2::class.java, Executor::class.java)) as Executor
                E_2.k(executor)
            }
        }
    }

    /**
     * Each shared instance fixes one kind, so BACKGROUND (3) takes the else branch.
     */
    companion object {
        @JvmField
        val BLOCKING = ExecutorComponent(0)
        @JvmField
        val LIGHTWEIGHT = ExecutorComponent(1)
        @JvmField
        val LITE = ExecutorComponent(2)
        @JvmField
        val BACKGROUND = ExecutorComponent(3)
    }
}
