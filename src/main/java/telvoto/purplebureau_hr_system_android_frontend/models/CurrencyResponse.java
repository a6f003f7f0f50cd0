/*
 * Gson fills data with the currency list. It stays null when the reply has no data key, so callers
 * must check for null before iterating.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The company's currencies (GET def/currencies.json): {"data": [currency, ...]}.
 */
public class CurrencyResponse {

    @Expose
    @SerializedName("data")
    private List<Currency> data = null;

    public List<Currency> getData() {
        return data;
    }
}
