/*
 * Its private constructor is reachable only through a public overload that ignores its marker
 * argument.
 */
package app.ads.render

import kotlin.jvm.internal.DefaultConstructorMarker

class MarkerConstructorHolder private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()
}
