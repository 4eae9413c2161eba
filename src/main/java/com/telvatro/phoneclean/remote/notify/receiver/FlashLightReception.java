/*
 * Toggles the flashlight when a broadcast with the expected action arrives, then tells
 * StateNotifier listeners that state changed.
 */
package com.telvatro.phoneclean.remote.notify.receiver;

import flashlight.FlashlightController;

import app.io.Checks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import observer.StateNotifier;

import app.strings.ReflectHelper;

public final class FlashLightReception extends BroadcastReceiver {
    public static final String expectedAction = ReflectHelper.decode("");

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Checks.areEqual(expectedAction, intent == null ? null : intent.getAction())) {
            FlashlightController.instance.toggle(context);

            // Called after toggle, so listeners read the new flashlight state.
            StateNotifier.instance.notifyChanged();
        }
    }
}
