/*
 * Wraps an object of the billing library's ProductDetails class and forwards toString to it
 * reflectively; the spec map registers only that no-argument method.
 */
package billing.product

import reflection.ClassSpec

class ProductDetailsProxy(
    internalRef: Any,
) : ClassSpec(
    mapOf(toStringSpec()),
    true,
) {
    private val target: Any = internalRef

    override fun getClassName(): String = "com.android.billingclient.api.ProductDetails"

    override fun toString(): String =
        invoke("toString", target, emptyArray<Any?>()) as String

    private companion object {
        fun toStringSpec(): Pair<String, Array<Class<*>>> = Pair("toString", emptyArray())
    }
}
