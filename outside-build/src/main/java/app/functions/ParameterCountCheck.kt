/*
 * Checks a function descriptor by its value-parameter count: kind 0 requires no parameters and any
 * other kind requires exactly one. The companion holds a shared instance for each case.
 */
package app.functions

import app.descriptors.FunctionDescriptor

class ParameterCountCheck(message: String, val kind: Int) : ParameterCheck(message, 1) {
    override fun isApplicable(functionDescriptor: FunctionDescriptor): Boolean {
        return when (kind) {
            0 -> functionDescriptor.valueParameters.isEmpty()
            else -> functionDescriptor.valueParameters.size == 1
        }
    }

    companion object {
        val NO_VALUE_PARAMETERS: ParameterCountCheck = ParameterCountCheck("must have no value parameters", 0)
        val SINGLE_VALUE_PARAMETER: ParameterCountCheck = ParameterCountCheck("must have a single value parameter", 1)
    }
}
