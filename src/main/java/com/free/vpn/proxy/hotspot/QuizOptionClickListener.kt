/*
 * Forwards a click on a quiz option view to the adapter's onOptionClick, using the option given at
 * construction, whatever the mode value.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizAdapter

class QuizOptionClickListener : View.OnClickListener
{

    public constructor(adapter: GiftQuizAdapter, answerType: QuizOption, mode: Int)
    {
        this.adapter    = adapter
        this.option     = answerType
        this.mode       = mode
    }

    val option: QuizOption
    val mode: Int
    val adapter: GiftQuizAdapter

    override fun onClick(view: View?)
    {
        when (mode)
        {
            0 ->
            {
                adapter.onOptionClick(option)
            }
            else -> {
                adapter.onOptionClick(option)
            }
        }
    }
}
