package app.datastore

import android.content.Context

/** Produces no migrations for any context. */
internal val ContextUnitLambda: (Context) -> List<Any> = { emptyList() }
