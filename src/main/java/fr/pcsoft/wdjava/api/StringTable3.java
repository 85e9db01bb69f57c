/*
 * Extends DateFunctions and adds only a private two-entry string table, decoded at class load.
 * First, prepare flips a lone character with 0x65. Then decode XORs each character with a key
 * chosen by its position modulo 5.
 */
package fr.pcsoft.wdjava.api;

 public class StringTable3 extends DateFunctions {
     private static final String [] encodedStrings = {
         decode( prepare("") ),
         decode( prepare("") ),
     };
     
     
     
     /**
      * 0x65 is 101, the default key of decode, so a one-character entry is XORed with 101 here and
      * then with 53 at position 0.
      */
     private static char [] prepare( String s ) {
         char [] arr = s.toCharArray();
         if ( arr.length == 1 ) {
             arr[0] ^= 0x65;
         }
         return arr;
     }
     
     // XOR-decodes an entry of the obfuscated string table
     private static String decode( char[] ac ) {
         final int k = ac.length;
         for ( int i = 0; k > i; i++ ) {
             final char c = ac[i];
             int j;
             // For example, position 3 gives key 36 and position 5 wraps back to key 53. The array
             // is updated in place before the interned String is made.
             switch ( i % 5 ) {
                 case 0:
                     j = 53;
                     break;
                  
                 case 1:
                     j = 85;
                     break;
                  
                 case 2:
                     j = 64;
                     break;
                  
                 case 3:
                     j = 36;
                     break;
                  
                 default:
                     j = 101;
                     break;
             }
             ac[i] = (char) (c ^ j);
         }
         return new String( ac ).intern();
     }
}
