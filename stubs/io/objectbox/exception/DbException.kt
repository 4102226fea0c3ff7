// Stand-in for ObjectBox's DbException: a failed store operation.
package io.objectbox.exception

open class DbException(message: String) : RuntimeException(message)
