/*
 * Builds a framework AlertDialog with a title, a message and a single positive button; pressing
 * the button only dismisses the dialog, so nothing else reacts to the choice.
 */
package com.velvalix.frame.diandu.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/** Tells the pupil that the video now plays over mobile data (Wi-Fi was lost). */
public class WifiTipDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("当前为非Wi-Fi网络，继续播放将消耗流量")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }
}
