/*
 * Produces a main-state reducer that replaces only the quiz data and keeps every other field of
 * the given state. Each non-null callback is wrapped in a MainStateAction tagged with its
 * position, 0 to 3, so the first callback fills the correct-answer slot and the others fill the
 * three wrong-answer slots. A null callback leaves its slot null. The config, owner and kind pass
 * into the quiz data unchanged.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.MainVM

class StateUpdateLambda(
    private val config: PageModel,
    private val owner: AccentInfo?,
    private val kind: Int,
    private val onFirst: (() -> Any?)?,
    private val onSecond: (() -> Any?)?,
    private val onThird: (() -> Any?)?,
    private val onFourth: (() -> Any?)?,
    private val viewModel: MainVM,
) : (MainState) -> MainState {
    override fun invoke(state: MainState): MainState {
        val firstAction = onFirst?.let { callback ->
            MainStateAction(viewModel, callback, 0)
        }
        val secondAction = onSecond?.let { callback ->
            MainStateAction(viewModel, callback, 1)
        }
        val thirdAction = onThird?.let { callback ->
            MainStateAction(viewModel, callback, 2)
        }
        val fourthAction = onFourth?.let { callback ->
            MainStateAction(viewModel, callback, 3)
        }
        return state.copy(
            quizData = QuizTutorialParams(config, owner, kind, onCorrect = firstAction, onWrong = secondAction, onWrong2 = thirdAction, onWrong3 = fourthAction)
        )
    }
}
