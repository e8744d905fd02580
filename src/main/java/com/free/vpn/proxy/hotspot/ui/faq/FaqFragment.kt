/*
 * Hosts the FAQ list and carries out the actions its option buttons request. Item lists from the
 * screen's view model are pushed into the adapter, and a tap on a card sends its id to that view
 * model, whose next list drives the visible change. Option taps come back through
 * handleOptionClick, which opens support, a link or a help-center article, copies text, or starts
 * an email. Copying and the failed-email fallback share the same clipboard path.
 */
package com.free.vpn.proxy.hotspot.ui.faq

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.FaqOptionType
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ZendeskSupportManager
import com.free.vpn.proxy.hotspot.databinding.FragmentFaqBinding
import com.free.vpn.proxy.hotspot.getAndroidVersion
import com.free.vpn.proxy.hotspot.getDeviceId
import com.free.vpn.proxy.hotspot.isBlankString
import com.free.vpn.proxy.hotspot.openUrl
import com.free.vpn.proxy.hotspot.showToast
import com.free.vpn.proxy.hotspot.ui.main.MainVM
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import zendesk.support.Support
import zendesk.support.guide.ViewArticleActivity

@AndroidEntryPoint
class FaqFragment : Hilt_FaqFragment(R.layout.fragment_faq) {
    @Inject
    lateinit var supportProvider: ZendeskSupportManager

    val vb: FragmentFaqBinding by viewBinding(FragmentFaqBinding::bind)

    val vm: FaqViewModel by viewModels()

    val mainVM: MainVM by activityViewModels()

    /**
     * This is null if the fragment has no context on first access, and lazy keeps that null, so
     * copy actions then leave the clipboard unchanged but still show the toast.
     */
    private val clipBoardManager: ClipboardManager? by lazy {
        context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    }

    override val titleResId: Int = R.string.faq_screen_title

    // region UI preferences
    override val backgroundColorRes: Int = R.color.background

    override val statusBarColorId: Int = R.color.background

    override val showSupportIcon: Boolean = true

    override val showBottomSupportSheet: Boolean = false

    override val tvContentWidthFraction: Float = 0.75f

    /**
     * Built on first access with the locale read at that moment; a later locale change doesn't
     * reach an adapter that already exists.
     */
    val adapter: FaqAdapter by lazy {
        FaqAdapter(ConfigStore.getLocale().locale, ::handleOptionClick) {
            // Card taps go to the view model by id; the adapter updates only when vm.items emits a
            // new list.
            vm.changeStatus(it)
        }
    }

    override fun setUpViews() {
        vb.list.adapter = adapter
    }

    override fun observeState() {
        // Each emitted list replaces the adapter's list, which notifies the RecyclerView.
        observe(vm.items) { adapter.items = it }
        observe(mainVM.tutorialStep.combine(vm.items) { q, items -> q to items }) { }
    }

    fun handleOptionClick(option: FaqOptionType, data: String) {
        when (option) {
            FaqOptionType.OPEN_SUPPORT -> supportProvider.openSupport(requireActivity())
            FaqOptionType.OPEN_URL -> openUrl(requireContext(), data)
            FaqOptionType.OPEN_ARTICLE -> {
                // Article data must be a numeric id: "360012" opens that article, while a
                // non-numeric string returns with no feedback.
                val artId = data.toLongOrNull() ?: return
                val zendeskActivity = requireActivity()
                // The help-center locale is set to the app locale before the article screen opens,
                // so the article matches the FAQ language.
                Support.INSTANCE.setHelpCenterLocaleOverride(ConfigStore.getLocale().locale)
                ViewArticleActivity.builder(artId)
                    .withContactUsButtonVisible(false)
                    .show(zendeskActivity)
            }
            FaqOptionType.COPY -> {
                // Here data is the text to copy.
                clipBoardManager?.setPrimaryClip(ClipData.newPlainText(null, data))
                showToast(R.string.copy_text_to_clipboard)
            }
            FaqOptionType.OPEN_EMAIL -> {
                val context = requireContext()
                val provider = supportProvider
                // Subject carries app, OS and device details for the support team
                var subject = String.format(
                    "%s Android: %s, deviceId: %s%s",
                    "ExampleVpn",
                    getAndroidVersion(),
                    getDeviceId(provider.context),
                    provider.settingsRepository.login.let { if (!isBlankString(it)) ", $it" else "" }
                )
                // The login is appended with a leading comma only when it isn't blank, for example
                // "..., deviceId: X, name"; this flag then adds " isOldGpt" at the very end.
                if (provider.config.isGptEnabled) {
                    subject += " isOldGpt"
                }
                runCatching {
                    // SENDTO with a bare mailto: URI limits handlers to email apps, and data
                    // becomes the recipient address.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(data))
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(intent)
                }.onFailure {
                    clipBoardManager?.setPrimaryClip(ClipData.newPlainText(null, data))
                    showToast(R.string.copy_text_to_clipboard)
                }
            }
        }
    }
}
