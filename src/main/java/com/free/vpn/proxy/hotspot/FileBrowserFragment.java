/*
 * List fragment that browses the file system and lets the user pick a file for the hosting
 * FileSelect activity. onCreateView wires the path label, the embed checkbox and two buttons, and
 * onActivityCreated lists the starting directory. Clicking a directory row lists that directory
 * through listDirectory; clicking a file row records selectedFile and enables the select button.
 * The entries and paths lists are rebuilt on each listing and stay index-aligned, because
 * onListItemClick finds the clicked row's path by position. finishSelection either embeds the file
 * contents into the activity or finishes it with the path.
 */
package com.free.vpn.proxy.hotspot;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import de.blinkt.openvpn.activities.FileSelect;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeMap;
import java.util.Vector;

public final class FileBrowserFragment extends ListFragment {
    /**
     * Row maps for the adapter, each holding a display name under "key" and a drawable id under
     * "image"; replaced on every listDirectory call.
     */
    public ArrayList entries;
    /**
     * Parent of the last listed non-root directory; listDirectory reads its saved scroll position
     * before overwriting it.
     */
    public String lastDirectory;
    /**
     * Last file row clicked; while it is null, finishSelection does nothing.
     */
    public File selectedFile;
    public Button selectButton;
    public Button importButton;
    public CheckBox embedCheckBox;
    public TextView pathText;
    /**
     * Directory being shown; it starts at the external storage root and falls back to "/" when the
     * requested directory cannot be listed.
     */
    public String currentPath;
    /**
     * Full path for each list row, index-aligned with entries, so a clicked position maps straight
     * to a File.
     */
    public ArrayList paths;
    /**
     * Maps a directory path to the row clicked in it, recorded before descending, so going back up
     * can reselect that row.
     */
    public final HashMap scrollPositions;
    /**
     * When true, onCreateView hides and unchecks the embed checkbox, so finishSelection takes the
     * path-returning branch.
     */
    public boolean embedHidden;

    public FileBrowserFragment() {
        paths = null;
        currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        scrollPositions = new HashMap();
        embedHidden = false;
    }

    public final void addItem(int image, String file) {
        HashMap item = new HashMap();
        item.put("key", file);
        item.put("image", image);
        entries.add(item);
    }

