// Stand-in for the Easemob SDK's message listener: told of each message that reaches the current account.
package com.easemob.chat;

public interface EMMessageListener {
    void onMessageReceived(EMMessage message);
}
