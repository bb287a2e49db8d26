package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A stable id of this device: made from the Android id, or a random one kept in the preferences
 * when there is none.
 */
public class DeviceIdHelper {
    private static final String PREFS = "pr_device_id";
    private static final String KEY = "device_id";
    private final Context context;

    public DeviceIdHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public UUID getDeviceId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY, null);
        if (stored != null) {
            return UUID.fromString(stored);
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID uuid = TextUtils.isEmpty(androidId) ? UUID.randomUUID()
                : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
        prefs.edit().putString(KEY, uuid.toString()).apply();
        return uuid;
    }
}
