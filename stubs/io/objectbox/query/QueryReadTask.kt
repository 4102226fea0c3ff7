// Stand-in for the read that ObjectBox's Query runs in a read transaction (not used in this
// build); kind 5 is findFirst.
package io.objectbox.query

import java.util.concurrent.Callable

class QueryReadTask<T>(private val query: Query<T>, private val kind: Int) : Callable<T?> {
    override fun call(): T? = when (kind) {
        5 -> query.findFirst()
        else -> throw IllegalArgumentException("Unknown query read $kind")
    }
}
