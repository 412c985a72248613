/*
 * Broadcast receiver that, for any intent it receives, logs, shows a long toast and calls
 * AppHelper.onShutdown.
 */
package com.cymero.fir.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.cymero.fir.AppHelper;

public class ShutdownReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("----ShutdownReceiver", "------come in ShutdownReceiver");
        Toast.makeText(context, "power button clicked", Toast.LENGTH_LONG).show();
        // The second log appears only after onShutdown returns.
        AppHelper.onShutdown();
        Log.i("----ShutdownReceiver", "------out ShutdownReceiver");
    }

}
