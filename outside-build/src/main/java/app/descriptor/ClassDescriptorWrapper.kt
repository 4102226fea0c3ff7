/*
 * Wraps a class descriptor as a TypeProvider whose type is the descriptor's default type; equals
 * and hashCode follow the wrapped descriptor, so wrappers of equal descriptors are equal.
 */
package app.descriptor

import descriptorimpl.ClassDescriptorBase
import descriptors.ClassDescriptor
import types.KotlinType

internal class ClassDescriptorWrapper(classDescriptor: ClassDescriptorBase) : TypeProvider {
  val wrappedObject: ClassDescriptor = classDescriptor

  override val type: KotlinType
    get() = wrappedObject.defaultType

  override fun equals(other: Any?): Boolean {
    return wrappedObject == (other as? ClassDescriptorWrapper)?.wrappedObject
  }

  override fun hashCode(): Int {
    return wrappedObject.hashCode()
  }

  override fun toString(): String {
    return "Class{" + wrappedObject.defaultType + "}"
  }
}
