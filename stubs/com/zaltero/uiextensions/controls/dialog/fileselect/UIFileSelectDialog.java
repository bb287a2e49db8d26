// Stand-in for the Zaltero PDF SDK's file select dialog (com.zaltero.uiextensions.controls.dialog.fileselect):
// a plain dialog listing a folder, written from its callers. Only the members the app calls.
package com.zaltero.uiextensions.controls.dialog.fileselect;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the entries of a folder that pass the filter; tapping a folder opens it, ".." goes up, and
 * tapping a file hands its path to the listener and closes the dialog.
 */
public class UIFileSelectDialog extends Dialog {

    public interface OnFileClickedListener {
        void onFileClicked(String filePath);
    }

    private final ListView list;
    private final ArrayAdapter<String> adapter;
    private final List<File> entries = new ArrayList<>();
    private File folder;
    private FileFilter filter;
    private OnFileClickedListener listener;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    /** @param rootPath the folder shown first; null: the external storage root */
    public UIFileSelectDialog(Context context, String rootPath) {
        super(context);
        folder = rootPath != null ? new File(rootPath) : Environment.getExternalStorageDirectory();
        list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File f = entries.get(position);
            if (f.isDirectory()) {
                folder = f;
                fill();
            } else {
                dismiss();
                if (listener != null) {
                    listener.onFileClicked(f.getAbsolutePath());
                }
            }
        });
        setContentView(list);
    }

    /** Sets which entries are listed; the second argument (single choice) is the only mode here. */
    public void init(FileFilter filter, boolean singleChoice) {
        this.filter = filter;
    }

    public void setFileClickedListener(OnFileClickedListener listener) {
        this.listener = listener;
    }

    /** @return the height that fits the screen: two thirds of it */
    public int getDialogHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels * 2 / 3;
    }

    public void setHeight(int height) {
        this.height = height;
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }

    public void showDialog() {
        fill();
        show();
        setHeight(height);
    }

    private void fill() {
        entries.clear();
        adapter.clear();
        File parent = folder.getParentFile();
        if (parent != null) {
            entries.add(parent);
            adapter.add("..");
        }
        File[] files = filter == null ? folder.listFiles() : folder.listFiles(filter);
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory()
                    ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            for (File f : files) {
                entries.add(f);
                adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
