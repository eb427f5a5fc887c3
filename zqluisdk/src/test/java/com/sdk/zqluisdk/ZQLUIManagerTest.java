/*
 * Tests drive ZqlExample.open, which sets the values on the ZQLUIManager singleton, opens the page
 * from a host Activity and returns the loaded address or, when nothing starts, the latest toast.
 */
package com.sdk.zqluisdk;

import static com.sdk.zqluisdk.ZqlExample.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZQLUIManagerTest {

    @Test
    public void openTaskLoadsThePageWithTheThreeValues() {
        assertEquals("http://localhost:8080/task?saleId=s1&cUid=u1&key=k%261", open("s1", "u1", "k&1", null));
    }

    @Test
    public void openTaskDetailLoadsThatTask() {
        assertEquals("http://localhost:8080/task?saleId=s1&cUid=u1&key=k1&taskId=t9", open("s1", "u1", "k1", "t9"));
    }

    @Test
    public void aMissingValueShowsItsToastAndOpensNothing() {
        // An empty or null value stops the call before any activity starts, each with its own
        // toast, in the detail path too.
        assertEquals("toast: 分销Id 为空", open("", "u1", "k1", null));
        assertEquals("toast: 用户Id 为空", open("s1", null, "k1", "t9"));
        assertEquals("toast: 密钥为空", open("s1", "u1", "", null));
    }

    @Test
    public void logUWritesOnlyWhileLoggingIsOn() {
        ZQLUIManager.getInstance().setLogEnabled(false);
        LogU.Le("zql", "off");
        assertTrue(ShadowLog.getLogsForTag("zql").isEmpty());
        // Only the message logged after logging is turned on is recorded, so it is the first entry
        // for the tag.
        ZQLUIManager.getInstance().setLogEnabled(true);
        LogU.Le("zql", "on");
        assertEquals("on", ShadowLog.getLogsForTag("zql").get(0).msg);
    }
}
