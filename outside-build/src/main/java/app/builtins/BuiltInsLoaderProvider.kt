/*
 * Supplies the first BuiltInsLoader registered through Java's ServiceLoader, and fails with
 * IllegalStateException when no implementation is found.
 */
package app.builtins

import java.util.ServiceLoader

object BuiltInsLoaderProvider : Function0<BuiltInsLoader?> {

    override fun invoke(): BuiltInsLoader {
        // The search uses the interface's own class loader, so only providers visible to it count,
        // and any providers after the first are ignored.
        val loader: BuiltInsLoader? =
            ServiceLoader.load(
                BuiltInsLoader::class.java,
                BuiltInsLoader::class.java.classLoader
            ).firstOrNull()
        if (loader != null) {
            return loader
        }
        throw IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
    }
}
