// Stand-in for com.essam.receiptsreading.ReceiptsViewModel (a receipt-OCR helper published by no registry):
// gives the text recognizer to run on a receipt photo and finds the total in the recognized text.
package com.essam.receiptsreading;

import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReceiptsViewModel {

    /**
     * An amount such as 125, 125.5, 1,250.00 or 125,50.
     */
    private static final Pattern AMOUNT = Pattern.compile("\\d{1,3}(?:[ ,]\\d{3})*(?:[.,]\\d{1,2})?|\\d+(?:[.,]\\d{1,2})?");

    private final FirebaseVisionTextRecognizer textDeviceDetector = new FirebaseVisionTextRecognizer();

    public FirebaseVisionTextRecognizer getTextDeviceDetector() {
        return textDeviceDetector;
    }

    /**
     * The total is the last amount on the last line that names a total ("total", "amount due",
     * "grand total", but not "subtotal"). The amount comes back with "." as decimal separator and
     * no grouping, or "" if no total line holds an amount.
     */
    public Receipts getReceipts(String text) {
        String total = "";
        if (text != null) {
            for (String line : text.split("\\r?\\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                String lastInLine = null;
                Matcher matcher = AMOUNT.matcher(line);
                while (matcher.find()) {
                    lastInLine = normalize(matcher.group());
                }
                boolean namesTotal = (lower.contains("total") && !lower.contains("subtotal")
                        && !lower.contains("sub total")) || lower.contains("amount due");
                if (namesTotal && lastInLine != null) {
                    total = lastInLine;
                }
            }
        }
        return new Receipts(total);
    }

    /**
     * "1,250.00" -> "1250.00", "125,50" -> "125.50", "1 250" -> "1250".
     */
    private static String normalize(String amount) {
        String digits = amount.replace(" ", "");
        int lastComma = digits.lastIndexOf(',');
        int lastDot = digits.lastIndexOf('.');
        if (lastComma > lastDot && digits.length() - lastComma <= 3) {
            digits = digits.substring(0, lastComma).replace(",", "").replace(".", "") + "." + digits.substring(lastComma + 1);
        } else {
            digits = digits.replace(",", "");
        }
        return digits;
    }
}
