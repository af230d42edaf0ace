/*
 * Checks that getAdId and getJhAdId each return an entry of their own array.
 */
package org.cocos2dx.javascript.constant;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class AdConstantTest {

    @Test
    public void adIdsComeFromTheirOwnPools() {
        // Twenty calls, so a getter whose result varies is checked on several results.
        for (int i = 0; i < 20; i++) {
            assertTrue(Arrays.asList(AdConstant.AD_ID_ARRAY).contains(AdConstant.getAdId()));
            assertTrue(Arrays.asList(AdConstant.JH_AD_ID_ARRAY).contains(AdConstant.getJhAdId()));
        }
    }
}
