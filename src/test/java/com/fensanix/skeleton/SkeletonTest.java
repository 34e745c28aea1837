/*
 * Checks that Skeleton.setLocale sets the JVM default locale from the preferences, and throws
 * ReadException when the default preferences cannot be read; each test changes the default locale,
 * so it is saved and restored around every test.
 */
package com.fensanix.skeleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fensanix.generic.persistence.ReadException;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

public class SkeletonTest {
    /**
     * Read when JUnit builds the instance, once per test, so it holds the locale from before that
     * test.
     */
    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    /**
     * An empty preferences XML file in the temp folder, so no user value overrides the defaults.
     */
    private static File userFile() throws Exception {
        File file = File.createTempFile("skeleton", ".prefs");
        file.deleteOnExit();
        Properties values = new Properties();
        FileOutputStream out = new FileOutputStream(file);
        values.storeToXML(out, null);
        out.close();
        return file;
    }

    @Test
    public void setLocaleTakesTheLanguageFromTheDefaultPreferences() throws Exception {
        Locale.setDefault(Locale.GERMAN);
        Skeleton.setLocale(userFile().getAbsolutePath(), "resource/xml/defaultprefs.xml", Skeleton.class);
        assertEquals("en", Locale.getDefault().getLanguage());
    }

    @Test
    public void missingDefaultsGiveReadException() throws Exception {
        try {
            Skeleton.setLocale(userFile().getAbsolutePath(), "resource/xml/missing.xml", Skeleton.class);
            fail("ReadException expected");
        } catch (ReadException expected) {
            // the default preferences could not be read
        }
    }
}
