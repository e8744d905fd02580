/*
 * Shows devices in a RecyclerView and passes a tap on a row's delete button back through the
 * constructor callback. The adapter keeps its own copy of the data. setData replaces all of it
 * with a full refresh, and onDeviceDeleted removes one entry with an animated removal once the
 * delete has happened elsewhere.
 */
package com.free.vpn.proxy.hotspot.ui.main.profile.devices

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ViewHolderBindingDelegate
import com.free.vpn.proxy.hotspot.data.model.auth.Device
import com.free.vpn.proxy.hotspot.databinding.ItemDeviceBinding
import com.free.vpn.proxy.hotspot.ui.base.BaseViewHolder

class DevicesAdapter(val deleteClickedCallback: (Device) -> Unit) :
    RecyclerView.Adapter<DevicesAdapter.DeviceViewHolder>() {

    /**
     * setData copies the devices into this list, so later changes to the caller's list are not
     * seen.
     */
    private var list = ArrayList<Device>()

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_device, parent, false)
        return DeviceViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    inner class DeviceViewHolder(view: View) : BaseViewHolder(view) {

        private val vb: ItemDeviceBinding by ViewHolderBindingDelegate { holder: DeviceViewHolder ->
            ItemDeviceBinding.bind(holder.itemView)
        }

        fun bind(device: Device) {
            with(vb) {
                title.text = device.deviceType
                subtitle.text = device.deviceName
                // Set again on every bind, so a recycled holder reports the device it shows now.
                deleteButton.setOnClickListener { deleteClickedCallback.invoke(device) }
            }
        }
    }

    fun onDeviceDeleted(device: Device) {
        // Matched by equals, and only the first match is removed. For [A, B, C], removing B drops
        // index 1 and C moves to index 1. A device not in the list is ignored.
        val index = list.indexOf(device)
        if (index >= 0) {
            list.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(devices: List<Device>) {
        list.clear()
        list.addAll(devices)
        notifyDataSetChanged()
    }
}
