/*
 * Runs one of twenty-one branches on a single target object, picked by the integer kind, so one
 * Runnable class can stand for many different posted callbacks. Most kinds cast the target and
 * forward it to one call. The longer branches do three jobs: hand a task's stored result or error
 * to its listeners, make sure an installation id exists under a process file lock, or put an
 * OpenVPN executable in place and start its management and process threads. The target and kind
 * are fixed when the object is built. run() assumes the target's runtime type matches the kind; if
 * it does not, the cast throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import android.net.LocalServerSocket
import android.net.LocalSocket
import android.net.LocalSocketAddress
import android.os.Build
import android.os.Handler

import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.util.Consumer
import androidx.core.view.GravityCompat
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.Fragment
import androidx.room.InvalidationTracker
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaControllerImpl.RearDisplaySessionConsumer
import androidx.window.area.WindowAreaPresentationSessionCallback
import androidx.window.area.WindowAreaSessionCallback
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0

import de.blinkt.openvpn.activities.InternalWebView
import de.blinkt.openvpn.core.DeviceStateReceiver
import de.blinkt.openvpn.core.NativeUtils
import de.blinkt.openvpn.core.OpenVPNService

import io.sentry.SentryOptions
import io.sentry.cache.PersistingOptionsObserver

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Vector

class DelegatingRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        // Kinds 0 through 19 each have their own branch; any other value, including 20 or a
        // negative number, falls into the Sentry options branch at the end.
        when (kind) {
            0 -> RippleHostView.a(target as RippleHostView)
            1 -> TextInputServiceAndroid.a(target as TextInputServiceAndroid)
            2 -> Carousel.a(target as Carousel)
            3 -> {
                val activeTasks = target as ArrayList<*>
                DefaultSpecialEffectsController.g(activeTasks)
            }
            4 -> Fragment.a(target as Fragment)
            5 -> InvalidationTracker.a(target as InvalidationTracker)
            6 -> WindowAreaControllerImpl.b(target as WindowAreaSessionCallback)
            7 -> WindowAreaControllerImpl.a(target as WindowAreaPresentationSessionCallback)
            8 -> RearDisplaySessionConsumer.b(target as RearDisplaySessionConsumer)
            9 -> ExtensionWindowBackendApi0.a(target as Consumer<*>)
            10 -> {
                val task = target as EventFormatter
                val result = task.result
                // A null result makes this branch do nothing; a non-null value goes to
                // notifySuccess, otherwise the stored exception goes to the failure listeners.
                if (result != null) {
                    val value = result.value
                    if (value != null) {
                        task.notifySuccess(value)
                    } else {
                        val error = result.exception
                        synchronized(task) {
                            // The listeners are copied and then called while the task's monitor is
                            // held; with no listeners the error is logged as a warning so it does
                            // not vanish unreported.
                            val listeners = ArrayList(task.failureListeners)
                            if (listeners.isEmpty()) {
                                AnimationLogger.warning("Lottie encountered an error but no failure listener was added:", error)
                            } else {
                                for (listener in listeners) {
                                    listener.onResult(error)
                                }
                            }
                        }
                    }
                }
            }
            11 -> {
                val drawerHost = target as DrawerHost
                drawerHost.drawerLayout?.closeDrawer(GravityCompat.START)
            }
            12 -> {
                val vpnThreadService = target as KernelHTTPAdapter
                // Kind 12 does not run the work directly: it wraps the same target in a
                // DelegatingTask of kind 16 and enqueues it on the target's queue, which must be
                // an ActionQueue.
                val executeDirectRunnable = DelegatingTask(vpnThreadService, 16)
                val actionQueue = vpnThreadService.queue as ActionQueue
                actionQueue.enqueue(executeDirectRunnable)
            }
            13 -> ensureInstallationId()
            14 -> PendingCallback.runPending((target as CallbackHolder).callback as PendingCallback)
            15 -> {
                val loop = (target as Dispatcher2).loop
                // pending is cleared before process() is called, so the flag already reads false
                // while processing runs.
                loop.pending = false
                loop.process()
            }
            16 -> InternalWebView.h(target as InternalWebView)
            17 -> startVpnDaemon()
            18 -> {
                val managementThread = target as ManagementThread
                val pauseCallback = managementThread.pauseCallback
                // resume() is called only when a pause callback is set and its d() check returns
                // true.
                if (pauseCallback != null && (pauseCallback as DeviceStateReceiver).d()) {
                    managementThread.resume()
                }
            }
            19 -> {
                // A null array is skipped; otherwise each file is passed to Utils.deleteFile in
                // array order.
                val files = target as Array<File>?
                if (files != null) {
                    for (file in files) {
                        Utils.deleteFile(file)
                    }
                }
            }
            else -> {
                val options = target as SentryOptions
                // Every registered observer must be a PersistingOptionsObserver. Each one receives
                // six values in a fixed order: release, proguardUuid, sdkVersion, dist,
                // environment and tags. Four of them go through io.sentry.cache.d with selectors
                // 2, 0, 1 and 3, and the other two through BoundRunnable kinds 23 and 24.
                for (observer in options.optionsObservers) {
                    val release = options.release
                    val persistingObserver = observer as PersistingOptionsObserver
                    persistingObserver.b(io.sentry.cache.d(persistingObserver, release, 2))
                    val proguardUuid = options.proguardUuid
                    persistingObserver.b(io.sentry.cache.d(persistingObserver, proguardUuid, 0))
                    val sdkVersion = options.sdkVersion
                    persistingObserver.b(BoundRunnable(23, persistingObserver, sdkVersion))
                    val dist = options.dist
                    persistingObserver.b(io.sentry.cache.d(persistingObserver, dist, 1))
                    val environment = options.environment
                    persistingObserver.b(io.sentry.cache.d(persistingObserver, environment, 3))
                    val tags = options.tags
                    persistingObserver.b(BoundRunnable(24, persistingObserver, tags))
                }
            }
        }
    }

    /**
     * Makes sure the stored installation entry has an id, then always schedules registration. The
     * class-wide LOCK keeps threads in this process apart, and ProcessFileLock covers other
     * processes. The file lock, if one was obtained, is released in finally even when reading or
     * writing the entry throws. The entry that leaves the locked block, whether changed or not,
     * updates the cached id before RegistrationRunnable is queued on the manager's executor.
     */
    private fun ensureInstallationId() {
        val manager = target as InstallationIdManager
        val entry = synchronized(InstallationIdManager.LOCK) {
            val app = manager.app
            app.checkNotDeleted()
            val lock = ProcessFileLock.acquire(app.context)
            try {
                var current = manager.store.readEntry()
                val status = current.status
                // A missing or legacy id is replaced by a fresh, not yet registered one
                if (status == RegistrationState.NOT_GENERATED || status == RegistrationState.ATTEMPT_MIGRATION) {
                    val id = manager.readExistingIdOrCreate(current)
                    val store = manager.store
                    val builder = InstallationEntryBuilder(current, 0)
                    builder.installationId = id
                    builder.setStatus(RegistrationState.UNREGISTERED)
                    current = builder.build()
                    store.writeEntry(current)
                }
                current
            } finally {
                lock?.releaseAndClose()
            }
        }
        manager.updateCachedId(entry)
        manager.executor.execute(RegistrationRunnable(0, false, manager))
    }

    /**
     * If the config cannot be written, or the management socket cannot listen, the method ends
     * with service.k(). Finding no usable executable below API 28 throws RuntimeException instead.
     */
    private fun startVpnDaemon() {
        val service = target as OpenVPNService
        try {
            service.i.r(service)
        } catch (e: IOException) {
            VpnLog.logException("Error writing config file", e)
            service.k()
            return
        }
        val nativeLibraryDir = service.applicationInfo.nativeLibraryDir
        // If the cache directory's canonical path cannot be resolved, /tmp is used as the
        // temporary directory.
        val tmpDir = try {
            service.application.cacheDir.canonicalPath
        } catch (e: IOException) {
            e.printStackTrace()
            "/tmp"
        }
        val args = Vector<String>()
        val nativeAbi = NativeUtils.a()
        var binaryPath: String? = null
        // Below API 28 the executable is copied from assets into the cache directory as
        // c_pie_openvpn.<abi>. From API 28 the libovpnexec.so in the native library directory is
        // used without copying.
        if (Build.VERSION.SDK_INT < 28) {
            var abis: Array<String> = Build.SUPPORTED_ABIS
            // When nativeAbi differs from the first supported ABI, a warning is logged and only
            // nativeAbi is tried. For example, supported [arm64-v8a, armeabi-v7a] with nativeAbi
            // armeabi-v7a tries just armeabi-v7a.
            if (nativeAbi != abis[0]) {
                VpnLog.logWarning(2132017203, Arrays.toString(abis), nativeAbi)
                abis = arrayOf(nativeAbi)
            }
            for (abi in abis) {
                val file = File(service.cacheDir, StringHelper.join("c_pie_openvpn.", abi))
                // An existing executable copy is reused as it is. A missing or non-executable one
                // is copied again, and if that copy fails the loop moves on to the next ABI.
                if (!file.exists() || !file.canExecute()) {
                    // Copy the bundled binary for this ABI and mark it executable
                    var copied = false
                    var input: InputStream? = null
                    try {
                        input = service.assets.open("pie_openvpn.$abi")
                    } catch (e: IOException) {
                        VpnLog.logInfo("Failed getting assets for archicture $abi")
                    }
                    if (input != null) {
                        try {
                            val output = FileOutputStream(file)
                            output.use {
                            val buffer = ByteArray(4096)
                            while (true) {
                                val read = input.read(buffer)
                                // read returns -1 at end of stream; the <= 0 test also stops on a
                                // zero-byte read.
                                if (read <= 0) {
                                    break
                                }
                                output.write(buffer, 0, read)
                            }
                            }
                            if (file.setExecutable(true)) {
                                copied = true
                            } else {
                                VpnLog.logError("Failed to make OpenVPN executable")
                            }
                        } catch (e: IOException) {
                            VpnLog.logException(null, e)
                        } finally {
                            try {
                                input.close()
                            } catch (ignored: IOException) {
                            }
                        }
                    }
                    if (!copied) {
                        continue
                    }
                }
                binaryPath = file.path
                break
            }
            if (binaryPath == null) {
                throw RuntimeException("Cannot find any execulte for this device's ABIs " + Arrays.toString(abis))
            }
        } else {
            binaryPath = File(service.applicationInfo.nativeLibraryDir, "libovpnexec.so").path
        }
        // argv is null only when binaryPath is null. Below API 28 that case has already thrown,
        // and from API 28 binaryPath is always set, so argv normally holds the executable,
        // --config and the android.conf path in the cache directory.
        val argv: Array<String>? = if (binaryPath == null) {
            VpnLog.logError("Error writing minivpn binary")
            null
        } else {
            args.add(binaryPath)
            args.add("--config")
            args.add(service.cacheDir.absolutePath + "/android.conf")
            args.toTypedArray()
        }
        // service.x is true only while the p() call runs.
        service.x = true
        service.p()
        service.x = false
        Utils.getDefaultPreferences(service).getBoolean("ovpn3", false)
        val managementThread = ManagementThread(service.i, service)
        val socketPath = service.cacheDir.absolutePath + "/mgmtsocket"
        val socket = LocalSocket()
        managementThread.socket = socket
        // Binding is tried up to 8 times with a 300 ms sleep after each failure, so a socket that
        // never binds spends about 2.4 seconds sleeping; a successful bind ends the loop early
        // through isBound.
        var attempts = 8
        while (attempts > 0 && !socket.isBound) {
            try {
                socket.bind(LocalSocketAddress(socketPath, LocalSocketAddress.Namespace.FILESYSTEM))
            } catch (e: IOException) {
                try {
                    Thread.sleep(300L)
                } catch (ignored: InterruptedException) {
                }
            }
            attempts--
        }
        var listening = false
        try {
            // The server socket is built on the bound socket's file descriptor; if that throws,
            // the socket is closed and service.k() runs.
            managementThread.serverSocket = LocalServerSocket(socket.fileDescriptor)
            listening = true
        } catch (e: IOException) {
            VpnLog.logException(null, e)
        }
        if (listening) {
            Thread(managementThread, "OpenVPNManagementThread").start()
            service.y = managementThread
            VpnLog.logInfo("started Socket Thread")
            val processRunner = VpnProcessRunner(service, argv, nativeLibraryDir, tmpDir)
            service.C = processRunner
            // The process thread is stored in service.e and started while service.d's monitor is
            // held.
            synchronized(service.d) {
                val processThread = Thread(processRunner, "OpenVPNProcessThread")
                service.e = processThread
                processThread.start()
            }
            // The ServiceRunnable of kind 6 is posted to the main looper only on this success
            // path, after both threads have started.
            Handler(service.mainLooper).post(ServiceRunnable(service, 6))
            return
        }
        try {
            socket.close()
        } catch (ignored: IOException) {
        }
        service.k()
    }
}
