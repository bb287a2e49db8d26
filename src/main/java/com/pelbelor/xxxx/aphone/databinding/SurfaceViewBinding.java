/*
 * Binds the single SurfaceView of the surface_view layout, which is inflated straight into a
 * caller-supplied parent instead of getting its own root. Because the inflated views are attached
 * to parent, inflate then binds parent itself, so getRoot returns that parent and not a view from
 * the layout.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class SurfaceViewBinding implements ViewBinding {
    @NonNull private final View rootView;

    @NonNull public final SurfaceView surfaceView;

    private SurfaceViewBinding(@NonNull View rootView, @NonNull SurfaceView surfaceView) {
        this.rootView = rootView;
        this.surfaceView = surfaceView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SurfaceViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at runtime; this check fails fast with a named message
        // before inflating into a missing parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.surface_view, parent);
        return bind(parent);
    }

    @NonNull
    public static SurfaceViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.surface_view;
            SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            return new SurfaceViewBinding(rootView, surfaceView);
        }
        // Only reached when surface_view is not found under rootView; the exception names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
