/*
 * Registers a broadcast receiver whose onReceive is empty, so each delivered broadcast is ignored.
 */
package com.bradetro.caftyvideos.diycraft.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Notification_reciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
