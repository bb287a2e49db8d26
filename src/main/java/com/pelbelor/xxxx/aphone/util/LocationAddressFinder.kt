/*
 * Looks up a location with LocationManager, turns it into at most five addresses with Geocoder and
 * reports them through an AddressCallback. findAddresses gets the LocationManager and passes it to
 * geocodeLastLocation, which picks a provider and shares a Ref.ObjectRef with
 * GeocodingLocationListener. Because of that Ref, a cached fix is geocoded at once and its list is
 * also returned. When no cached fix exists, the method returns null and the list only arrives
 * later through the callback. When no provider is found, the callback receives null.
 */
package com.pelbelor.xxxx.aphone.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * 通过定位获取地址信息工具类
 *
 */
object LocationAddressFinder {
    /**
     * Among enabled providers, network is preferred, then GPS; otherwise getBestProvider is asked
     * for an enabled coarse, low-power, no-cost provider and may return null.
     */
    private fun pickProvider(manager: LocationManager): String? {
        // 检查网络提供程序是否可用
        val providers = manager.getProviders(true)
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER
        }

        // 如果网络提供程序不可用，检查 GPS 提供程序
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER
        }

        // 如果上述提供程序都不可用，则选择一个默认的提供程序（可能无效）
        val criteria = Criteria()
        criteria.accuracy = Criteria.ACCURACY_COARSE
        criteria.isSpeedRequired = false
        criteria.isAltitudeRequired = false
        criteria.isBearingRequired = false
        criteria.isCostAllowed = false
        criteria.powerRequirement = Criteria.POWER_LOW
        return manager.getBestProvider(criteria, true)
    }

    /**
     * The lint check is suppressed, so the caller must already hold location permission before
     * getLastKnownLocation or requestLocationUpdates run.
     */
    @SuppressLint("MissingPermission")
    private fun geocodeLastLocation(context: Context, manager: LocationManager, callback: AddressCallback?): List<Address>? {


        val provider = pickProvider(manager)


        // The listener writes its geocoded list into this Ref, which lets the synchronous path
        // return it.
        val ref = Ref.ObjectRef<List<Address>>()
        if (provider != null) {
            val location = manager.getLastKnownLocation(provider)
            val geocoder = Geocoder(context)
            val listener = GeocodingLocationListener(ref,geocoder, callback)
            if (location != null) {
                // The cached fix is geocoded at once, the same way as a fix from the updates.
                listener.onLocationChanged(location)
            } else {
                // Polls every 1000 ms with no minimum distance. Updates are removed once the
                // first fix arrives, which is then geocoded and passed to the callback.
                manager.requestLocationUpdates(
                    provider,
                    1000,  // 1 second
                    0f,  // 0 meters
                    object : LocationListener {
                        override fun onLocationChanged(location: Location) {
                            manager.removeUpdates(this)
                            listener.onLocationChanged(location)
                        }

                        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                        override fun onProviderEnabled(provider: String) {}
                        override fun onProviderDisabled(provider: String) {}
                    }
                )
            }
        } else {
            // No provider: the callback gets null and the method returns null.
            callback?.onAddressesResult(null)
        }
        // Holds the list only when a cached fix was geocoded above; on the update path it is still
        // null here.
        return ref.element
    }

    /**
     * 查找地址
     * @param context 上下文
     * @param listener 回调
     */
    @SuppressLint("ServiceCast")
    fun findAddresses(context: Context, listener: AddressCallback): List<Address>? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return geocodeLastLocation(context, manager, listener)
    }




    /**
     * Each fix it receives overwrites the shared Ref and is forwarded to the callback.
     */
    class GeocodingLocationListener(private val ref: Ref.ObjectRef<List<Address>>, private val geocoder: Geocoder, private val callback: AddressCallback?) :
        LocationListener {
        override fun onLocationChanged(location: Location) {
            // An IOException from the geocoder leaves null in the Ref and in the callback.
            ref.element =  try { geocoder.getFromLocation(location.latitude, location.longitude, 5) } catch (e: IOException) { null }
            callback?.onAddressesResult(ref.element)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    /**
     * Receives null when no provider exists or geocoding fails.
     */
    interface AddressCallback {
        fun onAddressesResult(addresses: List<Address>?)
    }
}
