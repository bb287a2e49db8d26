/*
 * A full-screen dialog fragment lets the user pick an image from a file browser, the system
 * document picker or the camera, and reports the resulting path through ImportCallback. onCreate
 * builds a chooser AlertDialog that onStart shows. The option the user picks sets
 * shouldDismissOnClose, which decides whether closing the chooser also dismisses the fragment.
 * Picker and camera results return to onActivityResult under request codes 111 and 222. There,
 * content URIs are turned into file paths with getPathFromUri and getDataColumn, the callback is
 * invoked, and the fragment is dismissed. The camera also needs a runtime permission, requested
 * under code 222 and handled in onRequestPermissionsResult.
 */
package com.velvalix.frame.diandu.module.screen;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.zaltero.uiextensions.R;
import com.zaltero.uiextensions.controls.dialog.fileselect.UIFileSelectDialog;
import com.zaltero.uiextensions.utils.AppResource;
import com.zaltero.uiextensions.utils.AppUtil;
import com.velvalix.frame.diandu.view.ToastUtil;

import java.io.File;
import java.io.FileFilter;

public class DiyPDFImageSupport extends DialogFragment {

    /**
     * A false success always comes with a null path, in every branch that reports one.
     */
    public interface ImportCallback {
        void onResult(boolean success, String path);
    }

    /**
     * Capture folder under the external storage root; the trailing slash lets a file name be
     * appended directly.
     */
    private static final String CAMERA_DIR = Environment
            .getExternalStorageDirectory().getPath() + "/ZalteroSDK/camera/";

    private AlertDialog alertDialog;

    private Activity activity;
    private Context context;

    /**
     * Path of the pending camera capture; launchCamera sets it and the request 222 branch of
     * onActivityResult checks it.
     */
    private String imagePath;
    private ImportCallback importCallback;
    private UIFileSelectDialog fileSelectDialog = null;
    /**
     * While true, dismissing the chooser also dismisses the fragment, and onStart shows the
     * chooser. The gallery and camera options clear it, so the fragment survives to receive its
     * activity result and does not show the chooser again when it restarts.
     */
    private boolean shouldDismissOnClose = true;

