/*
 * Shows a list of sandbox items from the view model and turns a tap on an item into the matching
 * interaction: a direct callback, a toggle, a chooser dialog, a numeric input dialog, a
 * multi-choice dialog, or a date-then-time picker. The ItemsHolder state from vm.viewState feeds
 * the adapter's items and the progress indicator. One-off MessageEvents become short toasts. The
 * adapter gets handleItemAction as its callback, so a clicked item comes back here, and each
 * result returns to the app only through callbacks on that item (onClick, onInputCommit,
 * onDateSelected, onSaveClick).
 */
package com.free.vpn.proxy.hotspot.ui.main.sandbox

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.text.InputType
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.free.vpn.proxy.hotspot.ClickableItem
import com.free.vpn.proxy.hotspot.DateItem
import com.free.vpn.proxy.hotspot.InputItem
import com.free.vpn.proxy.hotspot.ItemsHolder
import com.free.vpn.proxy.hotspot.MessageEvent
import com.free.vpn.proxy.hotspot.MultiChoiceItem
import com.free.vpn.proxy.hotspot.ProtocolItem
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.SandboxHost
import com.free.vpn.proxy.hotspot.SandboxItem
import com.free.vpn.proxy.hotspot.SwitchItem
import com.free.vpn.proxy.hotspot.asString
import com.free.vpn.proxy.hotspot.databinding.FragmentSandboxBinding
import com.free.vpn.proxy.hotspot.dpToPx
import com.free.vpn.proxy.hotspot.resolveColor
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.viewBinding
import java.util.Calendar

class SandboxFragment : Hilt_SandboxFragment(R.layout.fragment_sandbox) {
    override val titleResId: Int
        get() = 2132018666

    private val vm: SandboxViewModel by viewModels<SandboxViewModel>()
    val vb: FragmentSandboxBinding by viewBinding(FragmentSandboxBinding::bind)
    /**
     * Built on first access, which is in setUpViews. The bound method reference is how row actions
     * from the adapter reach handleItemAction.
     */
    internal val adapter: SandboxAdapter by lazy {
        SandboxAdapter(this@SandboxFragment::handleItemAction)
    }

    override fun setUpViews() {
        vb.itemsList.adapter = adapter
    }

    override fun observeState() {
        // Two observations of the same state, each selecting one ItemsHolder property, so the list
        // and the progress indicator are updated separately.
        observeWithFocus(vm.viewState, ItemsHolder::items) { adapter.items = it }
        observeWithFocus(vm.viewState, ItemsHolder::loading) { vb.loadingProgress.isVisible = it }
    }

    override fun observeEvents() {
        observeEvents(vm.event) { event ->
            when (event) {
                is MessageEvent -> {
                    Toast.makeText(requireContext(), event.text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun handleItemAction(item: SandboxItem) {
        // Chooses a branch by runtime type, and the first matching branch wins if an item matches
        // more than one. Items of any other type fall to else and nothing happens.
        when (item) {
            is ClickableItem -> item.onClick()
            is InputItem -> handleInputItemClick(item)
            is SwitchItem -> item.onCheckedChanged()
            is SandboxHost -> handleContextMenuItemClick(item)
            is MultiChoiceItem -> handleMultiChoiceItemClick(item)
            is DateItem -> handleDateItemClick(item)
            else -> Unit
        }
    }

    private fun handleContextMenuItemClick(item: SandboxHost) {
        // Options are built in the same order as item.items, so the dialog's index `which` picks
        // the matching child directly.
        val options = item.items.map {
            it.title.asString(requireContext())
        }.toTypedArray()
        AlertDialog.Builder(requireContext(), 2132082691)
            .setTitle(item.title.asString(requireContext()))
            .setItems(options) { dialog: DialogInterface, which: Int ->
                item.items[which].onClick()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Two steps: the date dialog opens prefilled from initialDate, and only a set date opens the
     * time dialog. Cancelling either step means onDateSelected is never called.
     */
    private fun handleDateItemClick(item: DateItem) {
        val currentDate = item.initialDate
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val timeSetListener =
                TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                    val selectedCalendar = Calendar.getInstance()
                    // getInstance starts from the current moment, so set() replaces year through
                    // minute while seconds and milliseconds keep their current values. month is
                    // 0-based as DatePicker delivers it, so picking 5 March at 14:30 gives month
                    // 2, day 5, hour 14, minute 30.
                    selectedCalendar.set(year, month, dayOfMonth, hourOfDay, minute)
                    item.onDateSelected(selectedCalendar)
                }
            // The last argument true shows the time picker in 24-hour form, starting from
            // initialDate's hour and minute.
            TimePickerDialog(
                requireContext(),
                timeSetListener,
                currentDate[Calendar.HOUR_OF_DAY],
                currentDate[Calendar.MINUTE],
                true
            ).show()
        }

        DatePickerDialog(
            requireContext(),
            dateSetListener,
            currentDate[Calendar.YEAR],
            currentDate[Calendar.MONTH],
            currentDate[Calendar.DAY_OF_MONTH]
        ).show()
    }

    /**
     * Asks for a numeric value in a dialog with a borderless padded field, which is prefilled only
     * when the item has a description.
     */
    private fun handleInputItemClick(item: InputItem) {
        val input = AppCompatEditText(requireContext()).also {
            if (item.description != null) {
                ViewUtils2.bindText(it, item.description)
            }
            it.setTextColor(resolveColor(2131100376, requireContext()))
            it.setBackground(null)
            it.setPadding(dpToPx(20), dpToPx(20), dpToPx(20), dpToPx(20))
            // Allows digits and a decimal point. The committed value is the raw text, for example
            // "12.5", and any parsing is left to onInputCommit.
            it.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        }

        AlertDialog.Builder(requireContext(), 2132082691)
            .setTitle(item.title.asString(requireContext()))
            .setView(input)
            .setPositiveButton("Save") { dialog, _ ->
                item.onInputCommit(input.text.toString())
                dialog.dismiss()
            }
            .show()

        // Called after show() so the field holds focus once the dialog is on screen.
        input.requestFocus()
    }

    private fun handleMultiChoiceItemClick(item: MultiChoiceItem) {
        // A working copy that the checkbox listener edits, so item.options stays unchanged.
        // Dismissing the dialog without Save discards the toggles, and Save passes the copy to
        // onSaveClick.
        val options = item.options.toMutableList()
        AlertDialog.Builder(requireContext(), 2132082691)
            .setTitle(item.title.asString(requireContext()))
            .setMultiChoiceItems(
                item.options.map { it.title }.toTypedArray(),
                item.options.map { it.selected }.toBooleanArray(),
            ) { _, which, isChecked ->
                options[which] = options[which].copy(selected = isChecked)
            }
            .setPositiveButton("Save") { dialog, _ ->
                @Suppress("UNCHECKED_CAST")
                (item.onSaveClick as (List<ProtocolItem>) -> Unit)(options)
                dialog.dismiss()
            }
            .show()
    }
}
