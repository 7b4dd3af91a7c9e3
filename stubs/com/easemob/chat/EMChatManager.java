// Stand-in for the Easemob SDK's EMChatManager: the chat server kept in the process (accounts, conversations, delivery).
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final int ERROR_INVALID_USER = 1;
    private static final int ERROR_WRONG_PASSWORD = 2;
    private static final int ERROR_NOT_LOGGED_IN = 3;
    private static final EMChatManager INSTANCE = new EMChatManager();

    private static class Account {
        boolean registered;
        String password;
        final Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();
        // Messages received while the account was not the current one.
        final List<EMMessage> arrived = new ArrayList<EMMessage>();

        EMConversation conversation(String peer) {
            EMConversation conversation = conversations.get(peer);
            if (conversation == null) {
                conversation = new EMConversation(peer);
                conversations.put(peer, conversation);
            }
            return conversation;
        }
    }

    private final Map<String, Account> accounts = new HashMap<String, Account>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<EMMessageListener>();
    private String currentUser;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void login(String user, String pwd, final EMCallBack callBack) {
        List<EMMessage> arrived;
        synchronized (this) {
            if (user == null || user.isEmpty()) {
                postError(callBack, ERROR_INVALID_USER, "用户名不能为空");
                return;
            }
            Account account = account(user);
            // An unknown user is registered by its first login with the given password, whereas
            // the Easemob server rejects logins to accounts that were never created.
            if (!account.registered) {
                account.registered = true;
                account.password = pwd;
            } else if (account.password == null ? pwd != null : !account.password.equals(pwd)) {
                postError(callBack, ERROR_WRONG_PASSWORD, "用户名或密码错误");
                return;
            }
            currentUser = user;
            arrived = new ArrayList<EMMessage>(account.arrived);
            account.arrived.clear();
        }
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
        for (EMMessage message : arrived) {
            announce(message);
        }
    }

    /**
     * unbindToken is ignored here, while the SDK uses it to unbind the device's push token.
     */
    public void logout(boolean unbindToken, final EMCallBack callBack) {
        synchronized (this) {
            currentUser = null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public void loadAllConversations() {
        // Conversations live in memory; there is nothing to load.
    }

    public synchronized EMConversation getConversation(String username) {
        if (currentUser == null || username == null) {
            return new EMConversation(username);
        }
        return account(currentUser).conversation(username);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        if (currentUser == null) {
            return new LinkedHashMap<String, EMConversation>();
        }
        return new LinkedHashMap<String, EMConversation>(account(currentUser).conversations);
    }

    public synchronized boolean deleteConversation(String username) {
        return currentUser != null && account(currentUser).conversations.remove(username) != null;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(EMMessage message, final EMCallBack callBack) {
        EMMessage copy;
        synchronized (this) {
            String to = message.getTo();
            if (currentUser == null || to == null || to.isEmpty()) {
                postError(callBack, ERROR_NOT_LOGGED_IN, currentUser == null ? "未登录聊天服务器" : "没有接收人");
                return;
            }
            message.from = currentUser;
            account(currentUser).conversation(to).addMessage(message);
            copy = message.copyForReceiver();
            Account receiver = account(to);
            receiver.conversation(message.from).addMessage(copy);
            if (!to.equals(currentUser)) {
                receiver.arrived.add(copy);
                copy = null;
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
        if (copy != null) {
            announce(copy);
        }
    }

    private Account account(String user) {
        Account account = accounts.get(user);
        if (account == null) {
            account = new Account();
            accounts.put(user, account);
        }
        return account;
    }

    private void announce(final EMMessage message) {
        post(new Runnable() {
            @Override
            public void run() {
                for (EMMessageListener listener : listeners) {
                    listener.onMessageReceived(message);
                }
            }
        });
    }

    private static void postError(final EMCallBack callBack, final int code, final String text) {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(code, text);
            }
        });
    }

    /**
     * Every callback and listener runs on the main thread here, whereas the Easemob SDK calls them
     * from its own worker threads.
     */
    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