    /**
     * Built once and reused. The filter accepts readable, non-hidden directories so the user can
     * browse into them. Readable, non-hidden files are accepted only when isImageFile matches
     * their name.
     */
    private UIFileSelectDialog createFileSelectDialog() {
        if (fileSelectDialog == null) {
            fileSelectDialog = new UIFileSelectDialog(activity, null);
            fileSelectDialog.init(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if (!pathname.isHidden() && pathname.canRead()) {
                        if (pathname.isFile()) {
                            return isImageFile(pathname);
                        }
                        return true;
                    }
                    return false;
                }
            }, true);
            fileSelectDialog.setTitle(AppResource.getString(context, R.string.fx_string_import));
            fileSelectDialog.setCanceledOnTouchOutside(true);
        }
        return fileSelectDialog;
    }

    /**
     * Must match the app's FileProvider authority; for example, package a.b gives
     * a.b.fileprovider.
     */
    private String getFileProviderAuthority(Context mContext) {
        return mContext.getPackageName() + ".fileprovider";
    }

    private boolean isImageFile(File file) {
        // Lower-casing first makes the check case-insensitive, so photo.JPG matches .jpg; any
        // other ending is rejected.
        String name = file.getName().toLowerCase();
        String[] fileEndings = {".bmp", ".jpg", ".png", ".gif", ".tif", ".jpx", ".jpeg"};
        for (String fileEnding : fileEndings) {
            if (name.endsWith(fileEnding)) {
                return true;
            }
        }
        return false;
    }

    private AlertDialog createImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(new String[]{"File browser", "Gallery", "Camera"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // The flag stays true, so the dismiss below also closes the fragment; the
                        // file dialog's click listener then calls importCallback directly, and an
                        // empty path counts as failure.
                        shouldDismissOnClose = true;
                        UIFileSelectDialog dialog2 = createFileSelectDialog();
                        dialog2.setFileClickedListener(new UIFileSelectDialog.OnFileClickedListener() {
                            public void onFileClicked(String filePath) {
                                if (importCallback != null) {
                                    if (TextUtils.isEmpty(filePath)) {
                                        importCallback.onResult(false, null);
                                    } else {
                                        importCallback.onResult(true, filePath);
                                    }
                                }
                            }
                        });
                        dialog2.setHeight(dialog2.getDialogHeight());
                        dialog2.showDialog();
                        break;
                    case 1:
                        // Cleared so that dismissing the chooser leaves the fragment alive to
                        // receive request 111 in onActivityResult.
                        shouldDismissOnClose = false;
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT", null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        intent.addCategory("android.intent.category.OPENABLE");
                        startActivityForResult(intent, 111);
                        break;
                    case 2:
                        shouldDismissOnClose = false;
                        launchCamera();
                        break;
                }
                // Runs for every option and so always triggers the dismiss listener below.
                dialog.dismiss();
            }

        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Cancelling the chooser without picking an option leaves the flag true, so the
                // fragment is dismissed too.
                if (shouldDismissOnClose) DiyPDFImageSupport.this.dismiss();
            }
        });
        builder.setCancelable(true);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        return alertDialog;
    }

    /**
     * Without camera permission, this only asks for it with request code 222, and
     * onRequestPermissionsResult calls back in here once it is granted. With permission, it needs
     * mounted external storage; otherwise it shows a toast and starts nothing.
     */
    private void launchCamera() {
        int requestCode = 222;
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
        } else {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // Kept so onActivityResult can check that the capture file exists, for example
                // ".../ZalteroSDK/camera/<millis>.png".
                imagePath = CAMERA_DIR + System.currentTimeMillis() + ".png";
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                // The folder must exist before the camera app is asked to write the capture file
                // into it.
                File f = new File(CAMERA_DIR);
                if (!f.exists()) {
                    f.mkdirs();
                }

                Uri imageUri = null;
                // From API 24 on, the output is passed as a FileProvider content URI, because file
                // URIs may not be handed to another app there; older versions use a plain file
                // URI.
                if (sdk > 23) {
                    imageUri = FileProvider.getUriForFile(context, getFileProviderAuthority(context), new File(imagePath));
                } else {
                    imageUri = Uri.fromFile(new File(imagePath));
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, requestCode);
            } else {
                ToastUtil.makeToastWithDuration(context, "Please confirm that the SD card has been inserted", 1).show();
            }
        }
    }

    /**
     * Resolves a URI to a path. A null URI gives null, and no scheme or a file scheme gives the
     * raw path. A content URI gives the first row's media DATA column. Any other scheme, a missing
     * row or a missing column gives null.
     */
    public String getPathFromUri(Context context, Uri uri) {
        String path = null;
        if (null == uri) {
            return null;
        }

        String scheme = uri.getScheme();
        if (null == scheme) {
            return uri.getPath();
        }

        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, proj, null,
                    null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int columnIdx = cursor
                            .getColumnIndex(MediaStore.Images.Media.DATA);
                    if (columnIdx > -1) {
                        path = cursor.getString(columnIdx);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Reads the _data column of uri under the given selection and returns the first row's value.
     * It returns null when there is no row or the query throws, and it closes the cursor on every
     * path.
     */
    public String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result skips the callback but still dismisses the fragment.
        if (resultCode == Activity.RESULT_OK) {
            // Document picker result. The direct lookup runs first, and only a blank result falls
            // through to parsing the document id by provider authority.
            if (requestCode == 111) {
                Uri uri = data.getData();
                String tempPath = this.getPathFromUri(this.context, uri);
                String path = tempPath;
                if (AppUtil.isBlank(tempPath)) {
                    if ("com.android.providers.media.documents"
                            .equals(uri.getAuthority())) {
                        String docId = DocumentsContract.getDocumentId(uri);
                        // A media id such as image:42 is split at the colon: the type chooses the
                        // images table, and 42 becomes the argument of the _id selection.
                        String[] split = docId.split(":");
                        Uri contentUri = null;
                        String selection = "_id=?";
                        String[] selectionArgs = null;
                        String type = split[0];
                        if ("image".equals(type)) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        }
                        selectionArgs = new String[]{split[1]};
                        path = this.getDataColumn(this.context, contentUri,
                                selection, selectionArgs);

                    } else if ("com.android.providers.downloads.documents"
                            .equals(uri.getAuthority())) {
                        // Downloads document ids are parsed as a numeric row id; a non-numeric id
                        // leaves path null.
                        try {
                            Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                    Long.parseLong(DocumentsContract.getDocumentId(uri)));
                            path = this.getDataColumn(this.context, contentUri, null,
                                    null);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else if ("com.android.externalstorage.documents"
                            .equals(uri.getAuthority())) {
                        // An id such as primary:DCIM/a.png maps to the external storage root plus
                        // /DCIM/a.png; ids for other volumes keep the blank path.
                        final String docId = DocumentsContract.getDocumentId(uri);
                        final String[] split = docId.split(":");
                        final String type = split[0];
                        if ("primary".equalsIgnoreCase(type)) {
                            path = Environment.getExternalStorageDirectory()
                                    + "/" + split[1];
                        }
                    }

                }

                if (importCallback != null) {
                    // A blank path from any branch above is reported as a failure.
                    if (TextUtils.isEmpty(path)) {
                        importCallback.onResult(false, null);
                    } else {
                        importCallback.onResult(true, path);
                    }
                }
            } else if (requestCode == 222) {
                if (importCallback != null) {
                    // Success is judged only by whether the capture file exists, because the
                    // capture intent wrote to imagePath rather than returning the image in data.
                    if (new File(imagePath).exists()) {
                        importCallback.onResult(true, imagePath);
                    } else {
                        importCallback.onResult(false, null);
                    }
                }
            }
        }
        this.dismiss();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies getDialogHeight and shows the file dialog again when it was open during the
        // configuration change.
        if (fileSelectDialog != null && fileSelectDialog.isShowing()) {
            fileSelectDialog.setHeight(fileSelectDialog.getDialogHeight());
            fileSelectDialog.showDialog();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
        // The application context serves permission checks, content queries, FileProvider and the
        // toast, while the activity is kept for building both dialogs.
        this.context = activity.getApplicationContext();
        this.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
        // Built here but shown in onStart, unless a picker or camera activity is pending.
        createImageSourceDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // make dialog's background transparent
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the camera request is handled. On denial the fragment is dismissed.
        if (requestCode == 222 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchCamera();
        } else if (requestCode == 222) {
            this.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // After the gallery or camera option has cleared the flag, returning from that activity
        // does not show the chooser again.
        if (shouldDismissOnClose) this.alertDialog.show();
    }
}
