/*
 * Walks the public id fields of R's nested classes and asks the Robolectric resources to resolve
 * each one. One test matches each id's type and entry names against its class and field names. The
 * others read strings, arrays, colors, dimensions and styles, and load drawables, layouts,
 * animations and the raw beep file, failing on any lookup that throws or comes back empty.
 */
package com.sysavik.qitao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Checks the resource table that aapt built against the ids that R.java gives. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    /**
     * Collects the values of a class's public fields; getInt(null) needs no instance because the
     * fields are static.
     */
    private static int[] ids(Class<?> type) throws IllegalAccessException {
        Field[] fields = type.getFields();
        int[] ids = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            ids[i] = fields[i].getInt(null);
        }
        return ids;
    }

    @Test
    public void everyIdInRNamesTheResourceOfItsTypeAndName() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // Fails with the field name as message when the resource's type, such as string or
                // layout, differs from the nested class name.
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(field.getName(), resources.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void valuesResolve() throws Exception {
        for (int id : ids(R.string.class)) {
            assertFalse(resources.getString(id).isEmpty());
        }
        for (int id : ids(R.array.class)) {
            assertNotEquals(0, resources.getStringArray(id).length);
        }
        for (int id : ids(R.color.class)) {
            // Returned values are discarded; a failed lookup throws, and that alone fails the
            // test.
            resources.getColor(id, null);
        }
        for (int id : ids(R.dimen.class)) {
            resources.getDimension(id);
        }
        for (int id : ids(R.style.class)) {
            resources.newTheme().applyStyle(id, true);
        }
    }

    @Test
    public void filesLoad() throws Exception {
        for (int id : ids(R.drawable.class)) {
            assertNotNull(context.getDrawable(id));
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int id : ids(R.layout.class)) {
            assertNotNull(inflater.inflate(id, null));
        }
        for (int id : ids(R.anim.class)) {
            assertNotNull(AnimationUtils.loadAnimation(context, id));
        }
        // read() returns -1 only at end of stream, so this checks the file has at least one byte;
        // try-with-resources closes it.
        try (InputStream beep = resources.openRawResource(R.raw.beep)) {
            assertNotEquals(-1, beep.read());
        }
    }
}
