/*
 * Builds a titled row that shows a chosen certificate or key file and lets the user pick or clear
 * one. The owner sets certificateType, host and requestCode, then feeds a value through
 * setCertificate. The browse button builds a system document-picker intent whose MIME types depend
 * on the file type. If no picker resolves, or a preference asks for it, the internal FileSelect
 * screen opens instead. Either picker returns through host.startActivityForResult, tagged with
 * requestCode, and the owner then calls setCertificate with the result.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.blinkt.openvpn.activities.FileSelect;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

public final class CertificateView extends LinearLayout implements View.OnClickListener {

    /**
     * Must be set before the browse button is clicked, because onClick reads its ordinal to choose
     * the MIME types.
     */
    public FileType certificateType;
    public boolean clearable;
    /**
     * Current value: null when nothing is chosen; otherwise a path or text, which may start with
     * the "[[NAME]]" or "[[INLINE]]" marker.
     */
    public String certificateData;
    /**
     * Tags both picker requests so the host can route the result back to this view.
     */
    public int requestCode;
    /**
     * When true, setCertificate parses the value and shows its validity and friendly name in
     * statusView.
     */
    public boolean inlineMode;
    public String dialogTitle;
    public FileSelectHost host;
    public TextView nameView;
    public TextView statusView;
    public Button browseButton;
    public Button clearButton;

    /**
     * Inflates the layout into this view and routes both buttons to this view's onClick. The clear
     * button starts out not clearable.
     */
    public CertificateView(Context context, String title, boolean showDetails) {
        super(context);
        View.inflate(getContext(), 2131624069, this);
        this.dialogTitle = title;
        this.inlineMode = showDetails;
        ((TextView) findViewById(2131427881)).setText(this.dialogTitle);
        this.nameView = (TextView) findViewById(2131427880);
        this.statusView = (TextView) findViewById(2131427879);
        Button button = (Button) findViewById(2131427878);
        this.browseButton = button;
        button.setOnClickListener(this);
        Button button2 = (Button) findViewById(2131427876);
        this.clearButton = button2;
        button2.setOnClickListener(this);
        this.clearable = false;
    }

    /**
     * Null resets the row: default name text, empty status and a hidden clear button (8 is
     * View.GONE). Any other value updates the name and, in inline mode, the status.
     */
    public final void setCertificate(Context context, String data) {
        this.certificateData = data;
        if (data == null) {
            this.nameView.setText(context.getString(2132018302));
            this.statusView.setText("");
            this.clearButton.setVisibility(8);
        } else {
            // "[[NAME]]" is 8 characters, so the name is the text between it and "[[INLINE]]". For
            // example, "[[NAME]]ca.crt[[INLINE]]..." yields "ca.crt". Such a value is expected to
            // contain "[[INLINE]]".
            if (data.startsWith("[[NAME]]")) {
                this.nameView.setText(context.getString(2132018044, this.certificateData.substring(8, this.certificateData.indexOf("[[INLINE]]"))));
            } else if (this.certificateData.startsWith("[[INLINE]]")) {
                this.nameView.setText(2132018051);
            } else {
                this.nameView.setText(data);
            }
            if (this.inlineMode) {
                String status;
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // Only the first certificate read from the value is described. Any parse
                        // failure is logged and replaced by the same fallback text that an empty
                        // value gets.
                        X509Certificate certificate = (X509Certificate) CoroutineUtils.readCertificates(data)[0];
                        String friendlyName = CoroutineUtils.getFriendlyName(certificate);
                        status = CoroutineUtils.getValidityString(certificate, context.getResources()) + friendlyName;
                    } catch (Exception e) {
                        VpnLog.logError("Could not read certificate" + e.getLocalizedMessage());
                        status = context.getString(2132017428);
                    }
                } else {
                    status = context.getString(2132017428);
                }
                this.statusView.setText(status);
            }
            // The clear button is shown only when clearing is enabled. setClearable also updates
            // it later.
            this.clearButton.setVisibility(this.clearable ? 0 : 8);
        }
    }

    /**
     * Opens the internal FileSelect screen, seeded with the current value and the title. It also
     * offers a clear button when clearing is allowed.
     */
    public void getCertificateFileDialog() {
        Intent intent = new Intent(getContext(), FileSelect.class);
        intent.putExtra("START_DATA", this.certificateData);
        intent.putExtra("WINDOW_TILE", this.dialogTitle);
        // Asks the picker to return PKCS12 content Base64-encoded, because that format is binary.
        if (this.certificateType == FileType.PKCS12) {
            intent.putExtra("de.blinkt.openvpn.BASE64ENCODE", true);
        }
        if (this.clearable) {
            intent.putExtra("de.blinkt.openvpn.SHOW_CLEAR_BUTTON", true);
        }
        this.host.startActivityForResult(intent, this.requestCode);
    }

    public String getData() {
        return this.certificateData;
    }

    @Override
    public final void onClick(View view) {
        // treeSet collects the accepted MIME types, sorted and without duplicates. vector collects
        // file extensions that are mapped to more MIME types below.
        if (view == this.browseButton) {
            Context context = getContext();
            FileType certificateType = this.certificateType;
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            TreeSet treeSet = new TreeSet();
            Vector vector = new Vector();
            // The branches depend on the declaration order of FileType, so reordering its
            // constants changes which types are offered.
            int ordinal = certificateType.ordinal();
            if (ordinal == 0) {
                intent.setType("application/x-pkcs12");
                treeSet.add("application/x-pkcs12");
                vector.add("p12");
                vector.add("pfx");
            } else if (ordinal == 1 || ordinal == 2) {
                intent.setType("application/x-pem-file");
                treeSet.add("application/x-x509-ca-cert");
                treeSet.add("application/x-x509-user-cert");
                treeSet.add("application/x-pem-file");
                treeSet.add("application/pkix-cert");
                treeSet.add("text/plain");
                vector.add("pem");
                vector.add("crt");
                vector.add("cer");
            } else if (ordinal == 3) {
                intent.setType("application/x-openvpn-profile");
                treeSet.add("application/x-openvpn-profile");
                treeSet.add("application/openvpn-profile");
                treeSet.add("application/ovpn");
                treeSet.add("text/plain");
                vector.add("ovpn");
                vector.add("conf");
            } else if (ordinal == 4) {
                intent.setType("application/x-pem-file");
                treeSet.add("application/x-pem-file");
                treeSet.add("application/pkcs8");
                treeSet.add("application/x-iwork-keynote-sffkey");
                vector.add("key");
            } else if (ordinal == 5) {
                intent.setType("text/plain");
                treeSet.add("application/pkcs8");
                treeSet.add("application/x-iwork-keynote-sffkey");
                vector.add("txt");
                vector.add("key");
            } else if (ordinal == 6) {
                intent.setType("text/plain");
                treeSet.add("text/plain");
            } else if (ordinal == 7) {
                treeSet.add("application/x-pkcs7-crl");
                treeSet.add("application/pkix-crl");
                vector.add("crl");
            }
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            Iterator it = vector.iterator();
            while (it.hasNext()) {
                String string = (String) it.next();
                // Extensions the platform does not know return null and are skipped.
                String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(string);
                if (mimeTypeFromExtension != null) {
                    treeSet.add(mimeTypeFromExtension);
                }
            }
            // Always added, so files the provider labels with a generic binary type still appear.
            treeSet.add("application/octet-stream");
            intent.putExtra("android.intent.extra.MIME_TYPES", (String[]) treeSet.toArray(new String[treeSet.size()]));
            intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
            // On API 24 and below the intent is pinned to the system documents UI package.
            if (Build.VERSION.SDK_INT <= 24) {
                intent.setPackage("com.android.documentsui");
            }
            // Falls back from GET_CONTENT to OPEN_DOCUMENT with no package. If neither resolves,
            // intent becomes null.
            if (!DatabaseHolder.isIntentAvailable(context, intent)) {
                intent.setAction("android.intent.action.OPEN_DOCUMENT");
                intent.setPackage(null);
                if (!DatabaseHolder.isIntentAvailable(context, intent)) {
                    intent = null;
                }
            }
            // The internal picker is used when no system picker resolves or the
            // "useInternalFileSelector" preference is true.
            if (intent == null || CoroutineUtils.getPreferences(view.getContext()).getBoolean("useInternalFileSelector", false)) {
                getCertificateFileDialog();
            } else {
                this.host.startActivityForResult(intent, this.requestCode);
            }
        } else if (view == this.clearButton) {
            setCertificate(getContext(), null);
        }
    }

    /**
     * Only changes the button's visibility when the button exists and a value is set. Otherwise
     * setCertificate applies the flag on the next update.
     */
    public void setClearable(boolean clearable) {
        this.clearable = clearable;
        Button button = this.clearButton;
        if (button == null || this.certificateData == null) {
            return;
        }
        button.setVisibility(clearable ? 0 : 8);
    }
}
