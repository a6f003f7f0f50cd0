// Stand-in for com.essam.receiptsreading.Receipts (a receipt-OCR helper published by no registry): what was
// read from a receipt's text; the expenses form offers total as the expense amount.
package com.essam.receiptsreading;

public class Receipts {

    private final String total;

    public Receipts(String total) {
        this.total = total;
    }

    /**
     * The receipt's total as written on it (e.g. "125.50"), or "" when none was found.
     */
    public String getTotal() {
        return total;
    }
}
