/*
 * Tests send pay results to WXPayEntryActivity through PayExample.payResult and read, in order,
 * the broadcasts that the application recorded.
 */
package com.m704833366.avq.wxapi;

import static com.m704833366.avq.wxapi.PayExample.payResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    private static List<Intent> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void aPaidResultIsBroadcastOnceAndTheScreenFinishes() {
        // A paid result gives one broadcast with errCode 0 and closes the screen; the default of 1
        // in getIntExtra makes a missing extra fail the check.
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class, payResult(0)).create().get();
        assertEquals(1, broadcasts().size());
        assertEquals("com.m704833366.avq.weixinpay", broadcasts().get(0).getAction());
        assertEquals(0, broadcasts().get(0).getIntExtra("errCode", 1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aResultThroughOnNewIntentIsBroadcastToo() {
        // The cancelled result from create is broadcast first and the one from newIntent second,
        // so index 1 holds -1.
        ActivityController<WXPayEntryActivity> screen = Robolectric.buildActivity(WXPayEntryActivity.class, payResult(-2)).create();
        screen.newIntent(payResult(-1));
        assertEquals(2, broadcasts().size());
        assertEquals(-1, broadcasts().get(1).getIntExtra("errCode", 1));
    }
}
