/*
 * Exposes RuntimeModuleData built by the source's createModuleData, delegated through
 * CachedValues.cached rather than stored directly.
 */
package app.module.runtime

import org.jetbrains.kotlin.descriptors.runtime.components.RuntimeModuleData

abstract class ModuleDataHolder(moduleDataSource: ModuleDataSource) {
    val moduleData: RuntimeModuleData by CachedValues.cached { moduleDataSource.createModuleData() }
}
