/*
 * Plays the default notification sound and vibrates for 300 ms. Each step is skipped when no
 * ringtone is found or the device has no vibrator.
 */
package com.app.baseproduct.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

/**
 * Reminds the user of a new message: the notification sound and a short vibration.
 */
public class MessageUtils {
    public static void remind(Context context) {
        Ringtone ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // getRingtone can return null, so the sound plays only when a ringtone was found.
        if (ringtone != null) {
            ringtone.play();
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(300);
        }
    }
}
