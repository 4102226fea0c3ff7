/*
 * Resolves a child of the built-ins package name from the owner's array type name when mode is 0,
 * otherwise from its type name.
 */
package app.builtins

class ClassDescriptorGetter(val owner: BuiltInType, val mode: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (mode) {
            0 -> BuiltInNames.packageName.child(owner.arrayTypeName)
            else -> BuiltInNames.packageName.child(owner.typeName)
        }
    }
}
