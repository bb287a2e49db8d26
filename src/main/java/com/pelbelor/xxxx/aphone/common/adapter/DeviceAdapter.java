/*
 * Lists Bluetooth devices and turns each row's taps into item-child clicks, leaving the connection
 * work to whatever OnItemChildClickListener is registered on the adapter. The row, connect and
 * reconnect views all report through that one listener with the tapped view and the row's
 * position, so the listener tells them apart by the view. connectStatus picks which of four status
 * views is visible, and a device flagged autoConnect fires its own connect tap once during
 * binding.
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

public class DeviceAdapter extends BaseQuickAdapter<BluetoothDeviceInfo, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Holds this adapter so the anonymous listeners below can pass it to onItemChildClick, where a
     * bare this would be the listener object itself.
     */
    private DeviceAdapter adapter;

    public DeviceAdapter(@Nullable List data) {
        super(R.layout.rv_devices_item_layout, data);
        adapter = this;
    }

    @Override
    protected void convert(final BaseViewHolder holder, BluetoothDeviceInfo bluetoothDeviceInfo) {
        //点击item
        holder.getView(R.id.ll_device_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at tap time, so one registered after binding still
                // gets the click; getLayoutPosition is also read then, giving the row's position
                // at the moment of the tap.
                if (getOnItemChildClickListener() != null){
                    getOnItemChildClickListener().onItemChildClick(adapter, v, holder.getLayoutPosition());
                }
            }
        });

        holder.setText(R.id.tv_device_name, bluetoothDeviceInfo.device_name);
        holder.setText(R.id.tv_device_mac, bluetoothDeviceInfo.device_mac);

        //连接
        final TextView tv_connect = (TextView) holder.getView(R.id.tv_connect);
        tv_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null){
                    getOnItemChildClickListener().onItemChildClick(adapter, v, holder.getLayoutPosition());
                }
            }
        });


        // The flag is cleared before the tap so rebinding the same row does not connect again;
        // performClick runs the connect listener attached just above, so that listener has to be
        // set first.
        if (bluetoothDeviceInfo.autoConnect) {//自动连接
            bluetoothDeviceInfo.autoConnect = false;
            tv_connect.performClick();
        }

        TextView tv_connected = (TextView) holder.getView(R.id.tv_connected);
        ProgressBar pb_connecting = (ProgressBar) holder.getView(R.id.pb_connecting);
        TextView tv_reconnect = (TextView) holder.getView(R.id.tv_reconnect);
        tv_reconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null){
                    getOnItemChildClickListener().onItemChildClick(adapter, v, holder.getLayoutPosition());
                }
            }
        });


        // Statuses 0 and 7 show the connect button, 1 and 4 the progress bar, 2, 3 and 5 the
        // reconnect button, and 6 the connected label; any other value leaves the four views as
        // the reused row had them.
        switch (bluetoothDeviceInfo.connectStatus) {
            case 0:
            case 7:
            {
                tv_connect.setVisibility(View.VISIBLE);
                pb_connecting.setVisibility(View.GONE);
                tv_reconnect.setVisibility(View.GONE);
                tv_connected.setVisibility(View.GONE);
            }
            break;
            case 1:
            case 4: {
                tv_connect.setVisibility(View.GONE);
                pb_connecting.setVisibility(View.VISIBLE);
                tv_reconnect.setVisibility(View.GONE);
                tv_connected.setVisibility(View.GONE);
            }
            break;
            case 2:
            case 3:
            case 5: {
                tv_connect.setVisibility(View.GONE);
                pb_connecting.setVisibility(View.GONE);
                tv_reconnect.setVisibility(View.VISIBLE);
                tv_connected.setVisibility(View.GONE);
            }
            break;
            case 6: {
                tv_connect.setVisibility(View.GONE);
                pb_connecting.setVisibility(View.GONE);
                tv_reconnect.setVisibility(View.GONE);
                tv_connected.setVisibility(View.VISIBLE);

            }
            break;
        }
    }


}
