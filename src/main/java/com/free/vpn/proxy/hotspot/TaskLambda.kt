/*
 * Runs one of many small jobs, chosen by taskId, against an untyped payload, so one Function0
 * class can serve as many distinct callbacks. invoke() switches on taskId and casts payload to the
 * type that case expects. It then either computes the result inline or hands off to a helper that
 * switches on taskId again. The jobs are raster and SVG decoding for Coil, adapter construction
 * for fragments, credential and config reads, application startup wiring, and a map hash. A taskId
 * paired with a payload of another type fails at the cast with ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import okio.buffer
import android.graphics.Bitmap
import coil.decode.DecodeResult
import coil.decode.ResourceMetadata
import coil.size.isOriginal
import coil.request.css
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelProvider
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.model.analytics.UpdateEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SettingsAction
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.config.BillingConfig
import com.free.vpn.proxy.hotspot.data.model.config.asModel
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.data.workers.ConfigSyncWorker
import com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker
import com.free.vpn.proxy.hotspot.data.workers.PushConfigSyncWorker
import com.free.vpn.proxy.hotspot.data.workers.ServersSyncWorker
import com.free.vpn.proxy.hotspot.domain.account.SubscriptionCheckWorker
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.domain.feature.metric.binom.BinomInstallPostbackWorker
import com.free.vpn.proxy.hotspot.domain.feature.metric.binom.OrderPostBackWorker
import com.free.vpn.proxy.hotspot.domain.feature.updates.UpdateSyncWorker
import com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter.PayMethodsAdapter
import com.free.vpn.proxy.hotspot.ui.billing.subscription.normal.SubscriptionsFragment
import com.free.vpn.proxy.hotspot.ui.billing.update_vip.UpdateToVipFragment
import com.free.vpn.proxy.hotspot.ui.chat.BaseGptFragment
import com.free.vpn.proxy.hotspot.ui.chat.tutorial.GptTutorialDialog
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesAdapter
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesFragment
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxAdapter
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxFragment
import com.free.vpn.proxy.hotspot.ui.main.settings.ExcludeAppsAdapter
import com.free.vpn.proxy.hotspot.ui.main.settings.SettingsFragment
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment
import com.free.vpn.proxy.hotspot.ui.servers.ServersAdapter
import com.free.vpn.proxy.hotspot.ui.servers.city.CityServersFragment
import com.free.vpn.proxy.hotspot.ui.servers.personal.PersonalServersFragment
import com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryDialogAdapter
import com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryPhoneDialog
import com.free.vpn.proxy.hotspot.ui.splash.guide.GuidePagerAdapter
import com.free.vpn.proxy.hotspot.ui.splash.guide.SplashGuideFragment
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesAdapter
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog
import com.free.vpn.proxy.hotspot.ui.wheel.WheelFragment
import com.free.vpn.proxy.hotspot.ui.wheel.WheelFragmentVM
import com.ig.analytics.sdk.Tracker
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import java.util.concurrent.TimeUnit

/**
 * Both fields are fixed at construction and shared by every helper; the arity 0 given to Lambda
 * matches the argument-less invoke.
 */
