package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BlankTableTest {

  // A class whose whole string table is blank initialises (no index-0 crash on "").
  @Test
  public void classWithBlankTableLoads() throws Exception {
    Class<?> c = Class.forName("fr.pcsoft.wdjava.api.StringTable", true, getClass().getClassLoader());
    assertEquals(StringTableBase.class, c.getSuperclass());
  }
}
