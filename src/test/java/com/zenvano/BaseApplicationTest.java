/*
 * Checks under Robolectric that the manifest's application is BaseApplication and that its default
 * settings point the API base URL at port 18080 on the local machine, where Stands starts the
 * backend.
 */
package com.zenvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvano.sfshipper.util.config.PropertyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void manifestApplicationStartsWithTheDefaultEnvironmentsSettings() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertEquals("http://127.0.0.1:18080/", PropertyUtils.getApiBaseUrl());
    }
}
