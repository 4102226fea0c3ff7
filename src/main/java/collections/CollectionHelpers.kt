package collections

object CollectionHelpers {
    /** A read-only list of the given items, in their order. */
    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.toList()
}