class TaskLambda(
  val payload: Any?,
  val taskId: Int,
) : Lambda<Any?>(0), Function0<Any?> {
  /**
   * Holds no state beyond the two fields, so the same instance can be invoked again; ids 7/8,
   * 16/17 and 6/27 share a helper that splits on taskId itself.
   */
  override fun invoke(): Any? {
    return when (taskId) {
        0 -> loadTask()
        1 -> executeTask()
        2 -> runTaskInternal()
        3 -> {
          // Reads the login and password stored under radius_login and radius_pass and decodes
          // each; a blank value before or after decoding becomes null, so the returned Pair holds
          // either usable text or null.
          val config = (payload as CredentialsSource).config as AppSettings
          var login: String? = config.getString("radius_login")
          if (TextChecks.isBlank(login)) {
            login = null
          }
          // decode runs only on a non-blank raw login; a null login skips decoding.
          var decodedLogin: String? = AppUtils.asString(if (login != null) CommonUtils.decode(0, login) else null)
          if (TextChecks.isBlank(decodedLogin)) {
            decodedLogin = null
          }
          var password: String? = config.getString("radius_pass")
          if (TextChecks.isBlank(password)) {
            password = null
          }
          val decodedPassword: String? =
            AppUtils.asString(if (password != null) CommonUtils.decode(0, password) else null)
          // The password's post-decode blank check happens inline here, where the login had its
          // own separate check.
          Pair(decodedLogin, if (!TextChecks.isBlank(decodedPassword)) decodedPassword else null)
        }
        4 -> {
          val context = (payload as AppSettingsImpl).context
          val versionCode = AppUtils.getVersionCode(context)
          // Null when the version code is unknown; otherwise true only below 226, e.g. 225 gives
          // true and 226 false; the result then goes to orDefault with false.
          val isLegacyApk: Boolean? = if (versionCode != null) versionCode.toInt() < 226 else null
          AppUtils.orDefault(isLegacyApk, false)
        }
        // The safe call yields null when no tutorial config is stored, skipping asModel.
        5 -> (payload as TutorialStepper).settingsStore.tutorialConfig?.asModel()
        6 -> buildListWorkspace()
        7 -> createPayMethodsAdapter()
        8 -> createPayMethodsAdapter()
        9 -> runTaskInternal()
        10 -> runTaskInternal()
        11 -> {
          val vm = (payload as DevicesFragment).vm
          // The delete callback captures the view model read at creation, so deletions go to that
          // instance.
          DevicesAdapter { vm.deleteDevice(it) }
        }
        12 -> {
          val fragment = payload as SandboxFragment
          SandboxAdapter(fragment::handleItemAction)
        }
        13 -> {
          val fragment = payload as SettingsFragment
          // Every checkbox change first logs the split-tunnel user action, then adds the app to or
          // removes it from the exclusions according to isChecked.
          ExcludeAppsAdapter(fragment.requireContext()) { app, isChecked ->
            MetricManager.userActionEvent(SettingsAction.SplitTunExludedApp)
            if (isChecked) fragment.settings.excludeApp(app) else fragment.settings.removeAppFromExclusion(app)
          }
        }
        14 -> runTaskInternal()
        15 -> runTaskInternal()
        16 -> createServersAdapter()
        17 -> createServersAdapter()
        18 -> {
          val fragment = payload as SelectCountryPhoneDialog
          // Returns the adapter the dialog already holds rather than building a new one.
          fragment.adapter
        }
        19 -> {
          val fragment = payload as SplashGuideFragment
          val titles = fragment.resources.getStringArray(R.array.splash_guide_titles)
          val description = fragment.resources.getStringArray(R.array.splash_guide_descriptions)
          val drawables = fragment.resources.obtainTypedArray(R.array.splash_guide_images)
          // The three resource arrays are passed side by side along with the child fragment
          // manager.
          GuidePagerAdapter(titles, description, drawables, fragment.childFragmentManager)
        }
        20 -> {
          val dialog = payload as WebsitesDialog
          val vm = dialog.vm
          // Site clicks go to the dialog, while delete and edit go straight to its view model.
          WebsitesAdapter(dialog::handleSiteClick, vm::deleteSite, vm::editSite)
        }
        21 -> runTaskInternal()
        22 -> runTaskInternal()
        23 -> throw UnsupportedOperationException("TaskLambda case 23 reads kotlin-reflect internals; its code is in TaskLambdaLeftOut.kt, left out of the build")
        24 -> throw UnsupportedOperationException("TaskLambda case 24 reads kotlin-reflect internals; its code is in TaskLambdaLeftOut.kt, left out of the build")
        // kotlin-reflect's lazy setter of a mutable property; the real property in kotlin-reflect
        // hands out its own setter.
        25 -> (payload as kotlin.reflect.KMutableProperty1<*, *>).setter
        // Same as the case above but for any KMutableProperty, not only one-receiver properties.
        26 -> (payload as kotlin.reflect.KMutableProperty<*>).setter
        27 -> buildListWorkspace()
        28 -> {
          val map = payload as Map<*, *>
          // Adds up, per entry, the value's hash XORed with 127 times the key's hash; addition
          // makes the total independent of iteration order. Example: key "a" (hash 97) with value
          // 5: 97*127 = 12319, and 5 xor 12319 = 12314.
          var hash = 0
          for ((key, value) in map) {
            // A null value throws through !!, and a non-String key throws ClassCastException;
            // array values hash by content.
            hash += value!!.valueHashCode() xor ((key as String).hashCode() * 127)
          }
          hash
        }
        else -> throw UnsupportedOperationException("TaskLambda case else reads kotlin-reflect internals; its code is in TaskLambdaLeftOut.kt, left out of the build")
      }
    }

  /**
   * Decodes a raster image from one buffered source in passes: a bounds-only pass reads size and
   * mime type, an optional exif read gets flip and rotation, then config, color space and sampling
   * are set and the final pass consumes the stream. The exception holder on the source is checked
   * after each pass, so a read error surfaces instead of a silently partial decode.
   */
  fun loadTask(): DecodeResult {
    val request = payload as BitmapDecoder
    val options = BitmapFactory.Options()
    val imageSource = request.source
    val exceptionCatchingSource = ExceptionCatchingSource(imageSource.source())
    val bufferedSource = exceptionCatchingSource.buffer()
    options.inJustDecodeBounds = true
    // peek() reads ahead without consuming, so the full bytes remain for the exif read and the
    // real decode.
    BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
    exceptionCatchingSource.exception?.let { throw it }
    options.inJustDecodeBounds = false

    // Decide whether the exif orientation has to be read.
    val mimeType = options.outMimeType
    val exifOrientationPolicy =
      when (request.exifPolicy.ordinal) {
        0 -> false
        1 -> mimeType != null && ExifSupport.mimeTypes.contains(mimeType)
        2 -> true
        else -> throw NoWhenBranchMatchedException()
      }
    val exifData =
      if (exifOrientationPolicy) {
        val exif = ExifInterface(ExifInputStream(bufferedSource.peek().inputStream()))
        ExifData(exif.isFlipped, exif.rotationDegrees)
      } else {
        ExifData.NONE
      }
    exceptionCatchingSource.exception?.let { throw it }

    options.inMutable = false

    // Set the output color space on Android O+.
    val decodeOptions = request.options
    if (Build.VERSION.SDK_INT >= 26) {
      val colorSpace = decodeOptions.colorSpace
      if (colorSpace != null) {
        options.inPreferredColorSpace = colorSpace
      }
    }

    // Set the output bitmap's alpha state.
    options.inPremultiplied = decodeOptions.premultipliedAlpha

    // Set the output bitmap's configuration.
    // Allocate ARGB_8888 bitmaps if we might need to transform the bitmap.
    var config: Bitmap.Config? = decodeOptions.config
    val isFlipped = exifData.isFlipped
    val rotation = exifData.rotationDegrees
    // A flip or rotation is applied by drawing onto a new bitmap, so a null config or one that
    // AppUtils.isHardware accepts is replaced with ARGB_8888 first.
    if ((isFlipped || rotation > 0) && (config == null || AppUtils.isHardware(config))) {
      config = Bitmap.Config.ARGB_8888
    }

    // Use RGB_565 for JPEG images when it is allowed.
    if (decodeOptions.allowRgb565 &&
      config == Bitmap.Config.ARGB_8888 &&
      options.outMimeType == "image/jpeg"
    ) {
      config = Bitmap.Config.RGB_565
    }

    // Keep RGBA_F16 for sources that use it.
    options.inPreferredConfig =
      if (Build.VERSION.SDK_INT >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
        config != Bitmap.Config.HARDWARE
      ) {
        Bitmap.Config.RGBA_F16
      } else {
        config
      }

    // Configure scaling.
    val metadata = imageSource.metadata
    // A 90 or 270 degree rotation swaps width and height in the final image.
    val isRotated = rotation == 90 || rotation == 270
    val context = decodeOptions.context
    val sizeResolver = decodeOptions.size
    // Three cases: a resource at original size scales from its own density to the screen's dpi;
    // unknown bounds decode at full size unscaled; anything else is sampled and scaled toward the
    // target.
    if (metadata is ResourceMetadata && sizeResolver.isOriginal) {
      options.inSampleSize = 1
      options.inScaled = true
      options.inDensity = metadata.density
      options.inTargetDensity = context.resources.displayMetrics.densityDpi
    } else if (options.outWidth <= 0 || options.outHeight <= 0) {
      options.inSampleSize = 1
      options.inScaled = false
    } else {
      // The axes are swapped for rotated images so they are compared with the target as displayed.
      val rawWidth = if (isRotated) options.outHeight else options.outWidth
      val rawHeight = if (isRotated) options.outWidth else options.outHeight

      val scale = decodeOptions.scale
      val widthPx = if (sizeResolver.isOriginal) rawWidth else AppUtils.toFloatPx(sizeResolver.width, scale).toInt()
      val heightPx = if (sizeResolver.isOriginal) rawHeight else AppUtils.toFloatPx(sizeResolver.height, scale).toInt()
      // highestOneBit rounds each ratio down to a power of two. Example: raw 4000x3000 with target
      // 1000x1000 gives ratios 4 and 3, so samples 4 and 2.
      val widthSample = Integer.highestOneBit(rawWidth / widthPx)
      val heightSample = Integer.highestOneBit(rawHeight / heightPx)
      var sampleSize =
        when (scale.ordinal) {
          0 -> Math.min(widthSample, heightSample)
          1 -> Math.max(widthSample, heightSample)
          else -> throw NoWhenBranchMatchedException()
        }
      // A target larger than the image gives a ratio of 0, and highestOneBit(0) is 0, so the
      // sample is raised to 1.
      if (sampleSize < 1) {
        sampleSize = 1
      }
      options.inSampleSize = sampleSize

      // Maps the sampled size onto the target: with sample 2, 1000/2000 = 0.5 and 1000/1500 ≈
      // 0.667; ordinal 0 takes 0.667 so both sides reach the target, ordinal 1 takes 0.5.
      val widthMultiplier = widthPx / (rawWidth / sampleSize.toDouble())
      val heightMultiplier = heightPx / (rawHeight / sampleSize.toDouble())
      var multiplier =
        when (scale.ordinal) {
          0 -> Math.max(widthMultiplier, heightMultiplier)
          1 -> Math.min(widthMultiplier, heightMultiplier)
          else -> throw NoWhenBranchMatchedException()
        }
      // With inexact size allowed, upscaling is dropped and the image stays at its sampled size.
      if (decodeOptions.allowInexactSize && multiplier > 1.0) {
        multiplier = 1.0
      }
      options.inScaled = multiplier != 1.0
      // BitmapFactory scales by inTargetDensity/inDensity, so the multiplier is written as that
      // ratio with Int.MAX_VALUE on one side for precision; 0.667 gives inDensity MAX and
      // inTargetDensity about 0.667*MAX.
      if (options.inScaled) {
        when {
          multiplier > 1.0 -> {
            options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
            options.inTargetDensity = Int.MAX_VALUE
          }
          else -> {
            options.inDensity = Int.MAX_VALUE
            options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
          }
        }
      }
    }

    // Decode the bitmap.
    var bitmap = bufferedSource.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
    exceptionCatchingSource.exception?.let { throw it }
    checkNotNull(bitmap) {
      "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
    }
    // The bitmap density is set to the screen's dpi.
    bitmap.density = context.resources.displayMetrics.densityDpi

    // Apply any necessary exif transformations to the bitmap.
    if (isFlipped || rotation > 0) {
      // Flips, then rotates about the bitmap centre; mapRect finds where the bounds land, and the
      // translate moves them back to the origin. Example: 200x100 rotated 90 degrees maps to left
      // 50, top -50, so it shifts by (-50, 50) into a 100x200 bitmap.
      val matrix = Matrix()
      val pivotX = bitmap.width / 2f
      val pivotY = bitmap.height / 2f
      if (isFlipped) {
        matrix.postScale(-1f, 1f, pivotX, pivotY)
      }
      if (rotation > 0) {
        matrix.postRotate(rotation.toFloat(), pivotX, pivotY)
      }
      val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
      matrix.mapRect(rect)
      if (rect.left != 0f || rect.top != 0f) {
        matrix.postTranslate(-rect.left, -rect.top)
      }
      val rotatedWidth = if (isRotated) bitmap.height else bitmap.width
      val rotatedHeight = if (isRotated) bitmap.width else bitmap.height
      // A bitmap may report no config, so ARGB_8888 is used for the new bitmap in that case.
      val safeConfig = bitmap.config ?: Bitmap.Config.ARGB_8888
      val rotatedBitmap = Bitmap.createBitmap(rotatedWidth, rotatedHeight, safeConfig)
      Canvas(rotatedBitmap).drawBitmap(bitmap, matrix, DecodeUtils.paint)
      // The source bitmap is recycled once drawn, since only the rotated copy is returned.
      bitmap.recycle()
      bitmap = rotatedBitmap
    }

    val drawable = BitmapDrawable(context.resources, bitmap)
    // Reported as sampled when either subsampling or density scaling changed the size.
    val isSampled = options.inSampleSize > 1 || options.inScaled
    return DecodeResult(drawable, isSampled)
  }

  /**
   * Renders an SVG with AndroidSVG. It picks an intrinsic size, derives target pixel dimensions
   * that keep the aspect ratio, and makes the root fill a new bitmap of that size. It then draws
   * the document with optional CSS. The result is always reported as sampled.
   */
  fun executeTask(): DecodeResult {
    val request = payload as VectorDecoder
    val svg = request.source.source().use { SVG.getFromInputStream(it.inputStream()) }
    val svgBounds: RectF? = svg.documentViewBox

    // Determine the intrinsic size of the document.
    val imgWidth: Float
    val imgHeight: Float
    // The viewBox size is used only when asked for and when the document has a viewBox; otherwise
    // the width and height attributes are used.
    if (request.useViewBoundsAsIntrinsicSize && svgBounds != null) {
      imgWidth = svgBounds.width()
      imgHeight = svgBounds.height()
    } else {
      imgWidth = svg.documentWidth
      imgHeight = svg.documentHeight
    }

    // Determine the target size; 512 is used when the document has no size.
    val decodeOptions = request.options
    val scale = decodeOptions.scale
    val sizeResolver = decodeOptions.size
    // At original size each non-positive side becomes 512; otherwise the requested size is
    // converted to pixels through toFloatPx.
    val dstSize: Pair<Float, Float> =
      if (sizeResolver.isOriginal) {
        (if (imgWidth > 0f) imgWidth else 512f) to (if (imgHeight > 0f) imgHeight else 512f)
      } else {
        AppUtils.toFloatPx(sizeResolver.width, scale) to AppUtils.toFloatPx(sizeResolver.height, scale)
      }
    val dstWidth = dstSize.first
    val dstHeight = dstSize.second
    val dstWidthPx: Int
    val dstHeightPx: Int
    if (imgWidth > 0f && imgHeight > 0f) {
      // Example: a 100x50 document with a 300x300 target gives multipliers 3 and 6; ordinal 0
      // takes 6 for 600x300, ordinal 1 takes 3 for 300x150, truncated by toInt.
      val widthMultiplier = dstWidth / imgWidth
      val heightMultiplier = dstHeight / imgHeight
      val multiplier =
        when (decodeOptions.scale.ordinal) {
          0 -> Math.max(widthMultiplier, heightMultiplier)
          1 -> Math.min(widthMultiplier, heightMultiplier)
          else -> throw NoWhenBranchMatchedException()
        }
      dstWidthPx = (multiplier * imgWidth).toInt()
      dstHeightPx = (multiplier * imgHeight).toInt()
    } else {
      // Without a positive intrinsic size there is no aspect ratio to keep, so the target is
      // rounded and used as is.
      dstWidthPx = dstWidth.roundToInt()
      dstHeightPx = dstHeight.roundToInt()
    }

    // Without a viewBox, use the document's width/height as the viewBox.
    if (svgBounds == null && imgWidth > 0f && imgHeight > 0f) {
      // A synthetic viewBox lets the 100% sizing below scale document units to the bitmap rather
      // than clip them.
      svg.setDocumentViewBox(0f, 0f, imgWidth, imgHeight)
    }

    // Render the SVG to a bitmap with the computed width and height.
    // The root is sized to 100% so it fills the viewport, which is the whole bitmap.
    svg.setDocumentWidth("100%")
    svg.setDocumentHeight("100%")
    val config = decodeOptions.config
    val bitmap = Bitmap.createBitmap(
      dstWidthPx,
      dstHeightPx,
      if (config == null || (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE)) {
        Bitmap.Config.ARGB_8888
      } else {
        config
      },
    )
    // Rules passed as the "coil#css" request parameter apply to this render only.
    val css = decodeOptions.parameters.css()
    // No RenderOptions are built when the request carries no CSS.
    svg.renderToCanvas(Canvas(bitmap), if (css != null) RenderOptions().css(css) else null)

    val drawable = BitmapDrawable(decodeOptions.context.resources, bitmap)
    return DecodeResult(drawable, true)
  }

  /**
   * Case 7 serves the subscription screen, where the first argument is true for a Vip user or when
   * the VIP tab should be selected first; `or` evaluates both sides. Any other id (8) serves the
   * upgrade screen with false.
   */
  fun createPayMethodsAdapter(): PayMethodsAdapter {
    return when (taskId) {
        7 -> {
          val fragment = payload as SubscriptionsFragment
          PayMethodsAdapter(
            (fragment.vm.vipStatus == VipStatus.Vip) or fragment.selectVipTabFirst,
            onPayMethodSelected = { fragment.vm.selectPayMethod(it) },
          )
        }
        else -> {
          val fragment = payload as UpdateToVipFragment
          PayMethodsAdapter(false, onPayMethodSelected = { fragment.vm.selectPayMethod(it) })
        }
      }
  }

  /**
   * Case 16 lists a city's servers for the country in the fragment's arguments; any other id (17)
   * lists personal servers.
   */
  fun createServersAdapter(): ServersAdapter {
    return when (taskId) {
        16 -> {
          val fragment = payload as CityServersFragment
          val context = fragment.requireContext()
          val settings = fragment.vm.settings
          val country = fragment.args.country
          ServersAdapter(context, settings, fragment::onServerSelected, CountryListType(country))
        }
        else -> {
          val fragment = payload as PersonalServersFragment
          val context = fragment.requireContext()
          val settings = fragment.vm.settings
          ServersAdapter(context, settings, fragment::onServerSelected, PersonalListType)
        }
      }
  }

  /**
   * Case 6 returns the billing config's currency multipliers, or an empty list when the config or
   * its list is null; any other id (27) returns a type parameter's upper bounds.
   */
  fun buildListWorkspace(): List<*> {
    return when (taskId) {
        6 -> {
          val value = (payload as OrderCheckerWorker).settingsStore.billingConfig as BillingConfig?
          val list = value?.currencyMultipliers
          list ?: emptyList<Any>()
        }
        // kotlin-reflect's upper bounds of a type parameter, as the real KTypeParameter gives them.
        else -> (payload as kotlin.reflect.KTypeParameter).upperBounds
      }
  }

  /**
   * Runs side-effect jobs with no result: 2 is application startup and 9, 10, 14, 15 and 21 are UI
   * callbacks. Any other id, 22 among them, treats payload as a View and invalidates it.
   */
  fun runTaskInternal() {
    when (taskId) {
        2 -> {
          // Startup runs in a fixed sequence: global holders, account and metrics setup,
          // registered initializers, SDK setup, config load, domain syncs, billing, workers, the
          // update report, then component creation and the receiver.
          val app = payload as PandaApp
          AppUtils.getVersionCode(app)
          UpdateInfoStore.init(app)
          DaoHolder.orderDao = app.ordersDao
          AppContextHolder.context = app

          app.initMetricsWithoutExceptionHandler()
          AccountRepository.init(
            context = app,
            appSettings = app.appSettingRepository,
            settingsStore = app.settingsStore,
          )
          MetricManager.init(
            context = app.applicationContext,
            remoteRepository = app.remoteRepository,
            settingsRepository = app.appSettingRepository,
            settingsStore = app.settingsStore,
          )

          app.initializers.forEach { it.initialize(app) }

          // Инициализируем AppsFlyer сразу при старте приложения
          app.initAppsflyer(app)

          val appKeyValue = ContextUtils.getMetaData(app, "com.openinstall.APP_KEY")
          // A missing metadata value, or one whose toString throws, becomes empty, and an empty
          // key stops startup with IllegalArgumentException before preInit runs.
          val appKey =
            if (appKeyValue != null) {
              try {
                appKeyValue.toString()
              } catch (e: Exception) {
                ""
              }
            } else {
              ""
            }
          if (TextUtils.isEmpty(appKey)) {
            throw IllegalArgumentException("\u8bf7\u5728AndroidManifest.xml\u4e2d\u914d\u7f6eOpenInstall\u63d0\u4f9b\u7684AppKey")
          }

          // 设置OpenInstall的AppKey，必须设置
          OpenInstallSdk.preInit(app, appKey)

          val configLoader = app.configLoader as ConfigLoaderImpl
          // Config loading runs as a coroutine on the loader's own scope, so startup continues
          // without waiting for it.
          CoroutineHelpers.launch(configLoader.scope, ConfigsLoadBlock(configLoader, null))

          app.syncServers()

          app.syncConfigDomains()
          app.syncAccountApiDomains()
          app.syncMetricApiDomains()
          // ГАРАНТИРУЕМ ИНИЦИАЛИЗАЦИЮ BILLING
          (app.billingManager as BillingManagerImpl).initialize()

          // force = true is passed to both sync workers on every launch.
          ConfigSyncWorker.start(context = app, force = true)
          ServersSyncWorker.start(context = app, force = true)
          // Scheduled with zero delay.
          PushConfigSyncWorker.scheduleSync(app, 0L, TimeUnit.MINUTES)

          OrderCheckerWorker.schedule(app, 0L)
          OrderPostBackWorker.start(app)
          BinomInstallPostbackWorker.start(app)

          // Periodic subscription check, kept unique by its tag.
          val tag = app.packageName + ".sbs.check"
          val constraints = Constraints.Builder()
          constraints.setRequiredNetworkType(NetworkType.CONNECTED)
          val request = PeriodicWorkRequest.Builder(
            SubscriptionCheckWorker::class.java,
            60L,
            TimeUnit.MINUTES,
            300000L,
            TimeUnit.MILLISECONDS,
          )
            .addTag(tag)
            .setConstraints(constraints.build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS)
            .setInitialDelay(30L, TimeUnit.MINUTES)
            .build()
          WorkManager.getInstance(app).enqueueUniquePeriodicWork(tag, ExistingPeriodicWorkPolicy.KEEP, request)

          UpdateSyncWorker.start(app)

          app.onApplicationLaunch()

          // Report a finished update once and reset the stored update state.
          if (UpdateInfoStore.updateInfoPrefs.getBoolean("waiting_update", false) &&
            UpdateInfoStore.updateInfoPrefs.getInt("update_ver_code", 0) != 0 &&
            UpdateInfoStore.updateInfoPrefs.getInt("update_ver_code", 0) < 259
          ) {
            val editor = UpdateInfoStore.updateInfoPrefs.edit()
            editor.putInt("update_ver_code", 0)
            editor.apply()
            val editor2 = UpdateInfoStore.updateInfoPrefs.edit()
            editor2.putBoolean("waiting_update", false)
            editor2.apply()

            Tracker.track(UpdateEvent("UPDATE_SUCCESS"))
          }

          // get() is called only to obtain the instance; the returned value is discarded.
          app.socketHandler.get()
          // The eligibility check collects the push updates and queues their shows.
          (app.generatedComponent() as AppComponent).pushMessageEligibilityChecker.get()

          //Init countries (only if is necessary)
          app.prefetchCountriesIfNeeded()

          AppStartup.start(app)

          AppContextHolder.registerAdbReceiver(app)
        }
        9 -> {
          val fragment = payload as BaseGptFragment
          val supportProvider = fragment.supportProvider
          // Opens the support chat on the hosting activity under the "chatGPT" name.
          val activity = fragment.requireActivity()
          (supportProvider as SupportProviderImpl).openChat(activity, "chatGPT")
        }
        10 -> {
          val dialog = payload as GptTutorialDialog
          // The dialog is dismissed before its continue callback runs.
          dialog.dismiss()
          dialog.onContinueClicked()
        }
        14 -> (payload as ToolbarController).accountButtonCallback()
        15 -> {
          val fragment = payload as NewToolbarFragment
          // The flag is set only when the host is a MainActivity; as? makes any other host a
          // no-op.
          val activity = fragment.requireActivity()
          (activity as? MainActivity)?.shouldRestore = true
        }
        // The spin-win dialog's close callback: the spin ends (the fragment's own view model).
        21 -> ViewModelProvider(payload as WheelFragment)[WheelFragmentVM::class.java].endSpin()
        else -> (payload as View).invalidate()
      }
  }

  companion object {
    /**
     * Primitive and object arrays hash by their contents, so two maps holding equal arrays hash
     * alike; Array<*>.contentHashCode is shallow, so nested arrays still hash by identity.
     */
    private fun Any.valueHashCode(): Int {
      return when (this) {
        is BooleanArray -> contentHashCode()
        is CharArray -> contentHashCode()
        is ByteArray -> contentHashCode()
        is ShortArray -> contentHashCode()
        is IntArray -> contentHashCode()
        is FloatArray -> contentHashCode()
        is LongArray -> contentHashCode()
        is DoubleArray -> contentHashCode()
        is Array<*> -> contentHashCode()
        else -> hashCode()
      }
    }
  }
}
