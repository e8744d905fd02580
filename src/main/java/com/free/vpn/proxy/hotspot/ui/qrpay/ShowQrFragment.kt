/*
 * Shows a payment QR code for one order and offers actions on it that depend on the order's pay
 * method. onCreate decodes the order and processing JSON from navigation args and looks up the
 * clipboard service. onViewCreated then loads the encoded link as a bitmap, displays it, and wires
 * the buttons to the companion's static handlers, which take the fragment as a parameter. The
 * loaded bitmap is kept in qrBitmap, so saving from a button or from the view model's SaveQrImage
 * event depends on loading having finished. Messages from the view model flash in a label.
 */
package com.free.vpn.proxy.hotspot.ui.qrpay

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.PermissionRequester
import com.free.vpn.proxy.hotspot.PermissionStatusProviderImpl
import com.free.vpn.proxy.hotspot.ProcessingAnswerDTO
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.encodeLink
import com.free.vpn.proxy.hotspot.fromJson
import com.free.vpn.proxy.hotspot.isSpecialCase
import com.free.vpn.proxy.hotspot.launchJob
import com.free.vpn.proxy.hotspot.launchTask
import com.free.vpn.proxy.hotspot.resolveColor
import com.free.vpn.proxy.hotspot.ShowQrEvent
import com.free.vpn.proxy.hotspot.ViewFlashCoroutine
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.data.model.permission.PermissionCallback
import com.free.vpn.proxy.hotspot.databinding.FragmentShowQrBinding
import com.free.vpn.proxy.hotspot.ui.billing.dialog.WechatQrConsentDialog
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Payment QR screen for one order. The order and the QR link come from navigation args. Every exit
 * posts the same answer under the result key, so the caller learns only that the screen closed,
 * not how.
 */
@AndroidEntryPoint
class ShowQrFragment : Hilt_ShowQrFragment(R.layout.fragment_show_qr) {
    
