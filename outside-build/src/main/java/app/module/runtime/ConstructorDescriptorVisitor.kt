/*
 * Makes x fail fast: any constructor descriptor passed in raises IllegalStateException whose
 * message includes that descriptor.
 */
package app.module.runtime

import androidx.appcompat.view.menu.e_2
import app.module.descriptors.ConstructorInfo

class ConstructorDescriptorVisitor(data: ModuleDataSource) : e_2(data) {
    override fun x(descriptor: ConstructorInfo, data: Any?): Any? {
        throw IllegalStateException("No constructors should appear here: $descriptor")
    }
}
