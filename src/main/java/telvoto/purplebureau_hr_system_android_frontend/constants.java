/*
 * Holds the app-wide TYPE value, fixed here at PURPLE, one of seven options.
 */
package telvoto.purplebureau_hr_system_android_frontend;

public class constants {
    public static final TYPE type = TYPE.PURPLE;


    public enum TYPE {
        PURPLE, NAOS, LEONI, RSM , RSMDEMO,OTPD,RSMCH
    }


}