    /**
     * Each handler takes the fragment and the clicked view as parameters; none of them reads the
     * view.
     */
    companion object{
        /** Key of a payment answer (JSON) in the "show_qr_result_key" result. */
        const val KEY_RESULT_VALUE_ANSWER = "answer"

        @JvmStatic
        fun onBackClick(fragment: ShowQrFragment, view: View) {
            with(fragment) {
                // The result is set before popping, so it is already pending when the previous
                // destination's listener starts.
                setFragmentResult("show_qr_result_key", bundleOf(KEY_RESULT_VALUE_ANSWER to Gson().toJson(ProcessingAnswerDTO())))
                findNavController().popBackStack()
            }
        }

        @JvmStatic
        fun saveQrCode(fragment: ShowQrFragment, view: View) {
            with(fragment) {
                // Does nothing while qrBitmap is still null, that is, before prepareQrBitmap has
                // stored the loaded image.
                qrBitmap?.let { bitmap ->
                    val requester = permissionManager
                    // The same save action runs either at once or later from the permission
                    // callback, so both paths write the file under qrFileName.
                    val onGranted: () -> Unit = {
                        vm.saveToGallery(requireContext(), bitmap, qrFileName)
                    }
                    val onDenied: () -> Unit = {}
                    // Storage access counts as granted from Android 13 on
                    val granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                        (requester.permissionStatusProvider as PermissionStatusProviderImpl).context.checkSelfPermission(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    if (granted) {
                        onGranted()
                    } else {
                        // The callback is stored on the injected requester before the launch,
                        // pairing onGranted with an onDenied that does nothing.
                        requester.grantedCallback = PermissionCallback(onGranted, onDenied)
                        requester.multiplePermissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    }
                }
            }

        }

        @JvmStatic
        fun copyLink(fragment: ShowQrFragment, view: View) {
            // Copies the raw qrLink, not the encoded form that is rendered as the QR image.
            fragment.clipManager?.setPrimaryClip(ClipData.newRawUri("QrCode", Uri.parse(fragment.qrLink)))
        }

        @JvmStatic
        fun onConsentClick(fragment: ShowQrFragment, view: View) {
            fragment.showConsentDialog()
        }
    }

    override val titleResId: Int
        get() = R.string.wechat_pay
    override val tvContentWidthFraction: Float
        get() = 0.5f
    override val showAccountButton: Boolean
        get() = false
    override val showBottomSupportSheet: Boolean
        get() = false
    override val navRole: DrawerAction
        get() = DrawerAction.Back
    override val showSupportIcon: Boolean
        get() = true
    override val tvContentGravity: Int
        get() = Gravity.CENTER_HORIZONTAL
    /**
     * Set once in onCreate and reused by copyLink.
     */
    private var clipManager: ClipboardManager? = null

    /**
     * Raw link taken from args; the displayed image is built from its encoded form.
     */
    private var qrLink: String? = null
    /**
     * Filled by prepareQrBitmap once Glide has loaded the image; null until then.
     */
    var qrBitmap: Bitmap? = null
    private var order: Order? = null
    private var processingEntity: ProcessingEntity? = null

    /** The saved QR image is named after the order, so saving again replaces it. */
    private val qrFileName: String get() = order?.orderRef ?: "qr"

    /**
     * Injected by Hilt when the fragment attaches.
     */
    @Inject
    lateinit var permissionManager: PermissionRequester


    private val vb by viewBinding(FragmentShowQrBinding::bind)
    val vm by viewModels<ShowQrVM>()
    private val args by navArgs<ShowQrFragmentArgs>()
    /**
     * SaveQrImage saves the current bitmap under qrFileName, ShowMessage flashes its text in the
     * message label, and SignOrder only calls the event's own sign function.
     */
    override fun observeState() {
        observeEvents(vm.event) { event ->
           when(event){
               ShowQrEvent.SaveQrImage -> {
                   vm.saveToGallery(requireContext(), qrBitmap!!, qrFileName)
               }
               is ShowQrEvent.ShowMessage -> {
                   showMessageLabel(event.msgResId ?: 0)
               }
               is ShowQrEvent.SignOrder -> {
                   event.sign()
               }
           }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both JSON arguments are decoded here, before the view exists, so onViewCreated can read
        // order when it sets up the view.
        order = fromJson(Order::class.java, args.order)
        processingEntity = Gson().fromJson(args.processing, ProcessingEntity::class.java)
        qrLink = args.qrLink
        clipManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Handle back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackClick(this@ShowQrFragment, view)
            }
        })
        vb.apply {
            // The tip is hidden for Alipay orders and whenever isSpecialCase is set; for example,
            // a Wechat order with isSpecialCase false shows it.
            tip.visibility = if (isSpecialCase || order?.payMethod == PayMethod.Alipay) View.INVISIBLE else View.VISIBLE
            // Wechat chooses between two scan texts by isSpecialCase; any other pay method,
            // including a null order, gets the Alipay text.
            title.setText(
                if (order?.payMethod == PayMethod.Wechat) {
                    if (isSpecialCase) R.string.wechat_scan_message else R.string.wechat_scan_qr_code
                } else R.string.alipay_scan_qrcode
            )
            // The encoded link is what gets rendered.
            prepareQrBitmap(qrLink.encodeLink()) {
                // The bitmap passed in here is the same one already stored in qrBitmap.
                qrImage.apply {
                    Glide.with(context)
                        .load(it)
                        .into(qrImage)
                }
            }
            // In this branch btnSave is relabelled and leaves the screen through onBackClick
            // instead of saving, and the copy and consent buttons are removed from the layout.
            if (order?.payMethod == PayMethod.Alipay || isSpecialCase) {
                btnSave.setText(R.string.open_alipay_app)
                btnSave.setOnClickListener {
                    onBackClick(this@ShowQrFragment, it)
                }
                btnNext.visibility = View.GONE
                btnCopy.visibility = View.GONE
            } else {
                btnSave.setOnClickListener {
                    saveQrCode(this@ShowQrFragment,it)
                }
                btnNext.setOnClickListener {
                    onConsentClick(this@ShowQrFragment, it)
                }
                btnCopy.setOnClickListener {
                    copyLink(this@ShowQrFragment,it)
                }
            }
        }
    }

    /**
     * Looks up a launch intent for the fixed package name; if none is found the intent is null and
     * nothing starts, and any exception while starting it is only printed.
     */
    fun openWechat() {
        with(requireActivity()) {
            try {
                val intent = IntentUtils.context.packageManager.getLaunchIntentForPackage(
                    "com.tencent.mm"
                )
                intent?.run {
                    startActivity(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun prepareQrBitmap(link: String, finish: (Bitmap) -> Unit) {
        // submit().get() blocks until Glide has the bitmap; if loading fails, get() throws, so
        // qrBitmap stays null and finish is never called.
        lifecycleScope.launchTask {
            val load = Glide.with(requireContext())
                .asBitmap()
                .load(link)
                .submit()
            val bitmap = load.get()
            qrBitmap = bitmap
            // finish runs in a child coroutine of the same lifecycle scope, after qrBitmap has
            // been set.
            launch {
                finish(bitmap)
            }
        }

    }

    /**
     * The dialog receives the order and two actions: one opens the external app, the other runs
     * the same save path as btnSave.
     */
    private fun showConsentDialog() {
        WechatQrConsentDialog(
            order,
            { openWechat() },
            { saveQrCode(this,requireView()) }
        ).show(childFragmentManager)
    }

    /**
     * Returns the job that flashes the label, so a caller can cancel it; errors get a red
     * background, everything else banner blue.
     */
    fun showMessageLabel(labelResId: Int, isError: Boolean = false): Job {
        return vb.messageLabel.run {
            setText(labelResId)
            val bg = resolveColor(if (isError) R.color.red else R.color.banner_blue, requireContext())
            setBackgroundColor(bg)
            lifecycleScope.launchJob(ViewFlashCoroutine(this))
        }
    }
}
