package fr.pcsoft.wdjava.api;

public class StringTable4 {
    // Must be initialised before the string table below, which decodes with it.
    private static final int standardKeys[]={29,123,104,36,43};

    /**
     * Encoded strings, decoded when the class is initialised.
     */
    private static final String strings[] = {
            decryptString(xorChars("")),
            decryptString(xorChars("")),
            decryptString(xorChars("")),
            decryptString(xorChars("")),
            decryptString(xorChars("")),
            decryptString(xorChars("")),
            decryptString(xorChars("")),
            decryptString(xorChars("")),
            decryptString(xorChars(""))};

    // XOR-decodes the characters with a rotating five-value key
    private static String decryptString(char encodedChars[]){
        for (int i=0,len=encodedChars.length;len>i;i++){
            encodedChars[i]=(char)(encodedChars[i]^standardKeys[(i%standardKeys.length)]);
        }
        return new String(encodedChars).intern();
    }
    
    private static char[] xorChars(String str) {
        char ch[]=str.toCharArray();
        if(ch.length == 1){
            ch[0]^=43;
        }
        return ch;
    }
}
