/*
 * Robolectric tests check that every id in the generated R class maps back to its own resource
 * type and entry name, and that the value behind it loads. They also check that the manifest's
 * application label, icon and theme use those same R ids.
 */
package com.evteza.airwave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  /**
   * Both tests share this Robolectric application context.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdResolvesToItsResource() throws Exception {
    Resources res = context.getResources();
    // Each nested class of R stands for one resource type, and its static int fields are the ids,
    // so getInt(null) reads them without an instance.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        String where = type.getSimpleName() + "." + field.getName();
        assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(where, field.getName(), res.getResourceEntryName(id));
        // Loading each value proves that the resource exists, not just its name.
        switch (type.getSimpleName()) {
          case "color":
            res.getColor(id, null);
            break;
          case "drawable":
          case "mipmap":
            assertNotNull(where, res.getDrawable(id, null));
            break;
          case "integer":
            res.getInteger(id);
            break;
          case "raw":
            try (InputStream in = res.openRawResource(id)) {
              // Raw resources must start with the ASCII bytes RIFF.
              assertEquals(where, "RIFF", new String(in.readNBytes(4), "US-ASCII"));
            }
            break;
          case "string":
            assertNotNull(where, res.getString(id));
            break;
          default: // style
            // Any type name not listed above is applied here as a style.
            context.getTheme().applyStyle(id, true);
        }
      }
    }
  }

  @Test
  public void manifestTakesItsLabelIconAndThemeFromR() {
    ApplicationInfo info = context.getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }
}
