/*
 * Splits a sample '#'-separated string and prints how many fields result.
 */
package org.beltavex.manage.util;

public class sd {

  public sd() {
  }

  public static void main(String args[]) {
    String text = "1128578679093#1128578680812#1128578679406#1128578680812#Confirmed#2005/10/6-PM-14_4_39_93-1409##";
    text.split("#");
    // Trailing empty fields are dropped by split, so this prints 6, not 8.
    System.out.println(text.split("#").length);
  }
}
