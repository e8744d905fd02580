/*
 * Packs several small behaviours into one Function1 whose body depends on caseId. Case 0 builds a
 * random string, case 1 rewrites an error state's message, and every other id describes a function
 * signature on a builder. In the signature cases functionName is passed as the type name for each
 * parameter or return slot, followed by the qualifiers for that slot.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Lambda

// One lambda class shared by several call sites; caseId selects which body runs.
class FunctionSignatureLambda(
	private val functionName: String,
	private val caseId: Int
) : Lambda<Any>(1), Function1<Any, Any> {

	/**
	 * Ids 2 to 21 each get a fixed sequence of parameter and return declarations. Any other id,
	 * including 0 and 1 when this is called directly, takes the else shape of two parameters
	 * returning Boolean.
	 */
	fun defineFunction(builder: FunctionSignatureBuilder) {
		when (caseId) {
			2,
			11 -> builder.parameter(functionName, PredefinedQualifiers.NOT_PLATFORM, PredefinedQualifiers.NOT_PLATFORM)

			3 -> builder.parameter(functionName, PredefinedQualifiers.NOT_PLATFORM)

			4 -> {
				builder.parameter(functionName, PredefinedQualifiers.NOT_PLATFORM)
				builder.parameter(functionName, PredefinedQualifiers.NOT_PLATFORM)
			}

			5 -> {
				builder.parameter(functionName, PredefinedQualifiers.NOT_PLATFORM)
				builder.returns(functionName, PredefinedQualifiers.NOT_PLATFORM)
			}

			6 -> {
				builder.parameter(functionName, PredefinedQualifiers.NOT_PLATFORM)
				builder.parameter(functionName, PredefinedQualifiers.NOT_PLATFORM)
				builder.returns(functionName, PredefinedQualifiers.NOT_PLATFORM)
			}

			7 -> builder.returns(functionName, PredefinedQualifiers.NOT_PLATFORM)

			8 -> {
				builder.parameter(functionName, PredefinedQualifiers.NOT_PLATFORM, PredefinedQualifiers.NOT_PLATFORM)
				// The Boolean return is given as a JVM primitive rather than by name, so no
				// qualifiers are passed for it.
				builder.returnsPrimitive(JvmPrimitiveType.BOOLEAN)
			}

			9,
			10 -> builder.returns(functionName, PredefinedQualifiers.NOT_PLATFORM, PredefinedQualifiers.NOT_PLATFORM)

			12 -> builder.parameter(
				functionName,
				PredefinedQualifiers.NOT_PLATFORM,
				PredefinedQualifiers.NOT_PLATFORM,
				PredefinedQualifiers.NOT_PLATFORM
			)

			13,
			14 -> {
				builder.parameter(functionName, PredefinedQualifiers.NOT_PLATFORM)
				builder.parameter(functionName, PredefinedQualifiers.NOT_PLATFORM)
				// Case 6 has the same two parameters, but these cases mark the return NULLABLE
				// instead of NOT_PLATFORM.
				builder.returns(functionName, PredefinedQualifiers.NULLABLE)
			}

			15 -> {
				builder.parameter(functionName, PredefinedQualifiers.NOT_PLATFORM)
				builder.parameter(functionName, PredefinedQualifiers.NOT_PLATFORM)
				builder.parameter(functionName, PredefinedQualifiers.NOT_PLATFORM)
				builder.returnsPrimitive(JvmPrimitiveType.BOOLEAN)
			}

			16 -> builder.parameter(
				functionName,
				PredefinedQualifiers.NOT_PLATFORM,
				PredefinedQualifiers.NOT_PLATFORM,
				PredefinedQualifiers.NOT_PLATFORM,
				PredefinedQualifiers.NOT_PLATFORM
			)

			17 -> builder.returns(functionName, PredefinedQualifiers.NOT_PLATFORM, PredefinedQualifiers.NOT_NULLABLE)

			18 -> builder.returns(functionName, PredefinedQualifiers.NOT_NULLABLE)

			19 -> builder.parameter(functionName, PredefinedQualifiers.NOT_PLATFORM, PredefinedQualifiers.NOT_NULLABLE)

			20 -> builder.returns(functionName, PredefinedQualifiers.NULLABLE)

			21 -> {
				builder.parameter(functionName, PredefinedQualifiers.NOT_PLATFORM)
				builder.returnsPrimitive(JvmPrimitiveType.BOOLEAN)
			}

			else -> {
				builder.parameter(functionName, PredefinedQualifiers.NOT_PLATFORM)
				builder.parameter(functionName, PredefinedQualifiers.NOT_PLATFORM)
				builder.returnsPrimitive(JvmPrimitiveType.BOOLEAN)
			}
		}
	}

	/**
	 * Each cast assumes p1 has the type its case expects, so a mismatched argument throws
	 * ClassCastException. The signature branch yields Unit.
	 */
	override fun invoke(p1: Any): Any =
		when (caseId) {
			// Draws p1 characters independently from functionName, e.g. p1 = 3 with "ab" may give
			// "bab". A p1 below 1 makes an empty range and an empty string, while an empty
			// functionName makes random() throw NoSuchElementException.
			0 -> (1..(p1 as Number).toInt())
				.map { functionName.random() }
				.joinToString("")

			// Only message is passed to copy, so the state's other fields keep their values.
			1 -> (p1 as AccountErrorState).copy(
				message = functionName.toMessageText()
			)

			else -> defineFunction(p1 as FunctionSignatureBuilder)
		}
}
