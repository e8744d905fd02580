/*
 * Sets up a base activity that applies a device-type and locale configuration to the base context
 * before anything is created. In onCreate it locks orientation, paints the window background,
 * makes the system bars transparent, starts a locale-change watcher and initialises the
 * OpenInstall SDK. The SDK step handles an App Links wake-up intent and queries install data. When
 * a toolbar fragment attaches, the activity restyles its background and status bar, and restyles
 * the toolbar through toolbarDelegate when one is set. changeFragment swaps the container fragment
 * only when no visible fragment of the same class is already there, then reports the change
 * through onTopFragmentChanged.
 */
package com.free.vpn.proxy.hotspot.ui.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.ActivityFunction
import com.free.vpn.proxy.hotspot.AppLogger
import com.free.vpn.proxy.hotspot.BackgroundDelegate
import com.free.vpn.proxy.hotspot.BooleanSubject
import com.free.vpn.proxy.hotspot.ClickRouter
import com.free.vpn.proxy.hotspot.CommonUtils
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.ContextUtils
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.FunctionObserver
import com.free.vpn.proxy.hotspot.InstallAdapter
import com.free.vpn.proxy.hotspot.InstallDataRequest
import com.free.vpn.proxy.hotspot.InstallErrors
import com.free.vpn.proxy.hotspot.InstallResultHelper
import com.free.vpn.proxy.hotspot.LoadingHost
import com.free.vpn.proxy.hotspot.OpenInstallHolder
import com.free.vpn.proxy.hotspot.OpenInstallLog
import com.free.vpn.proxy.hotspot.OpenInstallOptions
import com.free.vpn.proxy.hotspot.OpenInstallSdk
import com.free.vpn.proxy.hotspot.OpenInstallSettings
import com.free.vpn.proxy.hotspot.BuildConfig
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.RequestHandler
import com.free.vpn.proxy.hotspot.RxConsumer
import com.free.vpn.proxy.hotspot.RxErrorHandlers
import com.free.vpn.proxy.hotspot.ChineseChinaLocale
import com.free.vpn.proxy.hotspot.ToolbarClickListener
import com.free.vpn.proxy.hotspot.ToolbarController
import com.free.vpn.proxy.hotspot.ToolbarDownFocusAction
import com.free.vpn.proxy.hotspot.ToolbarFragmentListener
import com.free.vpn.proxy.hotspot.ToolbarNavClickListener
import com.free.vpn.proxy.hotspot.WakeUpAdapter
import com.free.vpn.proxy.hotspot.WakeUpRequest
import com.free.vpn.proxy.hotspot.ZendeskSupportManager
import com.free.vpn.proxy.hotspot.data.model.screen.DeviceType
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Subclasses must supply the loading flag and may override the background, navigation colour,
 * fragment swap check and top-fragment hook.
 */
