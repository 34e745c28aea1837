package com.fensanix.skeleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.fensanix.generic.persistence.ReadException;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

public class SkeletonTest {
    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    private static File userFile(String language) throws Exception {
        File file = File.createTempFile("skeleton", ".prefs");
        file.deleteOnExit();
        Properties values = new Properties();
        if (language != null) {
            values.setProperty("prefs.common.language", language);
        }
        FileOutputStream out = new FileOutputStream(file);
        values.storeToXML(out, null);
        out.close();
        return file;
    }

    @Test
    public void setLocaleTakesTheLanguageFromTheDefaultPreferences() throws Exception {
        Locale.setDefault(Locale.GERMAN);
        String user = userFile(null).getAbsolutePath();
        Skeleton.setLocale(user, "resource/xml/defaultprefs.xml", Skeleton.class);
        assertEquals("en", Locale.getDefault().getLanguage());
        Object[] data = Skeleton.internalGetLocaleData();
        assertEquals(user, data[0]);
        assertEquals("resource/xml/defaultprefs.xml", data[1]);
        assertSame(Skeleton.class, data[2]);
    }

    @Test
    public void setLocaleTakesTheUsersLanguageOverTheDefault() throws Exception {
        Skeleton.setLocale(userFile("Deutsch").getAbsolutePath(), "resource/xml/defaultprefs.xml", Skeleton.class);
        assertEquals("de", Locale.getDefault().getLanguage());
    }

    @Test
    public void missingDefaultsGiveReadExceptionWithTheValuesStored() throws Exception {
        String user = userFile(null).getAbsolutePath();
        try {
            Skeleton.setLocale(user, "resource/xml/missing.xml", Skeleton.class);
            fail("ReadException expected");
        } catch (ReadException expected) {
            // the values are stored before loading
        }
        Object[] data = Skeleton.internalGetLocaleData();
        assertEquals(user, data[0]);
        assertEquals("resource/xml/missing.xml", data[1]);
        assertSame(Skeleton.class, data[2]);
    }
}
