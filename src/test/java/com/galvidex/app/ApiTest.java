/*
 * Checks that the user API's SMS and login calls reach the test backend and deliver each result on
 * the main looper. back records the result and the looper it arrived on in a shared two-slot
 * array. call waits for that, checks the looper and clears the slot, so each request starts from
 * empty.
 */
package com.galvidex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.bean.LoginInfo;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;

import org.junit.Test;

public class ApiTest extends AppTestCase {

    /**
     * Slot 0 holds the reply or the exception, and slot 1 holds the looper that delivered it.
     */
    private final Object[] answer = new Object[2];

    private RequestBack back() {
        return new RequestBack() {
            @Override
            public void onComplete(BpztBack backInfo) {
                answer[0] = backInfo;
                answer[1] = Looper.myLooper();
            }

            @Override
            public void onBpztException(BpztException ex) {
                answer[0] = ex;
                answer[1] = Looper.myLooper();
            }
        };
    }

    private Object call() {
        waitUntil(() -> answer[0] != null);
        assertSame(Looper.getMainLooper(), answer[1]);
        Object result = answer[0];
        // Cleared so the next call waits for a new reply instead of returning this one again.
        answer[0] = null;
        return result;
    }

    @Test
    public void smsCodeLogsInThroughTheBackendOnTheMainThread() {
        UserApi.sendSms("13800000001", back());
        assertEquals(1, JSON.parseObject(((BpztBack) call()).data).getIntValue("is_reg"));
        UserApi.login("13800000001", server.store().smsCode("13800000001"), back());
        LoginInfo info = JSON.parseObject(((BpztBack) call()).data, LoginInfo.class);
        assertEquals(1, info.getUid());
        assertEquals("hunter1_seed", info.getHxUsername());
    }

    @Test
    public void wrongCodeGivesTheServersMessage() {
        UserApi.sendSms("13800000001", back());
        // Waits for the SMS reply so that a code exists before the wrong one is sent.
        call();
        UserApi.login("13800000001", "000000", back());
        assertEquals("验证码错误", ((BpztException) call()).getMessage());
    }
}
