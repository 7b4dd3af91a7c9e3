/*
 * Forwards the string extra "exchange" from each received broadcast to the callback given at
 * construction, so an owner can react to messages without subclassing the receiver.
 */
package com.galvidex.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyLocalReceiver extends BroadcastReceiver {
    IProvideMessage provideMessage;

    public interface IProvideMessage {
        public void provideMess(String str);
    }

    public MyLocalReceiver(IProvideMessage provideMessage) {
        this.provideMessage = provideMessage;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String data = intent.getStringExtra("exchange");
        provideMessage.provideMess(data);
    }
}
