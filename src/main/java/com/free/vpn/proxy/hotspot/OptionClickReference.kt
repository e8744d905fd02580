/*
 * Handles a click on a quiz option by rewriting the view model's step state. It finds the clicked
 * option by id and updates the selection according to whether the step allows one or several
 * choices. It then rebuilds the text input state from the option whose id is Other. The write uses
 * a compare-and-set loop on the MutableStateFlow.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.MutableStateFlow

class OptionClickReference(private val receiver: QuizViewModel) : Function1<QuizOption, Unit> {

    override operator fun invoke(option: QuizOption) {
        val stepStateFlow: MutableStateFlow<QuizState?> = receiver.mutableStepState
        // Loops until compareAndSet succeeds, recomputing from the latest value each time, so a
        // change made by someone else between the read and the write is not lost.
        while (true) {
            val current: QuizState? = stepStateFlow.value
            val updated = current?.let { stepState ->
                val options = stepState.options
                val optionIndex: Int? = indexOfOption(options, option)
                // An id that is not in the step writes the same state back unchanged, and a null
                // state stays null.
                val selectedIndex = optionIndex ?: return@let stepState

                val newOptions: List<QuizOption> = when (stepState.optionType) {
                    // Single allows one selection. Clicking the option that is already
                    // selected clears every option.
                    QuizOptionType.Single -> options.mapIndexed { index: Int, item: QuizOption ->
                        item.copyWithSelected(index == selectedIndex && !item.selected)
                    }

                    // Multiple toggles only the clicked option and leaves the others as they are.
                    QuizOptionType.Multiple -> options.mapIndexed { index: Int, item: QuizOption ->
                        if (index == selectedIndex) item.copyWithSelected(!item.selected) else item
                    }
                }

                // When an option with id Other exists, the input is rebuilt from its selected flag
                // and keeps the old hint; otherwise the input is carried over unchanged.
                val updatedOther = newOptions.firstOrNull { it.id == "Other" }
                val inputState = if (updatedOther != null) {
                    val hint = stepState.input.hint
                    QuizTextInputState(updatedOther.selected, hint)
                } else {
                    stepState.input
                }

                QuizState(
                    stepState.sessionId,
                    stepState.stepId,
                    stepState.title,
                    stepState.optionType,
                    newOptions,
                    inputState,
                    stepState.quantityInputState
                )
            }
            if (stepStateFlow.compareAndSet(current, updated)) {
                return
            }
        }
    }
}

/**
 * Position of the first option with the same id, or null instead of -1 when none matches.
 */
private fun indexOfOption(options: List<QuizOption>, option: QuizOption): Int? = options.indexOfFirst { it.id == option.id }.takeIf { it >= 0 }