    public final void listDirectory(String dirPath) {
        // A shorter target path counts as moving up, and only then is the saved row restored at
        // the end. For example, clicking row 7 in /sdcard stores 7 under /sdcard. Listing
        // /sdcard/Download then sets lastDirectory to /sdcard. Clicking "../" lists /sdcard again,
        // a shorter path, so row 7 is reselected.
        boolean backAction = dirPath.length() < currentPath.length();
        // Read before lastDirectory is overwritten below, so it looks up the row saved for the
        // directory being returned to.
        Integer newPos = (Integer) scrollPositions.get(lastDirectory);
        currentPath = dirPath;
        final ArrayList items = new ArrayList();
        paths = new ArrayList();
        entries = new ArrayList();
        File currentDir = new File(currentPath);
        File[] allFiles = currentDir.listFiles();
        // listFiles returns null for a missing or unreadable directory; the listing then falls
        // back to the root, and to an empty array if even that fails.
        if (allFiles == null) {
            currentPath = "/";
            currentDir = new File(currentPath);
            allFiles = currentDir.listFiles();
            if (allFiles == null) {
                allFiles = new File[0];
            }
        }
        pathText.setText(getText(2132018127) + ": " + currentPath);
        // The root gets no navigation rows; every other directory starts with "/" and "../",
        // mapped to the root and to the parent.
        if (!currentPath.equals("/")) {
            items.add("/");
            addItem(2131234456, "/");
            paths.add("/");
            items.add("../");
            addItem(2131234456, "../");
            paths.add(currentDir.getParent());
            lastDirectory = currentDir.getParent();
        }
        // Display names and full paths go into parallel TreeMaps with identical keys, so both come
        // out in the same sorted order.
        final TreeMap foldersSorted = new TreeMap();
        final TreeMap foldersPathsSorted = new TreeMap();
        final TreeMap filesSorted = new TreeMap();
        final TreeMap filesPathsSorted = new TreeMap();
        Vector dirs = new Vector();
        final File[] externalDirs = getActivity().getExternalFilesDirs(null);
        // walk each external files dir up to the root of its storage volume
        for (File p : externalDirs) {
            String extPath;
            if (p != null) {
                final long totalSpace = p.getTotalSpace();
                // The climb stops at the file system root, at the first parent reporting a
                // different total space, which marks a different volume, or at the primary
                // external storage directory.
                while (true) {
                    final File parentFile = p.getParentFile();
                    if (parentFile == null) {
                        break;
                    }
                    if (parentFile.getTotalSpace() != totalSpace) {
                        break;
                    }
                    if (p.equals(Environment.getExternalStorageDirectory())) {
                        break;
                    }
                    p = parentFile;
                }
                extPath = p.getAbsolutePath();
            } else {
                // getExternalFilesDirs may return null for an unavailable volume; the null is kept
                // in dirs and skipped below.
                extPath = null;
            }
            dirs.add(extPath);
        }
        Iterator foldersIterator = dirs.iterator();
        while (foldersIterator.hasNext()) {
            final String s2 = (String) foldersIterator.next();
            if (s2 != null) {
                // Volume roots are keyed by absolute path, so they sort among folder names by
                // their leading '/' and open that full path when tapped.
                foldersSorted.put(s2, s2);
                foldersPathsSorted.put(s2, s2);
            }
        }
        File[] array = allFiles;

        int j = array.length;
        int k = 0;
        while (k < j) {
            File file = array[k];
            if (file.isDirectory()) {
                final String name = file.getName();
                foldersSorted.put(name, name);
                foldersPathsSorted.put(name, file.getPath());
            } else {
                final String name2 = file.getName();
                // Files sort case-insensitively in the default locale, and the '\0' plus original
                // name keeps names that differ only in case apart. For example, "a.txt" and
                // "A.txt" become two distinct keys instead of one overwriting the other.
                final String sortKey = name2.toLowerCase(Locale.getDefault()) + '\0' + name2;
                filesSorted.put(sortKey, name2);
                filesPathsSorted.put(sortKey, file.getPath());
            }
            ++k;
        }

        // tailMap("") spans every key, so all values are added in sorted order, folders before
        // files, matching the rows appended to entries below.
        items.addAll(foldersSorted.tailMap("").values());
        items.addAll(filesSorted.tailMap("").values());
        paths.addAll(foldersPathsSorted.tailMap("").values());
        paths.addAll(filesPathsSorted.tailMap("").values());
        final String[] from = {"key", "image"};
        final int[] array2 = {2131427872, 2131427871};
        // SimpleAdapter binds each entry's "key" and "image" values to the two view ids of the row
        // layout.
        final BaseAdapter simpleAdapter = new SimpleAdapter(getActivity(), entries, 2131624068, from, array2);
        final Collection tailMap = foldersSorted.tailMap("").values();
        Iterator key = tailMap.iterator();
        // Folder rows and then file rows follow the navigation rows in the same order as paths,
        // keeping positions aligned.
        while (key.hasNext()) {
            addItem(2131234456, (String) key.next());
        }
        key = filesSorted.tailMap("").values().iterator();
        while (key.hasNext()) {
            addItem(2131234390, (String) key.next());
        }
        simpleAdapter.notifyDataSetChanged();
        setListAdapter(simpleAdapter);

        // Only back navigation restores a position; a newly entered directory opens at the top.
        if (newPos != null && backAction) {
            getListView().setSelection(newPos);
        }
    }

