/*
 * Reads every field of each class nested in R and asserts that values are unique overall, each top
 * byte is 0x7f, and each class has its own second byte.
 */
package com.dalmetix.goosegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsAreUniqueAndGroupedByType() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> nested : R.class.getDeclaredClasses()) {
      Integer type = null;
      for (Field field : nested.getDeclaredFields()) {
        int id = field.getInt(null);
        assertTrue(field.getName(), ids.add(id));
        assertEquals(field.getName(), 0x7f, id >>> 24);
        if (type == null) {
          // The first field fixes the class's second byte, e.g. 0x7f030005 gives 0x03, which later
          // fields must match.
          type = (id >> 16) & 0xff;
          assertTrue(nested.getName(), types.add(type));
        }
        assertEquals(field.getName(), (int) type, (id >> 16) & 0xff);
      }
    }
    // A nested class with no fields adds no type, so the count falls short and fails.
    assertEquals(R.class.getDeclaredClasses().length, types.size());
  }
}
