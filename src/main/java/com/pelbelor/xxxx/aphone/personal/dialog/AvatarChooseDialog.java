/*
 * Shows a bottom sheet with three actions (take a photo, pick from the album, cancel) and reports
 * the choice through AvatarChooseCallback. When the host activity is MeUserInfoActivity, the photo
 * and album actions first check runtime permissions. If any are missing, a PermissionPurposeDialog
 * explains the request, and its listener (CameraPermissionListener,
 * CameraStoragePermissionListener or StoragePermissionListener) starts the actual request. The
 * runnable that listener passes on reads this dialog's callback field. For any other host the
 * callback is called at once, with no permission check.
 */
package com.pelbelor.xxxx.aphone.personal.dialog;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.personal.activity.MeUserInfoActivity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import java.util.ArrayList;
import java.util.List;

public class AvatarChooseDialog extends BaseBottomDialogFragment {

    /**
     * Filled in bindViewHolder from the layout; these stay null until the view holder has been
     * bound.
     */
    public TextView takePictureView;
    public TextView choosePictureView;
    public TextView cancelView;
    /**
     * Package-private so the granted runnables in this package can read it after a permission
     * request; it may be null, and every shown caller checks for that before calling it.
     */
    AvatarChooseCallback callback;

    /**
     * onCameraChosen and onAlbumChosen are reached either directly from the click handlers or
     * through the runnables handed to PermissionRequester by the permission listeners.
     */
    public interface AvatarChooseCallback {
        void onCameraChosen();

        void onAlbumChosen();

        void onCancelled();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_avatar_choose2;
    }

    public void setCallback(AvatarChooseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialog) {

        takePictureView = (TextView) holder.findView(R.id.tv_take_picture);
        choosePictureView = (TextView) holder.findView(R.id.tv_choose_picture);
        cancelView = (TextView) holder.findView(R.id.tv_cancle);

        takePictureView.setOnClickListener(v -> onTakePictureClicked(v));
        choosePictureView.setOnClickListener(v -> onChoosePictureClicked(v));
        cancelView.setOnClickListener(v -> {
            onCancelClicked(v);
        });
    }


    /**
     * The permission path runs only for a MeUserInfoActivity host, because the listeners cast
     * getActivity() to that type to store the requester; any other host gets onCameraChosen
     * straight away.
     */
    private void onTakePictureClicked(View view) {
        if (!(getActivity() instanceof MeUserInfoActivity)) {
            if (callback != null) {
                callback.onCameraChosen();
            }
            return;
        }
        // 权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String permissionStr = "";
            String descStr = "";
            List<String> list = new ArrayList<>();
            boolean isCameraGranted = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (!isCameraGranted) {
                list.add(Manifest.permission.CAMERA);
            }
            if (list.contains(Manifest.permission.CAMERA)) {
                permissionStr = "开启相机权限";
                descStr = "，用于拍照";
            }

            if (list.size() > 0) {
                String content = "如需正常使用拍照功能，需" + permissionStr + descStr;
                // The listener receives the exact list of missing permissions and the label, so
                // its confirm step requests only what is missing.
                PermissionPurposeDialog.createWithTexts(permissionStr, content, new CameraPermissionListener(AvatarChooseDialog.this, list, permissionStr))
                        .showIn(getChildFragmentManager());
            } else {
                if (callback != null) {
                    callback.onCameraChosen();
                }
            }
        } else {
            // Below API 33 the photo path also checks WRITE_EXTERNAL_STORAGE; a missing storage
            // grant adds both READ and WRITE so they are requested together.
            String permissionStr = "";
            String descStr = "";
            List<String> list = new ArrayList<>();
            boolean isCameraGranted = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            boolean isStorageGranted = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (!isCameraGranted) {
                list.add(Manifest.permission.CAMERA);
            }
            if (!isStorageGranted) {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            // These three checks are mutually exclusive and choose the prompt text; e.g. camera
            // granted but storage not gives list [READ, WRITE] and only the third check matches.
            // With everything granted none matches, but the list is empty too, so no prompt is
            // shown.
            if (list.contains(Manifest.permission.CAMERA) && list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionStr = "开启相机/存储权限";
                descStr = "，其中相机权限用于拍照，存储权限用于访问相册";
            }

            if (list.contains(Manifest.permission.CAMERA) && !list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionStr = "开启相机权限";
                descStr = "，用于拍照";
            }

            if (!list.contains(Manifest.permission.CAMERA) && list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionStr = "开启存储权限";
                descStr = "，用于访问相册";
            }

            // A non-empty list means at least one permission is missing and the explanation dialog
            // is shown; otherwise the camera callback runs at once.
            if (list.size() > 0) {
                String content = "如需正常使用拍照功能，需" + permissionStr + descStr;
                PermissionPurposeDialog.createWithTexts(permissionStr, content, new CameraStoragePermissionListener(AvatarChooseDialog.this, list, permissionStr))
                        .showIn(getChildFragmentManager());
            } else {
                if (callback != null) {
                    callback.onCameraChosen();
                }
            }

        }
    }


    /**
     * Same host rule as the photo path. On API 33 and above the album callback runs without any
     * check; below it only READ_EXTERNAL_STORAGE is tested, and StoragePermissionListener then
     * requests both READ and WRITE.
     */
    private void onChoosePictureClicked(View view) {
        if (!(getActivity() instanceof MeUserInfoActivity)) {
            if (callback != null) {
                callback.onAlbumChosen();
            }
            return;
        }

        // 权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (callback != null) {
                callback.onAlbumChosen();
            }
        } else {
            boolean isStorageGranted = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (!isStorageGranted) {
                String content = "如需正常使用相册，需开启存储权限才能访问相册";
                PermissionPurposeDialog.createWithTexts("开启存储权限", content, new StoragePermissionListener(AvatarChooseDialog.this))
                        .showIn(getChildFragmentManager());
            } else {
                if (callback != null) {
                    callback.onAlbumChosen();
                }
            }
        }

    }

    /**
     * dismissAllowingStateLoss does not throw if the host's state has already been saved; the
     * callback is notified after the dismissal is started.
     */
    private void onCancelClicked(View view) {
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onCancelled();
        }
    }

    /**
     * The bottom flag is set before super.onStart, so it is already in place when the base class's
     * onStart runs.
     */
    @Override
    public void onStart() {
        setShowAtBottom(true);
        super.onStart();
    }
}
