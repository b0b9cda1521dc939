/*
 * Walks every nested type of R by reflection and checks that each field's value is the id that
 * Resources resolves for that name and type in MakeupApplication.APP_PNAME. The exact total of
 * 4234 makes any added or removed resource fail as well.
 */
package com.bravovan.android.makeup2_free;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyIdInRNamesThePackagedResourceOfItsName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "/" + field.getName();
                // The message is type/name, such as id/progress_flower1_view, so a failure names
                // the resource.
                assertEquals(name, field.getInt(null),
                        resources.getIdentifier(field.getName(), type.getSimpleName(), MakeupApplication.APP_PNAME));
                checked++;
            }
        }
        assertEquals(4234, checked);
    }
}
