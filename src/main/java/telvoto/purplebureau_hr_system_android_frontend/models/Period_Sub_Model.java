package telvoto.purplebureau_hr_system_android_frontend.models;

import java.io.Serializable;

/**
 * The "period" object of a SalaryInfoModel. Nothing reads its keys, so none are bound; it is
 * Serializable because SalaryInfoModel is.
 */
public class Period_Sub_Model implements Serializable {
}
