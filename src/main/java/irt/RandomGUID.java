package irt;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

/**
 * A Globally Unique Identifier object.
 */
public class RandomGUID implements Serializable {
    /**
     * getGUID returns this when hashing fails.
     */
    public static String Empty = "00000000-0000-0000-0000-000000000000";
    public String valueBeforeMD5 = "";
    public String valueAfterMD5 = "";
    private static final long serialVersionUID = 1L;
    private static SecureRandom mySecureRand;
    private static String s_id;
    private static Random myRand;
    /**
     * These offsets split the 32 hex characters into groups of 8, 4, 4, 4 and 12.
     */
    private static final Integer EIGHT = 8;
    private static final Integer TWELVE = 12;
    private static final Integer SIXTEEN = 16;
    private static final Integer TWENTY = 20;

    static {
        mySecureRand = new SecureRandom();
        long secureInitializer = mySecureRand.nextLong();
        // The Random used when secure is false is seeded from SecureRandom, so its sequence
        // differs on each run.
        myRand = new Random(secureInitializer);

        // s_id is fixed, so distinct GUIDs depend on the time and random parts.
        s_id = "workstation.example/203.0.113.10";
    }

    public RandomGUID() {
        getRandomGUID(false);
    }

    public RandomGUID(boolean secure) {
        getRandomGUID(secure);
    }
    
    public static String getGUID() {
    	StringBuffer sbValueBeforeMD5 = new StringBuffer();
        MessageDigest md5;
        long time = System.currentTimeMillis();
        long rand;

        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            System.out.println("Error: " + e);
            // With md5 null, the update below throws and the catch returns Empty.
            md5 = null;
        }

        // The random number generator is seeded from a SecureRandom value
        // rather than from the system clock.

        try {
            rand = myRand.nextLong();            

            // The seed string is a simple concat of s_id, time, and random. 
            sbValueBeforeMD5.append(s_id).append(":").append(Long.toString(time)).append(":").append(Long.toString(rand));            
            md5.update(sbValueBeforeMD5.toString().getBytes());
            
            byte[] value = md5.digest();
            StringBuffer sb = new StringBuffer();
            int i;

            // The digest bytes are written out as two-digit hex.
            for (i = 0; i < value.length; i++) {
                // & 0xFF maps the signed byte to 0..255, and the padding keeps two characters per
                // byte, so 16 digest bytes give 32 characters. Byte -1 gives "ff" and byte 10
                // gives "0a".
                int b = value[i] & 0xFF;
                if (b < 0x10)
                    sb.append('0');
                sb.append(Integer.toHexString(b));
            }                       
  
            String valueAfterMD5 = sb.toString().toUpperCase();
            String raw = valueAfterMD5.toUpperCase();
            
            StringBuffer sb2 = new StringBuffer();
            sb2.append(raw.substring(0, EIGHT));
            sb2.append("-");
            sb2.append(raw.substring(EIGHT, TWELVE));
            sb2.append("-");
            sb2.append(raw.substring(TWELVE, SIXTEEN));
            sb2.append("-");
            sb2.append(raw.substring(SIXTEEN, TWENTY));
            sb2.append("-");
            sb2.append(raw.substring(TWENTY));            
            
            return sb2.toString();            		            
        }
        catch (Exception e) {
            System.out.println("Error:" + e);
            // Any failure yields Empty rather than an exception.
            return Empty;
        }
    }

    /**
     * Fills valueBeforeMD5 and valueAfterMD5 from s_id, the time and a random number
     * @param secure True to take the random number from SecureRandom
     */
    private void getRandomGUID(boolean secure) {
        StringBuffer sbValueBeforeMD5 = new StringBuffer();
        MessageDigest md5;
        long time = System.currentTimeMillis();
        long rand;

        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            System.out.println("Error: " + e);
            // md5 stays null, so the update below throws. The catch then leaves valueAfterMD5
            // empty while valueBeforeMD5 is already set.
            md5 = null;
        }

        // The random number generator is seeded from a SecureRandom value
        // rather than from the system clock.

        try {

            if (secure) {
                rand = mySecureRand.nextLong();
            } else {
                rand = myRand.nextLong();
            }

            // The seed string is a simple concat of s_id, time, and random. 
            sbValueBeforeMD5.append(s_id).append(":").append(Long.toString(time)).append(":").append(Long.toString(rand));            
            
            valueBeforeMD5 = sbValueBeforeMD5.toString();
            md5.update(valueBeforeMD5.getBytes());
            
            byte[] value = md5.digest();
            StringBuffer sb = new StringBuffer();
            int i;

            // The digest bytes are written out as two-digit hex.
            for (i = 0; i < value.length; i++) {
                int b = value[i] & 0xFF;
                if (b < 0x10)
                    sb.append('0');
                sb.append(Integer.toHexString(b));
            }

            // The hex is stored in lowercase here; toString uppercases it.
            valueAfterMD5 = sb.toString();            
  
        } catch (Exception e) {
            System.out.println("Error:" + e);
        }
    }
    

    /**
     * Convert to the standard format for GUID
     */
    public String toString() {
        // valueAfterMD5 must hold 32 hex characters; if it is empty, the substring calls throw.
        String raw = valueAfterMD5.toUpperCase();
        StringBuffer sb = new StringBuffer();
        sb.append(raw.substring(0, EIGHT));
        sb.append("-");
        sb.append(raw.substring(EIGHT, TWELVE));
        sb.append("-");
        sb.append(raw.substring(TWELVE, SIXTEEN));
        sb.append("-");
        sb.append(raw.substring(SIXTEEN, TWENTY));
        sb.append("-");
        sb.append(raw.substring(TWENTY));

        return sb.toString();
    }

    /**
     * Demo routine
     */
    public static void main(String args[]) {

        // This prints the seed string, the raw hex and the formatted GUID for 100 instances.
        for (int i = 0; i < 100; i++) {
            RandomGUID myGUID = new RandomGUID();
            System.out.println("Seeding String=" + myGUID.valueBeforeMD5);
            System.out.println("rawGUID=" + myGUID.valueAfterMD5);
            System.out.println("RandomGUID=" + myGUID.toString());
        }
    }
}
