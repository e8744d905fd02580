/*
 * One ServiceConnection class whose kind, fixed at construction, decides how a bound service is
 * handled for its target object. On connect, most kinds turn the binder into a service status
 * interface and either store it on the target or use it at once. On disconnect, the kinds that
 * stored a reference clear it. target is cast to the type each kind expects, so whoever constructs
 * an instance must pair kind and target correctly.
 */
package com.free.vpn.proxy.hotspot;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.OpenVPNTileService;
import de.blinkt.openvpn.activities.DisconnectVPN;
import de.blinkt.openvpn.api.ConfirmDialog;
import de.blinkt.openvpn.api.ExternalOpenVPNService;
import de.blinkt.openvpn.api.RemoteAction;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedList;

public final class ServiceBinder implements ServiceConnection {
    /**
     * Picks the branch in both callbacks: 0 task tracker, 1 LaunchVPN, 2 tile service, 3
     * DisconnectVPN, 4 ConfirmDialog, 5 ExternalOpenVPNService, 6 RemoteAction, and any other
     * value a ConnectionTarget.
     */
    public final int kind;
    public final Object target;

    /**
     * Convenience constructor for kind 0.
     */
    public ServiceBinder(TaskTracker taskTracker) {
        this.kind = 0;
        this.target = taskTracker;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                TaskTracker taskTracker = (TaskTracker) obj;
                taskTracker.b.a("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                // Handling is deferred: a task that carries the binder is posted through the
                // tracker's a() instead of running inline.
                taskTracker.a().post(new ServiceConnectedTask(this, iBinder));
                return;
            case 1:
                int i2 = ResultCodes.a;
                ServiceStatusInterface statusService = null;
                // A binder from the same process returns its own IServiceStatus implementation
                // from queryLocalInterface; otherwise a proxy is wrapped around it, and a null
                // binder leaves the reference null.
                if (iBinder != null) {
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("de.blinkt.openvpn.core.IServiceStatus");
                    if (queryLocalInterface != null && (queryLocalInterface instanceof ServiceStatusInterface)) {
                        statusService = (ServiceStatusInterface) queryLocalInterface;
                    } else {
                        statusService = new ServiceStatusProxy(iBinder);
                    }
                }
                // Reports success to LaunchVPN as if an activity had returned, with request code
                // 70, result -1 (Activity.RESULT_OK) and no data; the service is unbound
                // afterwards in either outcome.
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((LaunchVPN) obj).getClass();
                    ((LaunchVPN) obj).getClass();
                    ((LaunchVPN) obj).onActivityResult(70, -1, null);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                ((LaunchVPN) obj).unbindService(this);
                return;
            case 2:
                ServiceStatusRemote statusRemote = ServiceStatusFactory.a(iBinder);
                if (statusRemote != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // Passes false to the status service; VpnUtils.x then receives the tile
                        // service and this connection even when the binder converted to null.
                        statusRemote.b(false);
                    } catch (RemoteException e2) {
                        Logger2.k(null, e2);
                    }
                }
                VpnUtils.x((OpenVPNTileService) obj, this);
                return;
            case 3:
                ServiceStatusRemote statusRemote2 = ServiceStatusFactory.a(iBinder);
                DisconnectVPN disconnectVPN = (DisconnectVPN) obj;
                disconnectVPN.b = statusRemote2;
                // When the screen's flag a is not set, it runs a() and closes itself; otherwise it
                // only keeps the reference.
                if (!disconnectVPN.a) {
                    disconnectVPN.a();
                    disconnectVPN.finish();
                }
                return;
            case 4:
                ((ConfirmDialog) obj).d = ServiceStatusFactory.a(iBinder);
                return;
            // The binder is cast directly instead of going through ServiceStatusFactory, so this
            // kind works only with a binder that itself implements ServiceStatusRemote.
            case 5:
                ((ExternalOpenVPNService) obj).b = (ServiceStatusRemote) iBinder;
                return;
            case 6:
                ServiceStatusRemote statusRemote3 = ServiceStatusFactory.a(iBinder);
                RemoteAction remoteAction = (RemoteAction) obj;
                remoteAction.a = statusRemote3;
                try {
                    // The reference is stored before RemoteAction.a is called with the action, and
                    // a RemoteException from that call is printed and swallowed.
                    RemoteAction.a(remoteAction);
                    return;
                } catch (RemoteException e3) {
                    e3.printStackTrace();
                    return;
                }
            default:
                int i3 = ResultCodes.a;
                ServiceStatusInterface statusService2;
                if (iBinder == null) {
                    statusService2 = null;
                } else {
                    IInterface queryLocalInterface2 = iBinder.queryLocalInterface("de.blinkt.openvpn.core.IServiceStatus");
                    if (queryLocalInterface2 != null && (queryLocalInterface2 instanceof ServiceStatusInterface)) {
                        statusService2 = (ServiceStatusInterface) queryLocalInterface2;
                    } else {
                        statusService2 = new ServiceStatusProxy(iBinder);
                    }
                }
                try {
                    // The log is only streamed over a file descriptor when the service runs in another process
                    if (iBinder.queryLocalInterface("de.blinkt.openvpn.core.IServiceStatus") == null) {
                        // Seeds Logger2 with O() and i() from the remote service before the stream
                        // is read.
                        Logger2.v(statusService2.O());
                        Logger2.m = statusService2.i();
                        // try-with-resources closes the stream, and through AutoCloseInputStream
                        // also the descriptor that f returns for the target's c.
                        try (DataInputStream dataInputStream = new DataInputStream(new ParcelFileDescriptor.AutoCloseInputStream(statusService2.f(((ConnectionTarget) obj).c)))) {
                            // Each chunk is a short length followed by that many bytes, and a
                            // length of Short.MAX_VALUE ends the stream; lengths 120, 64 and then
                            // 32767 yield two chunks of 120 and 64 bytes. Any positive short
                            // length fits the 65336-byte buffer.
                            short readShort = dataInputStream.readShort();
                            byte[] bArr = new byte[65336];
                            while (readShort != Short.MAX_VALUE) {
                                dataInputStream.readFully(bArr, 0, readShort);
                                Logger2.s(new ByteChunk(bArr, readShort));
                                readShort = dataInputStream.readShort();
                            }
                        }
                    } else {
                        // Within the same process no stream is read; the target's a is passed
                        // straight to Logger2.d.
                        Logger2.d(((ConnectionTarget) obj).a);
                    }
                    return;
                } catch (RemoteException | IOException e4) {
                    e4.printStackTrace();
                    Logger2.k(null, e4);
                    return;
                }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                TaskTracker taskTracker = (TaskTracker) obj;
                taskTracker.b.a("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                // Mirrors onServiceConnected: the disconnect is handled by a task posted through
                // the tracker instead of inline.
                taskTracker.a().post(new ServiceDisconnectedTask(this, 1));
                return;
            // Kinds 1, 2 and 6 do nothing here; only kinds 3, 4 and 5 null out the reference they
            // stored on connect.
            case 1:
            case 2:
                return;
            case 3:
                ((DisconnectVPN) obj).b = null;
                return;
            case 4:
                ((ConfirmDialog) obj).d = null;
                return;
            case 5:
                ((ExternalOpenVPNService) obj).b = null;
                return;
            case 6:
                return;
            default:
                // Removes the target from Logger2.b while holding the Logger2 class lock, the same
                // monitor any static synchronized Logger2 method would hold.
                ConnectionTarget connectionTarget = (ConnectionTarget) obj;
                LinkedList list = Logger2.a;
                synchronized (Logger2.class) {
                    Logger2.b.remove(connectionTarget);
                }
                return;
        }
    }

    /**
     * General constructor; the caller must pass a target of the type that kind i expects.
     */
    public ServiceBinder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
