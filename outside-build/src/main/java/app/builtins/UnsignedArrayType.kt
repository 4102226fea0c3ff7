/*
 * Lists the four unsigned array classes of the kotlin package, keeping only each one's short class
 * name taken from its ClassId.
 */
package app.builtins

import app.names.ClassId
import app.names.Name

enum class UnsignedArrayType(classId: ClassId) {
    UBYTEARRAY(ClassId.fromString("kotlin/UByteArray")),
    USHORTARRAY(ClassId.fromString("kotlin/UShortArray")),
    UINTARRAY(ClassId.fromString("kotlin/UIntArray")),
    ULONGARRAY(ClassId.fromString("kotlin/ULongArray"));

    val shortClassName: Name = classId.shortClassName
}
