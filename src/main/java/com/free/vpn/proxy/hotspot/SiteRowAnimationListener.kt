/*
 * Drives a website row between view and edit states from animator callbacks, with mode choosing
 * what runs at start and at end. Mode 1 at start disables the row and edit button and shows delete
 * and save; mode 0 at end hides edit and opens the title for typing, with the cursor at the end
 * and the keyboard up. Mode 2 at end hides delete and save again. Any other mode, at start,
 * restores the edit button, locks the title and finishes editing. Repeat and cancel do nothing
 * here.
 */
package com.free.vpn.proxy.hotspot

import android.animation.Animator
import android.view.View

import com.free.vpn.proxy.hotspot.ui.websites.WebsitesAdapter

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// mode selects which row transition this listener drives
class SiteRowAnimationListener(
    private val holder: WebsitesAdapter.SiteHolder,
    private val mode: Int
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            // Mode 0 does its work only when the animation ends.
            0 -> {
            }
            1 -> {
                // Disabling the row root stops taps on the row itself while the edit controls are
                // shown.
                holder.binding.root.isEnabled = false

                holder.binding.btnEdit.isEnabled = false

                holder.binding.btnDelete.isEnabled = true
                holder.binding.btnSave.isEnabled = true

                holder.binding.btnDelete.visibility = View.VISIBLE
                holder.binding.btnSave.visibility = View.VISIBLE
            }

            2 -> {
                return
            }
            else -> {
                holder.binding.btnDelete.isEnabled = false
                holder.binding.btnSave.isEnabled = false

                holder.binding.btnEdit.isEnabled = true
                holder.binding.btnEdit.visibility = View.VISIBLE

                holder.binding.root.isEnabled = true

                holder.binding.siteTitle.apply {
                    clearFocus()
                    hideKeyboard()
                    isFocusable = false
                    isFocusableInTouchMode = false
                    // The touch listener takes over touches on the locked title; mode 0 removes it
                    // again with setOnTouchListener(null).
                    setOnTouchListener(SiteTouchListener(holder))
                    isEnabled = false
                }

                // finishEditing runs in a coroutine on a fresh MainScope, after the row state
                // above is set.
                MainScope().launch {
                    holder.finishEditing()
                }
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                holder.binding.btnEdit.visibility = View.GONE

                holder.binding.siteTitle.isEnabled = true
                holder.binding.siteTitle.isFocusable = true
                holder.binding.siteTitle.isFocusableInTouchMode = true
                holder.binding.siteTitle.setOnTouchListener(null)
                // Selecting at the text length puts the cursor after the last character, e.g. a
                // 7-character title gives selection 7.
                holder.binding.siteTitle.setSelection(holder.binding.siteTitle.length())
                holder.binding.siteTitle.requestFocus()
                ViewUtils2.showKeyboard(holder.binding.siteTitle)

                // Routes right and forward focus from the row to the delete button that mode 1
                // made visible.
                holder.binding.root.nextFocusRightId = holder.binding.btnDelete.id
                holder.binding.root.nextFocusForwardId = holder.binding.btnDelete.id

            }
            2 -> {

                holder.binding.btnDelete.visibility = View.GONE
                holder.binding.btnSave.visibility = View.GONE

                // With delete and save gone, focus navigation from the row points back at the edit
                // button.
                holder.binding.root.nextFocusRightId = holder.binding.btnEdit.id
                holder.binding.root.nextFocusForwardId = holder.binding.btnEdit.id
            }

            else -> {
                return
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

}
