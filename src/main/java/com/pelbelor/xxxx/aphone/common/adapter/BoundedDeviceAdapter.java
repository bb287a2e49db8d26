/*
 * Binds the list of saved Bluetooth devices. Each row shows the device name and, depending on
 * connectStatus, a connect button, a progress spinner or a connected label, with matching status
 * text. The settings, connect and reconnect views all forward taps to the item child click
 * listener, which tells them apart by the view passed in. Each forwards the row's layout position
 * read when the tap happens.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.BluetoothDeviceInfo;

import java.util.List;

public class BoundedDeviceAdapter extends BaseQuickAdapter<BluetoothDeviceInfo, BaseViewHolder> {
    /**
     * Holds this adapter so the anonymous click listeners can pass it on, since inside them a
     * plain this refers to the listener.
     */
    private BoundedDeviceAdapter adapter;

    public BoundedDeviceAdapter(@Nullable List<BluetoothDeviceInfo> data) {
        super(R.layout.rv_my_device_list_item, data);
        adapter = this;
    }

    @Override
    protected void convert(final BaseViewHolder helper, BluetoothDeviceInfo item) {
        helper.setText(R.id.tv_device_name, item.device_name);
        helper.getView(R.id.fl_device_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(adapter, v, helper.getLayoutPosition());
                }
            }
        });
        TextView tvConnectStatusText = helper.getView(R.id.tv_connect_status_text);


        TextView tvConnect = helper.getView(R.id.tv_connect);
        tvConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(adapter, v, helper.getLayoutPosition());
                }
            }
        });
        // status 6 means connected
        if (item.autoConnect && item.connectStatus != 6) {
            // performClick runs the connect listener set just above, synchronously during bind, so
            // this call must stay after setOnClickListener. It fires on every bind of the row
            // while autoConnect is true and connectStatus is not 6.
            tvConnect.performClick();
        }

        TextView tvConnected = helper.getView(R.id.tv_connected);
        ProgressBar pbConnecting = helper.getView(R.id.pb_connecting);

        TextView tvReconnect = helper.getView(R.id.tv_reconnect);
        // Reconnect taps use the same dispatch as the connect and settings taps.
        tvReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(adapter, v, helper.getLayoutPosition());
                }
            }
        });
        // Statuses 0, 2, 3, 5 and 7 show as not connected, 1 and 4 as connecting, and 6 as
        // connected. Any other value leaves every view as it was from the last bind.
        switch (item.connectStatus) {
            case 0:
            case 2:
            case 3:
            case 5:
            case 7:
                tvConnect.setVisibility(View.VISIBLE);
                pbConnecting.setVisibility(View.GONE);
                tvReconnect.setVisibility(View.GONE);
                tvConnected.setVisibility(View.GONE);
                tvConnectStatusText.setText("未连接");
                break;
            case 1:
            case 4:
                tvConnect.setVisibility(View.GONE);
                pbConnecting.setVisibility(View.VISIBLE);
                tvReconnect.setVisibility(View.GONE);
                tvConnected.setVisibility(View.GONE);
                tvConnectStatusText.setText("连接中...");
                break;
            case 6:
                tvConnect.setVisibility(View.GONE);
                pbConnecting.setVisibility(View.GONE);
                tvReconnect.setVisibility(View.GONE);
                tvConnected.setVisibility(View.VISIBLE);
                tvConnectStatusText.setText("已连接");
                break;
        }

    }

}
