package telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM;

import java.io.Serializable;

/**
 * The "links" section (page URLs) of a JSON:API list response. No screen follows them, so it binds no keys; it
 * is Serializable because the responses that hold it are.
 */
public class Links implements Serializable {

    private static final long serialVersionUID = 1L;
}
