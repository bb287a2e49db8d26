/*
 * Inflates rv_devices_item_layout or binds a view that is already inflated, holding the
 * FrameLayout root, a LinearLayout, a ProgressBar and five TextViews. inflate hands the resulting
 * tree to bind, which requires all seven ids to resolve. bind then either returns a binding
 * holding every view or throws a NullPointerException naming the first id it could not find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class RvDevicesItemLayoutBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it is given to FrameLayout, so any other root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llDeviceItem;

  @NonNull
  public final ProgressBar pbConnecting;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvReconnect;

  /**
   * All eight arguments come from bind, which has already checked each child for null.
   */
  private RvDevicesItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llDeviceItem, @NonNull ProgressBar pbConnecting,
      @NonNull TextView tvConnect, @NonNull TextView tvConnected, @NonNull TextView tvDeviceMac,
      @NonNull TextView tvDeviceName, @NonNull TextView tvReconnect) {
    this.rootView = rootView;
    this.llDeviceItem = llDeviceItem;
    this.pbConnecting = pbConnecting;
    this.tvConnect = tvConnect;
    this.tvConnected = tvConnected;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvReconnect = tvReconnect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvDevicesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvDevicesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point a non-null parent only shapes the root's layout parameters; the view is added
    // to the parent on the next lines when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_devices_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDevicesItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups follow, each assigning id before searching so the error path knows which one
    // failed.
    missingId: {
      id = R.id.ll_device_item;
      LinearLayout llDeviceItem = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceItem == null) {
        break missingId;
      }

      id = R.id.pb_connecting;
      ProgressBar pbConnecting = ViewBindings.findChildViewById(rootView, id);
      if (pbConnecting == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      // tv_connect and tv_connected are separate ids and both are required; finding one does not
      // satisfy the other.
      id = R.id.tv_connected;
      TextView tvConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      TextView tvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Last lookup; a miss here means the other six were all found, and the message names
      // tv_reconnect.
      id = R.id.tv_reconnect;
      TextView tvReconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnect == null) {
        break missingId;
      }

      return new RvDevicesItemLayoutBinding((FrameLayout) rootView, llDeviceItem, pbConnecting,
          tvConnect, tvConnected, tvDeviceMac, tvDeviceName, tvReconnect);
    }
    // The resource name, not the raw integer, goes into the message, which keeps the failing id
    // readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
