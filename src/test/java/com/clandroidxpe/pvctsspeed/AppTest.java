/*
 * Checks that starting the application filled two tables: the deep link router maps each of four
 * keys to its route path, and the service registry finds a KL instance at its route.
 */
package com.clandroidxpe.pvctsspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tz.gg.pipe.kl.KL;

import org.junit.Test;

import app.platform.service.registry.ServiceRegistry;
import modules.base.framework.link.router.DeepLinkRouter;

public class AppTest extends AppTestCase {

    @Test
    public void startRegistersTheDeepLinksOfTheAppCallbacks() {
        assertEquals("/lottery/main", DeepLinkRouter.ROUTES.pathOf("lottery"));
        assertEquals("/phrase/main", DeepLinkRouter.ROUTES.pathOf("phrase"));
        assertEquals("/scratchers/pages/main", DeepLinkRouter.ROUTES.pathOf("scratch"));
        assertEquals("/desktop/redpacket", DeepLinkRouter.ROUTES.pathOf("redpacket"));
    }

    @Test
    public void startRegistersTheGeneratedRoutes() {
        assertTrue(ServiceRegistry.find("/kls/kl") instanceof KL);
    }
}
