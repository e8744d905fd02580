/*
 * Model option holding a GPT model. Equality, hash and text form all depend only on the model, and
 * the text form prints as Gpt(model=...).
 */
package com.free.vpn.proxy.hotspot

data class GptState(val model: GptModel) : ModelOption {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GptState) return false
        if (model != other.model) return false
        return true
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }

    override fun toString(): String {
        return "Gpt(model=$model)"
    }
}
