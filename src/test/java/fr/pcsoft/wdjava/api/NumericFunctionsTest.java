package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumericFunctionsTest {

  // computeValue(base, age): the base raised to the age, as a 4-byte integer.
  @Test
  public void computeValueRaisesBaseToAge() {
    assertEquals(1024, NumericFunctions.computeValue(2, 10).getInt());
  }
}
