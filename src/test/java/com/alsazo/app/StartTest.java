/*
 * Checks that a first start lands on onboarding. StartExample.start runs MainActivity until text
 * shows; then the test checks the Application class, the two injected members and the exact texts
 * on screen.
 */
package com.alsazo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUser_startsAtOnboarding_withInjectedActivity() throws Exception {
        MainActivity activity = StartExample.start().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof UnblockApp);
        assertNotNull(activity.getUserPreferences());
        assertNotNull(activity.vpnSettings);
        // The list is compared in layout order, so onboarding must show exactly these three texts
        // and no others.
        assertEquals(Arrays.asList(activity.getString(R.string.app_name),
                activity.getString(R.string.protocol_enhanced_subtitle), activity.getString(R.string.next)),
                StartExample.texts(activity));
    }
}