    @Override
    public final void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        final FileSelect fileSelect = (FileSelect) getActivity();
        String path;
        // Starts in the directory held in the activity's b value when it has text, otherwise at
        // the external storage root.
        if (TextChecks.hasText(fileSelect.b)) {
            path = fileSelect.b;
        } else {
            path = Environment.getExternalStorageDirectory().getPath();
        }
        listDirectory(path);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The select button starts disabled and is enabled only when a file row is clicked.
        final View inflate = layoutInflater.inflate(2131624067, viewGroup, false);
        pathText = (TextView) inflate.findViewById(2131428309);
        embedCheckBox = (CheckBox) inflate.findViewById(2131427802);
        if (embedHidden) {
            embedCheckBox.setVisibility(View.GONE);
            embedCheckBox.setChecked(false);
        }
        (selectButton = (Button) inflate.findViewById(2131427868)).setEnabled(false);
        selectButton.setOnClickListener(new FileBrowserButtonListener(this, 0));
        importButton = (Button) inflate.findViewById(2131427869);
        importButton.setOnClickListener(
                new FileBrowserButtonListener(this, 1));
        final FileSelect fileSelect = (FileSelect) getActivity();
        final String data = fileSelect.b;
        // Import is offered only when the activity's b value is non-empty and its i flag is set.
        if (data == null || data.equals("") || !fileSelect.i) {
            importButton.setVisibility(View.GONE);
            importButton.setEnabled(false);
        }
        return inflate;
    }

    @Override
    public final void onListItemClick(final ListView listView, final View view, final int n, final long n2) {

        final File file = new File((String) paths.get(n));
        if (file.isDirectory()) {
            // Entering a directory disables select until a file in the new listing is clicked.
            selectButton.setEnabled(false);
            if (file.canRead()) {
                // Saved under currentPath before listDirectory replaces it, so returning here
                // restores this row.
                scrollPositions.put(currentPath, n);
                listDirectory((String) paths.get(n));
            } else {
                // An unreadable directory is not entered; a short toast names it instead.
                Toast.makeText(getActivity(),
                        "[" + file.getName() + "] " + getActivity().getText(2132017429), 0)
                        .show();
            }
        } else {
            selectedFile = file;
            view.setSelected(true);
            selectButton.setEnabled(true);
        }

    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        getListView().setOnItemLongClickListener(
                new ListItemLongClickHandler(this));
    }

    /**
     * Does nothing without a selected file. With embed checked, it reads the whole file into the
     * activity's b value and passes the name and content to a, reporting any IOException in a
     * dialog. Otherwise it returns the path as RESULT_PATH and finishes the activity.
     */
    public static void finishSelection(FileBrowserFragment fileBrowserFragment) {
        if (fileBrowserFragment.selectedFile != null) {
            if (fileBrowserFragment.embedCheckBox.isChecked()) {
                FileSelect fileSelect = (FileSelect) fileBrowserFragment.getActivity();
                File file = new File(fileBrowserFragment.selectedFile.getPath());
                Throwable error;
                try {
                    InputStream stream = new FileInputStream(file);
                    byte[] data;
                    try {
                        long length = file.length();
                        // 2097152 bytes is 2 MiB; a larger file raises an IOException shown in the
                        // error dialog.
                        if (length > 2097152L) {
                            throw new IOException("selected file size too big to embed into profile");
                        }
                        int size = (int) length;
                        data = new byte[size];
                        int read;
                        // read may return fewer bytes than asked, so the loop resumes at offset
                        // until the buffer is full; an early end of stream leaves the tail as zero
                        // bytes.
                        for (int offset = 0; offset < size; offset += read) {
                            read = stream.read(data, offset, size - offset);
                            if (read < 0) {
                                break;
                            }
                        }
                    } finally {
                        stream.close();
                    }
                    String content;
                    if (fileSelect.r) {
                        // Flag 0 is Base64.DEFAULT, whose output includes line breaks.
                        content = Base64.encodeToString(data, 0);
                    } else {
                        // Decoded with the platform default charset.
                        content = new String(data);
                    }
                    fileSelect.b = content;
                    fileSelect.a(file.getName(), content);
                    error = null;
                } catch (IOException e) {
                    error = e;
                }
                if (error != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fileSelect);
                    builder.setTitle(2132017754);
                    builder.setMessage(fileSelect.getString(2132018040) + "\n" + error.getLocalizedMessage());
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.show();
                }
            } else {
                Activity activity = (FileSelect) fileBrowserFragment.getActivity();
                String path = fileBrowserFragment.selectedFile.getPath();
                Intent intent = new Intent();
                intent.putExtra("RESULT_PATH", path);
                // -1 is Activity.RESULT_OK.
                activity.setResult(-1, intent);
                activity.finish();
            }
        }
    }
}
