package com.drarolin.adharcard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import catalogstub.CatalogServer;

import java.io.File;
import java.lang.reflect.Field;

/** Points the app's catalog addresses at the stand-in server from stubs/, and waits for loaders. */
final class Catalog {

    private static CatalogServer server;

    private Catalog() {
    }

    /** Starts the stand-in once on 127.0.0.1 and sets every catalog address of the app to it. */
    static String point() throws Exception {
        if (server == null) {
            server = new CatalogServer(new File("stubs"));
        }
        String base = server.base();
        Activity_Home.url_all_products1 = base + CatalogServer.APPS;
        Activity_Home.url1 = base + CatalogServer.APP_IMAGES;
        ScrollableTabsActivity.url_all_products = base + CatalogServer.IMAGES;
        for (Class<?> fragment : new Class<?>[]{Animal.class, Nature.class, Quotes.class}) {
            fragment.getField("url").set(null, base + CatalogServer.IMAGE_FILES);
            Field catalog = fragment.getDeclaredField("url_all_products");
            catalog.setAccessible(true);
            catalog.set(null, base + CatalogServer.IMAGES);
        }
        return base;
    }

    /** Runs the main looper while background loaders and image downloads come back to it. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