abstract class NewBaseActivity : AppCompatActivity, ToolbarFragmentListener,
    LoadingHost {
    /**
     * When non-null, this drawable wins over backgroundColorId in onCreate and in
     * onToolbarFragmentAttached.
     */
    open val backgroundDrawableRes: Int? = null
    /**
     * Filled in attachBaseContext, which runs before onCreate, so the non-null assertion in
     * onCreate holds.
     */
    private var deviceType: DeviceType? = null
    /**
     * Becomes true only after super.onCreate returns.
     */
    var isCreated = false
    /**
     * While this is null, onToolbarFragmentAttached updates only the window background and status
     * bar, and leaves the toolbar views alone.
     */
    var toolbarDelegate: ToolbarController? = null
    open val backgroundColorId: Int = R.color.now_color_snow
    /**
     * Defaults to the background colour unless a subclass overrides it.
     */
    open val navigationColorId: Int
        get() = backgroundColorId

    /**
     * Receives the drawable and an optional scale type; every call in this class passes a null
     * scale type. It is a var, so it can be swapped before onCreate runs.
     */
    var backgroundDelegate: (Drawable?, ImageView.ScaleType?) -> Unit = BackgroundDelegate(this, 1)
    /**
     * Values pushed here reach the subscriber set up in the constructors.
     */
    private val backStackDispatcher: BooleanSubject = BooleanSubject()
    /**
     * Passed to WakeUpRequest when an App Links intent is decoded.
     */
    private val wakeUpAdapter: WakeUpAdapter = WakeUpAdapter()
    /**
     * Holds the subscription made in either constructor, so both constructors must assign it.
     */
    private val backStackObserver: Disposable

    // 构造函数
    constructor() : super() {
        // Bursts of values are throttled to one per second before they reach the consumer that
        // wraps this activity; errors go to the default handler.
        backStackObserver = backStackDispatcher.throttle(TimeUnit.SECONDS)
            .subscribe(RxConsumer(ActivityFunction(this, 7), 5), RxConsumer(RxErrorHandlers.DEFAULT, 6),
                Functions.EMPTY_ACTION)
    }

    /**
     * Same throttled subscription as the no-argument constructor, for subclasses that pass a
     * content layout.
     */
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId) {
        backStackObserver = backStackDispatcher.throttle(TimeUnit.SECONDS)
            .subscribe(RxConsumer(ActivityFunction(this, 7), 7), RxConsumer(RxErrorHandlers.DEFAULT, 8),
                Functions.EMPTY_ACTION)
    }

    /**
     * Declared abstract so each subclass decides how loading is shown.
     */
    abstract override var loading: Boolean

    /**
     * Runs once per onCreate. SDK-wide setup is guarded by static flags under a class lock, so a
     * recreated activity does not pre-init or attach again.
     */
    private fun initOpenInstallApi() {
        // 构建openinstall的初始化参数
        val builder = OpenInstallOptions()
        builder.enabled = false
        builder.deviceInfo = CommonUtils.deviceInfo(this)
        val options = OpenInstallOptions(builder)

        // 获取AppKey
        val metaData = ContextUtils.getMetaData(this, "com.openinstall.APP_KEY")
        // A missing meta-data value, or one whose toString throws, becomes an empty key.
        val appKey = if (metaData != null) {
            try {
                metaData.toString()
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }

        // 检测初始化参数是否合法
        if (TextUtils.isEmpty(appKey)) {
            // With an empty key this throws out of onCreate, so the activity cannot start without
            // the manifest entry.
            throw IllegalArgumentException("请在AndroidManifest.xml中配置OpenInstall提供的AppKey")
        }

        System.currentTimeMillis()
        val settings = OpenInstallSettings.INSTANCE
        settings.config = options
        val reference = WeakReference(this)
        // Locking on the SDK class keeps two activities created together from both running preInit
        // or attach.
        synchronized(OpenInstallSdk::class.java) {
            if (!OpenInstallSdk.preInitialized) {
                OpenInstallLog.warn("未提前调用 preInit，可能导致统计数据不准确。")
                OpenInstallSdk.preInit(this, appKey)
            }
            // The core gets only a weak reference to this activity, so holding it does not keep a
            // destroyed activity alive.
            if (!OpenInstallSdk.initialized) {
                OpenInstallHolder.core.attach(reference)
                OpenInstallSdk.initialized = true
            }
        }
        settings.pbEnabled = false

        // 处理被拉起
        val intent = getIntent()
        val wakeUpAdapter = this.wakeUpAdapter
        // After the locked block has set initialized, this check passes.
        val canHandleWakeUp = if (!OpenInstallSdk.initialized) {
            OpenInstallLog.error("请先调用 init(Context) 初始化")
            false
        } else {
            true
        }
        if (canHandleWakeUp) {
            // 仅处理通过 App Links 拉起的 intent
            var isWakeUpIntent = false
            // The intent qualifies only if it has data, an action equal to ACTION_VIEW, and a
            // non-empty host.
            if (intent != null && intent.data != null && intent.action != null) {
                val action = intent.action
                val host = intent.data.host
                if (!TextUtils.isEmpty(host) && action == Intent.ACTION_VIEW) {
                    val hosts = ContextUtils.wakeUpHosts
                    // Only the first two entries of wakeUpHosts are compared, as host suffixes.
                    // For example, with an entry "example.com", the host "go.example.com" matches.
                    for (index in 0 until 2) {
                        if (host.endsWith(hosts[index])) {
                            isWakeUpIntent = true
                            break
                        }
                    }
                }
            }
            if (isWakeUpIntent) {
                val core = OpenInstallHolder.core
                val data = intent.data
                OpenInstallLog.debug("decodeWakeUp")
                System.currentTimeMillis()
                // The adapter passed here is the wakeUpAdapter field, captured above.
                WakeUpRequest(core.handler as RequestHandler, data, wakeUpAdapter).execute()
                System.currentTimeMillis()
            }
        }

        // 处理安装参数查询
        val adapter = InstallAdapter()
        val canQueryInstall = if (!OpenInstallSdk.initialized) {
            OpenInstallLog.error("请先调用 init(Context) 初始化")
            false
        } else {
            true
        }
        // If the SDK is not initialised, an error code is reported and a null result is
        // dispatched, so listeners still get an answer.
        if (!canQueryInstall) {
            InstallErrors.report(1)
            InstallResultHelper.dispatch(null)
        } else {
            val core = OpenInstallHolder.core
            OpenInstallLog.debug("getInstallData")
            System.currentTimeMillis()
            val request = InstallDataRequest(core.handler as RequestHandler, adapter)
            // The timeout value is handed to the request unchanged; its unit is defined by
            // InstallDataRequest.
            request.timeout = 10
            request.execute()
            System.currentTimeMillis()
        }
    }

    // 配置区域化信息
    public override fun attachBaseContext(newBase: Context) {
        // The saved locale is read before the activity exists, so a language change takes effect
        // only when the activity is recreated.
        val locale: Locale = ConfigStore.getLocale().locale
        // A stored lock_phone_layout flag forces the phone layout whatever the device reports.
        val type = if (ConfigStore.prefs.getBoolean("lock_phone_layout", false)) {
            DeviceType.Phone()
        } else {
            DeviceType.get(newBase)
        }
        this.deviceType = type
        AppLogger.log("DeviceType: " + this.deviceType!!.name)
        val configuration = newBase.resources.configuration
        AppLogger.log("Configuration Before: " + CommonUtils.toDebugString(configuration))
        val deviceType = this.deviceType
        // The device type goes on a copy: newBase's configuration is shared, so adjusting it in
        // place would damp the font scale again on every recreate.
        val adjusted = Configuration(configuration).also { deviceType?.applyConfiguration(it) }
        AppLogger.log("Configuration After: " + CommonUtils.toDebugString(adjusted))
        // API 24 and later use setLocale; older levels write the deprecated locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocale(locale)
        } else {
            configuration.locale = locale
        }
        Locale.setDefault(locale)
        // The locale is set in place on newBase's configuration and on the copy; resources follow
        // the device type and locale only through a context made for the copy.
        super.attachBaseContext(newBase.createConfigurationContext(adjusted.apply { setLocale(locale) }))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is locked before super.onCreate, based on the device type chosen in
        // attachBaseContext.
        requestedOrientation = deviceType!!.lockedOrientation
        // requestFeature must run before any content is set, which is why it comes before
        // super.onCreate.
        getWindow()?.requestFeature(Window.FEATURE_NO_TITLE)
        val actionBar = this.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
        }
        val actionBar2 = this.supportActionBar
        if (actionBar2 != null) {
            actionBar2.title = ""
        }
        super.onCreate(savedInstanceState)
        this.isCreated = true
        val drawableRes = this.backgroundDrawableRes
        // If both a drawable resource and a colour exist, the drawable is used; the colour is the
        // fallback.
        val backgroundDrawable: Drawable? = if (drawableRes != null) {
            ContextCompat.getDrawable(this, drawableRes)
        } else {
            null
        }
        if (backgroundDrawable != null) {
            this.backgroundDelegate.invoke(backgroundDrawable, null)
        } else {
            this.backgroundDelegate.invoke(ColorDrawable(ContextCompat.getColor(this,
                this.backgroundColorId)), null)
        }
        // Both system bars are made transparent; onToolbarFragmentAttached later sets the status
        // bar colour per fragment.
        getWindow().navigationBarColor = Color.TRANSPARENT
        getWindow().statusBarColor = Color.TRANSPARENT
        // This is started after super.onCreate, so the collector is tied to this activity's
        // lifecycle scope.
        observeLocaleChange()
        // This can throw when the manifest lacks the app key, so it comes last in onCreate.
        initOpenInstallApi()
    }

    /**
     * The fragment decides the background, status bar colour, toolbar visibility, navigation
     * button, title, elevation and the optional action buttons.
     */
    override fun onToolbarFragmentAttached(fragment: NewToolbarFragment) {
        // Background order: the fragment's drawable, then the fragment's colour, then the activity
        // colour if the activity has no drawable, else the activity drawable. A fragment with only
        // a colour set gets that colour even if the activity has a drawable.
        val backgroundDrawable: Drawable? = when {
            fragment.backgroundDrawableRes != null ->
                ContextCompat.getDrawable(this, fragment.backgroundDrawableRes!!)
            fragment.backgroundColorRes != null ->
                ColorDrawable(ContextCompat.getColor(this, fragment.backgroundColorRes!!))
            this.backgroundDrawableRes == null ->
                ColorDrawable(ContextCompat.getColor(this, this.backgroundColorId))
            else ->
                ContextCompat.getDrawable(this, this.backgroundDrawableRes!!)
        }
        this.backgroundDelegate.invoke(backgroundDrawable, null)
        val window = getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The status bar colour is also applied to the window owned by toolbarDelegate.activity
        // below.
        window.statusBarColor = ContextCompat.getColor(this, fragment.statusBarColorId)
        val toolbarDelegate = this.toolbarDelegate
        // Everything below runs only when a toolbar controller has been assigned.
        if (toolbarDelegate != null) {
            toolbarDelegate.fragment = fragment
            val activity = toolbarDelegate.activity
            activity.window.statusBarColor = ContextCompat.getColor(activity, fragment.statusBarColorId)
            with(fragment) {
                toolbarDelegate.setToolbarDownFocusIdAction(ToolbarDownFocusAction(toolbarDelegate))
            }
            val layoutToolbarBinding = toolbarDelegate.toolbarLayout
            // Hides the whole toolbar layout when the fragment does not want it.
            layoutToolbarBinding.root.visibility = if (fragment.showToolbar) View.VISIBLE else View.GONE
            // The button is hidden only when both hold: landscape and a Drawer role. In portrait
            // with Drawer, or landscape with Back, it stays visible.
            val btnNav = layoutToolbarBinding.btnNav
            // 横屏时抽屉式导航不显示导航按钮
            btnNav.visibility = if (!CommonUtils.isLandscape(fragment) || fragment.navRole != DrawerAction.Drawer) View.VISIBLE else View.GONE
            // Any other role keeps the previous fragment's styling.
            when (fragment.navRole) {
                DrawerAction.Back -> {
                    layoutToolbarBinding.btnNav.setBackgroundResource(R.drawable.ripple_circle_white)
                    // Padding depends on the role: 7dp for back, 0 for drawer and 16dp for exit,
                    // matched to each icon.
                    val padding = ContextUtils.dpToPx(7)
                    layoutToolbarBinding.btnNav.setPadding(padding, padding, padding, padding)
                    layoutToolbarBinding.btnNav.setImageResource(R.drawable.ic_arrow_back)
                }

                DrawerAction.Drawer -> {
                    layoutToolbarBinding.btnNav.setBackgroundResource(R.drawable.ripple_circle_white)
                    val padding = ContextUtils.dpToPx(0)
                    layoutToolbarBinding.btnNav.setPadding(padding, padding, padding, padding)
                    layoutToolbarBinding.btnNav.setImageResource(R.drawable.ic_burger)
                }

                DrawerAction.Exit -> {
                    layoutToolbarBinding.btnNav.setBackgroundResource(R.drawable.ripple_circle_water)
                    val padding = ContextUtils.dpToPx(16)
                    layoutToolbarBinding.btnNav.setPadding(padding, padding, padding, padding)
                    layoutToolbarBinding.btnNav.setImageResource(R.drawable.ic_logo_circle)
                }

                else -> {}
            }
            // its word: the drawer on drawer screens, else back (MainActivity.onToolbarNavClick)
            layoutToolbarBinding.root.findViewById<TextView>(R.id.btnNavLabel).setText(if (fragment.navRole == DrawerAction.Drawer) R.string.action_menu else R.string.action_back)
            layoutToolbarBinding.btnNav.setOnClickListener(ToolbarNavClickListener(fragment, toolbarDelegate))
            val toolbarTitle = layoutToolbarBinding.toolbarTitle
            // When the controller's fragment has no title resource, a fixed fallback resource id
            // is shown.
            toolbarTitle.setText(toolbarDelegate.fragment?.titleResId ?: 0x7f140089)
            layoutToolbarBinding.root.elevation = fragment.toolbarElevation
            val toolbarBarBgColorId = fragment.toolbarBarBgColorId
            if (toolbarBarBgColorId != null) {
                layoutToolbarBinding.appToolbar.setBackgroundColor(ContextCompat.getColor(activity,
                    toolbarBarBgColorId))
            }
            layoutToolbarBinding.btnInfo.visibility = if (fragment.showInfoIcon) View.VISIBLE else View.GONE
            layoutToolbarBinding.btnInfo.setOnClickListener(ToolbarClickListener(toolbarDelegate, 0))
            layoutToolbarBinding.btnBenefitsInfo.visibility = if (fragment.showBenefits) View.VISIBLE else View.GONE
            layoutToolbarBinding.btnBenefitsInfo.setOnClickListener(ToolbarClickListener(toolbarDelegate, 1))
            layoutToolbarBinding.btnSelectLanguageTb.visibility = if (fragment.showLanguageChangeButton) View.VISIBLE else View.GONE
            layoutToolbarBinding.btnSelectLanguageTb.setOnClickListener(ClickRouter(fragment, 19))
            val appLanguage = ConfigStore.getLocale()
            // The flag icon shows fl_c only when the saved locale is the ChineseChinaLocale
            // instance, and fl_e for any other locale.
            layoutToolbarBinding.btnSelectLanguageTb.setImageResource(if (appLanguage == ChineseChinaLocale.INSTANCE) R.drawable.fl_c else R.drawable.fl_e)
            // The support button needs both the build flag and the fragment's request.
            layoutToolbarBinding.btnSupportMenu.visibility = if (BuildConfig.ZENDESK_TOOLBAR_ENABLED && fragment.showSupportIcon) View.VISIBLE else View.GONE
            // The account button shows only when the fragment asks for it and the account
            // repository reports a logged-in user.
            layoutToolbarBinding.btnAcc.visibility = if (!fragment.showAccountButton || !(toolbarDelegate.settings as AccountRepository2).isLoggedIn()) View.GONE else View.VISIBLE
            layoutToolbarBinding.btnSupportMenu.setOnClickListener(ToolbarNavClickListener(toolbarDelegate, fragment))
            layoutToolbarBinding.btnAcc.setOnClickListener(ToolbarClickListener(toolbarDelegate, 2))
            (toolbarDelegate.supportProvider as ZendeskSupportManager).liveData.observe(activity, FunctionObserver(ActivityFunction(toolbarDelegate, 17), 1))
        }
    }

    /**
     * Each language change recreates the activity, so attachBaseContext runs again with the new
     * locale.
     */
    private fun observeLocaleChange() {
        this.lifecycleScope.launch {
            // The collection lives in lifecycleScope and is cancelled when the activity is
            // destroyed.
            ConfigStore.languageChanges.collect {
                recreate()
            }
        }
    }

    /**
     * The swap runs inside lifecycleScope, so a destroyed activity never starts the transaction.
     */
    open fun changeFragment(fragment: Fragment?, addToBackStack: Boolean = false) {
        this.lifecycleScope.launch {
            // A null fragment, or one whose class already has a visible fragment, leaves the
            // container and the top-fragment hook untouched.
            if (fragment == null || !needSwapFragment(fragment)) {
                return@launch
            }
            // The canonical class name is the tag, so needSwapFragment treats any two instances of
            // the same class as the same screen.
            val tag = fragment.javaClass.canonicalName
            val transaction = supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, tag)
            // With addToBackStack, the tag doubles as the back-stack entry name.
            if (addToBackStack) {
                transaction.addToBackStack(tag)
            }
            transaction.commit()
            // This is called right after commit, before the transaction has been executed.
            onTopFragmentChanged(fragment)
        }
    }

    /**
     * Hides the soft keyboard from whichever view has focus.
     */
    fun hideKeyboard() {
        val service = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused, the decor root view's window token is used instead.
        val currentFocus = this.currentFocus ?: this.getWindow()?.decorView?.rootView
        if (currentFocus != null) {
            val windowToken = currentFocus.windowToken
            // A view not yet attached has no token, so the call is skipped.
            if (windowToken != null) {
                service.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }

    /**
     * Returns true for a non-null fragment when no fragment with its class tag exists, or when one
     * exists but is not visible; returns false for null.
     */
    open fun needSwapFragment(fragment: Fragment?): Boolean {
        var needSwap = false
        if (fragment != null) {
            val existing = supportFragmentManager.findFragmentByTag(fragment.javaClass.canonicalName)
            if (existing == null || !existing.isVisible) {
                needSwap = true
            }
        }
        return needSwap
    }

    /**
     * Empty by default; subclasses override it to react after a fragment replacement has been
     * committed.
     */
    open fun onTopFragmentChanged(fragment: Fragment?) { }

}
